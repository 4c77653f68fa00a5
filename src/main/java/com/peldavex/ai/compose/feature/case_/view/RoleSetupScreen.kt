/*
 * Builds the role-setup step of case editing in Compose: a control for how many roles one AI run
 * should produce, an add-role button, a list of role cards that can be reordered by dragging, and
 * dialogs for avatars, culprit confirmation and deletion. RoleSetupContent is the entry point. It
 * reads roles and flags from AddSoundUiState and reports every change upward as an
 * AddSoundUiIntent, so the caller owns the role data. Which sheet or dialog is open, and for which
 * role id, lives in remembered state inside RoleSetupContent. Field edits travel up as modified
 * CaseRole copies through one onRoleChange callback. A drag reorder is kept locally in
 * DraggableRoleList and sent as a single ReorderRoles intent when the drag ends.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import android.graphics.Bitmap
import android.net.Uri
import com.peldavex.ai.compose.core.ui.component.image.PhotoCropDialog
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.peldavex.ai.R
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.core.ui.component.loading.LoadingDotsText
import com.peldavex.ai.compose.feature.case_.component.ImageLibrarySheet
import com.peldavex.ai.compose.feature.case_.component.ReviewRejectedNotice
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.voiceLabel
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import imagepicker.rememberImagePickerLauncher
import rolesetup.AddSoundUiIntent
import rolesetup.AddSoundUiState
import rolesetup.AiImageGenerateConfig
import sizing.fontSizeResource

/**
 * Shows the AI batch-generation panel: a stepper for the requested role count, a hint line and a
 * generate button. maxCount is the number of roles still allowed in this run, so 0 means the list
 * is full. The panel holds no state of its own. The stepper and the button only report through
 * onCountChange and onGenerateClick, and the shown number follows roleCount on the next
 * recomposition.
 */
@Composable
fun RoleCountSection(
    roleCount: Int,
    maxCount: Int,
    isGenerating: Boolean,
    onCountChange: (Int) -> Unit,
    onGenerateClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_24),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_16),
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.role_ai_robot_icon),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(
                text = "AI 批量生成角色",
                color = Color(0xFFBF996F),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
            )
        }
        // The coerced count rather than the raw roleCount drives both the label and the stepper
        // limits. Example: roleCount 7 with maxCount 3 shows 3, and the minus button then requests
        // 2.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The shown count stays within 1..maxCount, also when no more roles may be added
            val count = roleCount.coerceIn(1, if (maxCount < 1) 1 else maxCount)
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconTextButton(R.drawable.role_minus_icon, "减少") {
                    // The lower bound of 1 is enforced here, so pressing minus at 1 sends nothing.
                    if (count > 1) onCountChange(count - 1)
                }
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_24)))
                Text(
                    text = count.toString(),
                    color = Color(0xFFBF996F),
                    fontSize = fontSizeResource(R.dimen.sp_30),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_24)))
                IconTextButton(R.drawable.role_plus_icon, "增加") {
                    // With maxCount 0 the shown count is 1 and 1 < 0 fails, so the plus button
                    // does nothing once the list is full.
                    if (count < maxCount) onCountChange(count + 1)
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
            Text(
                text = "单次AI生成不超过5个角色，最多15个角色，嫌疑人角色越多，难度越大，请适当选择！请勿添加死者，以免出戏！",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFBF996F).copy(alpha = 0.8f),
                fontSize = fontSizeResource(R.dimen.sp_10),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
        // Generation is blocked both while a run is in progress and when no slots remain. The same
        // flag dims the icon and label to 40% alpha, so the button looks disabled exactly when
        // clicks are ignored.
        val enabled = !isGenerating && maxCount >= 1
        var contentColor = Color(0xFFBF996F)
        if (!enabled) {
            contentColor = contentColor.copy(alpha = 0.4f)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF131313), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(0xFF333333),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                )
                .clickable(enabled = enabled) { onGenerateClick() }
                .padding(vertical = dimensionResource(R.dimen.dp_13)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.role_ai_spark_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = contentColor,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            // The label is chosen in order of precedence: the in-progress text wins over the
            // limit-reached text, and the normal prompt appears only when neither applies.
            Text(
                text = if (isGenerating) {
                    "AI 生成中..."
                } else if (maxCount < 1) {
                    "角色数量已达上限"
                } else {
                    "开始 AI 生成"
                },
                color = contentColor,
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws a 32dp circular outlined button holding a drawable with no tint. Passing null as
 * indication removes the ripple, so a press shows no visual feedback. The remembered interaction
 * source keeps the same instance across recompositions.
 */
@Composable
fun IconTextButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.dp_32))
            .border(dimensionResource(R.dimen.dp_1), Color(0xFF333333), CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Draws a small switch whose track colour and knob side come entirely from checked. A tap reports
 * the opposite value and stores nothing, so the knob moves only after the caller passes a new
 * checked value. A caller that declines the change leaves the switch as it was.
 */
@Composable
fun SelectionToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The content alignment places the 12dp knob at the end of the 28dp track when checked and at
    // the start otherwise. The 2dp padding keeps the knob inside the rounded track.
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.dp_28))
            .height(dimensionResource(R.dimen.dp_16))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(if (checked) 0xFFBF996F else 0xFF333333))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onCheckedChange(!checked) }
            .padding(dimensionResource(R.dimen.dp_2)),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_12))
                .background(Color.White, CircleShape),
        )
    }
}

