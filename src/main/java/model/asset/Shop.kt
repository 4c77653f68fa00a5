/*
 * Declares a serializable route with a back flag and a starting tab index, both defaulted.
 */
package model.asset

import app.compose.state.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name is pinned regardless of the package.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.shop.navigation.ShopRoutes.Shop")
data class Shop(
    val showBack: Boolean = false,
    val initialTab: Int = 0,
) : Route
