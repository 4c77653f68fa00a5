/*
 * Bundles six blocks of content into one function object, chosen by branch and fed from a single
 * captured value. Branches 0 and 3 build a Box around a passed composable lambda and show a fixed
 * placeholder text while the field's text is empty. Branch 2 shows a comment load-failure view
 * with a retry action, and branch 4 emits one '#'-prefixed text per tag of a MineCreationItem.
 * Branch 1 forwards a long and two floats to a captured callback, and any other value passes a
 * Throwable to a captured handler. Each branch casts the captured value and the three arguments to
 * its own types, so if the branch and the captured object don't match, the call fails with a
 * ClassCastException.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.home.view.LoadErrorView
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import kotlinx.coroutines.CancellableContinuationImpl

class CaseFormContentLambda(
    val captured: Any?,
    val branch: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val arg1 = p1
        val arg2 = p2
        val arg3 = p3
        // branch is fixed at construction. The values 0 to 4 each select one block below, and any
        // other value, including a negative one, falls through to the Throwable handler.
        if (branch != 0) {
            if (branch != 1) {
                if (branch == 2) {
                    // Branch 2: the retry lambda is rebuilt when composer.l(caseCommentViewModel)
                    // is true or composer.g() returned l_2.a_2.a; otherwise the stored one is
                    // reused.
                    val caseCommentViewModel = captured as CaseCommentViewModel
                    val itemScope = arg1 as androidx.compose.foundation.lazy.e_2
                    val composer = arg2 as l_2
                    val changed = arg3 as Int
                    if (!composer.B(changed and 1, (changed and 17) != 16)) {
                        composer.u()
                    } else {
                        val handleAction = composer.l(caseCommentViewModel)
                        var remembered = composer.g()
                        if (handleAction || remembered == l_2.a_2.a) {
                            remembered = androidx.compose.animation.core.x0_2(caseCommentViewModel, 21)
                            composer.E(remembered)
                        }
                        // The message and the button label are fixed strings, and the remembered
                        // lambda is the only action passed in for the retry button.
                        LoadErrorView("评论加载失败", "重试", remembered as () -> Unit, composer, 54, 0)
                    }
                } else if (branch == 3) {
                    // Branch 3: only the length of inputState.a is checked here, and a length of
                    // zero shows the nickname placeholder.
                    val inputState = captured as fe.i_2
                    val innerTextField = arg1 as (l_2, Int) -> Unit
                    val composer = arg2 as l_2
                    var changed = arg3 as Int
                    // When bits 1–2 of changed are clear, the result of composer.l(innerTextField)
                    // sets them to 4 or 2. Later, changed and 14 is passed on with the lambda.
                    if ((changed and 6) == 0) {
                        changed = changed or (if (composer.l(innerTextField)) 4 else 2)
                    }
                    if (!composer.B(changed and 1, (changed and 19) != 18)) {
                        composer.u()
                    } else {
                        // Box node holding the placeholder and the inner text field
                        val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.f, false)
                        val compositeKeyHash = composer.v().hashCode()
                        val localMap = composer.y()
                        val materializedModifier = androidx.compose.ui.h.c(composer, androidx.compose.ui.i_2.a_2.a)
                        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                        // The node is started with composer.r() and then composer.D(nodeFactory)
                        // or composer.z(), depending on composer.m(). The five setter calls
                        // follow, and the placeholder and the inner field must be emitted after
                        // them and before composer.K().
                        if (composer.t() == null) {
                            androidx.compose.runtime.e3_2.f()
                        }
                        composer.r()
                        if (composer.m()) {
                            composer.D(nodeFactory)
                        } else {
                            composer.z()
                        }
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                        ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                        ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier)
                        // Both arms open with composer.N and close with composer.C, each with its
                        // own number. The non-empty arm emits nothing in between, so once any text
                        // is typed the placeholder disappears.
                        if (inputState.a.length == 0) {
                            composer.N(1031293261)
                            val tokens = sc.d_2.a
                            val fontSize = ai.a_2.d0(composer, nc.c_2.sp_14)
                            // The placeholder is sized by nc.c_2.sp_14 and coloured by
                            // l(4285494142L). The inner field is emitted after it in the same Box.
                            androidx.compose.material3.k7_2.b(
                                "请输入昵称",
                                null,
                                ai.a_2.l(4285494142L),
                                fontSize,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                s1.h(6),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                390,
                                0,
                                261098,
                            )
                            composer.C()
                        } else {
                            composer.N(1031583452)
                            composer.C()
                        }
                        // Receives changed masked to bits 1–3, the bits set above for
                        // innerTextField.
                        a5.g_2.t(innerTextField, composer, changed and 14)
                        composer.K()
                    }
                } else if (branch == 4) {
                    // Branch 4: one Box holding one text is emitted for each entry of
                    // mineCreationItem.tags, in list order. An empty list emits nothing but still
                    // passes the skip check.
                    val mineCreationItem = captured as MineCreationItem
                    val flowRowScope = arg1 as androidx.compose.foundation.layout.z0_2
                    val composer = arg2 as l_2
                    val changed = arg3 as Int
                    if (!composer.B(changed and 1, (changed and 17) != 16)) {
                        composer.u()
                    } else {
                        // Duplicate tags are not merged, so a repeated tag gives a repeated chip.
                        // The modifier and the dp sizes are computed again on every iteration.
                        val it = mineCreationItem.tags.iterator()
                        while (it.hasNext()) {
                            val element = it.next()
                            val tokens = sc.d_2.a
                            // The modifier chain is built from the inside out, starting from the
                            // empty modifier i_2.a_2.a. The outermost e2_2.h call receives dp_6
                            // and dp_1 as its last two arguments.
                            val tagModifier = androidx.compose.foundation.layout.e2_2.h(
                                androidx.compose.foundation.n_2.a(
                                    androidx.compose.foundation.f_2.b(
                                        a1.d_2.t0(androidx.compose.ui.i_2.a_2.a, a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_4))),
                                        ai.a_2.b(855638016),
                                        androidx.compose.ui.graphics.a1_2.a),
                                    th.a_2.q0(composer, nc.c_2.dp_1),
                                    ai.a_2.l(4283450683L),
                                    a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_4))), th.a_2.q0(composer, nc.c_2.dp_6), th.a_2.q0(composer, nc.c_2.dp_1))
                            val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
                            val compositeKeyHash = composer.v().hashCode()
                            val localMap = composer.y()
                            val materializedModifier = androidx.compose.ui.h.c(composer, tagModifier)
                            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                            if (composer.t() == null) {
                                androidx.compose.runtime.e3_2.f()
                            }
                            composer.r()
                            if (composer.m()) {
                                composer.D(nodeFactory)
                            } else {
                                composer.z()
                            }
                            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                            ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier)
                            // The text is the tag with '#' in front, so a tag "mystery" shows as
                            // "#mystery", sized by nc.c_2.sp_10.
                            androidx.compose.material3.k7_2.b("#$element", null, ai.a_2.l(4292134071L),
                                ai.a_2.d0(composer, nc.c_2.sp_10),
                                null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 384, 0, 262122)
                            composer.K()
                        }
                    }
                } else {
                    // Fallback branch: arg1 is cast to Throwable and passed to the captured
                    // handler, and the branch then returns Unit.
                    val cancelHandler = captured as kotlinx.coroutines.sync.c_2
                    val cause = arg1 as Throwable
                    val stateFlag = CancellableContinuationImpl.a
                    cancelHandler.invoke(cause)
                }
            } else {
                // Branch 1: arg1 must be a Long and arg2 and arg3 Floats. kd.r_2.m_2 receives them
                // in the order float, float, long, its result goes to the captured function, and
                // that function's return value is dropped.
                val dragRegionScope = captured as (Any?) -> Any?
                val l = arg1 as Long
                val valueF = arg2 as Float
                val valueF2 = arg3 as Float
                dragRegionScope.invoke(kd.r_2.m_2(valueF, valueF2, l))
                return Unit
            }
        } else {
            // Branch 0 repeats the layout of branch 3, but it passes c_2.a_2.d rather than
            // c_2.a_2.f to layout.l_2.d and reads the empty check from
            // identityEditorState.nameState.
            val identityEditorState = captured as IdentityEditorState
            val composableLambda = arg1 as (l_2, Int) -> Unit
            val composer = arg2 as l_2
            var changed = arg3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.l(composableLambda)) 4 else 2)
            }
            if (!composer.B(changed and 1, (changed and 19) != 18)) {
                composer.u()
            } else {
                // Full-width Box node holding the placeholder and the inner text field
                val modifier = androidx.compose.ui.i_2.a_2.a
                val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.d, false)
                val compositeKeyHash = composer.v().hashCode()
                val localMap = composer.y()
                val materializedModifier = androidx.compose.ui.h.c(composer, androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f))
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                if (composer.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                }
                composer.r()
                if (composer.m()) {
                    composer.D(nodeFactory)
                } else {
                    composer.z()
                }
                ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier)
                // nameState.value is cast to String, so a null or non-String value throws here
                // instead of showing the placeholder.
                if ((identityEditorState.nameState.value as String).length == 0) {
                    composer.N(2053507603)
                    // This placeholder uses sp_16 and its own colour, where the nickname
                    // placeholder in branch 3 uses sp_14.
                    val placeholderColor = ai.a_2.l(4286413169L)
                    val tokens = sc.d_2.a
                    androidx.compose.material3.k7_2.b("请输入身份姓名",
                        null,
                        placeholderColor,
                        ai.a_2.d0(composer, nc.c_2.sp_16),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        390,
                        0,
                        262122)
                    composer.C()
                } else {
                    composer.N(2053840109)
                    composer.C()
                }
                a5.g_2.t(composableLambda, composer, changed and 14)
                composer.K()
            }
        }
        // Branches 0, 2, 3, 4 and the fallback all end here. Branch 1 returns the same Unit
        // earlier.
        return Unit
    }
}
