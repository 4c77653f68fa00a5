/*
 * Renders a help-center briefing that walks through one sample murder case and contrasts the parts
 * of its world that stay fixed with the truth that changes from round to round. CaseBriefing
 * builds the tree by hand. An outer column holds a section header, a bordered card and a closing
 * note box. The card holds a "world" part (a tag row plus a facts card fed from a four-entry
 * label/value list) and a "truth" part (a tag row plus a card with two round notes). Every layout
 * node goes through the same sequence in the same order: a measure policy, the composer's locals
 * and key hash, a modifier, the S check, then the setter writes. Styled text is built as HelpSpan
 * lists and merged by toAnnotatedString before it is drawn.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.AppDatabaseHolder
import ai.ComposeColorUtils
import androidx.compose.runtime.Composer
import dimens.ComposeDimenUtils
import layouts.ColumnPolicies
import layouts.GroupEnds
import layouts.NodeUpdates
import lists.ArrayLists
import modifiers.SpacerComposables
import app.resources.DimenIds
import rows.CaseTextFieldKt
import shapes.ShapeTokens
import compose.theme.DimensionTokens

/**
 * All text, colors and dimensions are fixed inside this function. The same changed value is tested
 * at the start and handed to CaseScreenLambda2 at the end.
 */
fun CaseBriefing(composer: Composer, changed: Int) {
    val composerImpl = composer.p(-1376920946)
    // The body runs only when B, given the lowest flag bit and whether any flag is set, returns
    // true. Otherwise the else branch calls u() and nothing below is built.
    if (composerImpl.B(changed and 1, changed != 0)) {
        // Four label/value pairs covering the victim, the suspects, the places and the background.
        // The loop walks this list front to back, so this order is the display order. Every
        // element must be a Pair of two Strings, because the loop casts both halves with as.
        val casePoints = ArrayLists.listOf(
            "死者：" to "旧宅主人沈伯川",
            "嫌疑人：" to "养女林晚、管家周谨、律师顾言等六人",
            "地点：" to "书房、花园、地下车库、会客厅",
            "背景：" to "遗嘱公布前夜，暴雨封锁旧宅。",
        )
        val arrangement = androidx.compose.foundation.layout.d_2.a
        val spacing = DimensionTokens.spacing
        // The root column's first policy argument is dp_14. The nested columns pass dp_16, dp_8 or
        // dp_6 directly.
        val rootGap = DimenIds.dp_14
        val startAlignment = androidx.compose.ui.c_2.a_2.m
        // Root column
        val rootPolicy = ColumnPolicies.columnMeasurePolicy(rootGap, composerImpl, startAlignment, composerImpl, 0)
        // Every node reads T.hashCode() and R() before its r() call and writes both values through
        // setKeyHash and setLocalMap after the S branch. The same placement is kept for each node
        // below.
        val rootKeyHash = composerImpl.T.hashCode()
        val rootLocals = composerImpl.R()
        // The base modifier is passed unchanged for the root, world, truth and row nodes. The card
        // and note nodes get chains built on top of it instead.
        val modifier = androidx.compose.ui.i_2.a_2.a
        val rootModifier = androidx.compose.ui.h.c(composerImpl, modifier)
        // nodeFactory and the g_2.a_2 setters fetched here are read once and reused by every later
        // node in the function.
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
        composerImpl.r()
        // Every node in this function repeats this exact branch with the same nodeFactory,
        // choosing D(nodeFactory) or z().
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
        // The root writes in this order: measure policy, locals, key hash, applyNode, then
        // modifier. The later nodes keep this order, mostly through
        // NodeUpdates.setKeyHashAndApply, which receives the same key hash, setter and applyNode.
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, rootPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, rootLocals)
        val boxedRootKeyHash: Int? = rootKeyHash
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
        AppDatabaseHolder.updateKeyHash(composerImpl, boxedRootKeyHash, setKeyHash)
        val applyNode = androidx.compose.ui.node.g_2.a_2.h_3
        AppDatabaseHolder.applyNode(composerImpl, applyNode)
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        AppDatabaseHolder.updateNode(composerImpl, setModifier, rootModifier)
        // The first child of the root is a header titled "Case breakdown", passed null and the
        // flags 6 and 2.
        SectionHeader("案例拆解：雾港旧宅命案", null, composerImpl, 6, 2)

        // Bordered case card
        val caseCardWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
        val caseCardColor = ComposeColorUtils.colorOf(4279900698L)
        val caseCard = androidx.compose.foundation.layout.e2_2.g(
            androidx.compose.foundation.n_2.a(
                SpacerComposables.roundedBackground(DimenIds.dp_16, composerImpl, caseCardWidth, caseCardColor),
                ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_1),
                ComposeColorUtils.colorOfInt(1304071515),
                ShapeTokens.roundedCorner(ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_16)),
            ),
            ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_11),
        )
        // The card's inner column passes dp_16 and the same start alignment as the root.
        val caseCardPolicy = ColumnPolicies.columnMeasurePolicy(DimenIds.dp_16, composerImpl, startAlignment, composerImpl, 0)
        val caseCardKeyHash = composerImpl.T.hashCode()
        val caseCardLocals = composerImpl.R()
        val caseCardModifier = androidx.compose.ui.h.c(composerImpl, caseCard)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, caseCardPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, caseCardLocals)
        NodeUpdates.setKeyHashAndApply(caseCardKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, caseCardModifier)

        // World section
        val worldPolicy = ColumnPolicies.columnMeasurePolicy(DimenIds.dp_8, composerImpl, startAlignment, composerImpl, 0)
        val worldKeyHash = composerImpl.T.hashCode()
        val worldLocals = composerImpl.R()
        val worldModifier = androidx.compose.ui.h.c(composerImpl, modifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, worldPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, worldLocals)
        NodeUpdates.setKeyHashAndApply(worldKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, worldModifier)
        // The truth row passes DimenIds.dp_8 directly, so both rows get the same gap. Row policies
        // pass 48 as their last argument, where the column policies pass 0.
        val rowGap = DimenIds.dp_8
        val centerVertically = androidx.compose.ui.c_2.a_2.k
        val worldRowPolicy = CaseTextFieldKt.rowMeasurePolicy(rowGap, composerImpl, centerVertically, composerImpl, 48)
        val worldRowKeyHash = composerImpl.T.hashCode()
        val worldRowLocals = composerImpl.R()
        val worldRowModifier = androidx.compose.ui.h.c(composerImpl, modifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, worldRowPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, worldRowLocals)
        NodeUpdates.setKeyHashAndApply(worldRowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, worldRowModifier)
        // A tag reading "World created by the author", given two Int colors, one Long color and
        // the flags 3510. The truth tag below uses the same argument pattern with its own colors.
        TagLabel(
            "作者创建的世界",
            ComposeColorUtils.colorOfInt(868194671),
            ComposeColorUtils.colorOfInt(1723832687),
            ComposeColorUtils.colorOf(4290746735L),
            composerImpl,
            3510,
        )
        // A caption reading "Underlying stage construction" at size sp_10. It uses the same color
        // value as the truth caption below.
        androidx.compose.material3.k7_2.b(
            "底层舞台构筑", null, ComposeColorUtils.colorOf(4287532697L),
            ComposeColorUtils.resolveSp(composerImpl, DimenIds.sp_10), null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composerImpl, 390, 0, 262122,
        )
        // Only the tag and this caption are placed between the world row's setup and this W(true)
        // call. The facts card follows it.
        composerImpl.W(true)

        // Case facts, one line per label and value
        val pointsCardWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
        val pointsCardColor = ComposeColorUtils.colorOf(4279176723L)
        val pointsCard = androidx.compose.foundation.layout.e2_2.g(
            androidx.compose.foundation.n_2.a(
                SpacerComposables.roundedBackground(DimenIds.dp_12, composerImpl, pointsCardWidth, pointsCardColor),
                ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_1),
                ComposeColorUtils.colorOf(4280821555L),
                ShapeTokens.roundedCorner(ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_12)),
            ),
            ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_13),
        )
        val pointsPolicy = ColumnPolicies.columnMeasurePolicy(DimenIds.dp_6, composerImpl, startAlignment, composerImpl, 0)
        val pointsKeyHash = composerImpl.T.hashCode()
        val pointsLocals = composerImpl.R()
        val pointsModifier = androidx.compose.ui.h.c(composerImpl, pointsCard)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, pointsPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, pointsLocals)
        NodeUpdates.setKeyHashAndApply(pointsKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        // This node has no separate updateNode call with setModifier. pointsModifier and
        // setModifier are handed to updateAndIterate together with a fixed key and casePoints, and
        // the call returns the iterator walked below.
        val iterator = SpacerComposables.updateAndIterate(composerImpl, pointsModifier, setModifier, 1575424072, casePoints)
        while (iterator.hasNext()) {
            // A half that is not a String throws ClassCastException here. The four entries give
            // four text lines. An empty list would give no lines, but the card would still be laid
            // out.
            val item = iterator.next() as Pair<*, *>
            val key = item.component1() as String
            val value = item.component2() as String
            // Each line has two spans: the label in one color and the value in another, both
            // passed false. For example, the first entry becomes the "死者：" label followed by its
            // value in a single annotated string.
            val spans = ArrayLists.listOf(
                HelpSpan(ComposeColorUtils.colorOf(4287530361L), key, false),
                HelpSpan(ComposeColorUtils.colorOf(4291610815L), value, false),
            )
            androidx.compose.material3.k7_2.c(
                toAnnotatedString(spans), null, 0L, ComposeColorUtils.resolveSp(composerImpl, DimenIds.sp_12), null,
                null, 0L, null, ComposeColorUtils.resolveSp(composerImpl, DimenIds.sp_16), 0, false, 0, 0, null, null,
                null, composerImpl, 0, 0, 522222,
            )
        }
        // Setup of the truth section begins only after this endGroups call with the flags false,
        // true and true.
        GroupEnds.endGroups(composerImpl, false, true, true)

        // Truth section
        val innerArrangement = androidx.compose.foundation.layout.d_2.a
        // The truth column mirrors the world column, with a dp_8 first argument and start
        // alignment.
        val truthPolicy = ColumnPolicies.columnMeasurePolicy(DimenIds.dp_8, composerImpl, startAlignment, composerImpl, 0)
        val truthKeyHash = composerImpl.T.hashCode()
        val truthLocals = composerImpl.R()
        val truthModifier = androidx.compose.ui.h.c(composerImpl, modifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, truthPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, truthLocals)
        // The key hash is written with separate updateKeyHash and applyNode calls, the same
        // two-step form the root uses, instead of NodeUpdates.setKeyHashAndApply.
        val boxedTruthKeyHash: Int? = truthKeyHash
        AppDatabaseHolder.updateKeyHash(composerImpl, boxedTruthKeyHash, setKeyHash)
        AppDatabaseHolder.applyNode(composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, truthModifier)
        val truthRowPolicy = CaseTextFieldKt.rowMeasurePolicy(DimenIds.dp_8, composerImpl, centerVertically, composerImpl, 48)
        val truthRowKeyHash = composerImpl.T.hashCode()
        val truthRowLocals = composerImpl.R()
        val truthRowModifier = androidx.compose.ui.h.c(composerImpl, modifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, truthRowPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, truthRowLocals)
        NodeUpdates.setKeyHashAndApply(truthRowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, truthRowModifier)
        // A tag reading "The truth players experience each round", with its own colors and the
        // flags 3510.
        TagLabel(
            "玩家每局经历的真相",
            ComposeColorUtils.colorOfInt(653630987),
            ComposeColorUtils.colorOfInt(1307942411),
            ComposeColorUtils.colorOf(4294688548L),
            composerImpl,
            3510,
        )
        // A caption reading "Multi-ending dynamic deduction". Its color and size match the world
        // caption.
        androidx.compose.material3.k7_2.b(
            "多结局动态演绎", null, ComposeColorUtils.colorOf(4287532697L),
            ComposeColorUtils.resolveSp(composerImpl, DimenIds.sp_10), null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composerImpl, 390, 0, 262122,
        )
        composerImpl.W(true)

        // Per-round examples
        val roundsCardWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
        val roundsCardColor = ComposeColorUtils.colorOf(4279307788L)
        val roundsCard = androidx.compose.foundation.layout.e2_2.g(
            androidx.compose.foundation.n_2.a(
                SpacerComposables.roundedBackground(DimenIds.dp_12, composerImpl, roundsCardWidth, roundsCardColor),
                ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_1),
                ComposeColorUtils.colorOf(4282067741L),
                ShapeTokens.roundedCorner(ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_12)),
            ),
            ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_13),
        )
        val roundsPolicy = ColumnPolicies.columnMeasurePolicy(DimenIds.dp_8, composerImpl, startAlignment, composerImpl, 0)
        val roundsKeyHash = composerImpl.T.hashCode()
        val roundsLocals = composerImpl.R()
        val roundsModifier = androidx.compose.ui.h.c(composerImpl, roundsCard)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, roundsPolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, roundsLocals)
        NodeUpdates.setKeyHashAndApply(roundsKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, roundsModifier)
        // The first note is titled "Round 1": one suspect may have done it over the inheritance,
        // with a parking ticket hidden in the garage. The flags are 54.
        TitledNote(
            "第1局",
            "林晚可能因遗产纠纷作案，停车票藏在地下车库。",
            composerImpl,
            54,
        )
        // The second note is titled "Next round": another suspect may be the culprit, and the
        // evidence and testimony change with that. Together the two notes show the truth varying
        // between rounds.
        TitledNote(
            "下1局",
            "周谨也可能成为凶手，证物与人物证词将随之改变。",
            composerImpl,
            54,
        )
        // Two W(true) calls come back to back here, while each tag row is followed by a single
        // one.
        composerImpl.W(true)
        composerImpl.W(true)

        // Closing note box
        val noteWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
        val noteColor = ComposeColorUtils.colorOf(4279703067L)
        val noteBox = androidx.compose.foundation.layout.e2_2.g(
            SpacerComposables.roundedBackground(DimenIds.dp_12, composerImpl, noteWidth, noteColor),
            ComposeDimenUtils.resolveDp(composerImpl, DimenIds.dp_12),
        )
        // The note box takes its policy from l_2.d(c_2.a_2.a, false) rather than a column policy,
        // and it holds a single text.
        val notePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
        val noteKeyHash = composerImpl.T.hashCode()
        val noteLocals = composerImpl.R()
        val noteModifier = androidx.compose.ui.h.c(composerImpl, noteBox)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.updateNode(composerImpl, setMeasurePolicy, notePolicy)
        AppDatabaseHolder.updateNode(composerImpl, setLocalMap, noteLocals)
        NodeUpdates.setKeyHashAndApply(noteKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        AppDatabaseHolder.updateNode(composerImpl, setModifier, noteModifier)
        // The note has three spans. The first reads "In every round the victim, the house, the
        // suspects' identities and the map always exist;". The middle one reads "what changes is
        // what really happened this round", uses a different color and is the only span passed
        // true. The last is a full stop in the first color. The sizes passed are sp_12 and sp_20.
        androidx.compose.material3.k7_2.c(
            toAnnotatedString(
                ArrayLists.listOf(
                    HelpSpan(
                        ComposeColorUtils.colorOf(4289967039L),
                        "无论哪一局，沈伯川、旧宅、嫌疑人身份与地图始终存在；",
                        false,
                    ),
                    HelpSpan(
                        ComposeColorUtils.colorOf(4290746735L),
                        "变化的是本局真正发生了什么",
                        true,
                    ),
                    HelpSpan(ComposeColorUtils.colorOf(4289967039L), "。", false),
                )
            ), null, 0L, ComposeColorUtils.resolveSp(composerImpl, DimenIds.sp_12), null,
            null, 0L, null, ComposeColorUtils.resolveSp(composerImpl, DimenIds.sp_20), 0, false, 0, 0, null, null,
            null, composerImpl, 0, 0, 522222,
        )
        // endGroups with the flags true, true and true is the last call in the body branch.
        GroupEnds.endGroups(composerImpl, true, true, true)
    } else {
        composerImpl.u()
    }
    // Y() may return null. Only a non-null result has its d field set to a CaseScreenLambda2 built
    // from the same changed value and 1.
    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d = CaseScreenLambda2(changed, 1)
    }
}
