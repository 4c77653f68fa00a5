/*
 * Renders a shop with a VIP tab and a gold-coin tab, driven by ShopViewModel and UserState.
 * ShopRoute collects the view-model and user flows, routes pay taps to the view model or to login,
 * and shows the pay-channel and pay-success dialogs. It also watches the host lifecycle so that a
 * payment opened in the browser is checked once the user comes back. ShopScreen stacks a
 * background image, a top bar and a two-page HorizontalPager, with one agreement flag shared by
 * both pages. Each page scrolls its plan cards under a PayBar overlaid at the bottom edge.
 */
package com.peldavex.ai.compose.feature.shop.view

import model.asset.AssetDetail
import com.peldavex.ai.compose.core.navigation.AppNavigator
import auth.LoginRoute
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan
import com.peldavex.ai.compose.feature.shop.model.VipPlan
import com.peldavex.ai.compose.feature.shop.model.VipPrivilege
import com.peldavex.ai.compose.feature.shop.view.component.PayChannelDialog
import com.peldavex.ai.compose.feature.shop.view.component.PaySuccessDialog
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import kotlinx.coroutines.launch
import navigation.mainBottomBarHeight
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import res.R
import stateview.StateLayout
import theme.AppColors
import scaling.adaptiveDp
import uistate.ShopUiState
import typography.spResource

/**
 * Default for ShopScreen's vipPlans parameter. ShopRoute passes viewModel.vipPlans explicitly, so
 * this list is used only when ShopScreen is called without that argument. Cards are selected by
 * matching id against the selected plan's id, so each id must be unique; a duplicate id would
 * highlight two cards at once. With four entries, VipPage's chunked(2) gives two full rows. Only
 * entries that set badge or originalPrice get the badge chip or the struck-through price in
 * VipPlanCard.
 */
val vipPlanList: List<VipPlan> = listOf(
    VipPlan(
        id = "week",
        name = "\u5468\u5361",
        price = "28",
        dailyPrice = "\u00a54.00/\u5929",
        description = "\u7075\u6d3b\u5c1d\u9c9c",
        days = 7,
    ),
    VipPlan(
        id = "month",
        name = "\u6708\u5361",
        price = "58",
        originalPrice = "\u00a5112",
        dailyPrice = "\u6298\u5408 \u00a51.93/\u5929",
        description = "\u6df1\u5ea6\u6c89\u6d78",
        days = 30,
    ),
    VipPlan(
        id = "season",
        icon = "",
        name = "\u5b63\u5361",
        price = "128",
        originalPrice = "\u00a5124",
        dailyPrice = "\u6298\u5408 \u00a51.42/\u5929",
        description = "\u7504\u9009\u4e3b\u63a8",
        badge = "\u70ed\u9500\u63a8\u8350",
        days = 90,
    ),
    VipPlan(
        id = "half_year",
        name = "\u534a\u5e74\u5361",
        price = "198",
        originalPrice = "\u00a5348",
        dailyPrice = "\u6298\u5408 \u00a51.10/\u5929",
        description = "\u8d85\u957f\u4f53\u9a8c",
        days = 180,
    ),
)

/**
 * Six privilege entries built with positional arguments in VipPrivilege's constructor order.
 * VipPrivilegeItem reads icon as a drawable resource id, and reads title and description as plain
 * text. ShopRoute feeds VipPage from viewModel.vipPrivileges, so entries appear on screen only
 * when that list is the one passed in.
 */
val vipPrivilegeList: List<VipPrivilege> = listOf(
    VipPrivilege(
        1,
        R.drawable.vip_equity_1_icon_,
        "\u5267\u60c5\u6848\u4ef6\u65e0\u9650\u7545\u73a9",
        "\u5168\u5e73\u53f0\u6240\u6709\u5267\u60c5\u6848\u4ef6\uff0c\u65e0\u9650\u7545\u73a9",
    ),
    VipPrivilege(
        2,
        R.drawable.vip_equity_2_icon_,
        "\u4e13\u5c5e\u9690\u85cf\u6848\u4ef6\u4e13\u533a",
        "\u89e3\u9501\u4f1a\u5458\u4e13\u5c5e\u9690\u85cf\u6848\u4ef6\u4e13\u533a\uff0c\u72ec\u4eab\u9650\u5b9a\u5185\u5bb9",
    ),
    VipPrivilege(
        3,
        R.drawable.vip_equity_3_icon_,
        "\u7ecf\u9a8c\u6c38\u4e45\u52a0\u901f",
        "\u63a2\u7d22\u7ecf\u9a8c\u6c38\u4e45\u589e\u52a0 20%\uff0c\u52a0\u901f\u4fa6\u63a2\u7b49\u7ea7\u5347\u7ea7",
    ),
    VipPrivilege(
        4,
        R.drawable.vip_equity_4_icon_,
        "\u9ad8\u989d\u7b7e\u5230\u4e13\u5c5e\u91d1\u5e01",
        "\u4f1a\u5458\u6bcf\u65e5\u7b7e\u5230\u53ef\u9886 30 \u91d1\u5e01\uff08\u975e\u4f1a\u5458\u4ec5 10 \u91d1\u5e01\uff09",
    ),
    VipPrivilege(
        5,
        R.drawable.vip_equity_5_icon_,
        "\u65b0\u529f\u80fd\u4f18\u5148\u5185\u6d4b\u6743",
        "\u5e73\u53f0\u5168\u65b0\u529f\u80fd\u4f18\u5148\u4f53\u9a8c\uff0c\u62a2\u5148\u89e3\u9501\u65b0\u73a9\u6cd5",
    ),
    VipPrivilege(
        6,
        R.drawable.vip_equity_6_icon_,
        "AI\u63a8\u7406\u9ad8\u5cf0\u671f\u4e13\u5c5e\u901a\u9053",
        "AI \u63a8\u7406\u6a21\u578b\u9ad8\u5cf0\u65f6\u6bb5\u4e0d\u9650\u901f\uff0c\u63a2\u7d22\u6d41\u7545\u65e0\u5361\u987f",
    ),
)

