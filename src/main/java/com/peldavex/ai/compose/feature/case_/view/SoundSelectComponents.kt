/*
 * Renders the screen for choosing a role's voice: either one system timbre, or a custom mix of
 * several timbres with per-timbre weights plus shared pitch and speed. SoundSelectRoute collects
 * the tab, library and per-library state flows from SoundSelectViewModel and picks the state of
 * the active library. It hands that state to the stateless SoundSelectScreen, with callbacks that
 * each forward the active library's id to the view model. SoundSelectScreen keeps only view-local
 * state: the gender sheet flag, the list scroll position and the last seen mix count. The private
 * composables draw rows, sliders and play icons and report every user action through lambdas
 * without changing any data themselves.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.peldavex.ai.compose.core.R
import com.peldavex.ai.compose.core.proxy.timbre.enums.PlayUiState
import com.peldavex.ai.compose.core.ui.component.common.FlowLayout
import com.peldavex.ai.compose.core.ui.component.common.LoadStateContainer
import dimens.ComposeDimenUtils.dimen
import typography.spResource as text
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseSharedViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectTabState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.http.api.TimbresApi
import kotlin.math.roundToInt
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * 性别选项行：展示选项名与右侧说明，选中时显示勾选图标。
 */
@Composable
private fun SelectableOption(
    name: String,
    gender: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The selected state drives three things at once: background tint, an added border and the
    // text and dot colors. clickable comes before padding in the chain, so the padded area is part
    // of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimen(R.dimen.dp_12)))
            .background(
                if (isSelected) ComposeColor(0x1AC59D6E) else ComposeColor.White.copy(alpha = 0.03f)
            )
            .then(
                if (isSelected) {
                    // The border is attached only when selected; the else branch returns the bare
                    // Modifier, so then() leaves the chain unchanged.
                    Modifier.border(
                        dimen(R.dimen.dp_1),
                        ComposeColor(0xFFC59D6E),
                        RoundedCornerShape(dimen(R.dimen.dp_12))
                    )
                } else {
                    Modifier
                }
            )
            .clickable { onClick() }
            .padding(horizontal = dimen(R.dimen.dp_16), vertical = dimen(R.dimen.dp_12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left group holds a small status dot followed by the option name, 12dp apart;
        // SpaceBetween on the outer row pushes the trailing element to the far edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(dimen(R.dimen.dp_8))
                    .clip(CircleShape)
                    .background(if (isSelected) ComposeColor(0xFFBF996F) else ComposeColor(0xFF9CA3AF))
            )
            Text(
                text = name,
                fontSize = text(R.dimen.sp_14),
                color = if (isSelected) ComposeColor(0xFFE8C086) else ComposeColor(0xFF9CA3AF),
                fontWeight = FontWeight.Normal
            )
        }
        // The trailing slot shows one thing or nothing. A selected row shows the check icon. An
        // unselected row shows the gender hint only when it is non-empty, so an option passed an
        // empty hint has an empty right side until it is selected.
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.bgm_check_icon),
                contentDescription = null,
                modifier = Modifier.size(dimen(R.dimen.dp_16)),
                tint = ComposeColor(0xFFBF996F)
            )
        } else if (gender.isNotEmpty()) {
            Text(
                text = gender,
                fontSize = text(R.dimen.sp_11),
                color = ComposeColor.White.copy(alpha = 0.3f),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * 混音面板的轻提示组件，用于告知用户尚未添加任何混音源。
 */
@Composable
private fun EmptyMixHint() {
    // SoundSelectScreen shows this hint in place of MixTimbreContent whenever the mix list is
    // empty. It is purely static and takes no callbacks.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColor(0xFF1A1A1A), RoundedCornerShape(dimen(R.dimen.dp_8)))
            .border(
                dimen(R.dimen.dp_1),
                ComposeColor.White.copy(alpha = 0.1f),
                RoundedCornerShape(dimen(R.dimen.dp_8))
            )
            .padding(horizontal = dimen(R.dimen.dp_20), vertical = dimen(R.dimen.dp_16)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_10)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.sound_select_mix_icon),
                contentDescription = null,
                modifier = Modifier.size(dimen(R.dimen.dp_24)),
                tint = ComposeColor(0xFFA3A3A3)
            )
            Text(
                text = "尚未添加音色，点击下方音色库中的“+”开始混音，最多添加3个音色，不支持跨音色库混音操作",
                fontSize = text(R.dimen.sp_12),
                color = ComposeColor(0xFFA3A3A3),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = text(R.dimen.sp_18)
            )
        }
    }
}

/**
 * 混音面板：展示已加入混音的音色及其权重，支持移除条目、调节音调/语速与试听混音。
 */
