/*
 * Builds the invite poster sheet in Compose. InvitePosterSheet keeps a shown flag and a saving
 * flag and resolves SystemConfigState. It then opens a dialog whose content lambda receives the
 * poster data, a graphics layer, the Context, a coroutine scope and the saving state.
 * InvitePosterContent lays out the poster card, and ShareActionBar lays out two ShareOption
 * buttons for save and cancel. saveInvitePoster turns a graphics layer into a bitmap, saves it
 * through GallerySaver and sets the saving flag around the work.
 */
package com.peldavex.ai.compose.feature.mine.view

import a.ArrayLists
import shapes.ShapeTokens
import a1.ModifierExtensions
import a1.SpacerComposables
import a5.CaseTextFieldKt
import ai.AppDatabaseHolder
import ai.ComposeColorUtils
import android.content.Context
import androidx.compose.material3.k7_2
import androidx.compose.runtime.l_2
import app.audio.processing.ColumnPolicies
import app.audio.processing.SharedHelpers
import app.audio.processing.TaggedAdapter
import app.resources.DimenIds
import app.resources.DrawableIds
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.core.ui.component.common.QrCodeViews
import com.peldavex.ai.compose.feature.case_.view.CaseComposableWrapper
import com.peldavex.ai.compose.feature.case_.view.MentionModeContent
import com.peldavex.ai.compose.feature.case_.view.StateSetterLambda
import com.peldavex.ai.compose.feature.chat.view.component.CreatorOrAnswerLambda
import com.peldavex.ai.util.GallerySaver
import compose.theme.DimensionTokens
import fj.ActionCallback
import fj.Function2
import h1.PainterResolver
import j1.PlatformTextConfig
import j1.TextStyleConfig
import kotlin.coroutines.EmptyCoroutineContext
import n3.TextUnits
import o0.ComposableLambdas
import dimens.ComposeDimenUtils
import y.Preconditions

/**
 * Shared tone for three places: the background of ShareActionBar, the background of the poster
 * column, and the border of the QR box in InvitePosterContent.
 */
val borderColor: Long = ComposeColorUtils.color(4280032026L)

/**
 * Three-stop brush used here as the text brush of the invite code label in InvitePosterContent.
 * Its stops are fixed when the file loads.
 */
val tripleColorBrush: androidx.compose.ui.graphics.t0_2 = androidx.compose.ui.graphics.w_2.a_2.a(
    ArrayLists.listOf(
        arrayOf(
            androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4290413909L)),
            androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4293246856L)),
            androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4293973936L))
        )
    ),
    0.0f, 0.0f, 14
)

/**
 * Two-stop brush painted behind the invite code box in InvitePosterContent.
 */
val doubleColorBrush: androidx.compose.ui.graphics.t0_2 = androidx.compose.ui.graphics.w_2.a_2.a(
    ArrayLists.listOf(
        arrayOf(
            androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4293642400L)),
            androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4294303423L))
        )
    ),
    0.0f, 0.0f, 14
)

/**
 * Colour of the hint text and of the QR caption in InvitePosterContent.
 */
val textColor: Long = ComposeColorUtils.color(4291941851L)

/**
 * 分享面板的一个操作按钮：圆形渐变底的图标，下方为文字。
 */
