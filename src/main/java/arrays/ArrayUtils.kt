package arrays

internal object ArrayUtils {

    @JvmField
    @Suppress("ConstPropertyName")
    val emptyIntArray = IntArray(0)

    @JvmField
    @Suppress("ConstPropertyName")
    val emptyLongArray = LongArray(0)

    @JvmField
    @Suppress("ConstPropertyName")
    val emptyObjectArray = arrayOfNulls<Any>(0)


    /**
     * Searches the specified sorted array for the given value.
     *
     * @param array the array to be searched
     * @param size  the number of elements in the array that should be searched, must be able to fit
     *              inside the array
     * @param value the value to search for
     * @return the index of the value in the array, or `~i` for the position the value should be
     * inserted where `i` is the index of the first greater value
     */
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi overflows
            // Int.MAX_VALUE.
            val mid = (lo + hi).ushr(1)
            val midValue = array[mid]

            when {
                midValue < value -> lo = mid + 1
                midValue > value -> hi = mid - 1
                else -> return mid
            }
        }

        // Not found: returns ~lo, always negative. For example, insert point 2 gives -3, and ~(-3)
        // recovers 2. A size of 0 returns -1.
        return lo.inv()
    }

    /**
     * Same contract as the IntArray overload. Only array[0 until size] is searched and must be
     * sorted ascending.
     */
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            val mid = (lo + hi).ushr(1)
            val midValue = array[mid]

            when {
                midValue < value -> lo = mid + 1
                midValue > value -> hi = mid - 1
                else -> return mid
            }
        }

        return lo.inv()
    }

}
