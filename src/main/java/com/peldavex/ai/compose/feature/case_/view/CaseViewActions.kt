/*
 * Gathers a set of zero-argument UI callbacks into one function object. The integer kind picks the
 * branch, and receiver and argument are cast to the types that branch expects. Each call is a
 * single when dispatch. Kinds 0 to 10 forward to a store, navigator, view model, starter or
 * callback lambda and return Unit. Kind 11 returns a Boolean, and kind 12 and every other kind
 * return the value built in their branch. No state is kept between calls, and a receiver or
 * argument of the wrong type fails with a ClassCastException only when invoke runs.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.mvi.CaseAction
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel
import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.update.model.UpdateInfo
import app.state.DownloadState
import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.DetectiveIdentityContract
import app.casefeature.navigation.CaseReport
import app.misc.Investigate
import app.toast.ToastUtil
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Holds no logic until invoked, so one instance can be passed wherever a () -> Any? is expected;
 * receiver and argument must match the casts of the chosen kind.
 */
class CaseViewActions(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any? {

    /**
     * Generic erasure means the function-type casts on receiver are unchecked, so a lambda of the
     * wrong shape fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val report = receiver as CaseReport
                val store = argument as StartPlayStore
                // A blank saveId skips both steps: the store keeps its previous save id and no
                // navigation happens.
                if (report.saveId.isNotBlank()) {
                    StartPlayStore.setSaveId(store, report.saveId)
                    AppNavigator2.navigate(AppNavigator2.instance, Investigate)
                }
                Unit
            }
            1 -> {
                val onAction = receiver as (Any?) -> Unit
                val identity = argument as DetectiveIdentity
                onAction(DetectiveIdentityContract.IdentityIntent.DeleteIdentity(identity))
                Unit
            }
            2 -> {
                val onAction = receiver as (Any?) -> Unit
                val marker = argument as MapMarker
                onAction(CaseMapAction.SelectMarker(marker.id))
                Unit
            }
            3 -> {
                val model = receiver as InvestigateViewModel
                (argument as MutableState<Boolean>).value = true
                model.confirm()
                Unit
            }
            // The state is read at invocation rather than construction, so the callback receives
            // the latest text; a non-String value throws.
            4 -> {
                (receiver as (Any?) -> Unit)((argument as MutableState<*>).value as String)
                Unit
            }
            5 -> {
                val model = receiver as CaseDetailViewModel
                val detail = argument as HomeDetail
                model.handleIntent(CaseAction.ModifyCase(detail.id))
                Unit
            }
            6 -> {
                val starter = receiver as CasePlayStarter
                val item = argument as HomeItem
                starter.start(
                    CasePlayStartRequest(
                        item.id, item.backgroundUrl, item.videoUrl, item.title,
                        item.description, item.musicUrl, item.showBaseInfo
                    )
                )
                Unit
            }
            7 -> {
                (receiver as (Any?) -> Unit)(argument as FollowType)
                Unit
            }
            8 -> {
                (receiver as (Any?) -> Unit)(argument as MessageType)
                Unit
            }
            9 -> {
                // The agreement state is read on every tap: false shows a toast and skips
                // onConfirm, and a null value fails the Boolean cast.
                val onConfirm = receiver as () -> Any?
                if (!((argument as MutableState<*>).value as Boolean)) {
                    ToastUtil.show("请先勾选同意《平台充值与服务协议》")
                } else {
                    onConfirm()
                }
                Unit
            }
            10 -> {
                DownloadState.download(receiver as Context, argument as UpdateInfo)
                Unit
            }
            11 -> {
                // True when the type exposes a public method with the same signature and return type
                val type = receiver as Class<*>
                val method = argument as Method
                // getMethod searches public methods, inherited ones included, and throws
                // NoSuchMethodException instead of yielding false when nothing matches.
                val candidate = type.getMethod(method.name, *method.parameterTypes)
                var matches = true
                if (Modifier.isPublic(candidate.modifiers)) {
                    val returnType = method.returnType
                    // Parameter types already match through the lookup, so only the return type is
                    // left to compare, by Class identity, which means a subtype counts as a
                    // mismatch.
                    if (candidate.returnType != returnType) {
                        matches = false
                    }
                } else {
                    matches = false
                }
                matches
            }
            12 -> {
                // Locates the group (and slot) holding the given object in the composition's slot table
                val composition = (receiver as t0.g_2).a
                val slotTable = composition.c
                val reader = slotTable.i()
                var group = 0
                var location: t0.l_2? = null
                try {
                    // Groups are walked from 0 upward, checking the group's node and then each
                    // slot; the label lets a slot hit leave both loops at once.
                    search@ while (true) {
                        val groupsSize = slotTable.b
                        if (group >= groupsSize) {
                            break
                        }
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            // A hit is the same instance or a q2_2 whose a field is that instance;
                            // a node hit records a null slot index.
                            if (node === argument || (node as? androidx.compose.runtime.q2_2)?.a === argument) {
                                location = t0.l_2(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = androidx.compose.runtime.x2.c(group, groups)
                        val next = group + 1
                        // The end bound is read from index next * 5 + 4, for example groups[19]
                        // when group is 2, and falls back to reader.e once next reaches reader.c.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === argument || (value as? androidx.compose.runtime.q2_2)?.a === argument) {
                                location = t0.l_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // Runs even if the search throws, so the reader opened above is always closed.
                    reader.c()
                }
                // A miss yields an empty list rather than null; the second reader used for the
                // path is closed in its own finally.
                val list = if (location != null) {
                    val slotGroup = location.a
                    val slotIndex = location.b
                    val pathReader = slotTable.i()
                    val path = try {
                        t0.c_2.c(pathReader, slotGroup, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    composition.j0() + path
                } else {
                    emptyList()
                }
                t0.a_2(list)
            }
            else -> {
                // Any kind outside 0 to 12, negative values included, lands here and returns the
                // value built from a String receiver and a wj.u0_2 argument.
                val serialName = receiver as String
                val serializer = argument as wj.u0_2
                uj.i_2.d(serialName, uj.k_2.d_2.a, arrayOf<uj.e_2>(), kotlin.jvm.internal.q0_2(serializer, 1))
            }
        }
    }
}
