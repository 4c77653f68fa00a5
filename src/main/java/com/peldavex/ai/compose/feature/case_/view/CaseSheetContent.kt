/*
 * Renders one of two bottom-sheet bodies, chosen by the variant field, and casts its four untyped
 * constructor values according to that variant. Variant 0 feeds IdentitySelectContent from an
 * IdentitySelectViewModel, a StartPlayViewModel and a state holder, and wraps the models in
 * remembered callback objects. Any other variant builds a dark panel with a drag handle, an
 * accented title, a share action, an optional report action and a cancel button, all driven by
 * lambdas the caller supplies.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.z0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import com.peldavex.ai.compose.feature.home.component.SheetActionItem
import contract.IdentitySelectContract
import resources.R
import dimens.textSizeResource

/**
 * Variant 0 renders the identity selection content; any other variant renders
 * the share/report action sheet shown inside an AnimatedVisibility.
 */
class CaseSheetContent(
    val itemsOrOnCancel: Any?,
    val viewModelOrTitle: Any?,
    val playViewModelOrOnShare: Any?,
    val stateOrOnReport: Any?,
    val variant: Int,
) {
    /**
     * The constructor values are typed Any?, so each branch casts them back; pairing a variant
     * with values of the wrong types throws ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (variant) {
            // Identity branch: each remembered wrapper is keyed on its model, so it keeps its
            // identity across recompositions and is rebuilt only when a different model instance
            // arrives.
            0 -> {
                val items = itemsOrOnCancel as List<*>
                val viewModel = viewModelOrTitle as IdentitySelectViewModel
                val playViewModel = playViewModelOrOnShare as StartPlayViewModel
                // Reading value during composition subscribes to the State, so a new UiState
                // recomposes this branch with the updated selection.
                val uiState = stateOrOnReport as State<*>
                // Arguments go in this order: items, the current selection, the model's effect
                // flow, the intent handler, the avatar upload function, and the value remembered
                // from the play model with 13.
                IdentitySelectContent(
                    items,
                    (uiState.value as IdentitySelectContract.UiState).selection,
                    viewModel.effectFlow,
                    remember(viewModel) { IdentitySelectIntentHandler(viewModel) },
                    remember(viewModel) { UploadAvatarRef(viewModel) },
                    remember(playViewModel) { z0_2(playViewModel, 13) },
                )
            }

            else -> {
                // Action-sheet branch: onCancel, title and onShare are required, while onReport
                // may be null.
                val onCancel = itemsOrOnCancel as () -> Unit
                val title = viewModelOrTitle as String
                val onShare = playViewModelOrOnShare as () -> Unit
                // The panel clips before it paints its background, so the fill takes the 16 dp top
                // corners. Navigation bar padding comes after the background, so the fill extends
                // beneath the bar while the content stays above it.
                val onReport = stateOrOnReport as (() -> Unit)?
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = dimensionResource(R.dimen.dp_16),
                                topEnd = dimensionResource(R.dimen.dp_16),
                            )
                        )
                        .background(Color(0xFF121212))
                        .navigationBarsPadding()
                        .padding(horizontal = dimensionResource(R.dimen.dp_16))
                        .padding(top = dimensionResource(R.dimen.dp_13), bottom = dimensionResource(R.dimen.dp_24)),
                ) {
                    // Drag handle
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(R.dimen.dp_12)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A 40×4 dp bar clipped to CircleShape gets fully rounded ends, and alpha
                        // 0xB3 (179 of 255) makes its grey about 70% opaque.
                        Box(
                            modifier = Modifier
                                .size(width = dimensionResource(R.dimen.dp_40), height = dimensionResource(R.dimen.dp_4))
                                .clip(CircleShape)
                                .background(Color(0xB3525252)),
                        )
                    }
                    // Title row with accent bar
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(R.dimen.dp_12))
                            .padding(horizontal = dimensionResource(R.dimen.dp_4)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 6×14 dp accent bar with 4 dp corners sits before the title, and an 8
                        // dp spacer separates the two.
                        Box(
                            modifier = Modifier
                                .size(width = dimensionResource(R.dimen.dp_6), height = dimensionResource(R.dimen.dp_14))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                                .background(Color(0xFFF2BE8C)),
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                        // A long title is cut to one line and ends with an ellipsis, so the header
                        // does not grow.
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = textSizeResource(R.dimen.sp_14),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // The action list gets 8 dp above and below, separate from the cancel button's
                    // own 8 dp top padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.dp_8)),
                    ) {
                        // The three colour arguments share RGB 38BDF8 at alpha 0x1A, 0x33 and
                        // 0xFF, which is about 10%, 20% and fully opaque; onShare is handed to
                        // SheetActionItem as its last argument.
                        SheetActionItem(
                            R.drawable.share_case_icon,
                            Color(0x1A38BDF8),
                            Color(0x3338BDF8),
                            Color(0xFF38BDF8),
                            "\u5206\u4eab\u4f5c\u54c1",
                            "\u751f\u6210\u6848\u4ef6\u5206\u4eab\u6d77\u62a5",
                            onShare,
                        )
                        // The report entry is only offered when a report action exists
                        if (onReport != null) {
                            // The 1 dp divider is drawn only together with the report item, so a
                            // sheet without onReport has no separator under the share item.
                            HorizontalDivider(
                                thickness = dimensionResource(R.dimen.dp_1),
                                color = Color(0x99262626),
                            )
                            // This item follows the share item's pattern in the FB923C hue at the
                            // same three alpha levels and receives onReport.
                            SheetActionItem(
                                R.drawable.report_case_icon,
                                Color(0x1AFB923C),
                                Color(0x33FB923C),
                                Color(0xFFFB923C),
                                "\u4e3e\u62a5\u53cd\u9988",
                                "\u7248\u6743\u4fb5\u6743\u4e89\u8bae\u6216\u8fdd\u89c4\u5185\u5bb9\u7533\u8bc9",
                                onReport,
                            )
                        }
                    }
                    // Cancel button
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.dp_8))
                            .height(dimensionResource(R.dimen.dp_42))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                            .background(Color(0xFF1C1B1A))
                            .border(
                                dimensionResource(R.dimen.dp_1),
                                Color(0xFF262626),
                                RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onCancel,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // This is the centred label of the cancel box. The box clips and borders
                        // with the same 12 dp shape, and its clickable uses a null indication with
                        // a remembered interaction source, so a tap calls onCancel without a
                        // ripple.
                        Text(
                            text = "\u53d6\u6d88",
                            color = Color(0xFFD4D4D4),
                            fontSize = textSizeResource(R.dimen.sp_14),
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
}
