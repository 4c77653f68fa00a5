package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import res.R
import util.textDimensionResource

/** The investigate screen's tabs (the compiled copies call it ChatComponentItem). The first is the start tab, the last the start tab in interrogate mode. */
enum class InvestigateTab(val label: String) {
    SCENE("现场"),
    EVIDENCE("证物"),
    SETTINGS("设置"),
    INTERROGATE("问询"),
}

/** The bottom tab bar of the investigate screen; the share action shows only when [isLoggedIn]. */
@Composable
fun InvestigateTabBar(
    selectedTab: InvestigateTab,
    onTabSelected: (InvestigateTab) -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_56))
            .background(Color(0xFF1C1B1A)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InvestigateTab.entries.forEach { tab ->
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().clickable { onTabSelected(tab) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = tab.label,
                    color = if (tab == selectedTab) Color(0xFFBF996F) else Color(0xFF9B8F7F),
                    fontSize = textDimensionResource(R.dimen.sp_14),
                )
            }
        }
        if (isLoggedIn) {
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().clickable(onClick = onShare),
                contentAlignment = Alignment.Center,
            ) {
                Text("分享", color = Color(0xFF9B8F7F), fontSize = textDimensionResource(R.dimen.sp_14))
            }
        }
    }
}

/** The body of a tab: fills the space above the tab bar. */
@Composable
fun TabContentContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize(), content = content)
}

/** A scrolling, padded tab page. */
@Composable
fun TabPageContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.dp_16)),
        content = content,
    )
}

/** The map's legend: a plain dot for a place, a gold one for the selected place. */
@Composable
fun MapLegend(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))) {
        LegendRow(Color(0xFFD0C5AF), "地点")
        LegendRow(Color(0xFFBF996F), "已选")
    }
}

@Composable
private fun LegendRow(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(dimensionResource(R.dimen.dp_8)).clip(CircleShape).background(color))
        Box(Modifier.width(dimensionResource(R.dimen.dp_4)))
        Text(label, color = Color(0xFFD0C5AF), fontSize = textDimensionResource(R.dimen.sp_10))
    }
}
