/*
 * Immutable holder of two Ints (defaulting to 300 and 0) and a z_2, compared by value; both a and
 * a_6 build a fresh o2_2 from them.
 */
package androidx.compose.animation.core

public class x1_2<T> public constructor(
    @JvmField public val a: Int = 300,
    @JvmField public val b: Int = 0,
    @JvmField public val c: z_2 = a0_2.a) : y_2<T> {
  public override fun a_6(converter: y1_2): e2_2 {
    return o2_2(a, b, c)
  }

  public override fun equals(other: Any?): Boolean {
    if (other is x1_2<*>) {
      return other.a == a &&
          other.b == b &&
          other.c == c
    }
    return false
  }

  public override fun hashCode(): Int {
    var result = c.hashCode()
    // For example, c hashing to 5 with a = 300 and b = 0 gives 31 * 300 + 5 = 9305, then 288455.
    result = 31 * a + result
    result = 31 * result + b
    return result
  }

  public final override fun a(converter: y1_2): g2_2 {
    return o2_2(a, b, c)
  }
}
