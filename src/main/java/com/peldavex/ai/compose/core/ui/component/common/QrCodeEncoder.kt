package com.peldavex.ai.compose.core.ui.component.common

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** 用 ZXing 把文字编码成二维码位图：深色格子为 darkColor，其余为 lightColor。 */
internal object QrCodeEncoder {
    private const val SIZE = 256

    fun encode(content: String, darkColor: Int, lightColor: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, mapOf(EncodeHintType.MARGIN to 1))
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) darkColor else lightColor
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
