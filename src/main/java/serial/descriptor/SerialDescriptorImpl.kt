/*
 * Turns the builder's per-element lists into parallel arrays indexed by element position, plus a
 * name-to-index map for reverse lookup. Element getters read these arrays directly, so an index
 * outside 0 until elementsCount throws. Equality checks the serial name, type parameters, count,
 * and each element's serial name and kind, but not element names, annotations or optionality.
 */
package serial.descriptor

import app.serial2.CachedNames
import app.serial2.toDescriptorArray
import util.descriptorToString

/**
 * 类纯数据结构 [SerialDescriptor] 的实现。
 * 描述符的各元素信息在创建时立即计算，哈希值在首次使用时计算并缓存。
 */
class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {
    override val annotations: List<Annotation> = builder.annotations

    // 未知名称返回 -3
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    /**
     * Copying into a HashSet drops duplicate names and does not keep their order.
     */
    override val serialNames: Set<String> = HashSet(builder.names)
    private val elementNameArray: Array<String> = builder.names.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = toDescriptorArray(builder.descriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionality: BooleanArray = builder.isOptional.toBooleanArray()
    /**
     * If a name repeats, associate keeps the later index, so getElementIndex returns the last
     * element with that name.
     */
    private val elementIndices: Map<String, Int> = elementNameArray.withIndex().associate { (i, v) -> v to i }

    private val typeParameterDescriptors: Array<SerialDescriptor> = toDescriptorArray(typeParameters)
    /**
     * Only the type parameter descriptors are passed to hashCodeImpl here.
     */
    private val hashCodeDelegate: Int by lazy { hashCodeImpl(typeParameterDescriptors) }

    override fun getElementName(index: Int): String = elementNameArray[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    /**
     * The && chain checks that elementsCount matches before the loop, so indexing other's elements
     * cannot run past its end.
     */
    override fun equals(other: Any?): Boolean = this === other ||
        other is SerialDescriptorImpl && serialName == other.serialName &&
                typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                elementsCount == other.elementsCount &&
                (0 until elementsCount)
                    .all { index ->
                        elementDescriptors[index].serialName == other.getElementDescriptor(index).serialName &&
                                elementDescriptors[index].kind == other.getElementDescriptor(index).kind
                    }

    override fun hashCode(): Int = hashCodeDelegate
    override fun toString(): String = descriptorToString(this)
}
