/*
 * Adds four setting rows to the caller's column, split by three dividers, each row handing its tap
 * to the matching callback.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resources.DrawableIds

@Composable
fun ColumnScope.SettingGroupContent(
    phone: String,
    onPhoneClick: () -> Unit,
    onChangePwdClick: () -> Unit,
    onRealnameClick: () -> Unit,
    onBlacklistClick: () -> Unit,
    isRealnameVerified: Boolean,
) {
    // The phone row shows the number as right-hand text, with showArrow turned off.
    SettingItem(
        iconRes = DrawableIds.setting_phone_icon,
        label = "手机号",
        rightText = phone,
        showArrow = false,
        onClick = onPhoneClick,
    )

    SettingDivider()

    SettingItem(
        iconRes = DrawableIds.setting_change_pwd,
        label = "修改密码",
        onClick = onChangePwdClick,
    )

    SettingDivider()

    // The right side is a VerificationStatus slot driven by isRealnameVerified instead of plain
    // text.
    SettingItem(
        iconRes = DrawableIds.setting_realname_auth_icon,
        label = "实名认证",
        rightContent = { VerificationStatus(isVerified = isRealnameVerified) },
        onClick = onRealnameClick,
    )

    SettingDivider()

    SettingItem(
        iconRes = DrawableIds.setting_blacklist_icon,
        label = "黑名单",
        onClick = onBlacklistClick,
    )
}