/**
 * Default for ShopScreen's coinPlans parameter, built with positional arguments in GoldCoinPlan's
 * constructor order. All text fields are shown exactly as written, so digit grouping such as
 * "1,000" against "8000" reaches the screen unchanged. Fields passed as null hide the matching
 * piece of CoinPlanCard: the bonus chip disappears when bonus is null, and the corner tag
 * disappears when firstChargeTag is null.
 */
val goldCoinPlanList: List<GoldCoinPlan> = listOf(
    GoldCoinPlan("coin_1000", false, "", "1,000", null, "28.00", "\u00a50.028/\u5e01", null, "1,000"),
    GoldCoinPlan(
        "coin_4000", true, "", "4,000", "\u9001 2,000 \u91d1\u5e01", "88.00", "\u00a50.022/\u5e01",
        "\u9996\u5145\u53cc\u500d", "6,000",
    ),
    GoldCoinPlan(
        "coin_8000", true, "", "8000", "\u9001 4,000 \u91d1\u5e01", "198.00", "\u00a50.025/\u5e01",
        "\u9996\u5145\u53cc\u500d", "12,000",
    ),
    GoldCoinPlan(
        "coin_16000", true, "", "16000", "\u9001 8,000 \u91d1\u5e01", "298.00", "\u00a50.019/\u5e01",
        "\u9996\u5145\u53cc\u500d", "24,000",
    ),
    GoldCoinPlan(
        "coin_32000", true, "", "32000", "\u9001 16,000 \u91d1\u5e01", "598.00", "\u00a50.019/\u5e01",
        "\u9996\u5145\u53cc\u500d", "48,000",
    ),
)

/**
 * Bottom payment bar shared by both pages. It has three stacked rows: a summary row, a gradient
 * pay button, and an agreement line with a checkbox. It holds no state of its own. The checkbox
 * value comes in through agreed and goes back out through onAgreedChange, so the caller owns it.
 * Every piece of text arrives already formatted from VipPage or CoinPage.
 */
@Composable
fun PayBar(
    modifier: Modifier,
    bottomPadding: Dp,
    agreed: Boolean,
    onAgreedChange: (Boolean) -> Unit,
    label: String,
    selectedText: String,
    bonusText: String,
    tag: String?,
    buttonText: String,
    priceText: String,
    onPay: () -> Unit,
    onAgreementClick: () -> Unit,
) {
    // The bar paints its own background behind the safe-area gap. The caller's bottomPadding is
    // added to the fixed bottom padding. For example, a 24dp inset makes the bottom padding dp_8
    // plus 24dp, so the button stays above the navigation bar or the main bottom bar while the
    // background still reaches the screen edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.PayBarBackground, RectangleShape)
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .padding(
                top = dimensionResource(R.dimen.dp_12),
                bottom = dimensionResource(R.dimen.dp_8) + bottomPadding,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                color = AppColors.TextTertiary,
                fontSize = spResource(R.dimen.sp_12),
            )
            // The selection text is skipped entirely when it is empty, so no blank Text takes up
            // room. CoinPage passes an empty string when no coin plan is selected, and VipPage
            // does the same for its plan text.
            if (selectedText.isNotEmpty()) {
                Text(
                    text = selectedText,
                    color = AppColors.GoldText,
                    fontSize = spResource(R.dimen.sp_12),
                )
            }
            // The bonus text follows the same rule. VipPage always passes an empty string, so this
            // text only ever shows on the coin page.
            if (bonusText.isNotEmpty()) {
                Text(
                    text = bonusText,
                    color = Color(0xFFEEDCC9),
                    fontSize = spResource(R.dimen.sp_12),
                )
            }
            // The chip is drawn only for a tag that is neither null nor empty. VipPage turns an
            // empty daily price into null, which hides the chip. CoinPage passes an empty string.
            if (!tag.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            Color(0xFFD4A373).copy(alpha = 0.3f),
                            RectangleShape,
                        )
                        .background(Color(0xFFD4A373).copy(alpha = 0.2f), RectangleShape)
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_6),
                            vertical = dimensionResource(R.dimen.dp_2),
                        ),
                ) {
                    Text(
                        text = tag,
                        color = AppColors.GoldText,
                        fontSize = spResource(R.dimen.sp_10),
                    )
                }
            }
            // The weighted spacer takes all leftover width, which pushes the trailing note against
            // the right edge whatever the length of the texts before it.
            Spacer(Modifier.weight(1f))
            Text(
                text = "\u652f\u4ed8\u5373\u523b\u751f\u6548",
                color = AppColors.TextTertiary,
                fontSize = spResource(R.dimen.sp_11),
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
        // The pay button. clip comes before background so the gradient takes the rounded shape.
        // The click has no ripple indication and calls onPay directly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_48))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFFBA8555), Color(0xFFE6BE8A), Color(0xFFBA8555)),
                    ),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onPay,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The action label and the price sit side by side and are centered as one group by
            // Arrangement.Center.
            Text(
                text = buttonText,
                color = Color(0xFF0D0D12),
                fontSize = spResource(R.dimen.sp_16),
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = priceText,
                color = Color(0xFF0D0D12),
                fontSize = spResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon switches between checked and unchecked drawables, and its content
            // description switches with it. A tap reports the inverse of the current value. The
            // bar shows the new state only after the caller feeds that value back in through
            // agreed.
            Icon(
                painter = painterResource(
                    if (agreed) R.drawable.login_agree_checked_icon else R.drawable.login_agree_unchecked_icon,
                ),
                contentDescription = if (agreed) "\u53d6\u6d88\u540c\u610f\u534f\u8bae" else "\u540c\u610f\u534f\u8bae",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_20))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onAgreedChange(!agreed) },
                tint = Color.Unspecified,
            )
            // Together with the next Text, this forms the agreement sentence. Only the second part
            // is clickable, and it forwards to onAgreementClick.
            Text(
                text = "\u6211\u5df2\u540c\u610f ",
                color = AppColors.TextTertiary,
                fontSize = spResource(R.dimen.sp_10),
            )
            Text(
                text = "\u300a\u5e73\u53f0\u5145\u503c\u4e0e\u670d\u52a1\u534f\u8bae\u300b",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAgreementClick,
                ),
                color = AppColors.GoldAccent,
                fontSize = spResource(R.dimen.sp_10),
            )
        }
    }
}

