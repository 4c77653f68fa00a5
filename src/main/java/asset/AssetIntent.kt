package asset

/** What the coin and VIP record lists are asked to do. */
sealed interface AssetIntent {
    data object Refresh : AssetIntent
    data object LoadMore : AssetIntent
    data object Reset : AssetIntent
}
