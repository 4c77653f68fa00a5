package model.asset

import app.compose.state.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 我的资产明细页（金币 / VIP 明细）的路由；同编译形式的 [AssetDetailModel]。 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.shop.navigation.ShopRoutes.AssetDetail")
data object AssetDetail : Route
