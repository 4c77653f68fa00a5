/*
 * Emits the teen-mode row and the invite-code row into a column, with a divider between them. The
 * teen-mode row shows on or off from isTeenMode. The invite row shows filled or not, and gets a
 * reward description only when inviteRewardState holds non-blank text. Because
 * inviteRewardState.value is read here, this group recomposes when that state changes.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.resources.DrawableIds

class TeenModeAndInviteGroup(
    val isTeenMode: Boolean,
    val onTeenModeClick: () -> Unit,
    val isInviteFilled: Boolean,
    val onInviteClick: () -> Unit,
    val inviteRewardState: State<String>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            SettingScreenKt.SettingItem(
                DrawableIds.setting_teen_mode_icon,
                "青少年模式",
                "限制功能与充值",
                if (isTeenMode) "已开启" else "未开启",
                false,
                false,
                false,
                null,
                onTeenModeClick,
                null,
                composer,
                0x1B0,
                0x2F0,
            )
            SettingScreenKt.SettingDivider(composer, 0)
            // Blank and whitespace-only rewards become null, so the row then has no description at
            // all rather than a sentence with a missing amount.
            val inviteReward = inviteRewardState.value.takeIf { value -> !value.isBlank() }
            val description = inviteReward?.let { value -> "填写即可获得${value}金币" }
            // The invite entry is only active until a code has been filled in
            val enabled = !isInviteFilled
            // The same enabled flag goes to three parameters, so once an invite code is filled all
            // three switch to false together.
            SettingScreenKt.SettingItem(
                DrawableIds.setting_invite_code_icon,
                "填写邀请码",
                description,
                if (isInviteFilled) "已填写" else "未填写",
                enabled,
                enabled,
                enabled,
                null,
                onInviteClick,
                null,
                composer,
                0x30,
                0x280,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
