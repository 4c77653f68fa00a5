/*
 * Moderation actions; the only case lifts a ban from a user by ID.
 */
package app.screen

sealed interface Moderation {
    data class Unban(val userId: String) : Moderation
}