/**
 * Lays out one RoleCard per role and lets a card be dragged after a long press, with live
 * reordering and edge auto-scroll. While a drag runs it works on a private copy of the order and
 * records each card's top and height from layout callbacks. It swaps neighbours as the dragged
 * card's centre passes theirs. It reports through onIntent only on drag end, and only if the
 * card's final index differs from where it started. scrollState and containerTop must belong to
 * the scrolling parent so viewport positions can be computed.
 */
@Composable
fun DraggableRoleList(
    roles: List<CaseRole>,
    voiceSelections: Map<Long, AddSoundBean>,
    scrollState: ScrollState,
    containerTop: Float,
    onIntent: (AddSoundUiIntent) -> Unit,
    onRoleChange: (CaseRole) -> Unit,
    onDeleteClick: (CaseRole) -> Unit,
    onAvatarClick: (CaseRole) -> Unit,
    onSelectVoiceClick: (CaseRole) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Distance from the viewport edges inside which a dragged card scrolls the content
    val edgeZonePx = with(density) { dimensionResource(R.dimen.dp_80).toPx() }
    // Auto-scroll moves this many pixels per frame, about 16dp, while the dragged card sits in an
    // edge zone.
    val autoScrollStepPx = with(density) { dimensionResource(R.dimen.dp_16).toPx() }
    // Has to match the spacedBy value of the Column below. It is added to a neighbour's height
    // when compensating the drag offset after a swap.
    val itemSpacingPx = with(density) { dimensionResource(R.dimen.dp_16).toPx() }

    // Null means no local override, so the list shows the caller's roles. During a drag and after
    // a committed reorder it holds the order the user sees.
    var localRoles by remember { mutableStateOf<List<CaseRole>?>(null) }
    val displayedRoles = localRoles ?: roles
    var draggingRoleId by remember { mutableStateOf<Long?>(null) }
    // Drops the override when the caller delivers a changed roles list, but only while no drag is
    // running. After a committed reorder the local order therefore stays on screen until the new
    // list arrives, and it does not jump back to the old order in between.
    LaunchedEffect(roles) {
        if (draggingRoleId == null) localRoles = null
    }
    // Vertical translation in pixels applied to the dragged card only. It collects finger movement
    // and scroll changes, and swap corrections are subtracted from it.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Scroll position seen at the last drag or auto-scroll step, so each step adds only the scroll
    // change since then.
    val lastScrollValue = remember { mutableIntStateOf(0) }
    // Index of the dragged role in the caller's list when the drag began. It is -1 when idle and
    // is compared at drag end to decide whether anything moved.
    val dragStartIndex = remember { mutableIntStateOf(-1) }
    // Per-role top in the parent Column, keyed by role id and refreshed on every layout pass.
    val itemTops = remember { mutableStateMapOf<Long, Float>() }
    // Per-role measured height in pixels, filled together with itemTops.
    val itemHeights = remember { mutableStateMapOf<Long, Int>() }
    // Root-relative y of this Column. Because the Column sits inside the scrolled content, this
    // value moves as the parent scrolls.
    val listTop = remember { mutableFloatStateOf(0f) }

    // Starts an auto-scroll loop whenever a drag begins. Changing draggingRoleId cancels it, so
    // setting the id to null at drag end or cancel stops the loop.
    LaunchedEffect(draggingRoleId) {
        val roleId = draggingRoleId ?: return@LaunchedEffect
        // Checks once per frame, using the wait at the end of each pass, so scrolling continues
        // while the finger is held still near an edge.
        while (true) {
            val top = itemTops[roleId]
            val height = itemHeights[roleId]
            if (top != null && height != null) {
                // Converts the card's position to viewport coordinates: the list's root y plus the
                // card's offset in the list, minus the root y of the scroll viewport. Example:
                // listTop 200, top 500, containerTop 100 gives 600 px from the viewport top.
                val topInViewport = listTop.floatValue + top - containerTop
                // With an 80dp edge zone, a card top within 80dp of the viewport top scrolls up
                // one step, and a card bottom within 80dp of the viewport bottom scrolls down one
                // step. A card in the middle band leaves delta at 0.
                val delta = when {
                    topInViewport < edgeZonePx -> -autoScrollStepPx
                    topInViewport + height > scrollState.viewportSize - edgeZonePx -> autoScrollStepPx
                    else -> 0f
                }
                if (delta != 0f) {
                    // scrollBy clamps at the content bounds. At the top or bottom
                    // scrollState.value stays the same, so the correction below adds nothing.
                    scrollState.scrollBy(delta)
                    // Keep the dragged card under the finger while the content scrolls
                    dragOffset.floatValue += scrollState.value - lastScrollValue.intValue
                    lastScrollValue.intValue = scrollState.value
                }
            }
            // Suspends until the next frame. This paces the loop to one step per frame and gives
            // cancellation a point to take effect.
            withFrameNanos { }
        }
    }

    val cornerRadius = dimensionResource(R.dimen.dp_4)
    // Remembered on the corner radius so the graphics layer below gets a stable shape instance for
    // its shadow.
    val cardShape = remember(cornerRadius) { RoundedCornerShape(cornerRadius) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { listTop.floatValue = it.positionInRoot().y },
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
    ) {
        // key(role.id) ties each card's remembered state (animations, gesture handling,
        // justDragged) to its role rather than its position, so that state follows a card when the
        // order changes.
        displayedRoles.forEach { role ->
            key(role.id) {
                // Only one card is in the dragging state at a time, and it alone gets the scale,
                // elevation, raised z-order and translation below.
                val isDragging = role.id == draggingRoleId
                val scale by animateFloatAsState(
                    targetValue = if (isDragging) 1.03f else 1.0f,
                    animationSpec = tween(150),
                    label = "dragScale",
                )
                val elevation by animateDpAsState(
                    targetValue = if (isDragging) dimensionResource(R.dimen.dp_12) else 0.dp,
                    animationSpec = tween(150),
                    label = "dragElevation",
                )
                // The raised z-index of the dragged card draws it above its neighbours as it
                // passes over them.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(if (isDragging) 10.0f else 1.0f)
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                            // Translation is applied in the graphics layer, so dragging moves the
                            // card on screen without re-measuring the Column.
                            translationY = if (isDragging) dragOffset.floatValue else 0f
                            shadowElevation = elevation.toPx()
                            shape = cardShape
                        }
                        .onGloballyPositioned {
                            // Feeds the top and height maps that the swap test and auto-scroll
                            // read. Entries are updated on every layout and are never removed.
                            itemTops[role.id] = it.positionInParent().y
                            itemHeights[role.id] = it.size.height
                        },
                ) {
                    // The voice label falls back to the role's default voice name when voiceLabel
                    // returns null for the selection of this role id.
                    RoleCard(
                        role = role,
                        voiceName = voiceLabel(voiceSelections[role.id]) ?: role.defaultVoiceName,
                        isDragging = isDragging,
                        onHeaderClick = { onIntent(AddSoundUiIntent.ToggleRoleExpanded(role.id)) },
                        onDeleteClick = { onDeleteClick(role) },
                        onRoleChange = onRoleChange,
                        onAvatarClick = { onAvatarClick(role) },
                        onVoiceClick = { onSelectVoiceClick(role) },
                        onDragStart = {
                            if (role.expanded) onIntent(AddSoundUiIntent.ToggleRoleExpanded(role.id))
                            localRoles = roles
                            draggingRoleId = role.id
                            dragStartIndex.intValue = roles.indexOfFirst { it.id == role.id }
                            dragOffset.floatValue = 0f
                            lastScrollValue.intValue = scrollState.value
                        },
                        onDrag = { delta ->
                            dragOffset.floatValue += delta + (scrollState.value - lastScrollValue.intValue)
                            lastScrollValue.intValue = scrollState.value
                            val draggedId = draggingRoleId
                            val current = localRoles
                            if (draggedId != null && current != null) {
                                // The dragged role's index in the local order, not the caller's
                                // list, because earlier swaps in this drag may already have moved
                                // it.
                                val index = current.indexOfFirst { it.id == draggedId }
                                val top = itemTops[draggedId]
                                val height = itemHeights[draggedId]
                                if (index >= 0 && top != null && height != null) {
                                    // The dragged card's centre comes from its recorded top and
                                    // height. It is compared with each neighbour's centre, so a
                                    // swap happens once the card is more than halfway past that
                                    // neighbour.
                                    val center = top + height / 2f
                                    val next = current.getOrNull(index + 1)
                                    val previous = current.getOrNull(index - 1)
                                    val nextTop = next?.let { itemTops[it.id] }
                                    val nextHeight = next?.let { itemHeights[it.id] }
                                    val previousTop = previous?.let { itemTops[it.id] }
                                    val previousHeight = previous?.let { itemHeights[it.id] }
                                    // Moving down: if the centre passes below the next card's
                                    // centre, the two swap in the local order. Example: next top
                                    // 300 and height 200 put its centre at 400, so a dragged
                                    // centre of 401 triggers the swap.
                                    if (nextTop != null && nextHeight != null && center > nextTop + nextHeight / 2f) {
                                        localRoles = current.toMutableList().apply { add(index + 1, removeAt(index)) }
                                        // After moving one slot down, the card's layout position
                                        // rises by the next card's height plus the spacing, so the
                                        // same amount is taken off the offset to keep the card
                                        // under the finger. Example: a 200 px neighbour with 48 px
                                        // spacing subtracts 248.
                                        dragOffset.floatValue -= nextHeight + itemSpacingPx
                                    } else if (previousTop != null && previousHeight != null &&
                                        center < previousTop + previousHeight / 2f
                                    ) {
                                        // Mirror of the downward case: the card moves up one slot,
                                        // and the offset grows by the previous card's height plus
                                        // the spacing. At most one swap happens per drag event.
                                        localRoles = current.toMutableList().apply { add(index - 1, removeAt(index)) }
                                        dragOffset.floatValue += previousHeight + itemSpacingPx
                                    }
                                }
                            }
                        },
                        onDragEnd = {
                            val reordered = localRoles
                            val draggedId = draggingRoleId
                            if (reordered != null && draggedId != null &&
                                reordered.indexOfFirst { it.id == draggedId } != dragStartIndex.intValue
                            ) {
                                // Commits the final order in one intent. localRoles is left in
                                // place so the new order stays visible until the caller's updated
                                // list clears it through the effect above.
                                onIntent(AddSoundUiIntent.ReorderRoles(reordered))
                            } else {
                                // No net move was made, so the override is dropped at once and the
                                // caller's list shows again.
                                localRoles = null
                            }
                            draggingRoleId = null
                            dragStartIndex.intValue = -1
                            dragOffset.floatValue = 0f
                        },
                        onDragCancel = {
                            draggingRoleId = null
                            dragOffset.floatValue = 0f
                            dragStartIndex.intValue = -1
                            localRoles = null
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws the fixed bottom bar with a save-draft button and a wider next-step button in a 1:2 width
 * ratio. Both only call their callbacks.
 */
@Composable
fun BottomActionBar(
    onSaveDraftClick: () -> Unit,
    onNextStepClick: () -> Unit,
) {
    // The background comes before navigationBarsPadding, so the bar's colour also fills the area
    // behind the system navigation bar while the buttons stay above it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212), RectangleShape)
            .border(dimensionResource(R.dimen.dp_0_5), Color.White.copy(alpha = 0.05f), RectangleShape)
            .navigationBarsPadding()
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_16),
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .height(dimensionResource(R.dimen.dp_48))
                .background(Color(0xFF1B1B1E), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(0xFFC59A6F).copy(alpha = 0.6f),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
                )
                .clickable { onSaveDraftClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.case_save_draft_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
            Text(
                text = "保存草稿",
                color = Color(0xFFC59A6F),
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
            )
        }
        // The clip comes before the gradient background so the gradient fills only the rounded
        // 12dp shape.
        Row(
            modifier = Modifier
                .weight(2f)
                .height(dimensionResource(R.dimen.dp_48))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFFD6A97A), Color(0xFFC59A6F), Color(0xFFB3875B)),
                    ),
                )
                .clickable { onNextStepClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "下一步：现场地图",
                color = Color(0xFF09090B),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
            Icon(
                painter = painterResource(R.drawable.case_next_arrow_icon),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Draws one role card: a header with avatar, name, identity tag, summary, delete icon and chevron,
 * plus the editable body when role.expanded is true. The header handles two gestures. A tap
 * toggles expansion through onHeaderClick, and a long press followed by a drag goes to the four
 * drag callbacks. While isDragging is true, an animated glowing outline is drawn behind the card.
 */
@Composable
fun RoleCard(
    role: CaseRole,
    voiceName: String,
    isDragging: Boolean,
    onHeaderClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onRoleChange: (CaseRole) -> Unit,
    onAvatarClick: () -> Unit,
    onVoiceClick: () -> Unit,
    onDragStart: () -> Unit,
    onDrag: (Float) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
) {
    // The gesture coroutine below restarts only when its pointerInput keys change.
    // rememberUpdatedState lets it always call the latest callbacks without restarting detection
    // for every new lambda instance.
    val currentOnDragStart by rememberUpdatedState(onDragStart)
    val currentOnDrag by rememberUpdatedState(onDrag)
    val currentOnDragEnd by rememberUpdatedState(onDragEnd)
    val currentOnDragCancel by rememberUpdatedState(onDragCancel)
    // Set when a drag ends so that a click following the release does not toggle the card
    var justDragged by remember { mutableStateOf(false) }
    // Resets the flag one frame after it is set. A click delivered in the same frame as the
    // release is ignored, while later taps work again.
    LaunchedEffect(justDragged) {
        if (justDragged) {
            withFrameNanos { }
            justDragged = false
        }
    }
    // Both animations run on one infinite transition that is set up for every card. Their values
    // are read only when the glow modifier below is present.
    val transition = rememberInfiniteTransition(label = "draggingGlow")
    val glowPhase by transition.animateFloat(
        initialValue = 0.0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(tween(2400, easing = LinearEasing), RepeatMode.Restart),
        label = "glowPhase",
    )
    // Opacity pulses between 0.65 and 1 over 800 ms and then runs back, because of
    // RepeatMode.Reverse.
    val glowPulse by transition.animateFloat(
        initialValue = 0.65f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(tween(800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "glowPulse",
    )
    val density = LocalDensity.current
    val glowStrokePx = with(density) { dimensionResource(R.dimen.dp_2).toPx() }
    val glowCornerPx = with(density) { dimensionResource(R.dimen.dp_4).toPx() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color(if (role.expanded) 0xFF1A1A1A else 0xFF1E1E1E),
                RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
            )
            .then(
                if (isDragging) {
                    // The values are read inside the draw block, so each animation frame redraws
                    // the outline without recomposing the card.
                    Modifier.drawBehind {
                        val glowColor = Color(0xFFC59A6F).copy(alpha = glowPulse)
                        // Draws a stroked outline whose gradient has a bright middle that sweeps
                        // left to right as glowPhase goes from 0 to 1. At phase 0 the band spans x
                        // from -width to 0, at 0.5 it spans 0 to width, and at 1 it spans width to
                        // 2×width. The sweep then restarts.
                        drawRoundRect(
                            brush = Brush.linearGradient(
                                colors = listOf(Color.Transparent, glowColor, Color.Transparent),
                                start = Offset(size.width * (glowPhase * 2f - 1f), 0f),
                                end = Offset(size.width * glowPhase * 2f, size.height),
                            ),
                            cornerRadius = CornerRadius(glowCornerPx),
                            style = Stroke(width = glowStrokePx),
                        )
                    }
                } else {
                    Modifier
                },
            )
            .padding(
                start = dimensionResource(R.dimen.dp_12),
                top = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_12),
                bottom = if (role.expanded) {
                    dimensionResource(R.dimen.dp_20)
                } else {
                    dimensionResource(R.dimen.dp_12)
                },
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
    ) {
        // The header row carries both drag detection and the click. Drag detection only begins
        // after a long press, so a short tap still reaches the click handler.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(role.id, role.expanded) {
                    // Consuming each change stops the parent vertical scroll from also handling
                    // the movement. Only the vertical part of the movement is passed on, as the
                    // list reorders vertically. Ending and cancelling both set justDragged so the
                    // release is not taken as a tap.
                    detectDragGesturesAfterLongPress(
                        onDragStart = { currentOnDragStart() },
                        onDragEnd = {
                            justDragged = true
                            currentOnDragEnd()
                        },
                        onDragCancel = {
                            justDragged = true
                            currentOnDragCancel()
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            currentOnDrag(dragAmount.y)
                        },
                    )
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Ignores the tap that can follow the release of a drag while the one-frame
                    // flag is still set.
                    if (!justDragged) onHeaderClick()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_40))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(if (role.expanded) 0xFF0F0F0F else 0xFF181818))
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            Color(0xFF333333),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Without an avatar URL a generic person icon is shown in the 40dp frame
                    // instead of a loaded image.
                    if (role.avatarUrl != null) {
                        AsyncImage(
                            model = role.avatarUrl,
                            contentDescription = "角色头像",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.role_person_icon),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = role.displayName,
                            modifier = Modifier.weight(1f, fill = false),
                            color = Color.White,
                            fontSize = fontSizeResource(R.dimen.sp_14),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The identity tag and its spacer appear only when the identity has
                        // non-whitespace text.
                        if (role.identity.isNotBlank()) {
                            Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
                            RoleTag(role.identity)
                        }
                    }
                    Text(
                        text = role.summary,
                        color = Color(0xFF888888),
                        fontSize = fontSizeResource(R.dimen.sp_10),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.role_delete_icon),
                    contentDescription = "删除角色",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_12))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDeleteClick,
                        ),
                    tint = Color.Unspecified,
                )
                Icon(
                    painter = painterResource(
                        if (role.expanded) R.drawable.role_chevron_up_icon else R.drawable.role_chevron_down_icon,
                    ),
                    contentDescription = if (role.expanded) "收起" else "展开",
                    tint = Color.Unspecified,
                )
            }
        }
        // The editable body exists only while expanded. Collapsing removes its fields from
        // composition, and their content lives only in role.
        if (role.expanded) {
            RoleExpandedContent(
                role = role,
                voiceName = voiceName,
                onRoleChange = onRoleChange,
                onAvatarClick = onAvatarClick,
                onVoiceClick = onVoiceClick,
            )
        }
    }
}

