package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

/**
 * This class used for converting size from SP units to DP units and from DP units to SP units.
 *
 *
 * It holds an array of reference values: scales from SP to DP. Converting from SP to DP means
 * looking for two closest scale factors in array of reference values and doing linear
 * interpolation between these scale factors. And converting from DP to SP means doing the same
 * interpolation, but with inverted scaling factors.
 *
 * @property fromSpValues values in SP.
 * @property toDpValues corresponding values in DP.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FontScaleMapper {

    init {
        // Both arrays must also be sorted ascending, because each one serves as the binary-search
        // key. The first and last index reads below need them non-empty.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    /**
     * Arrays compare by identity, so equality and hash code use their contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" + fromSpValues.contentToString() + ", toDpValues=" + toDpValues.contentToString() + "}"
    }

    object Interpolator {
        fun interpolate(
            dpValue: Float,
            startArray: FloatArray,
            endArray: FloatArray
        ): Float {
            val dp = abs(dpValue)
            // The magnitude is looked up and the sign reapplied, so negatives mirror positives.
            // Zero input gives zero.
            val sign = sign(dpValue)

            // Try to find exact position in array of DP values. It is very unlikely but it is worth to
            // check for this situation not to produce some rounding errors during calculation of exact
            // positions between two corresponding SP values.
            val indexFound = startArray.binarySearch(element = dp)
            if (indexFound >= 0) {
                return sign * endArray[indexFound]
            }

            // When method Arrays.binarySearch returns value < 0 the point isn't found, and the value
            // is -(insertion point) - 1, where the insertion point is the index at which the value
            // should be placed to keep the array sorted.
            val endIndex = -(indexFound + 1)
            val startIndex = endIndex - 1
            // Past the last reference point, scale linearly by that point's ratio: with a last
            // pair of 100→200, an input of 150 gives 300.
            if (startIndex >= startArray.size - 1) {
                // Use the latest index of the array. It happens when value in DP exceeds the maximum
                // reference value, which is the last value in array.
                val maxReferenceStart = startArray[startArray.size - 1]
                val maxReferenceEnd = endArray[startArray.size - 1]
                if (maxReferenceStart == 0f) {
                    return 0f
                }
                // Uses the signed dpValue, so no separate sign multiply is needed here.
                return maxReferenceEnd / maxReferenceStart * dpValue
            }
            val startRangeValue: Float
            val endRangeValue: Float
            val startRangeStart: Float
            val endRangeStart: Float
            // Below the first reference point, interpolate from the origin: with a first pair of
            // 8→10, an input of 4 gives 5.
            if (startIndex == -1) {
                startRangeStart = 0f
                startRangeValue = 0f
                endRangeStart = startArray[0]
                endRangeValue = endArray[0]
            } else {
                startRangeStart = startArray[startIndex]
                endRangeStart = startArray[startIndex + 1]
                startRangeValue = endArray[startIndex]
                endRangeValue = endArray[startIndex + 1]
            }
            // Equal neighbouring keys would divide by zero, so position 0 is used instead.
            val interpolationPos = if (startRangeStart == endRangeStart) 0f else (dp - startRangeStart) / (endRangeStart - startRangeStart)
            val interpolatedValue = interpolationPos.coerceIn(0f, 1f) * (endRangeValue - startRangeValue) + startRangeValue
            return sign * interpolatedValue
        }
    }
}
