/*
 * Acts as a two-slot holder tagged with a kind. It implements several interfaces whose methods
 * each read first and second as the types that method needs. createCommand applies edit commands
 * to the buffer in first and stores the resulting value in second. c opens a dial screen for the
 * URI string in first using the Context in second. cancel runs the block in second at most once,
 * guarded by the counter in first. Kind 7 turns equality, hashing and text into those of a pair of
 * strings.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.n2_2

// Holds two values whose roles depend on [kind] and on the constructor used.
class MixedHolder : androidx.compose.runtime.f_2, m9.b, com.google.gson.internal.g_2, sf.h {

    @JvmField
    val kind : Int

    @JvmField
    var first : Any? = null

    @JvmField
    var second : Any? = null

    constructor(type : Int) : super(){
        kind = type
    }

    constructor(source : MixedSource, value : ra.d_2) : this(0){
        first = source
        second = value
    }

    /**
     * The parameter order is second, type, first.
     */
    constructor(second : Any?, type: Int, first: Any?) : this(type){
        this.second = second
        this.first = first
    }

    constructor(state:PagerState, snapPosition: androidx.compose.foundation.pager.o_2, decayAnimationSpec: androidx.compose.foundation.pager.k0_2) : this(1){
        second = state
        first = snapPosition
    }

    /**
     * Kind 3 pairs the block with a fresh o0.a_2 holding 0, which cancel relies on.
     */
    constructor(block: ak.f_2) : this(3){
        second = block
        first = o0.a_2(0)
    }

    /**
     * Each command is applied in list order to the buffer in first. The first exception ends the
     * loop, and lastProcessed then holds the command that threw.
     */
    fun createCommand(list: List<*>): androidx.compose.ui.text.input.h0_2 {
        var lastProcessed : androidx.compose.ui.text.input.l_2? = null
        var ex : Exception? = null

        try {
            val size = list.size
            for (i in 0 until size) {
                lastProcessed = list[i] as androidx.compose.ui.text.input.l_2
                lastProcessed.a(first as androidx.compose.ui.text.input.m_2)
            }
        } catch (e: Exception) {
            ex = e
        }

        // On success the selection built from b_3 and c is used directly, unless j1.h0_2.h is true
        // for the previous value's b; in that case it is rebuilt through f and g.
        if (ex == null) {
            val buffer = first as androidx.compose.ui.text.input.m_2
            val text = j1.b((buffer.f as androidx.compose.ui.text.input.a0_2).toString())
            val current = first as androidx.compose.ui.text.input.m_2
            val selection = a1.d_2.o0(current.b_3, current.c)
            val selectionRange = j1.h0_2(selection)
            var res : j1.h0_2? = null
            if (!j1.h0_2.h((second as androidx.compose.ui.text.input.h0_2).b)) {
                res = selectionRange
            }
            val newSelection = if (res != null) res.a else a1.d_2.o0(j1.h0_2.f(selection), j1.h0_2.g(selection))
            val composition = (first as androidx.compose.ui.text.input.m_2).f()
            val value = androidx.compose.ui.text.input.h0_2(text, newSelection, composition)
            // The result is stored in second, so the next batch checks against it.
            second = value
            return value
        }

        // On failure a RuntimeException is thrown with the original exception as its cause. Its
        // message holds the buffer length, composition and selection, then one line per command.
        val builder = StringBuilder()
        val buffer = first as androidx.compose.ui.text.input.m_2
        val length = (buffer.f as androidx.compose.ui.text.input.a0_2).a()
        val composition = buffer.f()
        builder.append("Error while applying EditCommand batch to buffer" +
                " (length=" + length +
                ", composition=" + composition +
                ", selection=" + j1.h0_2.i(a1.d_2.o0(buffer.b_3, buffer.c)) +
                "):")
        builder.append('\n')
        kotlin.collections.t_2.a2(list, builder, "\n", null, null, androidx.compose.foundation.q_2(lastProcessed, 6, this), 60)
        throw RuntimeException(builder.toString(), ex)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity start the dial screen.
     */
    override fun c(dialog: yf.c_2) {
        (second as Context).let {
            val intent = Intent(Intent.ACTION_DIAL)
            a1.i_2.G0(it, intent)
            intent.data = Uri.parse(first as String?)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }

    override fun cancel() {
        (first as o0.a_2).let {
            // compareAndSet(0, 1) succeeds only when the value is still 0 and sets it to 1.
            // The block runs only on the first call.
            if (it.compareAndSet(0, 1)) {
                (second as ak.f_2).invoke()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Kind 7 behaves as a pair of nullable strings. It equals another kind-7 holder with the
        // same strings. Other kinds use the inherited equality.
        val res = if (kind == 7){
            other is MixedHolder && other.kind == 7 && (second as String?) == (other.second as String?) && (first as String?) == (other.first as String?)
        }else{
            super.equals(other)
        }
        return res
    }

    /**
     * A Context taken from second's b_3 and the value from first's get are both passed to l9.h.
     */
    override fun get(): Any? {
        val context = (second as a6.i_2).b_3 as Context?
        val display = (first as androidx.compose.foundation.gestures.snapping.h).get()

        return l9.h(context, display as n2_2?)
    }

    /**
     * For kind 7 the two string hashes are XORed, with null counting as 0, which keeps the hash
     * consistent with equals. Swapping first and second gives the same hash but not equality.
     */
    override fun hashCode(): Int {
        val temp = when(kind){
            7 -> {
                val secondText = second as String?
                val secondHash = secondText?.hashCode() ?: 0
                val firstText = first as String?
                secondHash xor (firstText?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }

        return temp
    }

    /**
     * Returns a() of the gson object held in second.
     */
    override fun h(): Any? = (second as com.google.gson.g_2).a()

    override fun toString(): String {
        val str = when (kind){
            // Second is printed before first, so second "a" and first "b" give Pair{a b}; a null
            // slot prints as null.
            7 -> "Pair{${second as String?} ${first as String?}}"
            else -> super.toString()
        }
        return str
    }

}
