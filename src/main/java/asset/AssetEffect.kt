/*
 * One-time effects for the asset screen, currently only a toast message.
 */
package asset

sealed interface AssetEffect {
    data class ShowToast(val message: String) : AssetEffect
}
