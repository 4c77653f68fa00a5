/*
 * Turns one argument into one result, with the branch chosen by the selector a fixed at
 * construction, so one class can serve as many unrelated one-argument callbacks. invoke casts
 * args0 to the type its branch expects and throws ClassCastException for any other type, and
 * selectors outside 0 to 28 reach the last branch. Some branches only check the type and return
 * Unit. The rest unpack or pack Long values, query the package manager, read or copy state
 * records, or build transitions.
 */
package androidx.compose.animation.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater

import androidx.compose.foundation.layout.l3_2
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.media3.ui.PlayerView

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case.model.DraftItem
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectUiState
import com.peldavex.ai.compose.feature.chat.model.AttributeDelta
import com.peldavex.ai.http.api.UserInfoApi

import res.R
import tag.TagOption

class a2_2(@JvmField val a: Int) : Function1<Any?, Any?> {

    constructor(state: UserState, a: Int) : this(a)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(args0: Any?): Any? {
        return when (a) {
            0 -> {
                l_2(args0 as Float)
            }
            1 -> {
                val texture = args0 as u0.e_2
                // The high 32 bits of texture.a are the raw bits of the first Float and the low 32
                // bits are those of the second, so floatToRawIntBits(2.0f) shl 32 unpacks to
                // (2.0f, 0.0f).
                val offsetX = java.lang.Float.intBitsToFloat((texture.a shr 32).toInt())
                val u = java.lang.Float.intBitsToFloat((texture.a and 0xFFFFFFFFL).toInt())
                m_2(offsetX, u)
            }
            2 -> {
                val offset = args0 as m_2
                // Math.round on a Float rounds half up to an Int. Components (2.5, -0.6) give 3
                // and -1, y is clamped to 0, and the result packs 3 shl 32 = 12884901888.
                val tmpX = Math.round(offset.a)
                val x = if (tmpX < 0) 0 else tmpX
                val tmpY = Math.round(offset.b)
                val y = if (tmpY >= 0) tmpY else 0
                // both components packed into one long, negative ones clamped to 0
                t1.l_2((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
            }
            3 -> {
                val androidFeature = (args0 as androidx.compose.runtime.y_2)
                    .f(androidx.compose.ui.platform.h0_2.b_3) as Context
                // The Context comes from args0 through f with key h0_2.b_3. Devices reporting the
                // leanback feature get the second result and all others get the first.
                val isTv = androidFeature.packageManager.hasSystemFeature("android.software.leanback")
                if (!isTv) androidx.compose.foundation.gestures.j_2.a_2.c else androidx.compose.foundation.gestures.k_2.b
            }
            4 -> {
                (args0 as l3_2).e
            }
            5 -> {
                args0 as androidx.compose.ui.text.input.h0_2
                Unit
            }
            6 -> {
                val selectable = args0 as androidx.compose.foundation.text.selection.v0_2
                // A null from d() yields null. Otherwise the first argument is the low 32 bits of
                // f minus that number, so a low half of 10 and a number of 4 give 6.
                val number = selectable.d()
                if (number != null) {
                    val range = selectable.f
                    androidx.compose.ui.text.input.j_2((range and 0xFFFFFFFFL).toInt() - number.toInt(), 0)
                } else {
                    null
                }
            }
            7 -> {
                // The list needs a Float at index 0 and a Boolean at index 1, and a shorter list
                // throws IndexOutOfBoundsException.
                val list = args0 as List<*>
                val isVertical = list[1] as Boolean
                val orientation = if (isVertical) androidx.compose.foundation.gestures.u0_2.Vertical else
                    androidx.compose.foundation.gestures.u0_2.Horizontal
                val distance = list[0] as Float
                androidx.compose.foundation.text.o2_2(orientation, distance)
            }
            8 -> {
                args0 as Long
                Unit
            }
            9 -> {
                args0 as androidx.compose.ui.semantics.k0_2
                Unit
            }
            10 -> {
                (args0 as androidx.compose.ui.semantics.k0_2).a(androidx.compose.ui.semantics.d0_2.x, Unit)
                Unit
            }
            11 -> {
                (args0 as androidx.compose.ui.semantics.k0_2).a(androidx.compose.ui.semantics.d0_2.l_3, true)
                Unit
            }
            12 -> {
                // hands the value to every registered observer while holding the snapshot lock
                synchronized(androidx.compose.runtime.snapshots.l_2.c) {
                    // Observers run while the lock is held, so an observer that blocks also holds
                    // up other threads waiting to synchronize on the same object.
                    val observers = androidx.compose.runtime.snapshots.l_2.i as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(args0)
                    }
                }
                Unit
            }
            13 -> {
                args0 as SnapshotIdSet
                Unit
            }
            14 -> {
                val statement = args0 as m6.c_2
                // Adds column 0 of each row, truncated to its low 32 bits, while A0() returns
                // true. When A0() is false at once, nothing is added before build().
                val line = wi.i_2<Int>()
                while (statement.A0()) {
                    line.add(statement.getLong(0).toInt())
                }
                line.build()
            }
            15 -> {
                val context = args0 as Context
                // own activities always pass, others only when exported and permitted
                context.packageManager.queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType(
                    "text/plain"), 0).filter { resolveInfo ->
                    (context.packageName == resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported &&
                            ((resolveInfo.activityInfo.permission == null) || (context.checkSelfPermission(resolveInfo.activityInfo.permission)
                                    == PackageManager.PERMISSION_GRANTED)))
                }
            }
            // Negation wraps for Int.MIN_VALUE, which comes back unchanged.
            16 -> {
                (-(args0 as Int))
            }
            17 -> {
                UserInfoApi.Bean.copyMasked(args0 as UserInfoApi.Bean, -1, -65)
            }
            // Selectors 18, 19 and 21 each pass a different status field of the Bean through
            // UserState.flagOf.
            18 -> {
                UserState.flagOf((args0 as UserInfoApi.Bean).memberStatus)
            }
            19 -> {
                UserState.flagOf((args0 as UserInfoApi.Bean).signStatus)
            }
            // A null switchFlag makes the safe call give null, which never equals "1", so the
            // result is false. Otherwise surrounding whitespace is trimmed before the exact match.
            20 -> {
                (args0 as UserInfoApi.Bean).switchFlag?.trim() == "1"
            }
            21 -> {
                UserState.flagOf((args0 as UserInfoApi.Bean).verifyStatus)
            }
            22 -> {
                args0 as androidx.compose.animation.h
                // All four parts come from the same j_2.c(300, 0, easing, 2) call with easing
                // a0_2.d. Enter joins two parts with b, exit joins the other two, and v_2 pairs
                // the results.
                val easing: a1.a_2 = a0_2.d
                val enter = androidx.compose.animation.a0_2.b(j_2.c(300, 0, easing, 2), 2)
                    .b(androidx.compose.animation.a0_2.d(j_2.c(300, 0, easing, 2), 4))
                val exit = androidx.compose.animation.a0_2.c(j_2.c(300, 0, easing, 2), 2)
                    .b(androidx.compose.animation.a0_2.e(j_2.c(300, 0, easing, 2), 0.92f, 4))
                androidx.compose.animation.v_2(enter, exit)
            }
            23 -> {
                // Inflating with a null parent leaves the view unattached, and the cast throws
                // ClassCastException if the layout's root is not a PlayerView.
                val inflate = LayoutInflater.from(args0 as Context).inflate(R.layout.view_cover_video,
                    null)
                inflate as PlayerView
            }
            24 -> {
                args0 as UploadedImage
                Unit
            }
            25 -> {
                (args0 as TagOption).id
            }
            26 -> {
                (args0 as DraftItem).id
            }
            27 -> {
                args0 as Long
                Unit
            }
            28 -> {
                // Only the three Booleans and the final mask differ from the SoundSelectUiState
                // copies in b2_2.
                SoundSelectUiState.copyMasked(args0 as SoundSelectUiState, null, null, 0, null, null, null, 0.0f,
                    0.0f, null, false, false, false, 4095)
            }
            else -> {
                (args0 as AttributeDelta).key
            }
        }
    }
}