/**
 * Draws the editable body of a role: a large avatar, a culprit switch, name and identity fields,
 * four multi-line text fields and a voice row. Each edit builds a copy of role with one field
 * changed and hands it to onRoleChange. No field keeps text of its own, so what is typed appears
 * only after the caller stores the new role and recomposes.
 */
@Composable
fun RoleExpandedContent(
    role: CaseRole,
    voiceName: String,
    onRoleChange: (CaseRole) -> Unit,
    onAvatarClick: () -> Unit,
    onVoiceClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.width(dimensionResource(R.dimen.dp_86)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            ) {
                val avatarBorderWidth = dimensionResource(R.dimen.dp_1)
                val avatarBorderRadius = dimensionResource(R.dimen.dp_4)
                // Tapping anywhere on the 86dp avatar box calls onAvatarClick, whether or not an
                // avatar exists. The clip comes before drawBehind, so the outer half of the
                // centred stroke is cut off at the rounded edge.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_86))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(0xFF0F0F0F))
                        .drawBehind {
                            drawRoundRect(
                                color = Color(0xFF333333),
                                cornerRadius = CornerRadius(avatarBorderRadius.toPx()),
                                style = Stroke(width = avatarBorderWidth.toPx()),
                            )
                        }
                        .clickable { onAvatarClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // With an avatar, the image is overlaid with a small swap icon in the top-end
                    // corner. Without one, an upload prompt with icon and hint text is shown.
                    if (role.avatarUrl != null) {
                        AsyncImage(
                            model = role.avatarUrl,
                            contentDescription = "角色头像",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        Icon(
                            painter = painterResource(R.drawable.role_avatar_switch_icon),
                            contentDescription = "更换头像",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = -dimensionResource(R.dimen.dp_4), y = dimensionResource(R.dimen.dp_4))
                                .size(dimensionResource(R.dimen.dp_20)),
                            tint = Color.Unspecified,
                        )
                    } else {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                painter = painterResource(R.drawable.role_avatar_upload_icon),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                            Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
                            Text(
                                text = "点击上传头像",
                                color = Color(0xFF888888),
                                fontSize = fontSizeResource(R.dimen.sp_10),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
                val toggleBorderWidth = dimensionResource(R.dimen.dp_1)
                val toggleBorderRadius = dimensionResource(R.dimen.dp_4)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .drawBehind {
                            drawRoundRect(
                                color = Color(0xFF333333),
                                cornerRadius = CornerRadius(toggleBorderRadius.toPx()),
                                style = Stroke(width = toggleBorderWidth.toPx()),
                            )
                        }
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_7),
                            vertical = dimensionResource(R.dimen.dp_9),
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "作案人",
                        color = Color(0xFFD1D5DB),
                        fontSize = fontSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Medium,
                    )
                    // The switch only proposes a change. In RoleSetupContent, switching a role on
                    // as culprit first opens a confirmation dialog, and until it is confirmed the
                    // switch keeps showing the role's stored value.
                    SelectionToggle(role.isCulprit) { checked ->
                        onRoleChange(role.copy(isCulprit = checked))
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            ) {
                LabeledTextField(
                    label = "姓名",
                    value = role.name,
                    placeholder = "",
                    onValueChange = { onRoleChange(role.copy(name = it)) },
                )
                LabeledTextField(
                    label = "公开身份",
                    value = role.identity,
                    placeholder = "例如：管家、律师...",
                    onValueChange = { onRoleChange(role.copy(identity = it)) },
                )
            }
        }
        // The multi-line fields pass a minimum height so empty fields still show a usable text
        // area, and they grow with their content.
        LabeledTextField(
            label = "人物简介",
            value = role.intro,
            placeholder = "输入角色的背景故事...",
            onValueChange = { onRoleChange(role.copy(intro = it)) },
            minHeight = dimensionResource(R.dimen.dp_100),
            multiLine = true,
        )
        LabeledTextField(
            label = "说话风格",
            value = role.speakStyle,
            placeholder = "描述角色的语言习惯...",
            onValueChange = { onRoleChange(role.copy(speakStyle = it)) },
            minHeight = dimensionResource(R.dimen.dp_56),
            multiLine = true,
        )
        LabeledTextField(
            label = "人际关系",
            value = role.relationships,
            placeholder = "说明关系...",
            onValueChange = { onRoleChange(role.copy(relations = it)) },
            minHeight = dimensionResource(R.dimen.dp_56),
            multiLine = true,
        )
        LabeledTextField(
            label = "潜在矛盾或可疑点",
            value = role.suspects,
            placeholder = "例如：债务纠纷、遗产继承争端...",
            onValueChange = { onRoleChange(role.copy(suspicion = it)) },
            minHeight = dimensionResource(R.dimen.dp_56),
            multiLine = true,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onVoiceClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.role_voice_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                Text(
                    text = "角色音色",
                    color = Color.White,
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = voiceName,
                    color = Color(0xFF888888),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                Icon(
                    painter = painterResource(R.drawable.role_chevron_right_icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Draws a dark bordered box with a small label above an unstyled text field, plus an optional
 * placeholder. The field is fully controlled: it shows value and reports edits through
 * onValueChange without keeping text itself. multiLine switches off single-line mode and uses the
 * smaller 12sp text, while single-line fields use 14sp.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    minHeight: Dp? = null,
    multiLine: Boolean = false,
) {
    val borderWidth = dimensionResource(R.dimen.dp_1)
    val borderRadius = dimensionResource(R.dimen.dp_4)
    // The minimum height is applied only when one is given. Without it the box wraps its label and
    // one line of text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (minHeight != null) Modifier.heightIn(min = minHeight) else Modifier)
            .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .drawBehind {
                drawRoundRect(
                    color = Color(0xFF333333),
                    cornerRadius = CornerRadius(borderRadius.toPx()),
                    style = Stroke(width = borderWidth.toPx()),
                )
            }
            .padding(
                horizontal = dimensionResource(R.dimen.dp_9),
                vertical = dimensionResource(R.dimen.dp_9),
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
    ) {
        Text(
            text = label,
            color = Color(0xFF888888),
            fontSize = fontSizeResource(R.dimen.sp_10),
            fontWeight = FontWeight.Medium,
        )
        val textSize = if (multiLine) {
            fontSizeResource(R.dimen.sp_12)
        } else {
            fontSizeResource(R.dimen.sp_14)
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = Color.White, fontSize = textSize, fontWeight = FontWeight.Medium),
            singleLine = !multiLine,
            cursorBrush = SolidColor(Color(0xFFC59A6F)),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn under the inner text field in the same Box and
                    // appears only while the value is empty. It uses the same font size as the
                    // input so the two line up.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xFF888888),
                            fontSize = textSize,
                        )
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Shows a skeleton card while AI generation runs: a shimmering row with a round avatar block and
 * two text bars, followed by an animated "generating" caption.
 */
@Composable
fun RoleLoadingPlaceholder() {
    // ShimmerBounds.View sizes the shimmer sweep to the bounds of the composable it is applied to.
    // Only the grey skeleton row below uses it, and the caption does not shimmer.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.View)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0xFF333333),
                RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
            )
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
    ) {
        Row(
            modifier = Modifier.shimmer(shimmer),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_44))
                    .clip(CircleShape)
                    .background(Color(0xFF2A2A2A)),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.45f)
                        .height(dimensionResource(R.dimen.dp_12))
                        .background(Color(0xFF2A2A2A), RoundedCornerShape(dimensionResource(R.dimen.dp_3))),
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .height(dimensionResource(R.dimen.dp_10))
                        .background(Color(0xFF262626), RoundedCornerShape(dimensionResource(R.dimen.dp_3))),
                )
            }
        }
        LoadingDotsText(
            "AI 生成角色中",
            color = Color(0xFFBF996F),
            fontSize = fontSizeResource(R.dimen.sp_12),
        )
    }
}

