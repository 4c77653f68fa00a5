/*
 * Adds the about-and-agreements group to a lazy list as one item: a section title, a Dimens.dp_8
 * gap, then a card whose AboutGroupContent receives the enabled flag, version text and four click
 * callbacks unchanged.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import dimens.Dimens
import theme.dimensionOf

/**
 * 关于与协议分组项
 */
internal fun LazyListScope.aboutSectionItem(
    enabled: Boolean,
    versionName: String,
    onAbout: () -> Unit,
    onVersion: () -> Unit,
    onAgreement: () -> Unit,
    onPrivacy: () -> Unit,
) {
    // Keeping the title, gap and card in a single item makes them scroll and recompose together as
    // one unit.
    item {
        SettingSectionTitle("关于与协议")
        Spacer(modifier = Modifier.height(dimensionOf(Dimens.dp_8)))
        SettingCard {
            AboutGroupContent(
                enabled = enabled,
                versionName = versionName,
                onAbout = onAbout,
                onVersion = onVersion,
                onAgreement = onAgreement,
                onPrivacy = onPrivacy,
            )
        }
    }
}