fun ShareOption(
    text: String,
    iconRes: Int,
    colors: List<*>,
    onClick: ActionCallback<Unit>,
    modifier: androidx.compose.ui.i_2,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer.p(1754499886)
    // dirty holds bit 0 copied from changed, plus three bits per parameter from bit 1 upward. text
    // uses bits 1-3, iconRes 4-6, colors 7-9, onClick 10-12 and modifier 13-15. A slot that
    // changed leaves at zero is filled with the higher value when the composer check returns true,
    // and with the lower one otherwise.
    var dirty: Int
    if ((changed and 6) == 0) {
        // Example: changed = 0 with M(text) true gives dirty = 4, and with M(text) false it gives
        // 2. A non-zero slot 0 in changed is kept as it is.
        dirty = (if (composerImpl.M(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(iconRes)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.l(colors)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.l(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.M(modifier)) 16384 else 8192)
    }
    // 0x2493 keeps bit 0 and the low bit of each of the five slots. 9362 (0x2492) is that pattern
    // with every slot at value 2 and bit 0 clear. Any slot at 4, or bit 0 set, makes the
    // inequality true and runs the building branch; otherwise the else branch calls u().
    if (composerImpl.B(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The interaction source is created on the first pass, when g() returns the sentinel
        // l_2.a_2.a, and is read back from the slot afterwards. onClick goes into the modifier of
        // the outer column, so the icon and the label share one tap target.
        val cached = composerImpl.g()
        val clickedModifier = androidx.compose.foundation.z_2.b(
            modifier,
            (if (cached == androidx.compose.runtime.l_2.a_2.a) SharedHelpers.rememberInteractionSource(composerImpl) else cached)
                    as androidx.compose.foundation.interaction.h,
            null,
            false,
            null,
            onClick,
            28
        )
        val horizontalAlignment = androidx.compose.ui.c_2.a_2.n
        val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.d_2.c,
            horizontalAlignment,
            composerImpl,
            48
        )
        // Every layout node here is opened with the same sequence. First come the hash, the local
        // map and the modifier, then D(nodeFactory) or z() depending on S, then the measure
        // policy, local map, key hash and modifier are set in that order. ShareOption opens two
        // nodes (the column and the icon box), and each is matched by a later W(true).
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.R()
        val foregroundModifier = androidx.compose.ui.h.c(composerImpl, clickedModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, columnMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
        AppDatabaseHolder.setCompositeKeyHash(composerImpl, compositeKeyHash, setKeyHash)
        val reconcile = androidx.compose.ui.node.g_2.a_2.h_3
        AppDatabaseHolder.reconcileNode(composerImpl, reconcile)
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, foregroundModifier)
        // The icon box is a 54 circle, clipped and filled with a brush built from colors, so the
        // caller's colors list alone decides its fill. The icon inside is sized dp_24.
        val iconBoxSize = DimensionTokens.resolveDpValue(54, composerImpl, 6)
        val companion = androidx.compose.ui.i_2.a_2.a
        val iconBackgroundModifier = androidx.compose.foundation.f_2.a(
            ModifierExtensions.clip(androidx.compose.foundation.layout.t2_2.l(companion, iconBoxSize), ShapeTokens.circle),
            androidx.compose.ui.graphics.w_2.a_2.c(14, colors),
            null,
            6
        )
        val boxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocalMap = composerImpl.R()
        val iconComposableModifier = androidx.compose.ui.h.c(composerImpl, iconBackgroundModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, boxMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, boxLocalMap)
        TaggedAdapter.bindPair(boxKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, iconComposableModifier)
        // (dirty shr 3) and 0xe moves the iconRes slot from bits 4-6 down to slot 0 of the painter
        // call. For example, 32 becomes 4.
        val iconPainter = PainterResolver.painter(iconRes, (dirty shr 3) and 0xe, composerImpl)
        val unspecifiedColor = androidx.compose.ui.graphics.b0_2.h_3
        // text is also the second argument here, so (dirty shl 3) and 0x70 lifts its slot from
        // bits 1-3 to bits 4-6. For example, 4 becomes 32.
        androidx.compose.material3.g2_2.a(
            iconPainter,
            text,
            androidx.compose.foundation.layout.t2_2.l(companion, ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24)),
            unspecifiedColor,
            composerImpl,
            0xc08 or ((dirty shl 3) and 0x70),
            0
        )
        // Closes the icon box; the spacer and label that follow belong to the outer column.
        composerImpl.W(true)
        CaseTextFieldKt.verticalSpacer(DimenIds.dp_8, composerImpl, companion, composerImpl)
        val white = androidx.compose.ui.graphics.b0_2.d
        val fontSize = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_12)
        val fontWeight = androidx.compose.ui.text.font.r_2.e
        val lineHeight = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_16)
        // The label is white, sp_12 on a sp_16 line height, with a -0.3 em value. It is the first
        // argument, so dirty and 0xe forwards text's slot unchanged.
        k7_2.b(
            text,
            null,
            white,
            fontSize,
            null,
            fontWeight,
            null,
            TextUnits.em(-0.3),
            null,
            null,
            lineHeight,
            0,
            false,
            1,
            0,
            null,
            null,
            composerImpl,
            (dirty and 0xe) or 0x180180,
            24576,
            243370
        )
        // Closes the outer column opened above.
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }
    // The restart object receives changed, not dirty. A later call therefore starts from the
    // caller's original bits and repeats every comparison.
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = ShareOptionRestart(text, iconRes, colors, onClick, modifier, changed)
    }
}

/**
 * 海报底部左侧的"用户信息"小条：头像 + 昵称。
 */
fun PosterPreview(
    nickname: String,
    avatarUrl: String,
    modifier: androidx.compose.ui.i_2,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer.p(-817540376)
    // There are three slots: nickname in bits 1-3, avatarUrl in 4-6 and modifier in 7-9. A slot
    // the caller left at zero becomes 4, 32 or 256 when M() is true, and 2, 16 or 128 when it is
    // false.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.M(nickname)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.M(avatarUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.M(modifier)) 256 else 128)
    }
    // 0x93 covers bit 0 and the low bit of the three slots. 146 (0x92) means all three slots are
    // at 2 with bit 0 clear, and that is the only case that takes the else branch.
    if (composerImpl.B(dirty and 1, (dirty and 0x93) != 146)) {
        // The same circular shape clips the badge background, bounds its border and clips the
        // avatar, so changing it reshapes all three together.
        val cornerShape = ShapeTokens.circle
        val backgroundModifier = androidx.compose.foundation.f_2.b(
            ModifierExtensions.clip(modifier, cornerShape),
            ComposeColorUtils.color(3422552064L),
            androidx.compose.ui.graphics.a1_2.a
        )
        // The border is 1 wide, white at 0.1 alpha, on the circle. The padding passed below is
        // dp_5 before the avatar, 13 after the text, and 3 above and below.
        val borderWidth = DimensionTokens.resolveDpValue(1, composerImpl, 6)
        val white = androidx.compose.ui.graphics.b0_2.d
        val borderModifier = androidx.compose.foundation.n_2.a(
            backgroundModifier,
            borderWidth,
            androidx.compose.ui.graphics.b0_2.c(0.1f, white),
            cornerShape
        )
        val paddingStart = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_5)
        val paddingEnd = DimensionTokens.resolveDpValue(13, composerImpl, 6)
        val paddedModifier = androidx.compose.foundation.layout.e2_2.j(
            borderModifier,
            paddingStart,
            DimensionTokens.resolveDpValue(3, composerImpl, 6),
            paddingEnd,
            DimensionTokens.resolveDpValue(3, composerImpl, 6)
        )
        val verticalAlignment = androidx.compose.ui.c_2.a_2.k
        val rowMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(
            androidx.compose.foundation.layout.d_2.a,
            verticalAlignment,
            composerImpl,
            48
        )
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.R()
        val foregroundModifier = androidx.compose.ui.h.c(composerImpl, paddedModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, androidx.compose.ui.node.g_2.a_2.f_4, rowMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        AppDatabaseHolder.setCompositeKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
        AppDatabaseHolder.reconcileNode(composerImpl, androidx.compose.ui.node.g_2.a_2.h_3)
        AppDatabaseHolder.setNodeValue(composerImpl, androidx.compose.ui.node.g_2.a_2.d_4, foregroundModifier)
        val avatarSize = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24)
        val companion = androidx.compose.ui.i_2.a_2.a
        // The argument order is avatarUrl, then nickname, so the flags swap slots. (dirty shr 3)
        // and 0xe brings avatarUrl's bits 4-6 to slot 0, and (dirty shl 3) and 0x70 moves
        // nickname's bits 1-3 to slot 1.
        coil.compose.l_2.b(
            avatarUrl,
            nickname,
            ModifierExtensions.clip(androidx.compose.foundation.layout.t2_2.l(companion, avatarSize), cornerShape),
            androidx.compose.ui.layout.l_2.a_2.a,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x180000 or ((dirty shl 3) and 0x70),
            4024
        )
        // A dp_6 gap from SharedHelpers separates the avatar from the nickname.
        SharedHelpers.applyLayoutModifier(DimenIds.dp_6, composerImpl, companion, composerImpl)
        val fontSize = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_12)
        val lineHeight = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_16)
        // The nickname is drawn in white at sp_12 on sp_16 with a 0.3 em value. It is the first
        // argument, so its slot passes through as dirty and 0xe.
        k7_2.b(
            nickname,
            null,
            white,
            fontSize,
            null,
            null,
            null,
            TextUnits.em(0.3),
            null,
            null,
            lineHeight,
            2,
            false,
            1,
            0,
            null,
            null,
            composerImpl,
            (dirty and 0xe) or 0x6000180,
            24960,
            239338
        )
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The restart holder keeps nickname, avatarUrl, modifier and the caller's changed; the
        // trailing 1 is passed as is.
        scope.d = CaseComposableWrapper(nickname, avatarUrl, modifier, changed, 1)
    }
}

