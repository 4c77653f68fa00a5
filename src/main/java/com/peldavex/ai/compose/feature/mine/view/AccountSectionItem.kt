/*
 * Adds the account-and-security group to a lazy list as one item holding a section title, a
 * Dimens.dp_8 gap and a card; the mobile string, enabled flag and four callbacks pass through to
 * SettingGroupContent untouched.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import dimens.Dimens
import theme.dimensionOf

/**
 * 账号与安全分组项
 */
internal fun LazyListScope.accountSectionItem(
    enabled: Boolean,
    mobile: String,
    onPassword: () -> Unit,
    onMobile: () -> Unit,
    onVoice: () -> Unit,
    onDevices: () -> Unit,
) {
    item {
        SettingSectionTitle("账号与安全")
        Spacer(modifier = Modifier.height(dimensionOf(Dimens.dp_8)))
        SettingCard {
            // This SettingGroupContent overload takes the mobile string and four callbacks, a
            // different parameter set from the one the care section uses.
            SettingGroupContent(
                enabled = enabled,
                mobile = mobile,
                onPassword = onPassword,
                onMobile = onMobile,
                onVoice = onVoice,
                onDevices = onDevices,
            )
        }
    }
}
