package strings

import hashing.md5Hex

/** A file-name-safe cache key for any text: its MD5 in hex. */
fun String.toCacheKey(): String = md5Hex(this)