/**
 * 分享面板底部操作栏：保存海报与取消两个按钮。
 */
fun ShareActionBar(
    saving: Boolean,
    onSave: ActionCallback<Unit>,
    onCancel: ActionCallback<Unit>,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer.p(1676520949)
    // Unlike the other composables here, all three slots (saving, onSave and onCancel) are
    // computed regardless of changed and OR-ed onto it. A slot the caller already set is therefore
    // merged, not replaced: a caller slot of 4 with a false check gives 6.
    val dirty = (if (composerImpl.d(saving)) 4 else 2) or changed or
            (if (composerImpl.l(onSave)) 32 else 16) or
            (if (composerImpl.l(onCancel)) 256 else 128)
    // Same all-slots-at-2 test as in PosterPreview, applied to saving, onSave and onCancel.
    if (composerImpl.B(dirty and 1, (dirty and 0x93) != 146)) {
        val sizeLarge = DimensionTokens.sizeLarge
        // Two corners get dp_24 and the other two get 0, so only one edge of the bar is rounded.
        val cornerShape = ShapeTokens.corners(
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24),
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24),
            0.0f,
            0.0f,
            12
        )
        val companion = androidx.compose.ui.i_2.a_2.a
        val fullWidthModifier = androidx.compose.foundation.layout.t2_2.d(companion, 1.0f)
        val shadowElevation = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_8)
        val black = androidx.compose.ui.graphics.b0_2.b
        // Modifier order: full width, then a dp_8 shadow with 0.25 black on the corner shape, then
        // a clip to that shape, then a fill with borderColor.
        val backgroundModifier = androidx.compose.foundation.f_2.b(
            ModifierExtensions.clip(
                androidx.compose.ui.draw.w_2.a(
                    fullWidthModifier,
                    shadowElevation,
                    cornerShape,
                    androidx.compose.ui.graphics.b0_2.c(0.25f, black),
                    androidx.compose.ui.graphics.b0_2.c(0.25f, black),
                    4
                ),
                cornerShape
            ),
            borderColor,
            androidx.compose.ui.graphics.a1_2.a
        )
        val cached = composerImpl.g()
        val empty = androidx.compose.runtime.l_2.a_2.a
        val interactionSource = (if (cached == empty) SharedHelpers.rememberInteractionSource(composerImpl) else cached)
                as androidx.compose.foundation.interaction.h
        // The click callback is built once with w0_2(19) and stored with E, so the same instance
        // reaches the clickable on every pass.
        var noOpClick = composerImpl.g()
        if (noOpClick == empty) {
            noOpClick = androidx.compose.foundation.w0_2(19)
            composerImpl.E(noOpClick)
        }
        // The bar consumes clicks so they do not reach what lies beneath it
        val clickedModifier = androidx.compose.foundation.layout.m3_2.c(
            androidx.compose.foundation.z_2.b(
                backgroundModifier,
                interactionSource,
                null,
                false,
                null,
                noOpClick as ActionCallback<Unit>,
                28
            )
        )
        val paddingStart = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24)
        val paddingEnd = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24)
        // The padding is dp_24 on both sides, dp_20 on top and dp_24 at the bottom.
        val paddedModifier = androidx.compose.foundation.layout.e2_2.j(
            clickedModifier,
            paddingStart,
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_20),
            paddingEnd,
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_24)
        )
        val horizontalAlignment = androidx.compose.ui.c_2.a_2.n
        val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.d_2.c,
            horizontalAlignment,
            composerImpl,
            48
        )
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.R()
        val foregroundModifier = androidx.compose.ui.h.c(composerImpl, paddedModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, columnMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
        AppDatabaseHolder.setCompositeKeyHash(composerImpl, compositeKeyHash, setKeyHash)
        val reconcile = androidx.compose.ui.node.g_2.a_2.h_3
        AppDatabaseHolder.reconcileNode(composerImpl, reconcile)
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, foregroundModifier)
        // The button row has a fixed width of 214 and centres its children vertically.
        val rowModifier = androidx.compose.foundation.layout.t2_2.p(companion, DimensionTokens.resolveDpValue(214, composerImpl, 6))
        val verticalAlignment = androidx.compose.ui.c_2.a_2.j
        val rowMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(
            androidx.compose.foundation.layout.d_2.a,
            verticalAlignment,
            composerImpl,
            48
        )
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocalMap = composerImpl.R()
        val rowComposableModifier = androidx.compose.ui.h.c(composerImpl, rowModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, rowMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, rowLocalMap)
        TaggedAdapter.bindPair(rowKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, rowComposableModifier)
        // The save label switches to the in-progress text while saving is true. The icon and
        // colours stay the same either way.
        val saveLabel = if (saving) "保存中…" else "保存海报"
        val downloadIcon = DrawableIds.share_poster_download_icon
        val saveColors = ArrayLists.listOf(
            arrayOf(
                androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4294937655L)),
                androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4294532376L))
            )
        )
        // 1.0f passes this positive-weight check and is below Float.MAX_VALUE, so each ShareOption
        // receives weight 1.0f. The two buttons therefore split the 214-wide row evenly.
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        val maxWeight = Float.MAX_VALUE
        // (dirty shl 6) and 0x1c00 moves onSave's slot from bits 4-6 to bits 10-12, which is
        // ShareOption's onClick slot; for example, 32 becomes 2048. saving has no slot in
        // ShareOption, because the label passed is derived from it.
        ShareOption(
            saveLabel,
            downloadIcon,
            saveColors,
            onSave,
            androidx.compose.foundation.layout.r1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
            composerImpl,
            ((dirty shl 6) and 0x1c00) or 0x180
        )
        val cancelIcon = DrawableIds.share_cancel_icon
        val cancelColors = ArrayLists.listOf(
            arrayOf(
                androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4285690482L)),
                androidx.compose.ui.graphics.b0_2(ComposeColorUtils.color(4282335039L))
            )
        )
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // For cancel, (dirty shl 3) and 0x1c00 moves onCancel's slot from bits 7-9 to bits 10-12.
        // For example, 256 becomes 2048.
        ShareOption(
            "取消",
            cancelIcon,
            cancelColors,
            onCancel,
            androidx.compose.foundation.layout.r1_2(if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight, true),
            composerImpl,
            ((dirty shl 3) and 0x1c00) or 0x186
        )
        // The two W(true) calls close the button row first, then the outer column.
        composerImpl.W(true)
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = CreatorOrAnswerLambda(saving, onSave, onCancel, changed)
    }
}

