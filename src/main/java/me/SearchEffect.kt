/*
 * Closed set of search events; ShowToast, its only case, carries message text.
 */
package me

sealed interface SearchEffect {
    data class ShowToast(val message: String) : SearchEffect
}
