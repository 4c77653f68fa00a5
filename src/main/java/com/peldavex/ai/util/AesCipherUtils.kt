/*
 * Decrypts Base64 AES-ECB text into a UTF-8 string; any failure returns the input unchanged.
 */
package com.peldavex.ai.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 对 base64 编码格式的 AES-ECB 加密进行解密并返回原始字符串
 */
object AesCipherUtils {

    /**
     * AES 解码
     */
    fun decrypt(text: String): String {
        return try {
            val encrypt = "AES_KEY_16_BYTES"

            // With NoPadding, the decoded input must be a multiple of 16 bytes, or doFinal throws
            // and the catch returns the input.
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            // 解码
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encrypt.toByteArray(), "AES"))
            val decoded = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP))
            String(decoded, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            text
        }
    }
}