/**
 * Gold-coin tab content: a scrolling list of coin plans with a PayBar overlaid at the bottom.
 * Selection is not stored here. A tap reports the plan through onSelectCoinPlan, and the highlight
 * follows the selectedPlan passed back in.
 */
@Composable
fun CoinPage(
    bottomPadding: Dp,
    isStoryMode: Boolean,
    agreed: Boolean,
    onAgreedChange: (Boolean) -> Unit,
    selectedPlan: GoldCoinPlan?,
    coinPlans: List<GoldCoinPlan>,
    onSelectCoinPlan: (GoldCoinPlan) -> Unit,
    onPay: () -> Unit,
    onAgreementClick: () -> Unit,
) {
    // Box layering puts the PayBar, declared after the Column, on top of the list and lets it
    // align to BottomCenter.
    Box(modifier = Modifier.fillMaxSize()) {
        // The list scrolls on its own. Its bottom padding is dp_120 plus bottomPadding, which lets
        // the last card scroll clear of the overlaid PayBar instead of staying hidden underneath
        // it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
                .padding(bottom = dimensionResource(R.dimen.dp_120) + bottomPadding),
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.dp_6)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.coin_recharge_title),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
                // The subtitle depends on isStoryMode. The same flag also picks the VIP card style
                // and hides the privilege list on the VIP page.
                Text(
                    text = if (isStoryMode) {
                        "\u597d\u53cb\u804a\u5929\uff0c\u6c89\u6d78\u6545\u4e8b"
                    } else {
                        "\u89e3\u5bc6\u7ebf\u7d22 \u00b7 \u5ba1\u95ee\u4f53\u529b \u00b7 \u91cd\u7f6e\u8bc1\u4f9b"
                    },
                    color = Color(0xFFA1A1AA),
                    fontSize = spResource(R.dimen.sp_12),
                )
                Spacer(Modifier.weight(1f))
                // The header note appears when at least one plan has isFirstCharge set. An empty
                // plan list or a list where every flag is false hides it.
                if (coinPlans.any { it.isFirstCharge }) {
                    Text(
                        text = "\u9996\u5145\u53cc\u500d\u751f\u6548\u4e2d",
                        color = Color(0xFFD4A373),
                        fontSize = spResource(R.dimen.sp_11),
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_7))) {
                // A card is highlighted when its id equals the selected plan's id. A null
                // selection highlights nothing, because no plan id equals null through the safe
                // call.
                coinPlans.forEach { plan ->
                    CoinPlanCard(
                        plan = plan,
                        selected = plan.id == selectedPlan?.id,
                        onClick = { onSelectCoinPlan(plan) },
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        }
        // Builds the coin summary for the PayBar. With no selection it is an empty string, which
        // PayBar skips.
        val selectedCoins = selectedPlan?.let { it.coins + " \u91d1\u5e01" } ?: ""
        // The bonus summary strips one fixed prefix from bonus when that prefix is present, then
        // wraps the rest in fixed text. A null plan or a null bonus gives an empty string, which
        // hides this text in the PayBar.
        val bonusText = selectedPlan?.let { plan ->
            plan.bonus?.let { "\uff08\u542b\u8d60 " + it.replace("\u542b\u9001 ", "") + "\uff09" } ?: ""
        } ?: ""
        // With nothing selected the price is empty, so the button shows the currency sign alone.
        val price = selectedPlan?.price ?: ""
        PayBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            bottomPadding = bottomPadding,
            agreed = agreed,
            onAgreedChange = onAgreedChange,
            label = "\u5df2\u9009\u6863\u4f4d\uff1a",
            selectedText = selectedCoins,
            bonusText = bonusText,
            tag = "",
            buttonText = "\u7acb\u5373\u5145\u503c ",
            priceText = "\u00a5$price",
            onPay = onPay,
            onAgreementClick = onAgreementClick,
        )
    }
}

/**
 * One selectable coin plan row. An image chosen from icon sits on the left, then coins and unit
 * price with an optional bonus chip, then the price on the right. An optional corner tag sits on
 * top.
 */