/**
 * 邀请海报内容区：海报底图与昵称头像条、邀请码、提示文案以及下载二维码。
 */
fun InvitePosterContent(
    inviteCode: String,
    qrUrl: String,
    nickname: String,
    avatarUrl: String,
    hintText: String,
    modifier: androidx.compose.ui.i_2,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer.p(-380015934)
    // There are six slots: inviteCode in bits 1-3, qrUrl 4-6, nickname 7-9, avatarUrl 10-12,
    // hintText 13-15 and modifier 16-18. Each is computed and OR-ed onto changed.
    val dirty = changed or (if (composerImpl.M(inviteCode)) 4 else 2) or
            (if (composerImpl.M(qrUrl)) 32 else 16) or
            (if (composerImpl.M(nickname)) 256 else 128) or
            (if (composerImpl.M(avatarUrl)) 2048 else 1024) or
            (if (composerImpl.M(hintText)) 16384 else 8192) or
            (if (composerImpl.M(modifier)) 131072 else 65536)
    // 0x12493 and 74898 (0x12492) extend the all-slots-at-2 test to six slots.
    if (composerImpl.B(dirty and 1, (0x12493 and dirty) != 74898)) {
        val sizeLarge = DimensionTokens.sizeLarge
        val shadowElevation = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_8)
        val cardShape = ShapeTokens.rounded(ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_16))
        val black = androidx.compose.ui.graphics.b0_2.b
        // The caller's modifier gets a dp_8 shadow on a dp_16 rounded shape.
        // SharedHelpers.applyPadding then adds dp_16, and only after that comes the rectangle fill
        // in borderColor.
        val shadowModifier = androidx.compose.ui.draw.w_2.a(
            modifier,
            shadowElevation,
            cardShape,
            androidx.compose.ui.graphics.b0_2.c(0.35f, black),
            androidx.compose.ui.graphics.b0_2.c(0.35f, black),
            4
        )
        val paddedModifier = SharedHelpers.applyPadding(DimenIds.dp_16, composerImpl, shadowModifier)
        val rectangleShape = androidx.compose.ui.graphics.a1_2.a
        val backgroundColor = borderColor
        val backgroundModifier = androidx.compose.foundation.f_2.b(paddedModifier, backgroundColor, rectangleShape)
        val cached = composerImpl.g()
        val empty = androidx.compose.runtime.l_2.a_2.a
        val interactionSource = (if (cached == empty) SharedHelpers.rememberInteractionSource(composerImpl) else cached)
                as androidx.compose.foundation.interaction.h
        // As in ShareActionBar, the column gets a clickable whose callback,
        // androidx.activity.compose.b(17), is created once and read back from the slot.
        var noOpClick = composerImpl.g()
        if (noOpClick == empty) {
            noOpClick = androidx.activity.compose.b(17)
            composerImpl.E(noOpClick)
        }
        val clickedModifier = androidx.compose.foundation.z_2.b(
            backgroundModifier,
            interactionSource,
            null,
            false,
            null,
            noOpClick as ActionCallback<Unit>,
            28
        )
        val topArrangement = androidx.compose.foundation.layout.d_2.c
        val startAlignment = androidx.compose.ui.c_2.a_2.m
        // The node tree below is built in this order: the outer column, then a card box holding
        // the card image and PosterPreview, then a deco box holding the deco image and the invite
        // row. The invite row holds an info column (label, code box, optional hint) and a QR
        // column (QR box, caption). Each node is closed by one W(true), and the final four close
        // the QR column, the invite row, the deco box and the outer column, in that order.
        val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, startAlignment, composerImpl, 0)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.R()
        val columnComposableModifier = androidx.compose.ui.h.c(composerImpl, clickedModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, columnMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
        AppDatabaseHolder.setCompositeKeyHash(composerImpl, compositeKeyHash, setKeyHash)
        val reconcile = androidx.compose.ui.node.g_2.a_2.h_3
        AppDatabaseHolder.reconcileNode(composerImpl, reconcile)
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, columnComposableModifier)
        val companion = androidx.compose.ui.i_2.a_2.a
        // The card box is full width with a height value of 345. The card image and the badge are
        // both placed inside it.
        val cardModifier = androidx.compose.foundation.layout.t2_2.f(
            androidx.compose.foundation.layout.t2_2.d(companion, 1.0f),
            DimensionTokens.resolveDpValue(345, composerImpl, 6)
        )
        val topStart = androidx.compose.ui.c_2.a_2.a
        val cardBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
        val cardKeyHash = composerImpl.T.hashCode()
        val cardLocalMap = composerImpl.R()
        val cardComposableModifier = androidx.compose.ui.h.c(composerImpl, cardModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, cardBoxMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, cardLocalMap)
        TaggedAdapter.bindPair(cardKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, cardComposableModifier)
        val cardPainter = PainterResolver.painter(DrawableIds.invite_poster_card, 0, composerImpl)
        val fillMaxSizeModifier = androidx.compose.foundation.layout.t2_2.c
        val cropScale = androidx.compose.ui.layout.l_2.a_2.a
        androidx.compose.foundation.t0_2.a(cardPainter, "邀请海报", fillMaxSizeModifier, null, cropScale, 0.0f, null, composerImpl, 25016, 104)
        // A nickname that is empty or whitespace only is replaced by the fixed label, so the badge
        // never shows blank text. avatarUrl is passed through even when blank.
        val nicknameLabel = if (nickname.isBlank()) "侦探" else nickname
        val bottomStart = androidx.compose.ui.c_2.a_2.g
        val boxScope = androidx.compose.foundation.layout.q_2.a
        // (dirty shr 6) and 0x70 moves avatarUrl's bits 10-12 to PosterPreview's slot 1; for
        // example, 2048 becomes 32. Slot 0 stays zero because the text passed is nicknameLabel
        // rather than nickname, so PosterPreview runs its own comparison. The badge is aligned to
        // bottomStart with dp_8 and dp_6 padding.
        PosterPreview(
            nicknameLabel,
            avatarUrl,
            androidx.compose.foundation.layout.e2_2.k(
                boxScope.a(companion, bottomStart),
                ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_8),
                0.0f,
                0.0f,
                ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_6),
                6
            ),
            composerImpl,
            (dirty shr 6) and 0x70
        )
        // Closes the card box; the next node is a sibling inside the outer column.
        composerImpl.W(true)
        val decoModifier = androidx.compose.foundation.layout.t2_2.d(companion, 1.0f)
        val decoBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
        val decoKeyHash = composerImpl.T.hashCode()
        val decoLocalMap = composerImpl.R()
        val decoComposableModifier = androidx.compose.ui.h.c(composerImpl, decoModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, decoBoxMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, decoLocalMap)
        TaggedAdapter.bindPair(decoKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, decoComposableModifier)
        // The deco image takes its modifier from boxScope.b() and shares the deco box with the
        // invite row that follows.
        androidx.compose.foundation.t0_2.a(
            PainterResolver.painter(DrawableIds.invite_poster_deco, 0, composerImpl),
            null,
            boxScope.b(),
            null,
            cropScale,
            0.0f,
            null,
            composerImpl,
            24632,
            104
        )
        val inviteRowBaseModifier = androidx.compose.foundation.layout.t2_2.d(companion, 1.0f)
        val inviteRowPaddingStart = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_16)
        val inviteRowPaddingEnd = ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_16)
        // The invite row is padded dp_16 on both sides, dp_12 on top and dp_16 at the bottom. It
        // centres its children vertically.
        val inviteRowModifier = androidx.compose.foundation.layout.e2_2.j(
            inviteRowBaseModifier,
            inviteRowPaddingStart,
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_12),
            inviteRowPaddingEnd,
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_16)
        )
        val centerVertically = androidx.compose.ui.c_2.a_2.j
        val inviteRowMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(
            androidx.compose.foundation.layout.d_2.a,
            centerVertically,
            composerImpl,
            48
        )
        val inviteRowKeyHash = composerImpl.v().hashCode()
        val inviteRowLocalMap = composerImpl.R()
        val inviteRowComposableModifier = androidx.compose.ui.h.c(composerImpl, inviteRowModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, inviteRowMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, inviteRowLocalMap)
        TaggedAdapter.bindPair(inviteRowKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, inviteRowComposableModifier)
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // The info column gets weight 1.0f, so it takes the row width that the QR column leaves.
        // Its children are spaced by dp_6.
        val weightModifier = androidx.compose.foundation.layout.r1_2(1.0f, true)
        val infoColumnMeasurePolicy = ColumnPolicies.spacedColumn(DimenIds.dp_6, composerImpl, startAlignment, composerImpl, 0)
        val infoKeyHash = composerImpl.v().hashCode()
        val infoLocalMap = composerImpl.R()
        val infoComposableModifier = androidx.compose.ui.h.c(composerImpl, weightModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, infoColumnMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, infoLocalMap)
        TaggedAdapter.bindPair(infoKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, infoComposableModifier)
        val labelFontSize = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_13)
        val labelLineHeight = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_16)
        val semiBold = androidx.compose.ui.text.font.r_2.g
        // The label's colour argument is 0L; its colour comes from tripleColorBrush inside
        // TextStyleConfig, with sp_13 semi-bold on sp_16.
        k7_2.b(
            "侦探录邀请码",
            null,
            0L,
            0L,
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
            TextStyleConfig(tripleColorBrush, labelFontSize, semiBold, null, 0L, labelLineHeight, 33292274),
            composerImpl,
            6,
            0,
            131070
        )
        // The code box is 111 by 27 and is padded dp_7 before the doubleColorBrush fill. It
        // centres inviteCode.
        val codeBoxModifier = androidx.compose.foundation.layout.t2_2.f(
            androidx.compose.foundation.layout.t2_2.p(companion, DimensionTokens.resolveDpValue(111, composerImpl, 6)),
            DimensionTokens.resolveDpValue(27, composerImpl, 6)
        )
        val codeBackgroundModifier = androidx.compose.foundation.f_2.a(
            SharedHelpers.applyPadding(DimenIds.dp_7, composerImpl, codeBoxModifier),
            doubleColorBrush,
            null,
            6
        )
        val center = androidx.compose.ui.c_2.a_2.e
        val codeBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false)
        val codeKeyHash = composerImpl.v().hashCode()
        val codeLocalMap = composerImpl.R()
        val codeComposableModifier = androidx.compose.ui.h.c(composerImpl, codeBackgroundModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, codeBoxMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, codeLocalMap)
        TaggedAdapter.bindPair(codeKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, codeComposableModifier)
        val codeFontSize = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_20)
        val codeLineHeight = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_20)
        val codePlatformStyle = PlatformTextConfig(false)
        // inviteCode is drawn in black at sp_20 semi-bold on sp_20. It is the first argument, so
        // dirty and 0xe forwards its slot directly.
        k7_2.b(
            inviteCode,
            null,
            black,
            0L,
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
            TextStyleConfig(0L, codeFontSize, semiBold, null, 0L, 0, codeLineHeight, codePlatformStyle, 16121849),
            composerImpl,
            (dirty and 0xe) or 0x180,
            0,
            131066
        )
        composerImpl.W(true)
        // The hint appears only when hintText has non-whitespace content. Both branches open a
        // group with N under distinct keys and close it with W(false), so the groups stay balanced
        // whichever branch runs.
        if (!hintText.isBlank()) {
            composerImpl.N(-1449998922)
            val hintFontSize = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_8)
            val hintLineHeight = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_12)
            val hintLetterSpacing = TextUnits.em(-0.2)
            val hintPlatformStyle = PlatformTextConfig(false)
            val hintStyle = TextStyleConfig(textColor, hintFontSize, null, null, hintLetterSpacing, 0, hintLineHeight, hintPlatformStyle, 16121724)
            // (dirty shr 12) and 0xe moves hintText's bits 13-15 to slot 0; for example, 16384
            // becomes 4. The hint width is fixed at 225.
            k7_2.b(
                hintText,
                androidx.compose.foundation.layout.t2_2.p(companion, DimensionTokens.resolveDpValue(225, composerImpl, 6)),
                0L,
                0L,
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
                hintStyle,
                composerImpl,
                (dirty shr 12) and 0xe,
                0,
                131068
            )
            composerImpl.W(false)
        } else {
            composerImpl.N(-1449401459)
            composerImpl.W(false)
        }
        // Closes the info column; the QR column below becomes the row's second child.
        composerImpl.W(true)
        val qrColumnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            topArrangement,
            androidx.compose.ui.c_2.a_2.n,
            composerImpl,
            48
        )
        val qrColumnKeyHash = composerImpl.v().hashCode()
        val qrColumnLocalMap = composerImpl.R()
        val qrColumnComposableModifier = androidx.compose.ui.h.c(composerImpl, companion)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, qrColumnMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, qrColumnLocalMap)
        TaggedAdapter.bindPair(qrColumnKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, qrColumnComposableModifier)
        val qrBoxSizeModifier = androidx.compose.foundation.layout.t2_2.l(companion, DimensionTokens.resolveDpValue(66, composerImpl, 6))
        val white = androidx.compose.ui.graphics.b0_2.d
        // The QR box is 66 square, with a white dp_8 rounded background, a 1-wide border in
        // borderColor and dp_5 inner padding. The 56 QR code inside leaves (66 - 56) / 2 = 5 on
        // each side, which matches that padding.
        val qrBoxModifier = androidx.compose.foundation.layout.e2_2.g(
            androidx.compose.foundation.n_2.a(
                SpacerComposables.roundedBackground(DimenIds.dp_8, composerImpl, qrBoxSizeModifier, white),
                DimensionTokens.resolveDpValue(1, composerImpl, 6),
                backgroundColor,
                ShapeTokens.rounded(ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_8))
            ),
            ComposeDimenUtils.dimenToDp(composerImpl, DimenIds.dp_5)
        )
        val qrBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false)
        val qrBoxKeyHash = composerImpl.v().hashCode()
        val qrBoxLocalMap = composerImpl.R()
        val qrBoxComposableModifier = androidx.compose.ui.h.c(composerImpl, qrBoxModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(nodeFactory)
        } else {
            composerImpl.z()
        }
        AppDatabaseHolder.setNodeValue(composerImpl, setMeasurePolicy, qrBoxMeasurePolicy)
        AppDatabaseHolder.setNodeValue(composerImpl, setLocalMap, qrBoxLocalMap)
        TaggedAdapter.bindPair(qrBoxKeyHash, composerImpl, setKeyHash, composerImpl, reconcile)
        AppDatabaseHolder.setNodeValue(composerImpl, setModifier, qrBoxComposableModifier)
        // qrUrl is the QR content, and (dirty shr 3) and 0xe moves its bits 4-6 to slot 0. The
        // third argument is the same text that the caption below displays.
        QrCodeViews.qrCode(
            qrUrl,
            androidx.compose.foundation.layout.t2_2.l(companion, DimensionTokens.resolveDpValue(56, composerImpl, 6)),
            "扫码下载侦探录",
            0,
            0,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x180
        )
        // Closes the QR box; the spacer and caption follow it inside the QR column.
        composerImpl.W(true)
        CaseTextFieldKt.verticalSpacer(DimenIds.dp_4, composerImpl, companion, composerImpl)
        val captionFontSize = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_8)
        val captionLineHeight = ComposeColorUtils.dimenToSp(composerImpl, DimenIds.sp_14)
        val captionLetterSpacing = TextUnits.em(-0.2)
        val captionPlatformStyle = PlatformTextConfig(false)
        k7_2.b(
            "扫码下载侦探录",
            null,
            0L,
            0L,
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
            TextStyleConfig(textColor, captionFontSize, null, null, captionLetterSpacing, 0, captionLineHeight, captionPlatformStyle, 16121724),
            composerImpl,
            6,
            0,
            131070
        )
        // First of the four closing calls: QR column, invite row, deco box, outer column.
        composerImpl.W(true)
        composerImpl.W(true)
        composerImpl.W(true)
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The restart holder receives all six arguments and the caller's changed; the trailing 3
        // is passed as is.
        scope.d = MentionModeContent(inviteCode, qrUrl, nickname, avatarUrl, hintText, modifier, changed, 3)
    }
}

