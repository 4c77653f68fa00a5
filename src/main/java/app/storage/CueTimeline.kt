/*
 * Keeps one backing object in the untyped store field, and each method casts that field to the
 * type it needs. The Int constructor picks that type, and getInstance sets it to the sign-in
 * storage. The largest group of methods treats the store as a list of c_2 entries kept sorted by
 * start time b, each with an optional end d. d inserts entries in order, a and e find the next and
 * previous time at which an entry starts or ends, b returns the payload of the latest started
 * entry, and g drops entries before it. The other methods serve a state flow, a level threshold, a
 * velocity object or an array, depending on what the store holds.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.core.c0_2
import androidx.compose.animation.core.e0_2
import androidx.datastore.core.d0_2
import androidx.datastore.core.f0_2
import androidx.datastore.core.x_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.common.collect.f2_2
import j5.c_2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException

class CueTimeline() : androidx.compose.animation.core.q_2, g4.a_2, m6.b {

    companion object {

        // Marker for an unset time.
        private const val TIME_UNSET = -9223372036854775807L

        @JvmField
        var instance: CueTimeline? = null

        /**
         * Builds the shared instance on first call, under both the method lock and the class lock,
         * and returns it on every later call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CueTimeline {
            val applicationContext = context.applicationContext

            synchronized(CueTimeline::class.java) {
                var current = instance
                if (current == null) {
                    current = CueTimeline()

                    val storage = GoogleSignInStorage.getInstance(applicationContext)
                    current.store = storage

                    // The storage must be loaded before the reads below.
                    storage.load()

                    val defaultGoogleSignInAccount =
                        storage.read("defaultGoogleSignInAccount")
                    if (!TextUtils.isEmpty(defaultGoogleSignInAccount)) {
                        // The options are read under the key formed from "googleSignInOptions" and
                        // the default account, so they are looked up only when a default account
                        // is set.
                        val googleSignInOptions =
                            storage.read(
                                GoogleSignInStorage.prefixedKey(
                                    "googleSignInOptions",
                                    defaultGoogleSignInAccount!!
                                )
                            )
                        if (googleSignInOptions != null) {
                            try {
                                GoogleSignInOptions.d(googleSignInOptions)
                            } catch (ignored: JSONException) {
                                // Unparseable options are ignored.
                            }
                        }

                    }
                    instance = current
                }

                return current
            }
        }

    }

    /**
     * A method that casts this to a type other than the one assigned fails with
     * ClassCastException. Reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: Any

    constructor(value: Any) : this() {
        this.store = value
    }

    // Selects what the backing store holds.
    constructor(kind: Int) : this() {
        when (kind) {
            // Kind 4 backs getState and setState, 6 backs computeMaxVelocity, 7 backs the timeline
            // methods and 11 backs logIfEnabled.
            4 -> this.store = MutableStateFlow(f0_2.b)
            5 -> this.store = AtomicReference<Any?>(null)
            6 -> this.store = b1.b()
            7 -> this.store = ArrayList<c_2>()
            11 -> this.store = zk.a_2.NONE
            else -> this.store = androidx.compose.ui.graphics.b()
        }
    }

    override fun c(fileName: String): m6.a_2 {
        val openHelper = this.store as n6.b
        val databaseName = openHelper.databaseName
        // A null database name means the driver is in-memory, so only ":memory:" is accepted. A
        // different file name must pass the '/'-based comparison, or require throws
        // IllegalArgumentException.
        if (databaseName == null) {
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested."
            }
        } else if (databaseName != fileName) {
            require(
                (kotlin.text.p_2.d0('/', databaseName, databaseName) == kotlin.text.p_2.d0('/', fileName, fileName))
            ) {
                "This driver is configured to open a database named '" + openHelper
                    .databaseName + "' but '" + fileName + "' was requested."
            }
        }
        return p6.a_2(openHelper.Y())
    }

    /**
     * Returns the first start or end time after time, or Long.MIN_VALUE when none exists. For
     * entries [10..15] and [20..unset]: time 12 gives 15, and time 16 gives 20.
     */
    override fun a(time: Long): Long {
        val arrayList = this.store as ArrayList<c_2>
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE
        }
        val i = 0
        if (time < (arrayList[i] as c_2).b) {
            return (arrayList[i] as c_2).b
        }
        var index = 1
        while (index < arrayList.size) {
            val current = arrayList[index] as c_2
            if (time < current.b) {
                val previous = arrayList[index - 1] as c_2
                // The previous entry's end counts only if it is set and falls strictly between
                // time and the next start.
                return if (previous.d != TIME_UNSET && previous.d > time && previous.d < current.b) {
                    previous.d
                } else {
                    current.b
                }
            }
            index++
        }

        val last: c_2 = th.a_2.y0(arrayList) as c_2
        return if ((last.d == TIME_UNSET || time >= last.d)) {
            Long.MIN_VALUE
        } else {
            last.d
        }
    }

    /**
     * Only the latest entry with start <= time counts. An empty result is returned when no entry
     * has started yet, or when that entry ended at or before time.
     */
    override fun b(time: Long): f2_2<*> {
        val i = findIndex(time)
        return if (i == 0) {
            f2_2.of<Any>()
        } else {
            val arrayList = this.store as ArrayList<c_2>
            val entry: c_2 = arrayList[i - 1] as c_2
            if (entry.d != TIME_UNSET && time >= entry.d) {
                f2_2.of<Any>()
            } else {
                entry.a
            }
        }
    }

    override fun clear() {
        (this.store as ArrayList<c_2>).clear()
    }

    /**
     * Inserts after every entry whose start is at or before the new start, so entries with equal
     * starts keep their insertion order. Returns true only if the entry is active at time and no
     * entry placed after it has already started by time. Example: with starts 5 and 8, inserting
     * start 6 at time 9 returns false because 8 <= 9.
     */
    override fun d(entry: c_2?, time: Long): Boolean {
        val arrayList = this.store as ArrayList<c_2>
        val start = entry!!.b
        com.google.common.base.l_2.f(start != TIME_UNSET)
        val active = start <= time && (entry.d == TIME_UNSET || time < entry.d)
        var result = active
        val arrayList2 = this.store as ArrayList<c_2>
        for (i in arrayList2.size - 1 downTo 0) {
            if (start >= (arrayList[i] as c_2).b) {
                arrayList2.add(i + 1, (entry))
                return result
            }
            if ((arrayList[i] as c_2).b <= time) {
                result = false
            }
        }
        arrayList2.add(0, (entry))

        return result
    }

    /**
     * Returns the latest start or end time at or before time, or TIME_UNSET when time precedes
     * every start. For [10..15] and [20..unset], time 17 gives 15.
     */
    override fun e(time: Long): Long {
        val arrayList = this.store as ArrayList<c_2>
        if (arrayList.isEmpty() || time < (arrayList[0] as c_2).b) {
            return TIME_UNSET
        }
        var i = 1
        while (i < arrayList.size) {
            val current = arrayList[i] as c_2
            if (time == current.b) {
                return current.b
            }
            if (time < current.b) {
                val previous = arrayList[i - 1] as c_2
                return if (previous.d != TIME_UNSET && previous.d <= time) previous.d else previous.b
            }
            i++
        }
        // Move to the last element.
        val last = th.a_2.y0(arrayList) as c_2
        return if ((last.d != TIME_UNSET && time >= last.d)) last.d else last.b
    }

    override fun f(): Boolean {
        return true
    }

    /**
     * Removes entries that findIndex places before the latest started one. That entry is also
     * removed if its end is set and lies before time. subList(...).clear() removes them from the
     * backing list.
     */
    override fun g(time: Long) {
        val arrayList = this.store as ArrayList<c_2>
        val i = findIndex(time)

        if (i == 0) {
            return
        }
        val end = (arrayList[i - 1] as c_2).d
        val arrayList2 = this.store as ArrayList<c_2>
        if (end == TIME_UNSET || end >= time) {
            arrayList2.subList(0, i - 1)
        } else {
            arrayList2.subList(0, i)
        }.clear()
    }

    /**
     * Returns the index of the first entry starting after time, or the list size. It is correct
     * only because d keeps the list sorted by start.
     */
    fun findIndex(time: Long): Int {
        val arrayList: ArrayList<c_2> = this.store as ArrayList<c_2>
        arrayList.forEachIndexed { index, entry ->
            if (time < entry.b)
                return index
        }
        return arrayList.size
    }

    fun getState(): d0_2 {
        val flow = this.store as MutableStateFlow<*>
        return (flow.value) as d0_2
    }

    fun computeMaxVelocity(maximumVelocity: Long): Long {
        val dpVelocity = this.store as b1.b
        if (!(t1.q_2.b(maximumVelocity) > 0f) || !(t1.q_2.c(maximumVelocity) > 0f)) {
            d1.a_2.b(
                "maximumVelocity should be a positive value. You specified=" +
                        t1.q_2.g(maximumVelocity)
            )
        }
        return p1.h.f(
            dpVelocity.a.b(t1.q_2.b(maximumVelocity)),
            dpVelocity.b.b(t1.q_2.c(maximumVelocity))
        )
    }

    /**
     * Retries until compareAndSet succeeds, so a concurrent change is re-read before deciding. The
     * state in a c_2 is replaced only by one with a larger a, and a q_2 state is kept forever.
     */
    fun setState(state: d0_2) {
        val flow = this.store as MutableStateFlow<d0_2>
        var current: d0_2
        var next: d0_2
        do {
            current = flow.value
            next = when {
                current is x_2 || current == f0_2.b -> state
                current is androidx.datastore.core.c_2 -> if (state.a > current.a) state else current
                current is androidx.datastore.core.q_2 -> current
                else -> throw kotlin.l_2()
            }
        } while (!(flow.compareAndSet(current, next)))
    }

    fun logDebug(msg: String) {
        logIfEnabled(zk.a_2.DEBUG, msg)
    }

    fun logIfEnabled(lvl: zk.a_2, msg: String) {
        // Logs when the stored threshold compares at or below lvl.
        if ((this.store as zk.a_2).compareTo(lvl) <= 0) {
            log(lvl, msg)
        }
    }

    fun log(lvl: zk.a_2, msg: String) {
        // Messages are discarded.
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    override fun get(i: Int): c0_2 {
        val state: Array<e0_2> = this.store as Array<e0_2>
        val spec: c0_2 = state[i]
        return spec
    }

    @Synchronized
    fun clearPreferences() {
        val storage = this.store as GoogleSignInStorage
        storage.lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            storage.lock.unlock()
        }
    }
}
