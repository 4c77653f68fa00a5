/*
 * Renders the home detail header from seven strings, the user state, a CasePlayStarter, a play
 * callback and a modifier, all passed unchanged to HomeDetailScreenKt.HomeDetailHeader.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter;
import fj.l_2;
import fj.p_2;

public final class HomeDetailHeaderLambda implements p_2 {
    public final String title;
    public final String subtitle;
    public final String cover;
    public final String avatar;
    public final String author;
    public final String tag;
    public final String url;
    public final UserState userState;
    public final CasePlayStarter casePlayStarter;
    public final l_2 onPlay;
    public final Modifier modifier;

    /**
     * The seven String parameters are stored in the order title, subtitle, cover, avatar, author,
     * tag, url and passed on in that same order; because they share one type, a swap would not be
     * caught when compiling.
     */
    public HomeDetailHeaderLambda(String str, String str2, String str3, String str4, String str5, String str6, String str7, UserState userState, CasePlayStarter casePlayStarter, l_2 function1, Modifier modifier, int i) {
        this.title = str;
        this.subtitle = str2;
        this.cover = str3;
        this.avatar = str4;
        this.author = str5;
        this.tag = str6;
        this.url = str7;
        this.userState = userState;
        this.casePlayStarter = casePlayStarter;
        this.onPlay = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The last argument is always h.a applied to the fixed 805306369, whatever the caller's
        // second argument was.
        HomeDetailScreenKt.HomeDetailHeader(this.title, this.subtitle, this.cover, this.avatar, this.author, this.tag, this.url, this.userState, this.casePlayStarter, this.onPlay, this.modifier, composer2, androidx.compose.runtime.h.a(805306369));
        return kotlin.Unit.INSTANCE;
    }
}
