/*
 * Declares how values are read back: primitives, nested structures and inline values, with
 * decodeSerializableValue passing control to a deserializer that reads its parts through this
 * decoder.
 */
package codec

import serial.descriptor.SerialDescriptor
import serialization.Deserializer

interface Decoder {
    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    fun decodeString(): String

    fun decodeLong(): Long

    /**
     * By default this only delegates; overriding it affects every nested value read this way.
     */
    fun <T> decodeSerializableValue(deserializer: Deserializer<out T>): T {
        return deserializer.read(this)
    }

    fun decodeNotNull(): Boolean

    fun beginStructure(descriptor: SerialDescriptor): ElementDecoder

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeFloat(): Float

    fun decodeBoolean(): Boolean

    fun decodeChar(): Char

    fun decodeDouble(): Double

    fun beginInline(descriptor: SerialDescriptor): Decoder

    fun decodeInt(): Int

}
