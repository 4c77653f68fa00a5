/*
 * Last-in, first-out stack whose storage is chosen at construction: an IntArray of 10 that doubles
 * when full, or an object array of 256 that never grows. A third constructor stores a z9.a_2 with
 * a given size. The int methods and pushElement each cast data to their own array type, so they
 * work only on a stack built with the matching kind.
 */
package app.support

import java.util.Arrays

// Stack backed by an IntArray, or by an object array when created with kind 2.
class GrowableStack {

    @JvmField
    var data: Any?

    @JvmField
    var size = 0

    constructor(data: z9.a_2, size: Int) {
        ba.l_2.d(data)
        this.data = data
        this.size = size
    }

    constructor(kind: Int) {
        data = when (kind) {
            2 -> arrayOfNulls<Any>(256)
            else -> IntArray(10)
        }
    }

    /**
     * An empty stack returns fallback instead of throwing.
     */
    fun peekOr(fallback: Int): Int {
        val i1 = size - 1
        return if (i1 >= 0) (data as IntArray)[i1] else fallback
    }

    /**
     * The caller must ensure size is above 0.
     */
    fun pop(): Int {
        return (data as IntArray)[--size]
    }

    fun push(intValue: Int) {
        var data = data as IntArray
        if (size >= data.size) {
            // Example: the tenth push fills the array, and the eleventh copies it into 20 slots.
            data = Arrays.copyOf(data, data.size * 2)
            this.data = data
        }
        data[size++] = intValue
    }

    fun pushElement(x: x1.b) {
        @Suppress("UNCHECKED_CAST")
        val data = data as Array<Any?>
        // Once 256 elements are stored, further pushes are silently ignored.
        if (size < data.size) {
            data[size] = x
            size++
        }
    }

}
