package numbers

/** 数值工具：把整数夹在 [min, max] 内。 */
object MathUtils {
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
