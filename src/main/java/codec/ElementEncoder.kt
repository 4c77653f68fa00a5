/*
 * Declares how the fields of an open structure are written: each call names the descriptor, the
 * element index and the value. Nested values go to a serializer, and endStructure closes the
 * structure.
 */
package codec

import serial.descriptor.SerialDescriptor
import primitives.PrimitiveArrayDescriptor
import serialization.Serializer

interface ElementEncoder {

    /**
     * Defaults to true, so every element is written unless an implementation overrides this.
     */
    public fun shouldEncodeElement(descriptor: SerialDescriptor): Boolean = true

    public fun encodeDoubleElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Double)

    public fun encodeCharElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Char)

    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: Serializer<in T>,
        value: T
    )

    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    /**
     * Returns an Encoder that writes the value of the element at index.
     */
    public fun encodeInlineElement(descriptor: PrimitiveArrayDescriptor, index: Int): Encoder

    public fun encodeShortElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Short)

    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Its argument order differs from the other methods here: value first, descriptor last.
     */
    public fun encodeIndex(value: Int, index: Int, descriptor: SerialDescriptor)

    public fun endStructure(descriptor: SerialDescriptor)

    public fun encodeByteElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Byte)

    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    /**
     * Takes no serializer, so the implementation alone decides how to write the value, including
     * null.
     */
    public fun encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Any?
    )

}
