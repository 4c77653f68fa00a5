package ai

import hashing.md5Hex

/** 请求签名摘要：签名串 UTF-8 字节的 MD5（32 位小写十六进制）。 */
fun String.signDigest(): String = md5Hex(this)