@Composable
fun CoinPlanCard(
    plan: GoldCoinPlan,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Only the icon values "1" to "4" map to their own images. Any other value, including an empty
    // string, falls through to the fifth image.
    val image = when (plan.icon) {
        "1" -> R.drawable.coin_plan_1_img
        "2" -> R.drawable.coin_plan_2_img
        "3" -> R.drawable.coin_plan_3_img
        "4" -> R.drawable.coin_plan_4_img
        else -> R.drawable.coin_plan_5_img
    }
    // The outer Box has no styling. Its only job is to let the first-charge tag align to TopEnd
    // above the styled card.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The top padding of dp_5 sits outside the clip and the background. It leaves an uncolored
        // strip above the card, so the TopEnd tag overlaps the card's upper edge instead of
        // sitting fully inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_5))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
                .background(
                    Brush.horizontalGradient(
                        if (selected) {
                            listOf(Color(0xFF1C1C27), Color(0xFF1F1A18), Color(0xFF2D251D))
                        } else {
                            // The unselected state repeats one color three times. This keeps both
                            // branches the same horizontalGradient type while drawing a flat fill.
                            listOf(AppColors.CardBackground, AppColors.CardBackground, AppColors.CardBackground)
                        },
                    ),
                )
                .border(
                    if (selected) dimensionResource(R.dimen.dp_2) else 0.dp,
                    if (selected) Color(0xFFD4A373) else Color.Transparent,
                    RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_14),
                    vertical = dimensionResource(R.dimen.dp_14),
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_48)),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = plan.coins,
                            color = Color.White,
                            fontSize = spResource(R.dimen.sp_18),
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                        Text(
                            text = "\u91d1\u5e01",
                            color = Color(0xFFA1A1AA),
                            fontSize = spResource(R.dimen.sp_12),
                        )
                    }
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The bonus chip and its trailing spacer are both inside the let block. A
                        // null bonus therefore removes the chip without leaving a gap before the
                        // unit price.
                        plan.bonus?.let { bonus ->
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                                    .background(Color(0xFF38291A), RectangleShape)
                                    .border(
                                        dimensionResource(R.dimen.dp_0_5),
                                        Color(0xFF6B4D2C),
                                        RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                                    )
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.dp_6),
                                        vertical = dimensionResource(R.dimen.dp_2),
                                    ),
                            ) {
                                Text(
                                    text = bonus,
                                    color = Color(0xFFE6BE8A),
                                    fontSize = spResource(R.dimen.sp_10),
                                )
                            }
                            Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
                        }
                        Text(
                            text = plan.unitPrice,
                            color = Color(0xFF71717A),
                            fontSize = spResource(R.dimen.sp_10),
                        )
                    }
                }
                // The price is prefixed with the currency sign. Its color and size grow when the
                // card is selected.
                Text(
                    text = "\u00a5 " + plan.price,
                    color = if (selected) Color(0xFFE6BE8A) else Color(0xFFD4D4D8),
                    fontSize = if (selected) spResource(R.dimen.sp_16) else spResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // The corner tag depends only on firstChargeTag being non-null, not on isFirstCharge.
        // CoinPage's header note uses isFirstCharge instead, so the two can disagree for a given
        // plan.
        if (plan.firstChargeTag != null) {
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                Image(
                    painter = painterResource(R.drawable.coin_first_charge_tag),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_52), dimensionResource(R.dimen.dp_16)),
                )
            }
        }
    }
}

/**
 * Entry composable that binds the shop to its dependencies. The view model and user state come
 * from Koin by default and can be overridden. It turns their flows into ShopScreen arguments,
 * dialogs and a browser-return check.
 */
@Composable
fun ShopRoute(
    showBack: Boolean = false,
    initialPage: Int = 0,
    viewModel: ShopViewModel = koinViewModel(),
    userState: UserState = koinInject(),
) {
    val shopUiState by viewModel.uiState.collectAsState()
    val isVip by userState.isVip.collectAsState()
    val vipExpireDate by userState.vipExpireDate.collectAsState()
    val goldCoins by userState.goldCoins.collectAsState()
    val avatar by userState.avatar.collectAsState()
    val isStoryMode by userState.isStoryMode.collectAsState()
    val selectedVipPlan by viewModel.selectedVipPlan.collectAsState()
    val selectedCoinPlan by viewModel.selectedCoinPlan.collectAsState()
    val context = LocalContext.current
    val payTarget by viewModel.payTarget.collectAsState()
    val payChannels by viewModel.payChannels.collectAsState()
    val selectedPayChannel by viewModel.selectedPayChannel.collectAsState()
    val payChannelsLoading by viewModel.payChannelsLoading.collectAsState()
    val payChannelsFailed by viewModel.payChannelsFailed.collectAsState()
    val paying by viewModel.paying.collectAsState()
    val paySuccess by viewModel.paySuccess.collectAsState()
    // Each flag is a MutableState object created once. The objects themselves go to
    // ShopEventCollector, so that collector can set them from pay events. The delegated vars below
    // read and write the same two objects.
    val awaitingState = remember { mutableStateOf(false) }
    val wentState = remember { mutableStateOf(false) }
    var awaitingBrowserReturn by awaitingState
    var wentToBrowser by wentState

    // Payment results: a balance payment reloads the user (coins, VIP line); a pay page opens in the
    // browser, and a pause after it then a resume checks the result (a new page clears an earlier pause).
    LaunchedEffect(Unit) { viewModel.eventFlow.collect(ShopEventCollector(userState, context, awaitingState, wentState)) }

    // The lifecycle owner is looked up from the view tree and cached per view. If no owner is
    // found, it is null and no observer is added.
    val view = LocalView.current
    val lifecycleOwner = remember(view) { view.findViewTreeLifecycleOwner() }
    // The effect is keyed on awaitingBrowserReturn, so the observer is removed and added again
    // each time the flag flips. A newly added observer is brought up to the current lifecycle
    // state and may receive a synthetic ON_RESUME right away. Requiring wentToBrowser, which only
    // a real ON_PAUSE sets, keeps that synthetic resume from triggering a check.
    DisposableEffect(lifecycleOwner, awaitingBrowserReturn) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A pause counts only while a browser result is awaited. This marks that the app
                // really left the foreground after the pay page was opened.
                Lifecycle.Event.ON_PAUSE -> {
                    if (awaitingBrowserReturn) {
                        wentToBrowser = true
                    }
                }
                // A check needs both a pending wait and a pause first. For example, a pay event
                // sets awaiting to true, the browser pauses the app and went becomes true, and the
                // user's return fires this branch once.
                Lifecycle.Event.ON_RESUME -> {
                    if (awaitingBrowserReturn && wentToBrowser) {
                        // Both flags are cleared before checkPayResult. A later resume without a
                        // new pay event then fails the check above and does not query again.
                        awaitingBrowserReturn = false
                        wentToBrowser = false
                        viewModel.checkPayResult()
                    }
                }
                else -> Unit
            }
        }
        // The observer is registered through safe calls. onDispose removes it, both when the keys
        // change and when ShopRoute leaves composition, so no stale observer outlives the effect.
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
        }
    }

    // Callbacks are wired to view-model methods by reference. The pay lambdas read
    // userState.isLoggedIn.value at tap time, not at composition time.
    ShopScreen(
        shopUiState = shopUiState,
        isVip = isVip,
        vipExpireDate = vipExpireDate,
        userGoldCoins = goldCoins,
        userAvatar = avatar,
        selectedVipPlan = selectedVipPlan,
        vipPrivileges = viewModel.vipPrivileges,
        onSelectVipPlan = viewModel::selectVipPlan,
        selectedCoinPlan = selectedCoinPlan,
        onSelectCoinPlan = viewModel::selectCoinPlan,
        onRetry = viewModel::retryRequest,
        // 未登录时开通与充值先去登录
        onPayVip = { if (userState.isLoggedIn.value) viewModel.payVip(selectedVipPlan, isStoryMode) else AppNavigator.navigate(LoginRoute) },
        onPayCoin = { if (userState.isLoggedIn.value) viewModel.payCoin(selectedCoinPlan) else AppNavigator.navigate(LoginRoute) },
        onGoldCoinClick = { AppNavigator.navigate(AssetDetail) },
        onAgreementClick = {},
        showBack = showBack,
        initialPage = initialPage,
        isStoryMode = isStoryMode,
        onBack = { AppNavigator.navigateUp() },
        vipPlans = viewModel.vipPlans.collectAsState().value,
        coinPlans = viewModel.coinPlans.collectAsState().value,
    )

    // payTarget is a delegated property, so it is copied to a local first to allow the smart cast
    // to non-null. The dialog stays in composition only while the view model holds a target.
    val target = payTarget
    if (target != null) {
        PayChannelDialog(
            target,
            payChannels,
            selectedPayChannel,
            payChannelsLoading,
            payChannelsFailed,
            paying,
            viewModel::selectPayChannel,
            viewModel::retryPayChannels,
            viewModel::confirmPay,
            viewModel::dismissPay,
        )
    }

    // Same local-copy pattern for the success dialog. It reads isVip and title from the current
    // success value and is removed once paySuccess returns to null.
    val success = paySuccess
    if (success != null) {
        PaySuccessDialog(success.isVip, success.title, viewModel::dismissPaySuccess)
    }
}

