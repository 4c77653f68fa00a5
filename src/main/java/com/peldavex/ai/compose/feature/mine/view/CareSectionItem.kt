/*
 * Adds the care-and-benefits group to a lazy list as one item with a title, a Dimens.dp_8 gap and
 * a card, forwarding two separate enable flags and two callbacks to SettingGroupContent.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import dimens.Dimens
import theme.dimensionOf

/**
 * 关怀与福利分组项
 */
internal fun LazyListScope.careSectionItem(
    enabled: Boolean,
    onCare: () -> Unit,
    benefitEnabled: Boolean,
    onBenefit: () -> Unit,
    benefitIap: State<Any?>,
) {
    item {
        SettingSectionTitle("关怀与福利")
        Spacer(modifier = Modifier.height(dimensionOf(Dimens.dp_8)))
        SettingCard {
            // benefitIap is forwarded as the State object itself, so this builder never reads its
            // value.
            SettingGroupContent(
                enabled = enabled,
                onCare = onCare,
                benefitEnabled = benefitEnabled,
                onBenefit = onBenefit,
                benefitIap = benefitIap,
            )
        }
    }
}
