/*
 * Replays a call to ShopScreenKt.ShopBanner with values captured at construction when Compose
 * invokes it with a Composer and an int. The constructor stores all fourteen arguments. invoke
 * casts its first parameter to Composer, reads but ignores the int, and forwards the stored values
 * in constructor order, followed by the Composer and two flag words.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopBannerComposable implements Function2 {
    public final androidx.compose.ui.i_2 modifier;
    public final float offset;
    public final boolean flag;
    public final Function1 onFlagChange;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    /**
     * The two flag words are kept so that invoke can pass them through h.a; they are not read
     * anywhere else.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public ShopBannerComposable(androidx.compose.ui.i_2 modifier, float offset, boolean flag, Function1 onFlagChange, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, Function0 onFirstClick, Function0 onSecondClick, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.offset = offset;
        this.flag = flag;
        this.onFlagChange = onFlagChange;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The first flag word is ORed with 1 before h.a, so bit 0 is always set in its input: 6
        // becomes 7, and 7 stays 7.
        int changed = androidx.compose.runtime.h.a(this.changedFlags | 1);
        // The second flag word goes to h.a unchanged, with no bit forced.
        int changed2 = androidx.compose.runtime.h.a(this.changedFlags1);
        // ShopBanner takes its arguments by position, and six are Strings and two are Function0,
        // so swapping two of the same type still compiles but shows the wrong text or wires the
        // wrong click.
        ShopScreenKt.ShopBanner(this.modifier, this.offset, this.flag, this.onFlagChange, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.onFirstClick, this.onSecondClick, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
