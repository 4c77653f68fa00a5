/*
 * Abstract base with two untyped slots, a and b_3, whose contents depend on the constructor. The
 * int constructor puts a DataSetObservable in a for kind 3, and a two-int buffer in b_3 for any
 * other kind. h and i read those slots, and the companion packs a request code and permissions
 * into a Bundle.
 */
package androidx.compose.animation.core

import android.database.DataSetObservable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import callback.RequestCallback
import listener.RequestListener
import pager.PageContainer

abstract class o0_2 {
    @JvmField
    var b_3: Any? = null

    @JvmField
    var a: Any? = null

    constructor(a: Any?, b_3: Any?) {
        this.a = a
        this.b_3 = b_3
    }

    companion object {
        @JvmStatic
        fun e(requestCode: Int, permissions: List<Parcelable>): Bundle {
            val bundle = Bundle()
            bundle.putInt("request_code", requestCode)
            // An ArrayList is stored as is, while any other list is copied first, since the bundle
            // call only accepts an ArrayList.
            if (permissions is ArrayList) {
                bundle.putParcelableArrayList("request_permissions", permissions)
                return bundle
            }
            bundle.putParcelableArrayList("request_permissions", ArrayList(permissions))
            return bundle
        }
    }

    // Returns the shared two-element buffer filled with a distinct, non-negative pair
    open fun h(first: Int, second: Int): IntArray? {
        // Negative or equal values give null. The same array is returned each time, so a later
        // call overwrites a pair a caller still holds, and b_3 must be an IntArray.
        if (first >= 0 && second >= 0 && first != second) {
            val pair = this.b_3 as IntArray
            pair[0] = first
            pair[1] = second
            return pair
        }
        return null
    }

    open fun i(): String {
        // Throws when a is null, and a non-string a fails the cast.
        return (this.a as String?)
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    constructor(kind: Int) {
        when (kind) {
            3 -> a = DataSetObservable()
            else -> b_3 = IntArray(2)
        }
    }

    abstract fun a(items: List<*>, callback: RequestCallback, listener: RequestListener)

    abstract fun b(item: Any?)

    abstract fun c()

    abstract fun d(index: Int): IntArray?

    abstract fun f(): Int

    abstract fun g(item: Any?): Int

    abstract fun j(container: PageContainer, position: Int): Any?

    abstract fun k(view: View, item: Any?): Boolean

    abstract fun l(index: Int): IntArray?

    abstract fun m(container: PageContainer, item: Any?)

    abstract fun n(container: PageContainer)
}
