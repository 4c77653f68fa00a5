/*
 * Emits three setting rows into a column: privacy policy, user agreement and version update,
 * separated by two dividers. Each row is wired to the click callbacks given to the constructor.
 * The version row's trailing text is built from versionName and adds an up-to-date note only when
 * isLatestVersion is true. It is also the only row that receives a second callback,
 * onNewVersionNameClick2.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.resources.DrawableIds

class PrivacyAndVersionGroup(
    val onPrivacyClick: () -> Unit,
    val onAgreementClick: () -> Unit,
    val onNewVersionNameClick: () -> Unit,
    val onNewVersionNameClick2: () -> Unit,
    val versionName: String,
    val isLatestVersion: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // When shouldExecute allows skipping, the rows from the previous pass are kept via
        // skipToGroupEnd and none of the callbacks are re-read.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            SettingScreenKt.SettingItem(
                DrawableIds.setting_privacy_policy_icon,
                "隐私政策",
                null,
                "官方个人信息保护指引",
                false,
                false,
                false,
                null,
                onPrivacyClick,
                null,
                composer,
                0xC30,
                0x2F4,
            )
            SettingScreenKt.SettingDivider(composer, 0)
            SettingScreenKt.SettingItem(
                DrawableIds.setting_user_agreement_icon,
                "用户协议",
                null,
                "侦探公约与服务协议",
                false,
                false,
                false,
                null,
                onAgreementClick,
                null,
                composer,
                0xC30,
                0x2F4,
            )
            SettingScreenKt.SettingDivider(composer, 0)
            // The trailing text always includes versionName; isLatestVersion only decides whether
            // the already-latest suffix is appended. The second callback sits in the slot that the
            // other rows leave null.
            SettingScreenKt.SettingItem(
                DrawableIds.setting_version_update_icon,
                "软件版本更新",
                null,
                if (isLatestVersion) "当前版本 $versionName 已是最新" else "当前版本 $versionName",
                false,
                false,
                false,
                null,
                onNewVersionNameClick,
                onNewVersionNameClick2,
                composer,
                0x30,
                0xF4,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
