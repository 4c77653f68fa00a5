/*
 * Declares a sealed set of descriptor kinds whose toString and hashCode are final, fixing how
 * every subclass renders and hashes.
 */
package serial.descriptor

/**
 * 序列化描述符的种类。
 *
 * 各子类以其简单类名作为字符串表示，并据此计算哈希值。
 */

public sealed class SerialKind {

    public object EnumKind : SerialKind()

    public object ContextualKind : SerialKind()

    /**
     * 始终返回 [simpleName] 的 [String] 表示形式。
     */
    final override fun toString(): String = this::class.simpleName!!

    /**
     * This is the string hash of the simple name, so it is the same on every run.
     */
    final override fun hashCode(): Int = toString().hashCode()
}
