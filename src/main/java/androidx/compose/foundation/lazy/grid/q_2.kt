package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.runtime.j2_2

/**
 * Grid item provider that splits its work between two sources. Key lookups and index-from-key
 * lookups go to the key index map c. Item content and the item count come from the interval
 * content b_3. Each item is composed inside a restartable group keyed by its index and key.
 * Equality and the hash use only b_3, so two providers over the same content are equal even when
 * their key maps differ.
 */
class q_2(
    val a: LazyGridState,
    val b_3: m_2,
    val c: o1_2
) : o_2 {

    override fun a(): androidx.compose.foundation.lazy.layout.g0_2 {
        return c
    }

    override fun b(): Int {
        return b_3.h().a
    }

    override fun c(): androidx.collection.u_2 {
        return androidx.collection.h.a
    }

    override fun d(o: Any?): Int {
        return c.d(o)
    }

    override fun e(index: Int): Any? {
        // When the map has no key for this index, the interval content supplies a default key.
        return c.a(index) ?: b_3.i(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is q_2) {
            return false
        }
        return this.b_3 == other.b_3
    }

    override fun f(index: Int): Any? {
        return b_3.g(index)
    }

    override fun hashCode(): Int {
        return b_3.hashCode()
    }

    override fun i(index: Int, key: Any?, composer: androidx.compose.runtime.l_2, changed: Int) {
        val restartComposer: androidx.compose.runtime.n_2 = composer.p(1493551140)
        // Sets a change flag for each parameter: 4 or 2 for index, 32 or 16 for key, 256 or 128
        // for this, combined with the flags the caller passed in.
        val dirty = (if (restartComposer.i(index)) 4 else 2) or changed or
            (if (restartComposer.l(key)) 32 else 16) or
            (if (restartComposer.M(this)) 256 else 128)
        // Composition is skipped only when the masked bits equal 146 (2|16|128), meaning all three
        // parameters are unchanged and bit 0 is clear; for example, a changed key sets 32 in place
        // of 16 and forces the body to run.
        if (restartComposer.B(dirty and 1, (dirty and 0x93) != 146)) {
            ai.b.z(
                key,
                index,
                a.q,
                o0.f_2.c(726189336, androidx.compose.foundation.layout.k_2(this, index, 1), restartComposer),
                restartComposer,
                dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            restartComposer.u()
        }
        // A restart lambda is registered with the same index, key and caller flags, so
        // recomposition can run this item again by itself.
        val updateScope: j2_2? = restartComposer.Y()
        if (updateScope != null) {
            updateScope.d = p_2(this, index, key, changed)
        }
    }

    override fun j(): n0_2 {
        return b_3.a
    }
}
