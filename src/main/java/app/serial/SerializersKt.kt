package app.serial

import app.serial2.ArraySerializer
import app.serial2.ListSerializer
import app.serial2.NullableSerializer
import data.convert.BidirectionalConverter
import kotlin.reflect.KClass

/**
 * Serializers 包级函数
 */

/** 创建数组序列化器 */
fun <T> createArraySerializer(
    kClass: KClass<*>,
    elementSerializer: BidirectionalConverter<T>
): ArraySerializer<T> = ArraySerializer(kClass, elementSerializer)

/** 创建列表序列化器 */
fun <T> createListSerializer(
    elementSerializer: BidirectionalConverter<T>
): ListSerializer<T> = ListSerializer(elementSerializer)

/** 转换为可空类型序列化器 */
fun <T : Any> BidirectionalConverter<T>.makeNullable(): BidirectionalConverter<T> =
    if (schema.isNullable) this else NullableSerializer(this)
