package utils

/** 图片地址：接口给出的地址去掉首尾空白，空时为 null（同 app.crash2.ComposeDimenUtils.normalizeUrl）。 */
object ComposeDimenUtils {
    fun fullUrl(url: String?): String? = app.crash2.ComposeDimenUtils.normalizeUrl(url)
}
