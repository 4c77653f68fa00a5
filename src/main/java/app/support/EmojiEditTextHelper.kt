/*
 * Acts as a two-slot holder whose slots, first and second, are filled according to the constructor
 * used. Each method casts the slots to the types it expects, so calling a method that does not
 * match the constructor throws ClassCastException. Built from an EditText, it pairs the view with
 * a d3.a_2 helper and serves emoji text setup: reading the emojiCompatEnabled attribute, wrapping
 * key listeners and wrapping input connections. Other constructors prepare a reference array and
 * queue (kind 3), a reusable c8.b parameter object (kind 5), or two collections.
 */
package app.support

import android.app.AlertDialog
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.y2_2
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

// Holds two values whose roles depend on the constructor used.
open class EmojiEditTextHelper : i0.e_2, m9.b {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor()

    /**
     * The dialog goes into first and the host into second, the reverse of the parameter order.
     */
    constructor(second: DialogHost, dialog: AlertDialog) {
        this.second = second
        first = dialog
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(editText: EditText) {
        first = editText
        second = d3.a_2(editText)
    }

    /**
     * Kind 3 holds a 16-slot reference array, passed together with 0, and a new ReferenceQueue.
     * Kind 5 holds a fresh c8.b for setAndResolve and leaves second null. Any other kind,
     * including 0 and negative values, gets two a_2.b() results.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                first = androidx.compose.runtime.collection.b(arrayOfNulls<Reference<*>>(16), 0)
                second = ReferenceQueue<Any>()
            }
            5 -> {
                first = c8.b<Any?>()
                second = null
            }
            else -> {
                first = androidx.compose.runtime.collection.a_2.b()
                second = androidx.compose.runtime.collection.a_2.b()
            }
        }
    }

    /**
     * The list comes from first with a null argument, not the given index. It is returned
     * unchanged when table.v is negative; otherwise t_2.h2 combines it with a value that t0.c_2.a
     * builds from the table, index and position.
     */
    override fun a(index: Int?): List<*> {
        val list = (first as i0.e_2).a(null)
        val table = second as y2_2
        val position = table.v
        if (position < 0) {
            return list
        }
        return kotlin.collections.t_2.h2(list, t0.c_2.a(table, index, position, table.G(position, table.b)))
    }

    /**
     * After this, any method that casts a slot to a non-null type throws.
     */
    open fun clear() {
        first = null
        second = null
    }

    /**
     * Null returns null, and a NumberKeyListener or an existing d3.e_2 is returned as it is. Any
     * other listener is wrapped in a new d3.e_2, so calling this again on the result adds no
     * second wrapper.
     */
    open fun keyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener !is NumberKeyListener) {
            if (keyListener is d3.e_2) {
                return keyListener
            }
            if (keyListener == null) {
                return null
            }
            if (keyListener is NumberKeyListener) {
                return keyListener
            }
            return d3.e_2(keyListener)
        }
        return keyListener
    }

    /**
     * The base version ignores params and returns second, which kind 5 sets to null.
     */
    open fun resolve(params: c8.b<*>): Any? {
        return second as o7.h0_2?
    }

    open fun setAndResolve(
        valueA: Float,
        valueB: Float,
        valueC: Any?,
        valueD: Any?,
        valueE: Float,
        valueF: Float,
        valueG: Float
    ): Any? {
        // All seven arguments overwrite the single c8.b kept in first, so each call replaces the
        // previous values. This needs the kind-5 constructor.
        @Suppress("UNCHECKED_CAST")
        val params = first as c8.b<Any?>
        params.a = valueA
        params.b = valueB
        params.c = valueC
        params.d = valueD
        params.e = valueE
        params.f = valueF
        params.g = valueG
        return resolve(params)
    }

    open fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = (first as EditText).context.obtainStyledAttributes(attrs, f.j_2.AppCompatTextView, defStyleAttr, 0)
        // A missing attribute counts as enabled. The typed array is recycled in finally even if
        // reading throws.
        val enabled = try {
            if (array.hasValue(f.j_2.AppCompatTextView_emojiCompatEnabled)) {
                array.getBoolean(f.j_2.AppCompatTextView_emojiCompatEnabled, true)
            } else {
                true
            }
        } finally {
            array.recycle()
        }
        val watcher = (second as d3.a_2).a.b_3
        // Work happens only when the stored flag differs from the new value. Any existing callback
        // is first removed from the set held by the object that androidx.emoji2.text.d_2.a()
        // returns; then the flag is stored, and enabling also calls d3.g_2.a.
        if (watcher.c != enabled) {
            if (watcher.b != null) {
                val compat = androidx.emoji2.text.d_2.a()
                val callback = watcher.b
                t3.b.s("initCallback cannot be null", callback)
                val lock = compat.a
                // The write lock is released in finally, so an exception during removal cannot
                // leave it held.
                lock.writeLock().lock()
                try {
                    compat.b_3.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.c = enabled
            if (enabled) {
                d3.g_2.a(watcher.a, androidx.emoji2.text.d_2.a().c())
            }
        }
    }

    /**
     * A null connection gives null, and an existing d3.c_2 is returned unchanged so it is not
     * wrapped twice. Any other connection is wrapped together with helper.a.a and the editor info.
     */
    open fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): d3.c_2? {
        val helper = second as d3.a_2
        if (connection == null) {
            return null
        }
        return if (connection is d3.c_2) connection else d3.c_2(helper.a.a, connection, info)
    }

    /**
     * An r9.i_2 is built from new p1 and n3 values, r9.a_2.f, the result of first's get, and
     * second passed through unchanged. A null r9.a_2.f throws NullPointerException with the given
     * message.
     */
    override fun get(): Any? {
        val created = p1.h()
        val helper = n3.b()
        val instance = r9.a_2.f
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val dependency = (first as vi.a_2).get()
        return r9.i_2(created, helper, instance, dependency as r9.o_2?, second as vi.a_2?)
    }

    /**
     * The key is removed from the map in second; a missing key does nothing. For a d0_2 group,
     * each of its first b items goes to a_2.d with first and a6.k_2(key, 15); otherwise the single
     * removed value does.
     */
    open fun remove(key: h1_2?) {
        val target = first as androidx.collection.f0_2?
        val removed = (second as androidx.collection.f0_2).d(key)
        if (removed != null) {
            if (removed is androidx.collection.d0_2) {
                val values = removed as androidx.collection.k0_2
                val items = values.a_5
                val count = values.b
                for (i in 0 until count) {
                    androidx.compose.runtime.collection.a_2.d(target, items[i] as f1_2, a6.k_2(key, 15))
                }
            } else {
                androidx.compose.runtime.collection.a_2.d(target, removed as f1_2, a6.k_2(key, 15))
            }
        }
    }
}