/**
 * Stateless layout of the whole shop apart from the agreement flag and the pager position. Every
 * other value and every action comes in as a parameter, which keeps this composable separate from
 * the view model.
 */
@Composable
fun ShopScreen(
    shopUiState: ShopUiState,
    isVip: Boolean,
    vipExpireDate: String,
    userGoldCoins: String,
    userAvatar: String,
    selectedVipPlan: VipPlan?,
    vipPrivileges: List<VipPrivilege>,
    onSelectVipPlan: (VipPlan) -> Unit,
    selectedCoinPlan: GoldCoinPlan?,
    onSelectCoinPlan: (GoldCoinPlan) -> Unit,
    onRetry: () -> Unit,
    onPayVip: () -> Unit,
    onPayCoin: () -> Unit,
    onGoldCoinClick: () -> Unit,
    onAgreementClick: () -> Unit,
    showBack: Boolean,
    initialPage: Int,
    isStoryMode: Boolean,
    onBack: () -> Unit,
    vipPlans: List<VipPlan> = vipPlanList,
    coinPlans: List<GoldCoinPlan> = goldCoinPlanList,
) {
    val scope = rememberCoroutineScope()
    // The pager always has two pages, so the requested page is clamped to that range. For example,
    // 5 becomes 1 and -1 becomes 0. The initial page only takes effect when the pager state is
    // first created.
    val pagerState = rememberPagerState(initialPage = initialPage.coerceIn(0, 1)) { 2 }
    // The agreement flag is hoisted here and saved across recreation. Both pages read and write
    // this one value, so ticking it on the VIP tab also shows as ticked on the coin tab.
    var agreed by rememberSaveable { mutableStateOf(false) }

    // The background image is declared first, so it is drawn beneath the top bar and the pager.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.bg_default),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // Standalone page keeps clear of the navigation bar, embedded page of the main bottom bar
        val bottomPadding = if (showBack) {
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        } else {
            mainBottomBarHeight()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // The highlighted tab follows pagerState.currentPage, so swiping also moves the tab
            // highlight. A tab tap launches animateScrollToPage in the remembered scope, because
            // that call suspends.
            ShopTopBar(
                showBack = showBack,
                onBack = onBack,
                selectedTab = pagerState.currentPage,
                goldCoins = userGoldCoins,
                onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                onGoldCoinClick = onGoldCoinClick,
            )
            // weight(1f) gives StateLayout all the height left under the top bar. The pager is
            // passed as its content, and onRetry is passed along with it.
            StateLayout(
                uiState = shopUiState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onRetry = onRetry,
            ) {
                // Page 0 is the VIP page and every other index is the coin page. These indices
                // match the 0 and 1 that ShopTopBar sends through onTabSelected.
                HorizontalPager(state = pagerState) { page ->
                    if (page == 0) {
                        VipPage(
                            bottomPadding = bottomPadding,
                            isStoryMode = isStoryMode,
                            agreed = agreed,
                            onAgreedChange = { agreed = it },
                            isVip = isVip,
                            vipExpireDate = vipExpireDate,
                            userAvatar = userAvatar,
                            selectedPlan = selectedVipPlan,
                            vipPlans = vipPlans,
                            vipPrivileges = vipPrivileges,
                            onSelectVipPlan = onSelectVipPlan,
                            onPay = onPayVip,
                            onAgreementClick = onAgreementClick,
                        )
                    } else {
                        CoinPage(
                            bottomPadding = bottomPadding,
                            isStoryMode = isStoryMode,
                            agreed = agreed,
                            onAgreedChange = { agreed = it },
                            selectedPlan = selectedCoinPlan,
                            coinPlans = coinPlans,
                            onSelectCoinPlan = onSelectCoinPlan,
                            onPay = onPayCoin,
                            onAgreementClick = onAgreementClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * One tab label. The underline appears only under the selected tab.
 */
@Composable
fun ShopTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selected tab changes color and switches from Medium to Bold weight.
        Text(
            text = title,
            color = if (selected) AppColors.TabSelected else AppColors.TextSecondary,
            fontSize = if (selected) spResource(R.dimen.sp_16) else spResource(R.dimen.sp_16),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
        // The selected tab draws a short bar under the text. An unselected tab puts a spacer there
        // instead so the underline slot still takes up height.
        if (selected) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_26))
                    .height(dimensionResource(R.dimen.dp_2))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                    .background(AppColors.TabSelected, RectangleShape),
            )
        } else {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_3)))
        }
    }
}

