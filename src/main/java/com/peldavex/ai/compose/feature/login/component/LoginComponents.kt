/*
 * Stateless Compose pieces for the login screens: a logo-and-slogan header, a top bar with a back
 * icon and a centered title, and an agreement row with a check icon and two link texts. All state
 * and actions come from the caller through parameters and lambdas, so nothing here remembers more
 * than click interaction sources. Clickable parts use no indication, so taps show no ripple. Sizes
 * come from dimension resources through dimenDp and dimenSp.
 */
package com.peldavex.ai.compose.feature.login.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.peldavex.ai.compose.R
import dimens.dimenDp
import dimens.dimenSp

/**
 * spacing sets the gap between logo and slogan, and sloganFontSize sets the slogan's text size, so
 * each caller tunes the header layout.
 */
@Composable
@JvmName("LoginHeader")
fun LoginHeader(spacing: Dp, sloganFontSize: TextUnit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio derives the height from the fixed width: height equals width divided by
        // 2.8431373, so the logo scales without a height resource.
        Image(
            painter = painterResource(R.drawable.login_logo),
            contentDescription = "\u4fa6\u63a2\u5f55",
            modifier = Modifier
                .width(dimenDp(R.dimen.dp_145))
                .aspectRatio(2.8431373f)
        )
        Spacer(modifier = Modifier.height(spacing))
        Text(
            text = "\u63a2\u5bfb\u771f\u76f8\uff0c\u4ece\u6b64\u523b\u5f00\u59cb",
            color = LoginSloganColor,
            fontSize = sloganFontSize
        )
    }
}

@Composable
fun TopBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // statusBarsPadding comes before height, so the bar is the status bar inset plus dp_48 tall
    // and its content sits below the inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimenDp(R.dimen.dp_48))
    ) {
        // Padding is applied before size and clickable, so the tap area is only the dp_24-sized
        // icon and not its start padding. Unspecified tint keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.return_icon),
            contentDescription = "\u8fd4\u56de",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimenDp(R.dimen.dp_16))
                .size(dimenDp(R.dimen.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                ),
            tint = Color.Unspecified
        )
        // The title is aligned to the Box center rather than placed after the icon, so it stays
        // centered across the full bar width.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = LoginTitleColor,
            fontSize = dimenSp(R.dimen.sp_17),
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.43.sp
        )
    }
}

/**
 * The caller owns checked. The icon only asks for the inverted value through onCheckedChange, so
 * if the caller does not update checked, the icon does not change. modifier has no default and
 * must be passed.
 */
@Composable
fun AgreementCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    onUserAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the drawable and the content description switch on checked, keeping the
        // accessibility text in step with the shown state.
        Icon(
            painter = painterResource(
                if (checked) R.drawable.login_agree_checked_icon else R.drawable.login_agree_unchecked_icon
            ),
            contentDescription = if (checked) "\u53d6\u6d88\u540c\u610f\u7528\u6237\u534f\u8bae" else "\u540c\u610f\u7528\u6237\u534f\u8bae",
            modifier = Modifier
                .size(dimenDp(R.dimen.dp_20))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCheckedChange(!checked) }
                ),
            tint = Color.Unspecified
        )
        // Every piece of the row is separated by the same dp_3 gap.
        Spacer(modifier = Modifier.width(dimenDp(R.dimen.dp_3)))
        Text(
            text = "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f",
            color = LoginAgreementTextColor,
            fontSize = dimenSp(R.dimen.sp_11)
        )
        Spacer(modifier = Modifier.width(dimenDp(R.dimen.dp_3)))
        // Only the two bracketed link texts are clickable. The surrounding texts take no taps.
        Text(
            text = "\u300a\u7528\u6237\u534f\u8bae\u300b",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onUserAgreementClick
            ),
            color = LoginAgreementLinkColor,
            fontSize = dimenSp(R.dimen.sp_11)
        )
        Spacer(modifier = Modifier.width(dimenDp(R.dimen.dp_3)))
        Text(
            text = "\u4e0e",
            color = LoginAgreementTextColor,
            fontSize = dimenSp(R.dimen.sp_11)
        )
        Spacer(modifier = Modifier.width(dimenDp(R.dimen.dp_3)))
        Text(
            text = "\u300a\u9690\u79c1\u653f\u7b56\u300b",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onPrivacyPolicyClick
            ),
            color = LoginAgreementLinkColor,
            fontSize = dimenSp(R.dimen.sp_11)
        )
    }
}
