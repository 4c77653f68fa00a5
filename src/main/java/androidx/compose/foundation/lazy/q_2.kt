package androidx.compose.foundation.lazy

import ai.AppDatabaseHolder
import androidx.compose.foundation.lazy.layout.g0_2
import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.runtime.Composable

class q_2(
    @JvmField val a: LazyListState,
    @JvmField val b_3: l_2,
    @JvmField val c: f_2,
    /** Looks up the index of an item by key and the key of an item by index. */
    @JvmField val d: o1_2
) : n_2 {
    override fun a(): g0_2 = d

    override fun b(): Int = b_3.h().a

    override fun c(): androidx.collection.u_2 = androidx.collection.h.a

    override fun h(): f_2 = c

    override fun d(key: Any): Int = d.d(key)

    override fun e(index: Int): Any {
        // Uses the key from d when it has one for this index, otherwise falls back to
        // b_3.i(index).
        return d.a(index) ?: b_3.i(index)
    }

    @Composable
    override fun i(index: Int, key: Any) {
        // Content is wrapped per item, keyed by both key and index, together with a.r.
        AppDatabaseHolder.KeyedItem(key, index, a.r) {
            b_3[index].content.invoke(c, index)
        }
    }

    override fun f(index: Int): Any? = b_3.g(index)

    override fun equals(other: Any?): Boolean {
        // Only b_3 takes part in equality
        if (other is q_2) {
            return b_3 == other.b_3
        }

        return false
    }

    /**
     * Hashes b_3 alone so it stays consistent with equals.
     */
    override fun hashCode(): Int = b_3.hashCode()
}
