/*
 * One composable content class has two bodies chosen by kind, and both constructors store their
 * arguments in the same untyped fields. Kind 0 lays out one chip per RoleOption inside a flow-row
 * scope, wires each chip's two handlers to onRoleLocked and onRoleUnlocked, and ends with an add
 * button that calls onAddCustom. Kind 1 runs inside an animation scope and shows LayerActionPanel,
 * whose action is a LayerCaptureAction built from the context, graphics layer, coroutine scope and
 * visibility state. Fields are cast back according to kind, so a field read under the wrong kind
 * fails its cast.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.content.Context
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.l_2
import caseedit.RoleOption
import com.peldavex.ai.compose.feature.case_.component.ActionInvoker
import com.peldavex.ai.compose.feature.mine.view.LayerActionPanel
import com.peldavex.ai.compose.feature.mine.view.LayerCaptureAction
import kotlinx.coroutines.CoroutineScope
import res.R

class RoleChipsContent : (Any?, l_2, Int) -> Unit {
    val kind: Int
    /**
     * Under kind 0, context holds the roles, layer the unlocked ids, scope onRoleLocked and
     * visibleState onRoleUnlocked.
     */
    val context: Any?
    val layer: Any?
    val scope: Any?
    val onAddCustom: () -> Unit
    val visibleState: Any?

    constructor(
        context: Context,
        layer: androidx.compose.ui.graphics.layer.b,
        scope: CoroutineScope,
        onAddCustom: () -> Unit,
        visibleState: l1_2<Any?>,
    ) {
        // This constructor always produces kind 1, with each field holding the value its name
        // suggests.
        kind = 1
        this.context = context
        this.layer = layer
        this.scope = scope
        this.onAddCustom = onAddCustom
        this.visibleState = visibleState
    }

    constructor(
        roles: List<RoleOption>,
        onAddCustom: () -> Unit,
        unlockedRoleIds: Set<String>,
        onRoleLocked: (RoleOption) -> Unit,
        onRoleUnlocked: (RoleOption) -> Unit,
    ) {
        // This constructor always produces kind 0, and it stores its lists and handlers in the
        // slots named for kind 1.
        kind = 0
        this.context = roles
        this.onAddCustom = onAddCustom
        this.layer = unlockedRoleIds
        this.scope = onRoleLocked
        this.visibleState = onRoleUnlocked
    }

    override fun invoke(p1: Any?, p2: l_2, p3: Int) {
        val empty = l_2.a_2.a
        when (kind) {
            0 -> {
                val roles = context as List<RoleOption>
                val unlockedRoleIds = layer as Set<String>
                val onRoleLocked = scope as (RoleOption) -> Unit
                val onRoleUnlocked = visibleState as (RoleOption) -> Unit
                p1 as androidx.compose.foundation.layout.z0_2
                // This uses the same check as the other content lambdas; when it fails, only
                // p2.u() runs.
                if (p2.B(p3 and 1, (p3 and 0x11) != 16)) {
                    // The chip loop sits between p2.N with this fixed key and p2.C(), and the
                    // number of chips it emits follows the size of roles.
                    p2.N(-1534685370)
                    for (role in roles) {
                        val label = role.label
                        // A chip is shown as selected exactly when its id appears in
                        // unlockedRoleIds.
                        val selected = unlockedRoleIds.contains(role.id)
                        val isCustom = role.isCustom
                        // This handler is rebuilt and stored only when onRoleLocked or role
                        // reports a change, or when the slot is empty, so an unchanged role list
                        // reuses its handlers.
                        val clickChanged = p2.M(onRoleLocked) or p2.M(role)
                        var onClick = p2.g()
                        if (clickChanged || onClick === empty) {
                            onClick = androidx.compose.foundation.j0_2(onRoleLocked, 6, role)
                            p2.E(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        val secondChanged = p2.M(onRoleUnlocked) or p2.M(role)
                        var onSecondAction = p2.g()
                        if (secondChanged || onSecondAction === empty) {
                            onSecondAction = androidx.compose.foundation.g_2(onRoleUnlocked, 10, role)
                            p2.E(onSecondAction)
                        }
                        // The onRoleLocked handler is passed as the first action and the
                        // onRoleUnlocked handler as the second; RoleTagChip decides which gesture
                        // triggers each.
                        RoleTagChip(label, selected, isCustom, clickAction, onSecondAction as () -> Unit, p2, 0)
                    }
                    p2.C()
                    val baseSpacing = sc.d_2.a
                    val borderWidth = th.a_2.q0(p2, R.dimen.dp_1)
                    val addBorderColor = ai.a_2.l(4282335046L)
                    val borderRadius = th.a_2.q0(p2, R.dimen.dp_20)
                    // DashedBorderDrawer gets a dp_1 width, a dp_20 radius, 0 and the border
                    // colour, and l_2.b attaches it to the modifier.
                    val borderDrawer = DashedBorderDrawer(borderWidth, borderRadius, 0, addBorderColor)
                    val borderModifier = androidx.compose.ui.draw.l_2.b(androidx.compose.ui.i_2.a_2.a, borderDrawer)
                    val addChanged = p2.M(onAddCustom)
                    var onAdd = p2.g()
                    if (addChanged || onAdd === empty) {
                        // ActionInvoker wraps onAddCustom with 4 and is rebuilt only when
                        // onAddCustom reports a change or the slot is empty.
                        onAdd = ActionInvoker(onAddCustom, 4)
                        p2.E(onAdd)
                    }
                    // e2_2.h applies dp_13 and dp_7 around the clickable, bordered modifier.
                    val boxModifier = androidx.compose.foundation.layout.e2_2.h(
                        androidx.compose.foundation.z_2.c(15, borderModifier, onAdd as () -> Unit, null, false),
                        th.a_2.q0(p2, R.dimen.dp_13),
                        th.a_2.q0(p2, R.dimen.dp_7),
                    )
                    val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
                    // Emit the box layout node and set its measure policy, locals, key hash and modifier
                    val keyHash = p2.v().hashCode()
                    val localMap = p2.y()
                    val materialized = androidx.compose.ui.h.c(p2, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                    // A null composer.t() makes e3_2.f() run and then throws, so the add button is
                    // never emitted.
                    if (p2.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    p2.r()
                    if (p2.m()) {
                        p2.D(nodeFactory)
                    } else {
                        p2.z()
                    }
                    ai.b.E0(p2, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    ai.b.E0(p2, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    ai.b.q0(p2, keyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(p2, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(p2, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                    // The add label is a fixed string in code, not a resource.
                    androidx.compose.material3.k7_2.b(
                        "+ 自定义", null, ai.a_2.l(4285624698L),
                        ai.a_2.d0(p2, R.dimen.sp_12), null, androidx.compose.ui.text.font.r_2.e, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, p2, 1573254, 0, 262058,
                    )
                    // Closes the add-button node opened at p2.r().
                    p2.K()
                } else {
                    p2.u()
                }
            }
            else -> {
                val hostContext = context as Context
                val graphicsLayer = layer as androidx.compose.ui.graphics.layer.b
                val coroutineScope = scope as CoroutineScope
                val visible = visibleState as l1_2<Any?>
                p1 as androidx.compose.animation.n_2
                // The visibility state must hold a Boolean; a null value makes the cast throw.
                val isVisible = visible.value as Boolean
                // The action is rebuilt whenever the context, layer or scope differs, or when the
                // slot is empty. The visibility state is not part of this check.
                val changed = p2.l(hostContext) or p2.l(graphicsLayer) or p2.l(coroutineScope)
                var onAction = p2.g()
                if (changed || onAction === empty) {
                    // LayerCaptureAction gets the state object itself rather than isVisible, so
                    // the value it holds is read when the action runs.
                    onAction = LayerCaptureAction(hostContext, coroutineScope, graphicsLayer, visible)
                    p2.E(onAction)
                }
                // onAddCustom is passed straight through as the panel's third argument, without
                // being stored in the composer.
                LayerActionPanel(isVisible, onAction as () -> Unit, onAddCustom, p2, 0)
            }
        }
    }
}
