package paths

/** Joins path and name pieces as they are given (callers pass their own separators). */
object FilePaths {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