@Composable
private fun MixTimbreContent(
    timbres: List<TimbresApi.SystemTimbre>,
    weights: Map<Int, Int>,
    pitch: Float,
    speed: Float,
    isMixPlaying: Boolean,
    isMixLoading: Boolean,
    onRemoveTimbre: (TimbresApi.SystemTimbre) -> Unit,
    onWeightChange: (TimbresApi.SystemTimbre, Int) -> Unit,
    onPitchChange: (Float) -> Unit,
    onSpeedChange: (Float) -> Unit,
    onMixPlayClick: () -> Unit
) {
    // The panel stacks three sections 24dp apart: one weight row per mixed timbre, the pitch and
    // speed tick selectors, and the mix preview button. Every change is passed upward; the panel
    // only displays the values it receives.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColor(0xFF1E1E1E), RoundedCornerShape(dimen(R.dimen.dp_16)))
            .padding(dimen(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_24))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_24))
        ) {
            // Rows follow the order of the timbres list. Each row reads its weight from the map by
            // timbre id, so map entries for ids not in the list are ignored.
            timbres.forEach { timbre ->
                // 未保存权重时按音色数均分
                val rawWeight = weights[timbre.id]
                // The fallback uses integer division. With three timbres and no saved weights,
                // each row shows 33, for a total of 99; with two, each shows 50. The caller
                // renders this panel only when the list is non-empty, so timbres.size is never
                // zero here.
                val weight = rawWeight ?: (100 / timbres.size)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_8))
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_8)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TimbreBulletIcon(
                            modifier = Modifier.size(dimen(R.dimen.dp_6), dimen(R.dimen.dp_8))
                        )
                        Text(
                            text = timbre.name,
                            fontSize = text(R.dimen.sp_14),
                            color = ComposeColor(0xFFE4E1E6),
                            fontWeight = FontWeight.Normal
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_16)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The slider works in floats, but onValueChange truncates with toInt(), so
                        // a drag to 42.7 reports 42. The range starts at 1, so a weight of 0
                        // cannot be produced. With a single timbre the slider is disabled and that
                        // timbre keeps whatever weight it has.
                        WeightSlider(
                            value = weight.toFloat(),
                            onValueChange = { v ->
                                onWeightChange(timbre, v.toInt())
                            },
                            valueRange = 1f..100f,
                            enabled = timbres.size > 1,
                            modifier = Modifier.weight(1f)
                        )
                        // The label prints the same value the slider uses, including the evenly
                        // split fallback, so an unsaved row reads, for example, "33%".
                        Text(
                            text = "$weight%",
                            modifier = Modifier.width(dimen(R.dimen.dp_32)),
                            fontSize = text(R.dimen.sp_10),
                            color = ComposeColor(0xFFE4E1E6),
                            fontWeight = FontWeight.Normal
                        )
                        // The remove target is an 18dp box around a text cross. Tapping it passes
                        // the timbre object back, and the view model decides how the remaining
                        // weights change.
                        Box(
                            modifier = Modifier
                                .size(dimen(R.dimen.dp_18))
                                .clickable { onRemoveTimbre(timbre) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "✕",
                                fontSize = text(R.dimen.sp_10),
                                color = ComposeColor(0xFF9CA3AF),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }

        // Pitch maps to a level by adding 5 and clamping: pitch -2 gives level 3, and tapping
        // level 8 sends 3f. Speed maps as (speed - 0.5) / 0.1, rounded: speed 1.0 gives level 5,
        // and tapping level 7 sends 7 × 0.1 + 0.5, about 1.2 in float arithmetic. coerceIn pins
        // out-of-range values to the end ticks, so an out-of-range value never leaves every tick
        // unlit.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_24))
        ) {
            // 音调档位 0..10 对应 -5..5
            TickSlider(
                leftLabel = "低沉",
                rightLabel = "清亮",
                level = (pitch + 5f).roundToInt().coerceIn(0, 10),
                steps = 11,
                onLevelChange = { lv -> onPitchChange((lv - 5).toFloat()) }
            )
            // 语速档位 0..10 对应 0.5..1.5
            TickSlider(
                leftLabel = "慢",
                rightLabel = "快",
                level = ((speed - 0.5f) / 0.1f).roundToInt().coerceIn(0, 10),
                steps = 11,
                onLevelChange = { lv -> onSpeedChange((lv * 0.1f + 0.5f)) }
            )
        }

        // The whole row is one tap target that calls onMixPlayClick in every state. Whether that
        // starts or stops playback is up to the callback. While buffering, isMixPlaying is false,
        // so the label reads "试听音色" while the icon shows the loading animation.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onMixPlayClick() }
                .padding(vertical = dimen(R.dimen.dp_8)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(dimen(R.dimen.dp_24))
                    .clip(CircleShape)
                    .background(ComposeColor(0xFFBF996F).copy(alpha = 0.2f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // PlayStateIcon gives loading priority over playing, so the small circle shows at
                // most one animation.
                PlayStateIcon(isPlaying = isMixPlaying, isLoading = isMixLoading, size = dimen(R.dimen.dp_12))
            }
            Spacer(modifier = Modifier.width(dimen(R.dimen.dp_8)))
            Text(
                text = if (isMixPlaying) "停止试听" else "试听音色",
                fontSize = text(R.dimen.sp_14),
                color = ComposeColor(0xFFBF996F),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * 滑块：负责混音权重调整。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WeightSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean,
    modifier: Modifier
) {
    // The disabled colors repeat the enabled ones, so a slider disabled for a single mixed timbre
    // looks the same as an active one and only stops responding to drags.
    val sliderColors = SliderDefaults.colors(
        thumbColor = ComposeColor.White,
        activeTrackColor = ComposeColor(0xFFBF996F),
        inactiveTrackColor = ComposeColor(0xFF353438),
        disabledThumbColor = ComposeColor.White,
        disabledActiveTrackColor = ComposeColor(0xFFBF996F),
        disabledInactiveTrackColor = ComposeColor(0xFF353438)
    )
    // Both the thumb and the track are replaced. The thumb becomes a plain 12dp white circle, and
    // the track is rebuilt from the same color set and enabled flag, so it follows the disabled
    // state the same way as the default slider.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(dimen(R.dimen.dp_20)),
        enabled = enabled,
        colors = sliderColors,
        thumb = {
            Box(
                modifier = Modifier
                    .size(dimen(R.dimen.dp_12))
                    .background(ComposeColor.White, CircleShape)
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(sliderState = sliderState, enabled = enabled, colors = sliderColors)
        },
        valueRange = valueRange
    )
}

/**
 * 刻度档位选择：两端标签 + 等分刻度，当前档位高亮。
 */
@Composable
private fun TickSlider(
    leftLabel: String,
    rightLabel: String,
    level: Int,
    steps: Int,
    onLevelChange: (Int) -> Unit
) {
    // Two end labels sit above a row of discrete ticks. The level is owned by the caller and only
    // read here; a tap reports the tick index and never updates the display directly.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_8))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = leftLabel,
                fontSize = text(R.dimen.sp_10),
                color = ComposeColor.White.copy(alpha = 0.4f),
                fontWeight = FontWeight.Normal
            )
            Text(
                text = rightLabel,
                fontSize = text(R.dimen.sp_10),
                color = ComposeColor.White.copy(alpha = 0.4f),
                fontWeight = FontWeight.Normal
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColor.White.copy(alpha = 0.05f), RoundedCornerShape(dimen(R.dimen.dp_4)))
                .padding(
                    horizontal = dimen(R.dimen.dp_16),
                    vertical = dimen(R.dimen.dp_8)
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The ticks are indexed 0 to steps - 1 and spread out with SpaceBetween. A tick is
                // active only when its index equals level, so a level outside that range lights no
                // tick. Both callers pass 11 steps with levels clamped to 0..10.
                repeat(steps) { index ->
                    val active = index == level
                    // remember inside repeat is keyed by call position, so each tick index keeps
                    // its own interaction source across recompositions as long as steps does not
                    // change. Passing indication = null removes the ripple, so the only visual
                    // feedback is the active tick moving.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) { onLevelChange(index) }
                            .padding(horizontal = dimen(R.dimen.dp_4), vertical = dimen(R.dimen.dp_2)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The active tick is drawn as a wider, taller pill and the others as thin
                        // bars. Each box sits inside a 4dp-by-2dp padded tap area, so thin ticks
                        // still get a usable hit region.
                        if (active) {
                            Box(
                                modifier = Modifier
                                    .width(dimen(R.dimen.dp_6))
                                    .height(dimen(R.dimen.dp_24))
                                    .background(ComposeColor(0xFFBF996F), CircleShape)
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .width(dimen(R.dimen.dp_2))
                                    .height(dimen(R.dimen.dp_16))
                                    .background(
                                        ComposeColor.White.copy(alpha = 0.2f),
                                        RoundedCornerShape(dimen(R.dimen.dp_10))
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * 圆形播放按钮：内部展示播放/加载状态图标。
 */
@Composable
private fun PlayButton(
    isPlaying: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // A 44dp circle with a thin border. clickable is applied after the clip, so ripples stay
    // inside the circle. The icon inside is chosen only from the two flags.
    Box(
        modifier = Modifier
            .size(dimen(R.dimen.dp_44))
            .clip(CircleShape)
            .background(ComposeColor(0xFF1D1D21))
            .border(
                dimen(R.dimen.dp_1),
                ComposeColor(0x4DBF996F),
                CircleShape
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        PlayStateIcon(
            isPlaying = isPlaying,
            isLoading = isLoading,
            size = dimen(R.dimen.dp_14)
        )
    }
}

/**
 * 播放状态图标：加载、播放时使用 Lottie 动画，空闲时显示播放图标。
 */
@Composable
private fun PlayStateIcon(
    isPlaying: Boolean,
    isLoading: Boolean,
    size: Dp
) {
    // baseColor tints the idle icon. The Lottie filter below uses rgb(191, 153, 111), the same
    // components as 0xBF996F, so the animations and the static icon share one tint.
    val baseColor = ComposeColor(0xFFBF996F)
    // The dynamic property is remembered for every call, even when only the static icon is drawn.
    // The "**" key path matches every layer of the animation, and SRC_ATOP recolors each layer's
    // visible pixels.
    val colorFilter = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            PorterDuffColorFilter(Color.rgb(191, 153, 111), PorterDuff.Mode.SRC_ATOP),
            "**"
        )
    )
    // Loading is checked before playing, so if both flags are true the loading animation wins.
    // While a composition is still null, nothing is drawn in that slot.
    if (isLoading) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.home_voice_loading))
        if (composition != null) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(size),
                iterations = LottieConstants.IterateForever,
                dynamicProperties = colorFilter
            )
        }
    } else if (isPlaying) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.home_voice_play))
        if (composition != null) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(size),
                iterations = LottieConstants.IterateForever,
                dynamicProperties = colorFilter
            )
        }
    } else {
        // The idle state uses the play drawable tinted with baseColor, and it is the only state
        // here that gets a content description.
        Icon(
            painter = painterResource(id = R.drawable.role_create_voice_play_icon),
            contentDescription = "播放",
            modifier = Modifier.size(size),
            tint = baseColor
        )
    }
}

