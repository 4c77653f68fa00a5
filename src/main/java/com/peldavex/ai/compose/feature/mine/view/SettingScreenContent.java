/*
 * Keeps every argument of one SettingScreenKt.SettingScreen call so that the settings screen can
 * be drawn again from a Composer alone. The constructor copies two strings, four flags and
 * thirteen action callbacks into final fields. invoke forwards them in exactly the constructor
 * order, which must line up with the parameters of SettingScreen: booleans and callbacks sit side
 * by side, and swapping two of them would still compile. The changed constructor argument is not
 * kept, and invoke passes a fixed constant through h.a instead of its second argument.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h;

import fj.ActionCallback;
import fj.Function2;

import kotlin.Unit;

public final class SettingScreenContent implements Function2 {
    public final ActionCallback $onBack;
    public final String $userName;
    public final boolean $userStatus;
    public final boolean $userStatus2;
    public final boolean $userStatus3;
    public final String $version;
    /**
     * Placed after version in the constructor, the field list and the SettingScreen call, not next
     * to the other three flags; keep that position in all three.
     */
    public final boolean $userStatus4;
    public final ActionCallback $onBlackList;
    public final ActionCallback $onTogglePrivacy;
    public final ActionCallback $onToggleNotification;
    public final ActionCallback $onToggleSound;
    public final ActionCallback $onToggleDarkMode;
    public final ActionCallback $onClearCache;
    public final ActionCallback $onCheckVersion;
    public final ActionCallback $onLogout;
    public final ActionCallback $onPrivacyPolicy;
    public final ActionCallback $onUserAgreement;
    public final ActionCallback $onAbout;
    public final ActionCallback $onFeedback;

    /**
     * No argument is checked, so a null callback is stored as given and reaches SettingScreen
     * unchanged.
     */
    public SettingScreenContent(ActionCallback onBack, String userName, boolean userStatus, boolean userStatus2, boolean userStatus3, String version, boolean userStatus4, ActionCallback onBlackList, ActionCallback onTogglePrivacy, ActionCallback onToggleNotification, ActionCallback onToggleSound, ActionCallback onToggleDarkMode, ActionCallback onClearCache, ActionCallback onCheckVersion, ActionCallback onLogout, ActionCallback onPrivacyPolicy, ActionCallback onUserAgreement, ActionCallback onAbout, ActionCallback onFeedback, int changed) {
        this.$onBack = onBack;
        this.$userName = userName;
        this.$userStatus = userStatus;
        this.$userStatus2 = userStatus2;
        this.$userStatus3 = userStatus3;
        this.$version = version;
        this.$userStatus4 = userStatus4;
        this.$onBlackList = onBlackList;
        this.$onTogglePrivacy = onTogglePrivacy;
        this.$onToggleNotification = onToggleNotification;
        this.$onToggleSound = onToggleSound;
        this.$onToggleDarkMode = onToggleDarkMode;
        this.$onClearCache = onClearCache;
        this.$onCheckVersion = onCheckVersion;
        this.$onLogout = onLogout;
        this.$onPrivacyPolicy = onPrivacyPolicy;
        this.$onUserAgreement = onUserAgreement;
        this.$onAbout = onAbout;
        this.$onFeedback = onFeedback;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) rawComposer;
        SettingScreenKt.SettingScreen(this.$onBack, this.$userName, this.$userStatus, this.$userStatus2, this.$userStatus3, this.$version, this.$userStatus4, this.$onBlackList, this.$onTogglePrivacy, this.$onToggleNotification, this.$onToggleSound, this.$onToggleDarkMode, this.$onClearCache, this.$onCheckVersion, this.$onLogout, this.$onPrivacyPolicy, this.$onUserAgreement, this.$onAbout, this.$onFeedback, composer, h.a(918552583));
        return Unit.INSTANCE;
    }
}
