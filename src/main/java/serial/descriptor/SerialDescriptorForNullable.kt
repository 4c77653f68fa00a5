/*
 * Overrides nullability and the serial name and forwards every other query to the wrapped
 * descriptor, so element lookups behave exactly like the original's. Equality and hashing use both
 * the new name and the wrapped descriptor.
 */
package serial.descriptor

import util.descriptorToString

/**
 * 以指定的序列名包装另一个描述符，其余成员均委托给原始描述符。
 */
class SerialDescriptorForNullable(
    override val serialName: String,
    private val original: SerialDescriptor
) : SerialDescriptor {

    /**
     * Always nullable, whatever the wrapped descriptor reports.
     */
    override val isNullable: Boolean get() = true

    // 委托给原始描述符
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override val annotations: List<Annotation> get() = original.annotations
    override val kind: SerialKind get() = original.kind

    /**
     * The inline flag is forwarded too, so a wrapped inline descriptor still reports itself as
     * inline.
     */
    override val isInline: Boolean get() = original.isInline

    /**
     * A wrapper never equals the bare original, even one with the same name, because the type
     * check requires another wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorForNullable) return false
        return serialName == other.serialName && original == other.original
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal wrappers hash alike; for example, an
        // original hash of 5 and a name hash of 2 give 5 + 62 = 67.
        return original.hashCode() + serialName.hashCode() * 31
    }

    /**
     * Passes this wrapper rather than the original, so the helper sees the overridden name.
     */
    override fun toString(): String = descriptorToString(this)
}