/**
 * 混音条目前的小图标。
 */
@Composable
private fun TimbreBulletIcon(modifier: Modifier) {
    // Reuses the play-icon drawable as a small bullet. The caller sets a 6-by-8dp size through the
    // modifier.
    Icon(
        painter = painterResource(id = R.drawable.role_create_voice_play_icon),
        contentDescription = null,
        modifier = modifier,
        tint = ComposeColor(0xFFBF996F)
    )
}

/**
 * 音色标签：标签为空时不展示。
 */
@Composable
private fun TagRow(tags: List<String>, highlighted: Boolean) {
    // An empty list returns before FlowLayout is composed, so no empty container takes up space
    // under the name.
    if (tags.isEmpty()) {
        return
    }
    // Tags wrap with 6dp gaps, and maxLines = 2 is passed to FlowLayout to bound how many lines of
    // tags are laid out. highlighted only changes the text color.
    FlowLayout(
        maxLines = 2,
        horizontalSpacing = dimen(R.dimen.dp_6)
    ) {
        tags.forEach { tag ->
            Text(
                text = tag,
                fontSize = text(R.dimen.sp_10),
                color = if (highlighted) ComposeColor(0xFFBF996F) else ComposeColor(0xFF9CA3AF)
            )
        }
    }
}

/**
 * 系统音色条目：试听按钮、名称与标签，选中时显示勾选。
 */
