/*
 * A plain value holder with no Keyed key; each field defaults to 0 or an empty string.
 */
package com.peldavex.ai.http.api

data class RoleParam(
    val type: Int = 0,
    val name: String = "",
    val public_identity: String = "",
    val intro: String = "",
    val speak_style: String = "",
    val relationships: String = "",
    val relationship: String = "",
    val suspects: String = "",
)
