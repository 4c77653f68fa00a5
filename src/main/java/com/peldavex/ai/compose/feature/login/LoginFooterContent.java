/*
 * Captures a title, a subtitle, two display flags, two providers and four click callbacks, so that
 * LoginScreenKt.LoginScreen can later be rendered with exactly those values. The generic invoke
 * unpacks a Composer and an Integer and delegates to the typed invoke, which forwards every
 * captured field along with the composer.
 */
package com.peldavex.ai.compose.feature.login;

import androidx.compose.runtime.Composer;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

public final class LoginFooterContent implements p_2 {
    public final boolean $showDivider;
    public final boolean $showLogo;
    public final String $subtitle;
    public final String $title;
    public final l_2 $tryLabelProvider;
    public final l_2 $trySuggestProvider;
    public final fj.a_2 $onSuggestClick;
    public final fj.a_2 $onTryEditClick;
    public final fj.a_2 $onQuizStartClick;
    public final fj.a_2 $onProfileClick;

    /**
     * All fields are final and assigned only here, so a changed title or callback needs a new
     * instance.
     */
    public LoginFooterContent(
            String title,
            String subtitle,
            boolean showLogo,
            boolean showDivider,
            l_2 tryLabelProvider,
            l_2 trySuggestProvider,
            fj.a_2 onProfileClick,
            fj.a_2 onQuizStartClick,
            fj.a_2 onTryEditClick,
            fj.a_2 onSuggestClick,
            int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$showLogo = showLogo;
        this.$showDivider = showDivider;
        this.$tryLabelProvider = tryLabelProvider;
        this.$trySuggestProvider = trySuggestProvider;
        this.$onProfileClick = onProfileClick;
        this.$onQuizStartClick = onQuizStartClick;
        this.$onTryEditClick = onTryEditClick;
        this.$onSuggestClick = onSuggestClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, or the cast or unboxing fails before anything is
        // rendered.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The last argument is computed from a constant rather than from a field, so it is
        // identical on every call.
        LoginScreenKt.LoginScreen(this.$title, this.$subtitle, this.$showLogo, this.$showDivider, this.$tryLabelProvider, this.$trySuggestProvider, this.$onProfileClick, this.$onQuizStartClick, this.$onTryEditClick, this.$onSuggestClick, composer, androidx.compose.runtime.h.a(905969665));
    }
}