@Composable
private fun SystemTimbreItem(
    timbre: TimbresApi.SystemTimbre,
    isSelected: Boolean,
    isPlaying: Boolean,
    isLoading: Boolean,
    onPlayClick: () -> Unit,
    onClick: () -> Unit
) {
    // Selection is decided by the caller (id equality in SoundSelectScreen), and this row only
    // restyles itself: a different background, a border added through then(), and the trailing
    // check badge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimen(R.dimen.dp_16)))
            .background(ComposeColor(if (isSelected) 0xFF2B2722 else 0xFF1A1A1A))
            .then(
                if (isSelected) {
                    Modifier.border(
                        dimen(R.dimen.dp_1),
                        ComposeColor(0x66BF996F),
                        RoundedCornerShape(dimen(R.dimen.dp_16))
                    )
                } else {
                    Modifier
                }
            )
            .clickable { onClick() }
            .padding(horizontal = dimen(R.dimen.dp_14), vertical = dimen(R.dimen.dp_10)),
        horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_14)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The play button has its own clickable nested inside the row's clickable, so a tap on the
        // button previews the timbre without selecting it.
        PlayButton(isPlaying = isPlaying, isLoading = isLoading, onClick = onPlayClick)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_4))
        ) {
            Text(
                text = timbre.name,
                fontSize = text(R.dimen.sp_14),
                color = if (isSelected) ComposeColor(0xFFBF996F) else ComposeColor(0xFFE5E7EB),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The row passes its selected state as the highlight, so the tags take the same accent
            // color as the name.
            TagRow(timbre.tags, isSelected)
        }
        // The check badge is the only element added on selection; an unselected row has no
        // trailing element, and the text column's weight(1f) takes the freed space.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .size(dimen(R.dimen.dp_20))
                    .clip(CircleShape)
                    .background(ComposeColor(0x33BF996F))
                    .border(dimen(R.dimen.dp_1), ComposeColor(0xFFBF996F), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.bgm_check_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimen(R.dimen.dp_12)),
                    tint = ComposeColor(0xFFBF996F)
                )
            }
        }
    }
}