/**
 * Row holding an optional back icon, the two tabs, and a gold-coin balance pill on the right. The
 * pill shows the goldCoins string as given and forwards taps to onGoldCoinClick.
 */
@Composable
fun ShopTopBar(
    showBack: Boolean,
    onBack: () -> Unit,
    selectedTab: Int,
    goldCoins: String,
    onTabSelected: (Int) -> Unit,
    onGoldCoinClick: () -> Unit,
) {
    // statusBarsPadding keeps the bar below the status bar. This matters because the shop
    // background image is drawn from the very top of the screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_10),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back icon and its spacer are added only when showBack is true. Otherwise the tabs
        // start at the left padding.
        if (showBack) {
            Icon(
                painter = painterResource(R.drawable.return_icon),
                contentDescription = "\u8fd4\u56de",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_24))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack,
                    ),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_20)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The indices passed to onTabSelected are pager page numbers, and the selected flag is
            // computed from the same numbers.
            ShopTab(
                title = "VIP",
                selected = selectedTab == 0,
                onClick = { onTabSelected(0) },
            )
            ShopTab(
                title = "\u91d1\u5e01",
                selected = selectedTab == 1,
                onClick = { onTabSelected(1) },
            )
        }
        Spacer(Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the other tappable elements in this file, the pill keeps the default click
            // indication. clip comes before clickable, so that indication is bounded by the
            // rounded shape.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                    .background(Color.White.copy(alpha = 0.1f), RectangleShape)
                    .clickable(onClick = onGoldCoinClick)
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_10),
                        vertical = dimensionResource(R.dimen.dp_4),
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.gold_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                )
                Text(
                    text = goldCoins,
                    color = Color.White,
                    fontSize = spResource(R.dimen.sp_13),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * VIP status card for the default style. When altStyle is set, it hands off to VipInfoCardAlt and
 * returns early, so nothing below that branch runs.
 */
@Composable
fun VipInfoCard(
    isVip: Boolean,
    vipExpireDate: String,
    userAvatar: String,
    altStyle: Boolean,
) {
    if (altStyle) {
        VipInfoCardAlt(isVip, vipExpireDate, userAvatar)
        return
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // The card is padded down from the top of the outer Box. That leaves room above it for the
        // character image, which is aligned to BottomEnd of the outer Box and can rise past the
        // card's top edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_38))
                .height(dimensionResource(R.dimen.dp_132))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .background(
                    Brush.horizontalGradient(
                        if (isVip) {
                            // Both the gradient stops and the border color switch on isVip. VIP
                            // users get a different gradient and a different border than non-VIP
                            // users.
                            listOf(Color(0xFF352C22), Color(0xFF231E19), Color(0xFF1A1816))
                        } else {
                            listOf(Color(0xFF3F3B37), Color(0xFF1A1C1C))
                        },
                    ),
                )
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(if (isVip) 0xFF5A4832 else 0xFF383431),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
                ),
        ) {
            // SpaceBetween pins the title block to the top of the card and the avatar row to the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.dp_20)),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                if (isVip) R.drawable.vip_identification_img else R.drawable.vip_identification_grey_img,
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(
                                dimensionResource(R.dimen.dp_42),
                                dimensionResource(R.dimen.dp_18),
                            ),
                        )
                        Text(
                            text = "\u63a2\u6848VIP",
                            color = if (isVip) AppColors.GoldAccent else Color.White,
                            fontSize = spResource(R.dimen.sp_16),
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
                    Text(
                        text = "\u89e3\u95016\u9879\u7279\u6743\uff0c\u65e0\u9650\u7545\u804a\u52a9\u4f60\u75db\u5feb\u7834\u6848\uff01",
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = spResource(R.dimen.sp_11),
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Coil loads the avatar from the userAvatar string and crops it into a circle.
                    // The string is used as-is as the image model.
                    AsyncImage(
                        model = userAvatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_16))
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                    // For VIP users, the status line embeds vipExpireDate exactly as the caller
                    // supplies it. Non-VIP users see a fixed text instead.
                    Text(
                        text = if (isVip) {
                            "VIP\u4f1a\u5458 | ${vipExpireDate}\u5230\u671f"
                        } else {
                            "\u666e\u901a\u7528\u6237 - \u672a\u5f00\u901a\u7279\u6743"
                        },
                        color = if (isVip) AppColors.GoldAccent else AppColors.TextSecondary,
                        fontSize = spResource(R.dimen.sp_12),
                    )
                }
            }
        }
        // The character image is declared after the card, so it is drawn on top of it. Its end
        // padding keeps it off the right edge.
        Image(
            painter = painterResource(if (isVip) R.drawable.vip_character_img else R.drawable.vip_character_grey_img),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(dimensionResource(R.dimen.dp_95), dimensionResource(R.dimen.dp_169))
                .padding(end = dimensionResource(R.dimen.dp_16)),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Alternative VIP status card, shown when VipInfoCard receives altStyle. It draws a diamond image
 * behind text, and VIP text uses a gold gradient brush instead of a flat color.
 */
@Composable
fun VipInfoCardAlt(
    isVip: Boolean,
    vipExpireDate: String,
    userAvatar: String,
) {
    // One gradient brush is built here and reused for every VIP-only text through TextStyle.brush.
    val goldBrush = Brush.linearGradient(listOf(Color(0xFFBA8555), Color(0xFFE6BE8A), Color(0xFFBA8555)))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_132))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(
                Brush.horizontalGradient(
                    if (isVip) {
                        listOf(Color(0xFF2D2519), Color(0xFF1F1A18), Color(0xFF1C1C27))
                    } else {
                        listOf(Color(0xFF1A1C1C), Color(0xFF3F3B37))
                    },
                ),
            )
            .border(
                dimensionResource(R.dimen.dp_1),
                if (isVip) Color(0xFFE6BE8A).copy(alpha = 0.35f) else Color(0xFFA2A2A2).copy(alpha = 0.25f),
                RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
            ),
    ) {
        // The diamond image is declared first, so the text column is drawn over it. It is centered
        // vertically against the end edge.
        Image(
            painter = painterResource(if (isVip) R.drawable.vip_diamond_gold else R.drawable.vip_diamond_silver),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(R.dimen.dp_20))
                .size(adaptiveDp(119f), adaptiveDp(103f)),
            contentScale = ContentScale.Fit,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.dp_20)),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                // The two branches differ in more than color. The VIP branch paints the text with
                // the brush through a TextStyle, while the non-VIP branch sets a flat white color.
                if (isVip) {
                    Text(
                        text = "VIP",
                        style = TextStyle(
                            brush = goldBrush,
                            fontSize = spResource(R.dimen.sp_16),
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = FontFamily.Serif,
                            lineHeight = spResource(R.dimen.sp_22),
                        ),
                    )
                } else {
                    Text(
                        text = "VIP",
                        color = Color.White,
                        fontSize = spResource(R.dimen.sp_16),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily.Serif,
                        lineHeight = spResource(R.dimen.sp_22),
                    )
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
                if (isVip) {
                    Text(
                        text = "\u60a8\u5df2\u6210\u4e3a\u5c0a\u8d35\u7684\u4f1a\u5458\u7528\u6237",
                        style = TextStyle(
                            brush = goldBrush,
                            fontSize = spResource(R.dimen.sp_11),
                            lineHeight = spResource(R.dimen.sp_20),
                        ),
                    )
                } else {
                    Text(
                        text = "\u5f00\u901a\u4f1a\u5458\uff0c\u4eab\u53d7\u6d77\u91cf\u798f\u5229\uff01",
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = spResource(R.dimen.sp_11),
                        lineHeight = spResource(R.dimen.sp_20),
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar is larger for VIP users than for other users.
                val avatarSize = if (isVip) dimensionResource(R.dimen.dp_24) else dimensionResource(R.dimen.dp_16)
                AsyncImage(
                    model = userAvatar,
                    contentDescription = null,
                    modifier = Modifier
                        .size(avatarSize)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                if (isVip) {
                    Text(
                        text = "VIP\u4f1a\u5458 I ${vipExpireDate}\u5230\u671f",
                        style = TextStyle(
                            brush = goldBrush,
                            fontSize = spResource(R.dimen.sp_12),
                        ),
                    )
                } else {
                    Text(
                        text = "\u666e\u901a\u7528\u6237 - \u672a\u5f00\u901a",
                        color = AppColors.TextSecondary,
                        fontSize = spResource(R.dimen.sp_12),
                    )
                }
            }
        }
    }
}

