/*
 * Builds the help-center screen: a top bar with a back action, a horizontally scrolling tab strip,
 * and one vertically scrolling column that stacks five help sections and a closing call-to-action.
 * As each section is laid out, it records its vertical position in a shared state map keyed by tab
 * index. Tapping a tab reads that position, animates the content scroll there, and then marks the
 * tab as selected. Scrolling by hand never changes the selected tab, because the shown code sets
 * it only after a tap-driven scroll finishes.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import sizing.fontSizeResource

@Composable
fun HelpCenterScreen(
    onBackClick: () -> Unit,
    onStartCreateClick: () -> Unit,
) {
    // ScrollState of the content column below the tabs, not a pager; its value is the scroll
    // distance in pixels.
    val pagerState = rememberScrollState()
    // Coroutines launched here are cancelled when the screen leaves composition, which also stops
    // any scroll animation still running.
    val coroutineScope = rememberCoroutineScope()
    // Index of the highlighted tab, starting at the first section. Only scrollTo writes it.
    val selectedTab = remember { mutableStateOf(0) }
    // Vertical position of each section inside the scrolling content, keyed by tab index
    val sectionOffsets = remember { mutableStateMapOf<Int, Int>() }

    // Each entry holds an icon, a label and an index. The index must match the key its section
    // writes into sectionOffsets, or the tab scrolls to the wrong place.
    val tabs = listOf(
        Triple(
            R.drawable.help_tab_start_icon, "快速入门", 0
        ),
        Triple(
            R.drawable.help_tab_steps_icon, "创作步骤", 1
        ),
        Triple(
            R.drawable.help_tab_compare_icon, "固定与变化", 2
        ),
        Triple(
            R.drawable.help_tab_case_icon, "案例拆解", 3
        ),
        Triple(
            R.drawable.help_tab_faq_icon, "常见问题", 4
        ),
    )

    // Does nothing if the section has not been laid out yet. Otherwise it animates and only then
    // updates the selection. If another tap starts a new animation on the same ScrollState, the
    // earlier one is cancelled, so its selection line never runs and the last tap wins.
    fun scrollTo(index: Int) {
        val offset = sectionOffsets[index] ?: return
        coroutineScope.launch {
            // The scroll cannot go past the state's maxValue. A section near the end, such as the
            // FAQ, may therefore stop below the top edge instead of reaching it.
            pagerState.animateScrollTo(offset)
            selectedTab.value = index
        }
    }

    // navigationBarsPadding keeps the whole screen, including the bottom call-to-action, clear of
    // the system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F), RectangleShape)
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // statusBarsPadding adds the status-bar inset on top, so the bar's total height is
            // that inset plus 44dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(dimensionResource(R.dimen.dp_44))
            ) {
                // indication = null removes the press ripple; the icon stays tappable over its
                // 24dp size.
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = dimensionResource(R.dimen.dp_16))
                        .size(dimensionResource(R.dimen.dp_24))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onBackClick
                        ),
                    painter = painterResource(R.drawable.return_icon),
                    contentDescription = "返回",
                    tint = Color.White
                )
                // Centered in the full bar rather than after the back icon, so the title stays
                // centered on screen whatever the icon's width.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "案件创建帮助中心",
                        color = Color(0xFFF2EDE4),
                        fontSize = fontSizeResource(R.dimen.sp_16),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.Serif
                    )
                    Text(
                        text = "创作者核心指南与机制拆解",
                        color = Color(0xFF8E8E99),
                        fontSize = fontSizeResource(R.dimen.sp_10)
                    )
                }
            }

            // Modifier order matters here. The vertical padding sits outside the horizontal
            // scroll, while the 16dp side inset sits inside it and scrolls with the tabs. This
            // strip has its own scroll state and does not move to reveal the selected tab.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0F0F0F), RectangleShape)
                    .padding(vertical = dimensionResource(R.dimen.dp_8))
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(R.dimen.dp_16)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The list's Triple entries are destructured into icon, label and index. Each
                // click captures its own index.
                tabs.forEach { (iconRes, label, index) ->
                    val selected = selectedTab.value == index
                    TabButton(
                        iconRes = iconRes,
                        title = label,
                        selected = selected,
                        onClick = { scrollTo(index) }
                    )
                }
            }

            // Placed last in the outer Column, so fillMaxSize takes the height left under the bar
            // and tabs. The horizontal padding is applied inside verticalScroll, so it belongs to
            // the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(pagerState)
                    .padding(horizontal = dimensionResource(R.dimen.dp_16))
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

                // positionInParent is measured inside the scrolled content, not on screen. The
                // stored y is therefore the scroll value that brings this section's top to the
                // viewport top. For example, after the 16dp spacer at density 3, y is 48, so this
                // tab scrolls to 48px.
                Box(
                    modifier = Modifier.onGloballyPositioned {
                        // Rewritten on every layout or position change, so offsets stay current if
                        // sections above change height. Writing an unchanged value to the state
                        // map does not trigger recomposition.
                        sectionOffsets[0] = it.positionInParent().y.roundToInt()
                    },
                ) {
                    HelpCenterContent()
                }

                // Each 24dp gap falls between one section's recorded offset and the next, so these
                // gaps are included in every later section's offset.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

                Box(
                    modifier = Modifier.onGloballyPositioned {
                        sectionOffsets[1] = it.positionInParent().y.roundToInt()
                    },
                ) {
                    HelpCreationSteps()
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

                Box(
                    modifier = Modifier.onGloballyPositioned {
                        sectionOffsets[2] = it.positionInParent().y.roundToInt()
                    },
                ) {
                    HelpCenterContent3()
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

                Box(
                    modifier = Modifier.onGloballyPositioned {
                        sectionOffsets[3] = it.positionInParent().y.roundToInt()
                    },
                ) {
                    CaseBriefing()
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

                Box(
                    modifier = Modifier.onGloballyPositioned {
                        // Last recorded section; because the end spacer and button below are
                        // short, scrolling to it is usually limited by maxValue.
                        sectionOffsets[4] = it.positionInParent().y.roundToInt()
                    },
                ) {
                    HelpCenterFaqContent()
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

                // A full-width Box is used only to center the pill button horizontally.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Background and border come before clickable, and the padding comes after
                    // them. This way the whole pill, including its padded area, is tappable and
                    // drawn, and there is no ripple.
                    Row(
                        modifier = Modifier
                            .background(Color(0xFF211D18), CircleShape)
                            .border(dimensionResource(R.dimen.dp_1), Color(0x66BA8D5B), CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onStartCreateClick
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_16),
                                vertical = dimensionResource(R.dimen.dp_9)
                            ),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier
                                .width(dimensionResource(R.dimen.dp_14))
                                .height(dimensionResource(R.dimen.dp_10)),
                            painter = painterResource(R.drawable.help_cta_icon),
                            contentDescription = null,
                            tint = Color.White
                        )
                        Text(
                            text = "读完指南？开始你的第一个悬疑案件",
                            color = Color(0xFFE0B77E),
                            fontSize = fontSizeResource(R.dimen.sp_12),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                // Leaves room below the button so it does not sit flush against the bottom edge
                // when scrolled fully down.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_32)))
            }
        }
    }
}