/**
 * 混音素材条目：试听按钮、名称与标签，右侧按钮加入/移出混音。
 */
@Composable
private fun MixTimbreItem(
    timbre: TimbresApi.SystemTimbre,
    isAdded: Boolean,
    isPlaying: Boolean,
    isLoading: Boolean,
    onPlayClick: () -> Unit,
    onToggleClick: () -> Unit
) {
    // Unlike SystemTimbreItem, the row itself is not clickable and has no selected styling.
    // Membership in the mix is shown only by the trailing toggle, and tags are never highlighted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimen(R.dimen.dp_16)))
            .background(ComposeColor(0xFF1A1A1A))
            .padding(horizontal = dimen(R.dimen.dp_14), vertical = dimen(R.dimen.dp_10)),
        horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_14)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayButton(isPlaying = isPlaying, isLoading = isLoading, onClick = onPlayClick)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_4))
        ) {
            Text(
                text = timbre.name,
                fontSize = text(R.dimen.sp_14),
                color = ComposeColor(0xFFE5E7EB),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            TagRow(timbre.tags, false)
        }
        // The toggle reports a tap only. Whether it adds or removes the timbre, and any cap on the
        // mix size, is decided by onToggleMixTimbre upstream. isAdded switches the fill, border
        // and glyph.
        Box(
            modifier = Modifier
                .size(dimen(R.dimen.dp_28))
                .clip(CircleShape)
                .background(if (isAdded) ComposeColor(0xFF1D1D21) else ComposeColor(0x26BF996F))
                .border(
                    dimen(R.dimen.dp_1),
                    if (isAdded) ComposeColor(0xFF404040) else ComposeColor(0x66BF996F),
                    CircleShape
                )
                .clickable { onToggleClick() },
            contentAlignment = Alignment.Center
        ) {
            // The glyph is "—" when the timbre is in the mix and "+" when it is not, matching the
            // "+" that the empty-mix hint tells the user to press.
            Text(
                text = if (isAdded) "—" else "+",
                fontSize = text(R.dimen.sp_14),
                color = ComposeColor(if (isAdded) 0xFFA3A3A3 else 0xFFBF996F),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 底部主操作按钮：渐变背景。
 */
@Composable
private fun ApplyButton(label: String, onClick: () -> Unit) {
    // The outer box paints the dark bar, then applies navigationBarsPadding and then inner
    // padding. The bar's background therefore extends under the navigation bar while the button
    // stays above it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColor(0xFF121212))
            .border(dimen(R.dimen.dp_1), ComposeColor.White.copy(alpha = 0.05f))
            .navigationBarsPadding()
            .padding(
                horizontal = dimen(R.dimen.dp_16),
                vertical = dimen(R.dimen.dp_14)
            )
    ) {
        // The gradient comes from the background modifier with a rounded shape. The container
        // color is transparent so Material's own fill does not cover it, and zero content padding
        // lets the label span the full width.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen(R.dimen.dp_48))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ComposeColor(0xFFD6A97A),
                            ComposeColor(0xFFC59A6F),
                            ComposeColor(0xFFB3875B)
                        )
                    ),
                    RoundedCornerShape(dimen(R.dimen.dp_12))
                ),
            shape = RoundedCornerShape(dimen(R.dimen.dp_12)),
            colors = ButtonDefaults.buttonColors(containerColor = ComposeColor.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(
                text = label,
                fontSize = text(R.dimen.sp_16),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * 音色 Tab 行：在系统音色与自定义混音之间切换。
 */
@Composable
private fun TabRow(selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
    // The selected index is owned by the caller. Index 0 is the system-timbre tab and index 1 the
    // mix tab, matching the activeTab checks in SoundSelectScreen. Each segment takes an equal
    // share through weight(1f).
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(ComposeColor(0xFF1A1A1A))
            .padding(dimen(R.dimen.dp_4)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tab labels are fixed here, so their order defines the meaning of each index passed
        // to onSelect.
        listOf("系统音色", "自定义混音").forEachIndexed { index, tab ->
            val isSelected = selectedIndex == index
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .background(if (isSelected) ComposeColor(0xFF2A2A2C) else ComposeColor.Transparent)
                    .clickable { onSelect(index) }
                    .height(dimen(R.dimen.dp_36)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tab,
                    fontSize = text(R.dimen.sp_12),
                    color = ComposeColor(if (isSelected) 0xFFFFD0A2 else 0xFFD4C4B7),
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * 音色库切换行：左侧切换音色库A/B，右侧展示当前性别筛选并可点击展开选择。
 */
@Composable
private fun LibrarySelector(
    selectedLibrary: Int,
    selectedGenderName: String,
    onLibraryClick: (Int) -> Unit,
    onGenderClick: () -> Unit,
    modifier: Modifier
) {
    // The top and bottom padding are added to the modifier passed in, so the caller's horizontal
    // padding and these vertical gaps combine.
    Row(
        modifier = modifier.padding(top = dimen(R.dimen.dp_20), bottom = dimen(R.dimen.dp_8)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_24)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Library indices are fixed at 0 and 1. SoundSelectRoute uses index 0 to pick
            // libraryAState and any other value to pick libraryBState.
            LibraryButton("音色库A", selectedLibrary == 0) { onLibraryClick(0) }
            LibraryButton("音色库B", selectedLibrary == 1) { onLibraryClick(1) }
        }
        // The gender chip only shows the current filter name and asks the caller to open the
        // sheet; the filter itself changes only through GenderSheet.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(ComposeColor(0xFF1A1A1A))
                .clickable { onGenderClick() }
                .padding(horizontal = dimen(R.dimen.dp_10), vertical = dimen(R.dimen.dp_6)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_4)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedGenderName,
                    fontSize = text(R.dimen.sp_12),
                    color = ComposeColor(0xFF998E82),
                    fontWeight = FontWeight.Normal
                )
                Icon(
                    painter = painterResource(id = R.drawable.role_chevron_down_icon),
                    contentDescription = null,
                    tint = ComposeColor(0xFF998E82),
                    modifier = Modifier.size(dimen(R.dimen.dp_10), dimen(R.dimen.dp_6))
                )
            }
        }
    }
}

/**
 * Label and icon share one selected color, and the whole row, icon included, is the tap target.
 */
@Composable
private fun LibraryButton(label: String, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.sound_select_tab_icon),
            contentDescription = null,
            modifier = Modifier.size(dimen(R.dimen.dp_12)),
            tint = if (isSelected) ComposeColor(0xFFFFD0A2) else ComposeColor(0xFFD4C4B7)
        )
        Text(
            text = label,
            fontSize = text(R.dimen.sp_12),
            color = if (isSelected) ComposeColor(0xFFFFD0A2) else ComposeColor(0xFFD4C4B7),
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * 性别筛选底部弹窗。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GenderSheet(
    selectedGender: Int,
    onSelectGender: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height, which for these
    // three short options is their content height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing by scrim tap or back calls onDismiss only, so the selected gender does not change
    // unless an option is tapped.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = dimen(R.dimen.dp_24), topEnd = dimen(R.dimen.dp_24)),
        containerColor = ComposeColor(0xFF121212),
        scrimColor = ComposeColor(0xBF000000),
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(dimen(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_12))
        ) {
            // The labels and hints are two parallel lists indexed together: index 0 is "全部" with
            // no hint, 1 is "男声", and 2 is "女声". That index is the gender value passed to
            // onSelectGender and compared with selectedGender.
            listOf("全部", "男声", "女声").forEachIndexed { index, label ->
                SelectableOption(
                    name = label,
                    gender = listOf("", "沉稳 / 磁性", "灵动 / 甜美")[index],
                    isSelected = selectedGender == index,
                    onClick = { onSelectGender(index) }
                )
            }
        }
    }
}

/**
 * The view model and shared view model come from Koin by default. Only the active library's state
 * is read and passed down, while both library flows stay collected, so switching library swaps the
 * state without resubscribing.
 */
@Composable
fun SoundSelectRoute(
    caseId: Long,
    viewModel: SoundSelectViewModel = koinViewModel(),
    sharedViewModel: CaseSharedViewModel = koinInject(),
    onBackClick: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val tab by viewModel.selectedTab.collectAsState()
    val library by viewModel.selectedLibrary.collectAsState()
    val libraryAState by viewModel.libraryAState.collectAsState()
    val libraryBState by viewModel.libraryBState.collectAsState()

    // Library index 0 picks A and any other value picks B. The libraryId taken from that state is
    // what every library-scoped callback below forwards.
    val currentTabState = if (library == 0) libraryAState else libraryBState
    val libraryId = currentTabState.libraryId

    // Keyed on caseId, so bindCase runs once per case id on first composition and again only if
    // the id changes, not on every recomposition.
    LaunchedEffect(caseId) {
        viewModel.bindCase(caseId, sharedViewModel)
    }

    // The lambdas capture libraryId from this composition. After a library switch, recomposition
    // rebuilds them with the new id, so actions always target the library currently shown.
    // Confirmation passes caseId, the shared view model and onConfirm to the view model, and
    // onConfirm receives the string it produces.
    SoundSelectScreen(
        activeTab = tab,
        selectedLibrary = library,
        currentTabState = currentTabState,
        onBackClick = onBackClick,
        onSwitchTab = viewModel::switchTab,
        onSwitchLibrary = viewModel::switchLibrary,
        onGenderSelect = { viewModel.selectGender(libraryId, it) },
        onSelectSystemTimbre = { viewModel.selectSystemTimbre(libraryId, it) },
        onToggleMixTimbre = { viewModel.toggleMixTimbre(libraryId, it) },
        onRemoveTimbre = { viewModel.removeTimbre(libraryId, it) },
        onWeightChange = { timbre, weight -> viewModel.changeMixWeight(libraryId, timbre, weight) },
        onPitchChange = { viewModel.changePitch(libraryId, it) },
        onSpeedChange = { viewModel.changeSpeed(libraryId, it) },
        onSinglePlay = { viewModel.playSingle(libraryId, it) },
        onMixPlay = { viewModel.playMix(libraryId) },
        onRetry = { viewModel.refresh(libraryId) },
        onConfirmClick = {
            viewModel.confirmSelection(caseId, sharedViewModel, onConfirm)
        }
    )
}

/**
 * Stateless apart from view-local UI state. Every data change goes out through a callback and
 * comes back as a new currentTabState, so a callback that never updates state leaves the screen
 * unchanged.
 */
@Composable
fun SoundSelectScreen(
    activeTab: Int,
    selectedLibrary: Int,
    currentTabState: SoundSelectTabState,
    onBackClick: () -> Unit,
    onSwitchTab: (Int) -> Unit,
    onSwitchLibrary: (Int) -> Unit,
    onGenderSelect: (Int) -> Unit,
    onSelectSystemTimbre: (TimbresApi.SystemTimbre) -> Unit,
    onToggleMixTimbre: (TimbresApi.SystemTimbre) -> Unit,
    onRemoveTimbre: (TimbresApi.SystemTimbre) -> Unit,
    onWeightChange: (TimbresApi.SystemTimbre, Int) -> Unit,
    onPitchChange: (Float) -> Unit,
    onSpeedChange: (Float) -> Unit,
    onSinglePlay: (TimbresApi.SystemTimbre) -> Unit,
    onMixPlay: () -> Unit,
    onRetry: () -> Unit,
    onConfirmClick: () -> Unit
) {
    val selectedGender = currentTabState.selectedGender
    // rememberSaveable keeps the sheet open across configuration changes such as rotation.
    val showGenderSheet = rememberSaveable { mutableStateOf(false) }
    val tabListState = rememberLazyListState()
    // The previous mix count is also saved, so the effect below does not treat a restored screen
    // as a newly added timbre.
    val lastMixCount = rememberSaveable { mutableStateOf(0) }

    val mixCount = currentTabState.selectedMixTimbres.size
    // The effect restarts only when the count changes, and it reads activeTab at that moment.
    // lastMixCount is updated on every change, including decreases. On the mix tab, going from 1
    // to 2 timbres scrolls to the top, while going from 2 to 1 does not.
    LaunchedEffect(mixCount) {
        // 混音列表新增音色时滚回顶部，展示混音面板
        if (activeTab == 1 && mixCount > lastMixCount.value) {
            tabListState.animateScrollToItem(0)
        }
        lastMixCount.value = mixCount
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor(0xFF121212)),
        verticalArrangement = Arrangement.Top
    ) {
        TopBar(onBackClick = onBackClick)

        TabRow(
            selectedIndex = activeTab,
            onSelect = onSwitchTab,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen(R.dimen.dp_16))
        )

        // Maps the gender index to a title: 1 and 2 name a voice type, and 0 or any other value
        // reads "全部". This matches the index order of the options in GenderSheet.
        val genderTitle = when (selectedGender) {
            1 -> "男声"
            2 -> "女声"
            else -> "全部"
        }
        LibrarySelector(
            selectedLibrary = selectedLibrary,
            selectedGenderName = genderTitle,
            onLibraryClick = onSwitchLibrary,
            onGenderClick = { showGenderSheet.value = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen(R.dimen.dp_16))
        )

        // weight(1f) gives the list all the height left between the selector and the apply button,
        // so the button stays pinned at the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The load state decides whether the list is shown at all; onRetry refreshes only the
            // active library.
            LoadStateContainer(
                state = currentTabState.loadState,
                modifier = Modifier.fillMaxSize(),
                onRetry = onRetry
            ) {
                LazyColumn(
                    state = tabListState,
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(dimen(R.dimen.dp_12)),
                    contentPadding = PaddingValues(
                        horizontal = dimen(R.dimen.dp_16),
                        vertical = dimen(R.dimen.dp_8)
                    )
                ) {
                    // Play states are looked up by timbre id. An id with no entry reads as neither
                    // playing nor loading, so its button shows the idle play icon.
                    val playStates = currentTabState.playStatesByKey
                    // Both tabs list the same systemTimbres of the active library. The system tab
                    // renders them as selectable rows, and the mix tab puts a header item before
                    // them and renders them as toggle rows.
                    if (activeTab == 0) {
                        items(currentTabState.systemTimbres) { timbre ->
                            SystemTimbreItem(
                                timbre = timbre,
                                isSelected = currentTabState.selectedSystemTimbre?.id == timbre.id,
                                isPlaying = playStates[timbre.id]?.uiState == PlayUiState.Playing,
                                isLoading = playStates[timbre.id]?.uiState == PlayUiState.Buffering,
                                onPlayClick = { onSinglePlay(timbre) },
                                onClick = { onSelectSystemTimbre(timbre) }
                            )
                        }
                    } else {
                        // The header is always item 0 on the mix tab, which is why the
                        // scroll-to-top effect targets index 0 to bring the mix panel into view.
                        item {
                            if (currentTabState.selectedMixTimbres.isEmpty()) {
                                EmptyMixHint()
                            } else {
                                MixTimbreContent(
                                    timbres = currentTabState.selectedMixTimbres,
                                    weights = currentTabState.weightMap,
                                    pitch = currentTabState.pitch,
                                    speed = currentTabState.speed,
                                    isMixPlaying = currentTabState.mixPlayState?.uiState == PlayUiState.Playing,
                                    isMixLoading = currentTabState.mixPlayState?.uiState == PlayUiState.Buffering,
                                    onRemoveTimbre = onRemoveTimbre,
                                    onWeightChange = onWeightChange,
                                    onPitchChange = onPitchChange,
                                    onSpeedChange = onSpeedChange,
                                    onMixPlayClick = onMixPlay
                                )
                            }
                        }
                        // isAdded is decided by id membership in selectedMixTimbres, so a timbre
                        // counts as added even if its object differs from the one stored in the
                        // mix.
                        items(currentTabState.systemTimbres) { timbre ->
                            MixTimbreItem(
                                timbre = timbre,
                                isAdded = currentTabState.selectedMixTimbres.any { it.id == timbre.id },
                                isPlaying = playStates[timbre.id]?.uiState == PlayUiState.Playing,
                                isLoading = playStates[timbre.id]?.uiState == PlayUiState.Buffering,
                                onPlayClick = { onSinglePlay(timbre) },
                                onToggleClick = { onToggleMixTimbre(timbre) }
                            )
                        }
                    }
                }
            }
        }

        // One button serves both tabs; only the label changes. The confirm callback is the same,
        // so the view model decides what is applied.
        ApplyButton(
            label = if (activeTab == 0) "应用此音色" else "应用此混音",
            onClick = onConfirmClick
        )
    }

    // The sheet is composed outside the main Column. Choosing an option reports the index and then
    // closes the sheet; dismissing only closes it.
    if (showGenderSheet.value) {
        GenderSheet(
            selectedGender = selectedGender,
            onSelectGender = {
                onGenderSelect(it)
                showGenderSheet.value = false
            },
            onDismiss = { showGenderSheet.value = false }
        )
    }
}

/**
 * The back icon is anchored at the start and the title is centered in the same box, so the title
 * stays centered whatever the icon's width.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    // statusBarsPadding comes before height, so the 48dp bar sits below the status bar and the
    // box's total height includes the inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimen(R.dimen.dp_48))
            .padding(horizontal = dimen(R.dimen.dp_16))
    ) {
        Icon(
            painter = painterResource(id = R.drawable.return_icon),
            contentDescription = "返回",
            tint = ComposeColor.White,
            modifier = Modifier
                .size(dimen(R.dimen.dp_24))
                .align(Alignment.CenterStart)
                .clickable { onBackClick() }
        )
        Text(
            text = "角色音色",
            modifier = Modifier.align(Alignment.Center),
            color = ComposeColor.White,
            fontSize = text(R.dimen.sp_18),
            fontWeight = FontWeight.Normal
        )
    }
}