/**
 * VIP tab content: a status card, a two-column plan grid and an optional privilege list, all
 * scrolling under an overlaid PayBar. It reports plan taps through onSelectVipPlan and highlights
 * the selectedPlan passed back in.
 */
@Composable
fun VipPage(
    bottomPadding: Dp,
    isStoryMode: Boolean,
    agreed: Boolean,
    onAgreedChange: (Boolean) -> Unit,
    isVip: Boolean,
    vipExpireDate: String,
    userAvatar: String,
    selectedPlan: VipPlan?,
    vipPlans: List<VipPlan>,
    vipPrivileges: List<VipPrivilege>,
    onSelectVipPlan: (VipPlan) -> Unit,
    onPay: () -> Unit,
    onAgreementClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Like CoinPage, the extra bottom padding lets the last content scroll above the overlaid
        // PayBar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
                .padding(bottom = dimensionResource(R.dimen.dp_120) + bottomPadding),
        ) {
            // Story mode chooses the alternative card style.
            VipInfoCard(
                isVip = isVip,
                vipExpireDate = vipExpireDate,
                userAvatar = userAvatar,
                altStyle = isStoryMode,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "\u9009\u62e9\u5f00\u901a\u65f6\u957f",
                    color = AppColors.SectionTitle,
                    fontSize = spResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = "\u5b63\u5361\u8d85\u9ad8\u6027\u4ef7\u6bd4 \u00b7 \u7504\u9009\u4e3b\u63a8",
                    color = AppColors.GoldAccent.copy(alpha = 0.8f),
                    fontSize = spResource(R.dimen.sp_11),
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
            // Plans are laid out two per row
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))) {
                // The plans are split into rows of two. For example, four plans give two full
                // rows, and five give rows of two, two and one.
                vipPlans.chunked(2).forEach { rowPlans ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each card is wrapped in a weighted Box, so the selection marker can be
                        // laid over the card's top-end corner.
                        rowPlans.forEach { plan ->
                            Box(modifier = Modifier.weight(1f)) {
                                VipPlanCard(
                                    plan = plan,
                                    selected = plan.id == selectedPlan?.id,
                                    onClick = { onSelectVipPlan(plan) },
                                )
                                // The check marker uses the same id match as the card highlight,
                                // so exactly the selected card gets it.
                                if (plan.id == selectedPlan?.id) {
                                    Image(
                                        painter = painterResource(R.drawable.vip_plan_select_icon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(dimensionResource(R.dimen.dp_34))
                                            .align(Alignment.TopEnd),
                                    )
                                }
                            }
                        }
                        // When the last row has a single plan, this spacer takes the second half
                        // of the row, so that card keeps half width instead of stretching across
                        // it.
                        if (rowPlans.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
            // The privilege header and the list are shown only outside story mode. In story mode
            // the page ends after the plan grid.
            if (!isStoryMode) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "\u4f1a\u5458\u5c0a\u4eab\u7279\u6743",
                        color = AppColors.TextPrimary,
                        fontSize = spResource(R.dimen.sp_14),
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .border(
                                dimensionResource(R.dimen.dp_1),
                                Color.White.copy(alpha = 0.05f),
                                RectangleShape,
                            )
                            .background(Color(0xFF1C1C27), RectangleShape)
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_8),
                                vertical = dimensionResource(R.dimen.dp_3),
                            ),
                    ) {
                        Text(
                            text = "6\u9879\u4f1a\u5458\u4e13\u5c5e\u6743\u76ca",
                            color = AppColors.TextTertiary,
                            fontSize = spResource(R.dimen.sp_11),
                        )
                    }
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
                Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))) {
                    vipPrivileges.forEach { privilege ->
                        VipPrivilegeItem(privilege)
                    }
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            }
        }
        // With nothing selected, the label and the plan text are empty, so PayBar shows only its
        // fixed trailing note.
        val label = if (selectedPlan != null) "\u5df2\u9009\u65b9\u6848\uff1a" else ""
        // The plan text is the plan name followed by its day count from days. The month plan, for
        // example, shows its name with 30.
        val planText = selectedPlan?.let { "${it.name}\uff08${it.days}\u5929\uff09" } ?: ""
        // An empty daily price becomes null, which makes PayBar leave out its chip.
        val dailyPrice = selectedPlan?.dailyPrice?.takeIf { it.isNotEmpty() }
        // The button label switches on isVip. The price shown beside it is the selected plan's
        // price either way.
        val buttonText = if (isVip) "\u7eed\u8d39 VIP " else "\u7acb\u5373\u5f00\u901a VIP "
        val price = if (isVip) selectedPlan?.price ?: "" else selectedPlan?.price ?: ""
        PayBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            bottomPadding = bottomPadding,
            agreed = agreed,
            onAgreedChange = onAgreedChange,
            label = label,
            selectedText = planText,
            bonusText = "",
            tag = dailyPrice,
            buttonText = buttonText,
            priceText = "\u00a5$price",
            onPay = onPay,
            onAgreementClick = onAgreementClick,
        )
    }
}