/**
 * 邀请海报弹窗：可见时以 Dialog 展示海报内容与分享操作。
 */
fun InvitePosterSheet(
    visible: Boolean,
    inviteCode: String,
    onDismiss: ActionCallback<Unit>,
    nickname: String,
    avatarUrl: String,
    hintText: String,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer.p(288310131)
    // The slots are visible in bits 1-3, inviteCode 4-6, onDismiss 7-9, nickname 10-12, avatarUrl
    // 13-15 and hintText 16-18. Each is filled only when the caller's slot is zero.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.d(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.M(inviteCode)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.l(onDismiss)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.M(nickname)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.M(avatarUrl)) 16384 else 8192)
    }
    val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composerImpl.M(hintText)) 131072 else 65536) else dirty
    // Same six-slot all-at-2 test as in InvitePosterContent.
    if (composerImpl.B(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
        // shown is created once, holding the first visible value. Later values of visible reach it
        // only through the effect below.
        var cachedShown = composerImpl.g()
        val empty = androidx.compose.runtime.l_2.a_2.a
        if (cachedShown == empty) {
            cachedShown = androidx.compose.runtime.e3_2.g(visible)
            composerImpl.E(cachedShown)
        }
        val shown = cachedShown as androidx.compose.runtime.l1_2<Boolean>
        // The effect is rebuilt on the first pass or when visible's slot is exactly 4. It is
        // passed to p0_2.d keyed on visible, so each new visible value reaches
        // InvitePosterSheetVisibilityEffect together with the same shown state.
        val visibleChanged = (dirtyAll and 0xe) == 4
        var visibilityEffect = composerImpl.g()
        if (visibleChanged || visibilityEffect == empty) {
            visibilityEffect = InvitePosterSheetVisibilityEffect(visible, shown, null)
            composerImpl.E(visibilityEffect)
        }
        androidx.compose.runtime.p0_2.d(composerImpl, visibilityEffect as Function2<*, *, *>, visible)
        // While shown is false, the function registers an ItemRowContent restart with the original
        // arguments and returns. It never reaches the dialog or the InvitePosterSheetRestart
        // below. The coroutine scope, the saving state and the SystemConfigState lookup are set up
        // only once shown is true.
        if (!shown.value) {
            val hiddenScope = composerImpl.Y()
            if (hiddenScope != null) {
                hiddenScope.d = ItemRowContent(visible, inviteCode, onDismiss, nickname, avatarUrl, hintText, changed)
                return
            }
            return
        }
        // Context is read through h0_2.b_3 at this point. The coroutine scope is created on first
        // use and then read back from the slot.
        val context = composerImpl.O(androidx.compose.ui.platform.h0_2.b_3) as Context
        var cachedCoroutineScope = composerImpl.g()
        if (cachedCoroutineScope == empty) {
            cachedCoroutineScope = androidx.compose.runtime.p0_2.h(EmptyCoroutineContext, composerImpl)
            composerImpl.E(cachedCoroutineScope)
        }
        val coroutineScope = cachedCoroutineScope as kotlinx.coroutines.z_2
        // graphicsLayer is created here and given to the content lambda; saveInvitePoster reads
        // size and image from a layer of this type.
        val graphicsLayer = androidx.compose.ui.graphics.p0_2.a(composerImpl)
        // saving starts as false and is created only once, so the flag keeps its value across
        // passes of the sheet.
        var cachedSaving = composerImpl.g()
        if (cachedSaving == empty) {
            cachedSaving = androidx.compose.runtime.e3_2.g(false)
            composerImpl.E(cachedSaving)
        }
        val saving = cachedSaving as androidx.compose.runtime.l1_2<Boolean>
        // SystemConfigState is resolved against currentScope. A changed scope, or an empty slot,
        // triggers a fresh resolveViewModel call; otherwise the cached instance is used.
        val currentScope = SpacerComposables.currentScope(composerImpl, -1168520582, composerImpl, 855681850)
        val scopeChanged = composerImpl.M(null) or composerImpl.M(currentScope)
        val cachedState = composerImpl.g()
        val resolvedState = if (scopeChanged || cachedState == empty) {
            SharedHelpers.resolveViewModel(kotlin.jvm.internal.j0_2.a, SystemConfigState::class.java, currentScope, composerImpl)
        } else {
            cachedState
        }
        composerImpl.W(false)
        composerImpl.W(false)
        val state = resolvedState as SystemConfigState
        // downloadUrl and inviteHint come from state through e3_2.a. They are passed to the
        // content lambda alongside the caller's inviteCode and hintText.
        val downloadUrl = androidx.compose.runtime.e3_2.a(state.downloadUrl, composerImpl)
        val inviteHint = androidx.compose.runtime.e3_2.a(state.inviteHint, composerImpl)
        // InvitePosterSheetStateEffect is rebuilt only when state changes, and it is passed to
        // p0_2.d keyed on Unit.
        val stateChanged = composerImpl.l(state)
        var stateEffect = composerImpl.g()
        if (stateChanged || stateEffect == empty) {
            stateEffect = InvitePosterSheetStateEffect(state, null)
            composerImpl.E(stateEffect)
        }
        androidx.compose.runtime.p0_2.d(composerImpl, stateEffect as Function2<*, *, *>, Unit)
        // The dialog receives onDismiss and a window setting built with m_2. (dirtyAll shr 6) and
        // 0xe moves onDismiss's bits 7-9 to slot 0; for example, 256 becomes 4. The content lambda
        // is kept under a fixed key by ComposableLambdas.rememberLambda.
        androidx.compose.ui.window.a_2.a(
            onDismiss,
            androidx.compose.ui.window.m_2(false, false, null, false, false, 37),
            ComposableLambdas.rememberLambda(
                -1374681654,
                AnimatedPanelContent(
                    visible,
                    onDismiss,
                    inviteCode,
                    hintText,
                    nickname,
                    avatarUrl,
                    graphicsLayer,
                    downloadUrl,
                    inviteHint,
                    context,
                    coroutineScope,
                    saving
                ),
                composerImpl
            ),
            composerImpl,
            ((dirtyAll shr 6) and 0xe) or 0x1b0,
            0
        )
    } else {
        composerImpl.u()
    }
    // Reached only when shown was true or the else branch ran. It stores the caller's changed
    // value, not dirtyAll.
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = InvitePosterSheetRestart(visible, inviteCode, onDismiss, nickname, avatarUrl, hintText, changed)
    }
}

