/*
 * Draws the app's bottom navigation bar in one of two layouts, chosen by the narrowBottomBar flow
 * of a UserState that Koin injects, and reports the bar's total height to callers that need to
 * leave room for it. BottomNavigationBar reads that flag. It either draws its own full-width row
 * of every destination or hands off to NavigationItems, which shows only HOME, MALL and MINE. Both
 * layouts report taps as indexes into the full destinations list, so selectedIndex and
 * onNavigateToDestination use one numbering whatever is shown. getBottomBarHeight reads the same
 * flag, so its height follows the layout being drawn.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination

import designsystem.R
import org.koin.compose.koinInject
import sizing.SizeTokens
import units.textUnitResource

/**
 * These are fixed ARGB colours. barBackgroundColor and itemTextColor are used only by the narrow
 * layout, containerColor and unselectedItemColor only by the wide one, and selectedItemColor by
 * both.
 */
val barBackgroundColor = Color(4279176975)
val containerColor = Color(4280228116)
val selectedItemColor = Color(4294098572)
val unselectedItemColor = Color(4288651167)
val itemTextColor = Color(4292134071)

/**
 * 底部导航栏
 *
 * - 窄底栏模式下只显示首页（主页）、商城、我的
 * - 选中项与未选中项使用不同的图标和文字颜色
 */
@Composable
fun BottomNavigationBar(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (Int) -> Unit,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    state: UserState = koinInject()
) {
    // collectAsState subscribes to the flow, so a change of the flag recomposes this function and
    // swaps the layout.
    val isNarrowBottomBar = state.narrowBottomBar.collectAsState().value
    if (isNarrowBottomBar) {
        NavigationItems(
            destinations = destinations,
            onNavigateToDestination = onNavigateToDestination,
            selectedIndex = selectedIndex,
            modifier = modifier
        )
    } else {
        // drawBehind comes before navigationBarsPadding, so the container colour also fills the
        // system inset. height comes after it, so the total is the inset plus 81 scaled dp, e.g.
        // 24 + 81 = 105 dp at screenScale 1.0.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .drawBehind { drawRect(containerColor) }
                .navigationBarsPadding()
                .height((81f * SizeTokens.screenScale).dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = (10.5f * SizeTokens.screenScale).dp)
            ) {
                // Every item gets weight 1f, so the width is split evenly. The index passed on
                // click is the item's position in destinations.
                destinations.forEachIndexed { index, destination ->
                    val selected = index == selectedIndex
                    // Enlargement depends on position, not on which destination sits there. The
                    // third item gets a 36 dp icon and an 8 dp gap instead of 24 and 4, so
                    // reordering destinations moves the enlarged slot.
                    val isHomePage = index == 2
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onNavigateToDestination(index) }
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // The selection state picks which drawable to show, and titleText serves
                        // as the accessibility description.
                        Image(
                            painter = painterResource(
                                id = if (selected) destination.selectedIconResId else destination.iconResId
                            ),
                            contentDescription = destination.titleText,
                            modifier = Modifier.size(SizeTokens.scaledDp(if (isHomePage) 36 else 24)),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.height(SizeTokens.scaledDp(if (isHomePage) 8 else 4)))
                        // Letter spacing is 0.6 times the sp_1 dimension resource.
                        Text(
                            text = destination.titleText,
                            color = if (selected) selectedItemColor else unselectedItemColor,
                            fontSize = textUnitResource(R.dimen.sp_11),
                            lineHeight = textUnitResource(R.dimen.sp_12),
                            fontWeight = FontWeight.W500,
                            letterSpacing = textUnitResource(R.dimen.sp_1) * 0.6f
                        )
                        // The column uses Arrangement.Bottom, so icon and label stack at the
                        // bottom and this 12 scaled dp spacer sets their distance from the bar's
                        // lower edge.
                        Spacer(
                            modifier = Modifier
                                .height((12f * SizeTokens.screenScale).dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * 底部导航项列表（只显示首页（主页）、商城、我的）
 */
@Composable
fun NavigationItems(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (Int) -> Unit,
    selectedIndex: Int,
    modifier: Modifier
) {
    // The filter runs again only when the destinations argument changes. It keeps the list's
    // order, and if none of the three destinations is present the row is empty.
    val filteredDestinations = remember(destinations) {
        destinations.filter { destination ->
            when (destination) {
                TopLevelDestination.HOME -> true
                TopLevelDestination.MALL -> true
                TopLevelDestination.MINE -> true
                else -> false
            }
        }
    }
    
    // background comes before navigationBarsPadding, so the colour covers the system inset. Items
    // sit 105 scaled dp apart as a centred group, and the bar's height comes from its content plus
    // 8 scaled dp of vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = barBackgroundColor, shape = RectangleShape)
            .navigationBarsPadding()
            .padding(vertical = SizeTokens.scaledDp(8f)),
        horizontalArrangement = Arrangement.spacedBy(
            (105f * SizeTokens.screenScale).dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        filteredDestinations.forEach { destination ->
            // 使用在完整列表中的下标进行选中判断和导航
            val index = destinations.indexOf(destination)
            // indexOf returns the first match, so a duplicated destination always maps to its
            // first position. If selectedIndex points at a hidden destination, no visible item is
            // highlighted.
            val selected = index == selectedIndex
            
            // With no weight or width set, each column is only as wide as its icon or label.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onNavigateToDestination(index) }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(SizeTokens.scaledDp(4f))
            ) {
                // 图标
                Image(
                    painter = painterResource(
                        id = if (selected) destination.selectedIconResId
                        else destination.iconResId
                    ),
                    contentDescription = destination.titleText,
                    modifier = Modifier.size(SizeTokens.scaledDp(24f))
                )
                // 标题
                Text(
                    text = destination.titleText,
                    color = if (selected) selectedItemColor else itemTextColor,
                    fontSize = textUnitResource(R.dimen.sp_11),
                    lineHeight = textUnitResource(R.dimen.sp_12),
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}

/**
 * 底部导航栏高度（窄底栏 56，否则 81，按屏幕缩放）加上系统导航栏的底部内边距
 */
@Composable
fun getBottomBarHeight(): Float {
    // UserState is injected here instead of taken as a parameter, so the height follows the bar
    // only when the bar also uses the injected state.
    val isNarrowBottomBar = koinInject<UserState>().narrowBottomBar.collectAsState().value
    // The narrow value is 56 scaled dp, e.g. 56 at screenScale 1.0, against 81 for the wide
    // layout.
    val barHeight = SizeTokens.screenScale * if (isNarrowBottomBar) 56f else 81f
    // The result is a plain Float of dp: the bottom navigation-bar inset plus barHeight, e.g. 24 +
    // 56 = 80 in narrow mode at scale 1.0.
    return WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value + barHeight
}