/**
 * Draws a one-line pill label with a translucent fill and border. Long text is cut with an
 * ellipsis instead of wrapping, because softWrap is off and maxLines is 1.
 */
@Composable
fun RoleTag(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_3)))
            .background(Color(0x1FC59A6F))
            .border(
                dimensionResource(R.dimen.dp_0_5),
                Color(0x66C59A6F),
                RoundedCornerShape(dimensionResource(R.dimen.dp_3)),
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_4),
                vertical = dimensionResource(R.dimen.dp_1),
            ),
        color = Color(0xFFC59A6F),
        fontSize = fontSizeResource(R.dimen.sp_10),
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}

/**
 * Draws the section header for case roles with a minimum-count note on the left and an add-role
 * chip on the right. The chip only calls onClick, and any role limit is left to the caller.
 */
@Composable
fun AddRoleButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dp_8))
            .padding(horizontal = dimensionResource(R.dimen.dp_4)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_4))
                    .height(dimensionResource(R.dimen.dp_12))
                    .background(Color(0xFFC59D6E).copy(alpha = 0.6f), CircleShape),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
            Text(
                text = "案件角色",
                color = Color(0xFFCCCCCC),
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = "（最少3名）",
                color = Color(0xFF555555),
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
            )
        }
        // clickable comes before padding, so the inner padding is part of the touch area of the
        // add chip.
        Row(
            modifier = Modifier
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(0xFF333333),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                )
                .clickable { onClick() }
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_12),
                    vertical = dimensionResource(R.dimen.dp_7),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.role_add_icon),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
            Text(
                text = "添加新角色",
                color = Color(0xFFBF996F),
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Assembles the role-setup screen and routes user actions to onIntent. It holds only transient UI
 * state: which role has the avatar sheet or picker open, the bitmap awaiting crop, the role
 * pending culprit confirmation, the role pending deletion, and the scroll state shared with the
 * draggable list. Dialogs and the sheet are composed after the scrolling Column, each shown only
 * while its state holds a value. Clearing that state hides it again.
 */
@Composable
fun RoleSetupContent(
    uiState: AddSoundUiState,
    voiceSelections: Map<Long, AddSoundBean>,
    onIntent: (AddSoundUiIntent) -> Unit,
    onSelectVoiceClick: (CaseRole) -> Unit,
) {
    val roles = uiState.roles
    var avatarPickRoleId by remember { mutableStateOf<Long?>(null) }
    var avatarSheetRoleId by remember { mutableStateOf<Long?>(null) }
    // The result goes to the role stored in avatarPickRoleId. Without a stored id the result is
    // dropped. Either way the sheet closes.
    // The picked picture is loaded into cropSource and goes through the photo crop; the cropped file is uploaded for
    // the role kept in cropRoleId.
    val context = LocalContext.current
    // Scope for loading the picked image off the picker callback. Because it is remembered, the
    // load is cancelled if this composable leaves composition.
    val cropScope = rememberCoroutineScope()
    val cropSource = remember { mutableStateOf<Bitmap?>(null) }
    var cropRoleId by remember { mutableStateOf<Long?>(null) }
    // The picker returns a string result that may be null. A non-null result is parsed as a Uri
    // and loaded asynchronously into cropSource, which then opens the crop dialog below.
    val imagePicker = rememberImagePickerLauncher { result ->
        avatarPickRoleId?.let { roleId ->
            cropRoleId = roleId
            result?.let { cropScope.launch { loadCropSource(context, Uri.parse(it), cropSource) } }
        }
        avatarPickRoleId = null
        avatarSheetRoleId = null
    }
    // The crop dialog is visible exactly while cropSource holds a bitmap. Both cancel and confirm
    // clear it, and only confirm sends an upload intent, using the file path of the cropped
    // result.
    cropSource.value?.let { bitmap ->
        PhotoCropDialog(
            bitmap = bitmap,
            onCancel = { cropSource.value = null },
            onConfirm = { cropped ->
                cropRoleId?.let { roleId -> onIntent(AddSoundUiIntent.UploadRoleAvatar(roleId, cropped.file.absolutePath)) }
                cropSource.value = null
            },
            fileName = "avatar",
            maxSize = null,
        )
    }
    var deleteRoleId by remember { mutableStateOf<Long?>(null) }
    // Holds the changed role while the culprit confirmation is open. Nothing is sent until the
    // user confirms.
    var pendingCulpritRole by remember { mutableStateOf<CaseRole?>(null) }
    val scrollState = rememberScrollState()
    // Measured before verticalScroll in the modifier chain, so it is the root y of the fixed
    // viewport rather than of the scrolled content. DraggableRoleList subtracts it to find a
    // card's position in the viewport.
    var containerTop by remember { mutableFloatStateOf(0f) }
    // Marking a role as the culprit asks for confirmation first
    val onRoleChange: (CaseRole) -> Unit = { role ->
        val previous = uiState.roles.firstOrNull { it.id == role.id }
        if (role.isCulprit && previous?.isCulprit != true) {
            // Only a change from not-culprit to culprit is held back. Unsetting the flag and every
            // other field edit go straight through as UpdateRole. A role missing from the state
            // counts as not-culprit, so it is also held back when it is marked.
            pendingCulpritRole = role
        } else {
            onIntent(AddSoundUiIntent.UpdateRole(role))
        }
    }

    // The modifier order matters: background and position measurement apply to the viewport,
    // verticalScroll makes everything after it scroll, and the padding belongs to the scrolled
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .onGloballyPositioned { containerTop = it.positionInRoot().y }
            .verticalScroll(scrollState)
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .padding(top = dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
    ) {
        // A rejection notice appears at the top only when the state carries a reject reason.
        uiState.rejectReason?.let { ReviewRejectedNotice(it, null) }
        // At most 5 roles per AI run and 15 roles in total
        var remainingSlots = 15 - roles.size
        // Worked values: 12 roles leave 3 slots, 8 roles leave 7 which the cap cuts to 5, and 16
        // roles give -1 which is raised to 0 and disables generation.
        if (remainingSlots > 5) {
            remainingSlots = 5
        }
        if (remainingSlots < 0) {
            remainingSlots = 0
        }
        // The requested count goes to the state through ChangeAiRoleCount, and the panel clamps
        // the shown value to the remaining slots.
        RoleCountSection(
            roleCount = uiState.aiRoleCount,
            maxCount = remainingSlots,
            isGenerating = uiState.isGenerating,
            onCountChange = { onIntent(AddSoundUiIntent.ChangeAiRoleCount(it)) },
            onGenerateClick = { onIntent(AddSoundUiIntent.GenerateRolesByAi) },
        )
        AddRoleButton { onIntent(AddSoundUiIntent.AddRole) }
        // While generating, the skeleton card appears above the existing roles.
        if (uiState.isGenerating) {
            RoleLoadingPlaceholder()
        }
        // The list gets the same scrollState as this Column so its auto-scroll moves this screen.
        DraggableRoleList(
            roles = uiState.roles,
            voiceSelections = voiceSelections,
            scrollState = scrollState,
            containerTop = containerTop,
            onIntent = onIntent,
            onRoleChange = onRoleChange,
            onDeleteClick = { deleteRoleId = it.id },
            onAvatarClick = { avatarSheetRoleId = it.id },
            onSelectVoiceClick = onSelectVoiceClick,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
    }

    // The sheet stays open while avatarSheetRoleId is set. Its id is captured here so each
    // callback acts on the role that opened it, even if the list changes meanwhile.
    avatarSheetRoleId?.let { roleId ->
        val role = roles.firstOrNull { it.id == roleId }
        val currentAvatarUrl = role?.avatarImage?.url
        // AI avatar generation is offered only when the role still exists. For a deleted role both
        // the config and the current avatar URL are null.
        val aiImageConfig = if (role != null) {
            // linkedMapOf keeps the keys in insertion order, so the payload is built in the order
            // written here from the role's current text fields.
            val payload = linkedMapOf(
                "name" to role.name,
                "identity" to role.identity,
                "intro" to role.intro,
                "speak_style" to role.speakStyle,
                "relationships" to role.relationships,
                "relationship" to role.relationships,
                "suspects" to role.suspects,
            )
            AiImageGenerateConfig(
                "role",
                payload,
                title = "生成角色头像",
                promptTitle = "角色提示词",
            )
        } else {
            null
        }
        // Both image-result callbacks apply the chosen image to the captured role id with
        // UpdateRoleAvatar and close the sheet. The dismiss callback only closes it.
        ImageLibrarySheet(
            "设置角色头像",
            "0",
            currentAvatarUrl,
            { avatarSheetRoleId = null },
            { image ->
                onIntent(AddSoundUiIntent.UpdateRoleAvatar(roleId, image))
                avatarSheetRoleId = null
            },
            {
                // The role id is stored before the picker is launched, because the picker result
                // arrives later in the callback defined above, which reads this id to know which
                // role the image is for.
                avatarPickRoleId = roleId
                imagePicker.launch()
            },
            aiImageConfig,
            { image ->
                onIntent(AddSoundUiIntent.UpdateRoleAvatar(roleId, image))
                avatarSheetRoleId = null
            },
        )
    }

    // Confirming sends the held culprit change. Dismissing only clears it, so the role keeps its
    // earlier culprit value. With showCancel off, only the confirm button is shown.
    pendingCulpritRole?.let { role ->
        MessageDialog(
            "固定凶手提示",
            { pendingCulpritRole = null },
            message = "设定后，该案件每次游玩的凶手均为此角色。玩家首次成功找出凶手，后续重复游玩的结果将不再计入个人探案胜率及案件胜率。",
            confirmText = "我已知晓",
            onConfirm = {
                onIntent(AddSoundUiIntent.UpdateRole(role))
                pendingCulpritRole = null
            },
            showCancel = false,
        )
    }

    // The title names the role when a non-blank name is found. A role with no name, or one no
    // longer in the list, gets the generic question.
    deleteRoleId?.let { roleId ->
        val roleName = roles.firstOrNull { it.id == roleId }?.name ?: ""
        // Example: a role named Anna gives the title with Anna inside the corner brackets.
        val title = if (roleName.isBlank()) "确认删除该角色？" else "确认删除角色「" + roleName + "」？"
        MessageDialog(
            title,
            { deleteRoleId = null },
            confirmText = "确认删除",
            onConfirm = {
                onIntent(AddSoundUiIntent.DeleteRole(roleId))
                deleteRoleId = null
            },
            confirmColor = Color(0xFF8A1C14),
            confirmTextColor = Color.White,
        )
    }
}