/**
 * 保存海报到系统相册。
 *
 * 流程：截取海报 Bitmap → [GallerySaver.saveToGallery] → 根据结果提示成功 / 需授权 / 失败；
 * 保存期间通过 setSaving 标记保存中状态。
 */
suspend fun saveInvitePoster(
    context: Context,
    layer: androidx.compose.ui.graphics.layer.b,
    setSaving: StateSetterLambda
) {
    // layer.u is split into its high 32 bits and low 32 bits, and both must be positive. A value
    // of 0 yields 0 and 0, which shows the not-yet-rendered toast and returns before setSaving is
    // touched.
    val size = layer.u
    if ((size shr 32).toInt() <= 0 || (size and 0xffffffffL).toInt() <= 0) {
        ToastUtil.show("海报尚未渲染完成，请稍候")
        return
    }
    // The flag is set only after the size check, so the reset in finally always pairs with this
    // call.
    setSaving.invoke(true)
    try {
        // Bitmap conversion and the gallery write both sit inside the try. Any Throwable ends in a
        // toast showing its message, or the unknown-error text when the message is null.
        val bitmap = androidx.compose.ui.graphics.h.a(layer.i())
        val result = GallerySaver.saveToGallery(context, bitmap)
        // Each SaveResult case maps to one toast, and Failed appends its reason to the failure
        // prefix.
        when (result) {
            is GallerySaver.SaveResult.Success -> {
                ToastUtil.show("海报已保存到相册")
            }
            GallerySaver.SaveResult.NeedWritePermission -> {
                ToastUtil.show("请允许存储权限后重试")
            }
            is GallerySaver.SaveResult.Failed -> {
                ToastUtil.show("保存失败：" + result.reason)
            }
        }
    } catch (th: Throwable) {
        val message = th.message
        ToastUtil.show("保存失败：" + (message ?: "未知错误"))
    } finally {
        // Runs after every result case and after an exception, so the saving flag is cleared on
        // each path.
        setSaving.invoke(false)
    }
}
