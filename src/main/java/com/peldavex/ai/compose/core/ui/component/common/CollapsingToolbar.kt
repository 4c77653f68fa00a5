/*
 * Stacks a toolbar box and a content column whose top follows the toolbar's visible bottom. Both
 * are moved by one shared offset in pixels that runs from 0, fully shown, down to minus maxSpec.
 * Pre-scroll deltas from descendants and vertical drags on either box change the offset, and
 * releasing a drag springs it to the nearer end. The toolbar never slides up by more than its
 * height minus toolbarHeight. Content reads the toolbar's visible share through ToolbarLocal.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * 内容在其内部向下扩展后，收缩其上方的工具栏 (使其向上滑动并消失)
 * 然后允许内容滚动。
 */

/**
 * 内部偏移 Fraction 的 Local 数据，用于指示 Toolbar 距离完全显示时的偏移比率 取值范围是 0.0->1.0
 */
val ToolbarLocal = staticCompositionLocalOf<State<Float>?> { null }

/**
 * Springs offset from its current value to target, writing each frame into offset. It returns at
 * once when the first argument, which callers pass as maxSpec, is not above zero (NaN included).
 */
internal suspend fun animateToolbarOffset(
    toolbarHeight: Float,
    offset: MutableFloatState,
    target: Float,
) {
    if (!(toolbarHeight > 0f)) return
    if (offset.value != target) {
        animate(
            initialValue = offset.value,
            targetValue = target,
            animationSpec = spring(stiffness = 200f, dampingRatio = 0.75f)
        ) { value, _ -> offset.value = value }
    }
}

/**
 * 折叠工具栏 Scaffold
 * @param modifier 提供给外层布局的 Modifier
 * @param containerColor View 颜色
 * @param enabled Toolbar 可用性
 * @param state 工具栏状态
 * @param toolbarHeight Toolbar 高度
 * @param toolbarContent 工具栏内容
 * @param content 工具栏下方内容
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    containerColor: Color = Color.Transparent,
    enabled: Boolean = true,
    state: CollapsingToolbarState,
    toolbarHeight: Dp,
    toolbarContent: @Composable (BoxScope.(() -> Float) -> Unit),
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val toolbarHeightPx = remember(density, toolbarHeight) {
        with(density) { toolbarHeight.toPx() }
    }
    var barHeight by remember { mutableFloatStateOf(0f) }
    val offset = remember { mutableFloatStateOf(0f) }

    val scrollBehavior = remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()

    // Visible share of the toolbar box: barHeight 300 with offset -150 gives 0.5. It is 1 before
    // layout, and because offset stops at minus maxSpec it never drops below toolbarHeightPx /
    // barHeight.
    val offsetLimit = remember(density) {
        derivedStateOf {
            if (barHeight <= 0f || scrollBehavior.floatValue <= 0f) {
                1f
            } else {
                ((barHeight + offset.floatValue) / barHeight).coerceIn(0f, 1f)
            }
        }
    }

    // How far the toolbar may slide: barHeight 300 and toolbarHeightPx 100 give 200. barHeight is
    // 0 until the first layout, so this starts at 0, and a toolbar no taller than toolbarHeight
    // never collapses.
    val maxSpec = remember(barHeight, toolbarHeightPx) { max(0f, barHeight - toolbarHeightPx) }
    // Keyed on true, so it runs once with the maxSpec and enabled values of the composition it
    // starts in; later changes do not relaunch it.
    LaunchedEffect(true) {
        animateToolbarOffset(maxSpec, offset, if (enabled) 0f else -maxSpec)
    }

    // 工具栏已收起的比例
    val toolbarFraction: () -> Float = remember(maxSpec) {
        { if (maxSpec <= 0f) 0f else (-offset.floatValue / maxSpec).coerceIn(0f, 1f) }
    }

    // Rebuilt when maxSpec changes, so the clamp uses the current range. With offset -50, maxSpec
    // 200 and a delta of -300, the offset moves to -200, -150 is reported as consumed, and the
    // remaining -150 goes to the child. Downward deltas expand the toolbar first in the same way.
    val nestedScroll = remember(maxSpec) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val previous = offset.floatValue
                val next = (previous + available.y).coerceIn(-maxSpec, 0f)
                offset.floatValue = next
                return Offset(0f, next - previous)
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(containerColor, RectangleShape)
            .onGloballyPositioned { coordinates ->
                scrollBehavior.floatValue = coordinates.size.height.toFloat()
            }
            .nestedScroll(nestedScroll)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    barHeight = coordinates.size.height.toFloat()
                    // Re-clamps against a range computed from the fresh height rather than
                    // maxSpec, which still holds the value from the last composition.
                    offset.floatValue =
                        offset.floatValue.coerceIn(-max(0f, barHeight - toolbarHeightPx), 0f)
                }
                .graphicsLayer { translationY = offset.floatValue }
                .zIndex(0f)
                .draggable(
                    state = rememberDraggableState { delta ->
                        offset.floatValue = (offset.floatValue + delta).coerceIn(-maxSpec, 0f)
                    },
                    orientation = Orientation.Vertical,
                    enabled = enabled,
                    onDragStopped = {
                        scope.launch {
                            // Snaps at the halfway mark: with maxSpec 200, an offset of -120
                            // collapses to -200, while -80 returns to 0.
                            animateToolbarOffset(
                                maxSpec,
                                offset,
                                if (offset.floatValue < -maxSpec / 2) -maxSpec else 0f
                            )
                        }
                    },
                )
        ) {
            // The lambda returns the collapsed share, -offset / maxSpec clamped to 0..1, or 0 when
            // maxSpec is 0.
            toolbarContent(toolbarFraction)
        }

        // The translation puts the column's top at the toolbar's visible bottom, and the equal
        // bottom padding keeps its content inside the box: barHeight 300 with offset -200 gives
        // 100 for both. Its drag works only while the toolbar is partly collapsed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
                .graphicsLayer { translationY = barHeight + offset.floatValue }
                .padding(bottom = with(density) { max(0f, barHeight + offset.floatValue).toDp() })
                .draggable(
                    state = rememberDraggableState { delta ->
                        offset.floatValue = (offset.floatValue + delta).coerceIn(-maxSpec, 0f)
                    },
                    orientation = Orientation.Vertical,
                    enabled = offset.floatValue < 0f,
                    onDragStopped = {
                        scope.launch {
                            animateToolbarOffset(
                                maxSpec,
                                offset,
                                if (offset.floatValue < -maxSpec / 2) -maxSpec else 0f
                            )
                        }
                    },
                )
        ) {
            CompositionLocalProvider(ToolbarLocal provides offsetLimit) {
                content()
            }
        }
    }
}
