/*
 * Holds two floats a and b and copies them into an f3_2 node as o and p. a() builds a new node,
 * and b() refreshes an existing one.
 */
package androidx.compose.foundation.layout

internal class d3_2(@JvmField val a: Float, @JvmField val b: Float) : androidx.compose.ui.node.q0_2() {
   public override fun a(): androidx.compose.ui.i_2.c_2 {
      val node = f3_2()
      node.o = this.a
      node.p = this.b
      return node
   }

   public override fun b(node: androidx.compose.ui.i_2.c_2) {
      val target = node as f3_2
      target.o = this.a
      target.p = this.b
   }

   public override fun equals(other: Any?): Boolean {
      if (other is d3_2) {
         // Equality compares both floats through t1.f_2.c, while hashCode uses Float.hashCode.
         if (t1.f_2.c(this.a, other.a) && t1.f_2.c(this.b, other.b)) {
            return true
         }
      }

      return false
   }

   public override fun hashCode(): Int {
      val result: Int = this.a.hashCode() * 31
      return this.b.hashCode() + result
   }
}
