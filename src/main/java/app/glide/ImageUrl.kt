/*
 * Provides image URL helpers for Glide: prebuilt request options, a HEIC detector and a rewriter
 * that asks for a JPG rendition through processing parameters. isHeicUrl lowercases the URL before
 * matching, but toJpgUrl matches its markers case-sensitively. An uppercase marker is therefore
 * detected, yet it falls through to the parameter-appending branches.
 */
package app.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.DiskCacheStrategy

@JvmField
val DEFAULT_INT: Int = 0

/** 预先构建的 Glide 请求参数。 */
private val GLIDE_OPTIONS: RequestOptions =
    RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontTransform()
        .dontAnimate()
        .disallowHardwareConfig()
        .format(DecodeFormat.PREFER_ARGB_8888)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .priority(Priority.HIGH)

/** 将 HEIC/HEIF 图片 URL 转为 JPG 格式。 */
fun String.toJpgUrl(): String = when {
    // The specific markers come before the generic style branch, so "a?style/w360heic" becomes
    // "a?style/w360".
    contains("image/format,heic") -> replace("image/format,heic", "image/format,jpg")
    contains("style/w1080heic") -> replace("style/w1080heic", "style/w1080")
    contains("style/w360heic") -> replace("style/w360heic", "style/w360")
    // Removes every "heic" occurrence, for example "x/style/w720heic" becomes "x/style/w720".
    contains("style/w") && contains("heic") ->
        replace("heic", "")
    // Uses & when a query already exists: "a.png?v=1" becomes
    // "a.png?v=1&x-oss-process=image/format,jpg".
    contains("?") -> "$this&x-oss-process=image/format,jpg"
    else -> "$this?x-oss-process=image/format,jpg"
}

/** 判断是否为 HEIC/HEIF 图片。 */
fun String.isHeicUrl(): Boolean {
    val lower = lowercase()
    return lower.endsWith(".heic") ||
            lower.contains(".heic?") ||
            lower.endsWith(".heif") ||
            lower.contains(".heif?") ||
            lower.contains("image/format,heic") ||
            lower.contains("style/w1080heic") ||
            lower.endsWith("w1080heic") ||
            lower.contains("style/w360heic") ||
            lower.endsWith("w360heic") ||
            (lower.contains("style/w") && lower.contains("heic"))
}
