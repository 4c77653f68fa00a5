package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.p1_2
import androidx.compose.ui.layout.u1_2

// Several small callbacks merged into one class; a selects which one runs.
class o0_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val a: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (a) {
  0 -> {
    c as LazyGridState
    val scope = p1 as p1_2
    val snapshot = androidx.compose.runtime.snapshots.h.a_2.a()
    val readObserver = snapshot?.e()
    androidx.compose.runtime.snapshots.h.a_2.d(snapshot, androidx.compose.runtime.snapshots.h.a_2.b(snapshot), readObserver)
    // Two items are prefetched when the scope reports no count (-1).
    val count = if (scope.b() == -1) 2 else scope.b()
    // Requests indices b through b + count - 1; with b = 5 and a reported -1, indices 5 and 6 are
    // requested.
    for (i in 0 until count) {
      scope.a(b + i)
    }
    return Unit
  }
  1 -> {
    val placeable = c as u1_2
    // Places at x = -b, y = 0; b = 16 shifts the placeable 16 left.
    u1_2.a_2.m(p1 as u1_2.a_2, placeable, -b, 0)
    return Unit
  }
  else -> {
    val offsets = c as MutableMap<Any?, Any?>
    val coordinates = p1 as androidx.compose.ui.layout.a0_2
    val key = b
    // With no parent the stored value is 0; the float is truncated toward zero (12.7 becomes 12),
    // and a repeated key b replaces the earlier entry.
    val parent = coordinates.v()
    // Stores the y part (low 32 bits) of the position relative to the parent.
    offsets.put(key, Float.fromBits(((if (parent != null) parent.t(coordinates, 0L) else 0L) and 0xffffffffL).toInt()).toInt())
    return Unit
  }
}
    }
}
