/*
 * Holds one suspect's profile strings and untyped avatar model, with getters aliasing them for
 * list cards and detail pages.
 */
package com.peldavex.ai.compose.feature.chat.model

data class Suspect(
    val id: String,
    val name: String,
    val roleTag: String,
    val desc: String,
    val mood: String,
    val avatarModel: Any,
    val intro: String,
    val speakStyle: String,
    val relationship: String,
    val suspects: String,
    val round: String,
    val timbreId: String,
) {
    /**
     * Cuts at the first fullwidth or ASCII comma and trims: "Butler, ex-soldier" becomes "Butler".
     */
    val cleanRoleTag: String
        get() = roleTag.substringBefore("\uff0c").substringBefore(",").trim()

    /** 详审页标题/档案里用的身份与头像。 */
    val title: String get() = roleTag
    val avatar: Any get() = avatarModel
    /** 嫌疑人列表卡片上的身份标签、简介与状态。 */
    val identity: String get() = cleanRoleTag
    val description: String get() = desc
    val status: String get() = mood
}
