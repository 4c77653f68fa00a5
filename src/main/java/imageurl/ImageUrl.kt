package imageurl

import util.resolveImageUrl

/** 图片地址：http(s) 完整地址原样返回，否则为空串（用作 Coil 的 model）。 */
fun toImageUrl(path: String?): String = resolveImageUrl(path).orEmpty()
