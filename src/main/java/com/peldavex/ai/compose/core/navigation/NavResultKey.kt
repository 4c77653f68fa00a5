/*
 * The default channel id is the implementing class's JVM name, and raw conversion is an identity
 * cast.
 */
package com.peldavex.ai.compose.core.navigation

/**
 * 返回结果通道的标识与序列化适配器。
 *
 * `raw value` 保持业务原始类型。
 */
interface NavResultKey<T> {
    fun getKey(): String {
        return this.javaClass.name
    }

    fun toRawValue(value: T): Any = value as Any

    @Suppress("UNCHECKED_CAST")
    fun fromRawValue(raw: Any): T = raw as T
}
