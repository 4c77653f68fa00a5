/*
 * Serializable route carrying an initial tab index, which defaults to zero.
 */
package app.rank

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the class's qualified name in serialized form.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.rank.navigation.RankRoutes.Rank")
data class Rank(
    val initialTab: Int = 0,
) : y5.j_2
