package hashing

import java.security.MessageDigest

/** 字符串 UTF-8 字节的 MD5，32 位小写十六进制 */
fun md5Hex(text: String): String {
    val hash = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
    return hash.joinToString("") { "%02x".format(it) }
}