/**
 * One selectable VIP plan card: name with an optional badge, the price with an optional
 * struck-through original price, then a divider and a row with the daily price and an optional
 * description.
 */
@Composable
fun VipPlanCard(
    plan: VipPlan,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The modifier order matches CoinPlanCard: clip, then click without indication, then the
    // gradient background, then a border that only shows when selected. Padding comes last so it
    // insets the content inside the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .background(
                Brush.horizontalGradient(
                    if (selected) {
                        listOf(Color(0xFF101027), Color(0xFF1F1A18), Color(0xFF2D251D))
                    } else {
                        listOf(AppColors.CardBackground, AppColors.CardBackground, AppColors.CardBackground)
                    },
                ),
            )
            .border(
                if (selected) dimensionResource(R.dimen.dp_2) else 0.dp,
                if (selected) Color(0xFFE6BE8A) else Color.Transparent,
                RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
            )
            .padding(dimensionResource(R.dimen.dp_14)),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = plan.name,
                    color = if (selected) AppColors.GoldText else AppColors.PlanName,
                    fontSize = spResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                )
                // The badge and its leading spacer are both inside the let block, so a null badge
                // leaves no gap after the name.
                plan.badge?.let { badge ->
                    Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFF59E0B), Color(0xFFFF2439))),
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_4),
                                vertical = dimensionResource(R.dimen.dp_1),
                            ),
                    ) {
                        Text(
                            text = badge,
                            color = Color(0xFF0D0D12),
                            fontSize = spResource(R.dimen.sp_9),
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
            // The row aligns to the bottom so the small currency sign and the original price line
            // up with the base of the larger price. Their bottom padding lifts them slightly off
            // that baseline.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "\u00a5 ",
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_6)),
                    color = if (selected) AppColors.GoldText else AppColors.TextPrimary,
                    fontSize = spResource(R.dimen.sp_12),
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = plan.price,
                    color = if (selected) AppColors.GoldText else AppColors.TextPrimary,
                    fontSize = spResource(R.dimen.sp_24),
                    fontWeight = FontWeight.Medium,
                )
                // The original price is drawn with a line through it, and only when it is
                // non-null.
                plan.originalPrice?.let { originalPrice ->
                    Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                    Text(
                        text = originalPrice,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_6)),
                        color = AppColors.TextTertiary,
                        fontSize = spResource(R.dimen.sp_10),
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_2)))
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.dp_1),
                color = if (selected) {
                    AppColors.TextTertiary.copy(alpha = 0.2f)
                } else {
                    Color.White.copy(alpha = 0.05f)
                },
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The daily price is always shown and takes its text straight from the plan.
                Text(
                    text = plan.dailyPrice,
                    color = if (selected) AppColors.GoldText else AppColors.TextTertiary,
                    fontSize = spResource(R.dimen.sp_11),
                )
                Spacer(Modifier.weight(1f))
                // The description is optional. The weighted spacer before it keeps it against the
                // right edge when present.
                plan.description?.let { description ->
                    Text(
                        text = description,
                        color = if (selected) AppColors.GoldAccent else AppColors.TextTertiary,
                        fontSize = spResource(R.dimen.sp_10),
                    )
                }
            }
        }
    }
}

/**
 * One privilege row. The icon comes from privilege.icon as a drawable resource, and the title
 * doubles as the icon's content description. The title and description are stacked to its right.
 */
@Composable
fun VipPrivilegeItem(privilege: VipPrivilege) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .border(dimensionResource(R.dimen.dp_1), Color.White.copy(alpha = 0.05f), RectangleShape)
            .background(AppColors.CardBackground, RectangleShape)
            .padding(
                horizontal = dimensionResource(R.dimen.dp_12),
                vertical = dimensionResource(R.dimen.dp_12),
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(privilege.icon),
            contentDescription = privilege.title,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_36)),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = privilege.title,
                color = AppColors.TextPrimary,
                fontSize = spResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_2)))
            Text(
                text = privilege.description,
                color = AppColors.TextTertiary,
                fontSize = spResource(R.dimen.sp_11),
            )
        }
    }
}
