/*
 * Declares how single values are written, and opens structures or inline values that callers fill
 * through the encoders these return.
 */
package codec

import serial.descriptor.SerialDescriptor
import modules.SerializersModule
import serialization.Serializer

interface Encoder {

    public val serializersModule: SerializersModule

    public fun encodeNull()

    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    public fun encodeString(value: String)

    public fun encodeChar(value: Char)

    public fun encodeDouble(value: Double)

    public fun encodeFloat(value: Float)

    public fun encodeBoolean(value: Boolean)

    public fun encodeShort(value: Short)

    public fun encodeLong(value: Long)

    public fun encodeByte(value: Byte)

    public fun encodeInt(value: Int)

    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    public fun startStructure(descriptor: SerialDescriptor): ElementEncoder

    /**
     * A serializer gets this encoder back and writes its value through it.
     */
    public fun <T> encodeSerializableValue(serializer: Serializer<in T>, value: T) {
        serializer.write(this, value)
    }

    /**
     * This only forwards to startStructure, so implementations override startStructure; overriding
     * only this method leaves direct startStructure calls unchanged.
     */
    public fun beginStructure(descriptor: SerialDescriptor): ElementEncoder {
        return startStructure(descriptor)
    }

}
