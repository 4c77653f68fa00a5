/*
 * Shows one of several fixed pieces of UI, chosen by the index given at construction: two text
 * labels, a spacer, a divider, or a feature route screen. The index is fixed for the lifetime of
 * the object, so each instance always renders the same branch and only arg can differ between
 * calls.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.peldavex.ai.compose.feature.creator.view.CreatorRoute
import feedback.navigation.ReportRoute
import auth.LoginRoute
import com.peldavex.ai.compose.feature.mine.view.FollowListScreen
import model.asset.ShopRoute
import creator.CreatorDestination
import divider.DividerDimens
import divider.DividerItem
import feedback.ReportDestination
import mine.FollowListDestination
import resources.R
import shop.ShopDestination
import uikit.colorOf
import typography.spResource
import dimens.dpResource

// Several small content lambdas selected by index; the argument type depends on the index.
class ActionContentSwitch(private val index: Int) {
    @Composable
    operator fun invoke(arg: Any) {
        // Branches 0, 1, 2 and 4 ignore arg. Branches 3 and 5 to 8 cast it without a check, so a
        // mismatched arg throws ClassCastException during composition. Any index outside 0 to 8,
        // negatives included, falls through to LoginRoute.
        when (index) {
            0 -> Text(text = "取消", color = colorOf(0xFF71717A), fontSize = spResource(R.dimen.sp_14))
            1 -> Text(text = "确定", color = colorOf(0xFFC59A6F), fontSize = spResource(R.dimen.sp_14))
            2 -> Spacer(modifier = Modifier.height(dpResource(R.dimen.dp_24)))
            // Only the destination's type is passed on; the two other parameters stay null.
            3 -> FollowListScreen((arg as FollowListDestination).type, null, null)
            4 -> CaseCreateFlowRoute(null, null, null, null, null)
            5 -> CreatorRoute((arg as CreatorDestination).roomId, null)
            6 -> {
                val route = arg as ReportDestination
                // All four destination fields are forwarded in order; the two trailing parameters
                // stay null.
                ReportRoute(route.targetId, route.targetType, route.title, route.scheme, null, null)
            }
            7 -> {
                val route = arg as ShopDestination
                ShopRoute(scene = route.scene, targetId = route.targetId)
            }
            8 -> {
                val item = arg as DividerItem
                // Full-width divider whose thickness and vertical padding come from DividerDimens;
                // only its colour comes from the item.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = DividerDimens.verticalPadding)
                        .fillMaxWidth(1f)
                        .height(DividerDimens.thickness)
                        .background(item.color, RectangleShape)
                )
            }
            else -> LoginRoute(null)
        }
    }
}
