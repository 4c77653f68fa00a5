/*
 * Holds one keyframe entry pairing a vector value with an easing; equality and hashing use both
 * fields, and the text form always prints a zero arc mode.
 */
package androidx.compose.animation.core

/**
 * A keyframe entry holding a vector value and its easing.
 */
class VectorizedKeyframeSpecElementInfo<V : p_2>(
    @JvmField
    val vectorValue: V,
    @JvmField
    val easing: z_2
) {
    constructor() : this(throw NullPointerException(), throw NullPointerException())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any type argument matches, so two entries are equal whenever both fields are equal.
        if (other is VectorizedKeyframeSpecElementInfo<*>) {
            if (vectorValue == other.vectorValue && easing == other.easing) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Gives (easing hash + vector hash * 31) * 31 + 0; e.g. vector hash 1 and easing hash 2
        // give (2 + 31) * 31 = 1023.
        val result = vectorValue.hashCode() * 31
        val withEasing = (easing.hashCode() + result) * 31
        return 0.hashCode() + withEasing
    }

    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
    }
}
