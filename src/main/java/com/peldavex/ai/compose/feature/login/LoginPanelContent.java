/*
 * Holds a fixed snapshot of values and callbacks and replays it into
 * RegisterScreenKt.RegisterScreen whenever it is invoked with a Composer. The values are the
 * account, password and captcha texts, their error and hint strings, a maximum account length and
 * three flags. The rest are change, submit, visibility and click callbacks. The two-argument
 * invoke casts its arguments and delegates to the typed invoke, which passes every field
 * positionally.
 */
package com.peldavex.ai.compose.feature.login;

import androidx.compose.runtime.Composer;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

public final class LoginPanelContent implements p_2 {
    public final String $account;
    public final String $accountError;
    public final String $accountHint;
    public final int $accountMaxLength;
    public final String $captcha;
    public final boolean $codeEnabled;
    public final boolean $isLoading;
    public final String $password;
    public final String $passwordError;
    public final String $passwordHint;
    public final boolean $passwordVisible;
    public final l_2 $onAccountChanged;
    public final l_2 $onAccountSubmit;
    public final l_2 $onAccountVisibilityChanged;
    public final l_2 $onPasswordVisibilityChanged;
    public final l_2 $onCaptchaChanged;
    public final fj.a_2 $onLoginClick;
    public final l_2 $onPasswordChanged;
    public final fj.a_2 $onRegisterClick;
    public final fj.a_2 $onSendCaptchaClick;
    public final fj.a_2 $onTermsClick;
    public final fj.a_2 $onWechatLoginClick;

    /**
     * Parameters arrive in the same order RegisterScreen takes them, and each is copied once into
     * a final field. The values cannot change after construction, so new input means a new
     * instance.
     */
    public LoginPanelContent(
            String account,
            String password,
            String accountError,
            String passwordError,
            String accountHint,
            String passwordHint,
            String captcha,
            int accountMaxLength,
            boolean codeEnabled,
            boolean passwordVisible,
            boolean isLoading,
            l_2 onAccountChanged,
            l_2 onPasswordChanged,
            l_2 onCaptchaChanged,
            l_2 onAccountSubmit,
            l_2 onAccountVisibilityChanged,
            l_2 onPasswordVisibilityChanged,
            fj.a_2 onSendCaptchaClick,
            fj.a_2 onLoginClick,
            fj.a_2 onRegisterClick,
            fj.a_2 onTermsClick,
            fj.a_2 onWechatLoginClick,
            int changed) {
        this.$account = account;
        this.$password = password;
        this.$accountError = accountError;
        this.$passwordError = passwordError;
        this.$accountHint = accountHint;
        this.$passwordHint = passwordHint;
        this.$captcha = captcha;
        this.$accountMaxLength = accountMaxLength;
        this.$codeEnabled = codeEnabled;
        this.$passwordVisible = passwordVisible;
        this.$isLoading = isLoading;
        this.$onAccountChanged = onAccountChanged;
        this.$onPasswordChanged = onPasswordChanged;
        this.$onCaptchaChanged = onCaptchaChanged;
        this.$onAccountSubmit = onAccountSubmit;
        this.$onAccountVisibilityChanged = onAccountVisibilityChanged;
        this.$onPasswordVisibilityChanged = onPasswordVisibilityChanged;
        this.$onSendCaptchaClick = onSendCaptchaClick;
        this.$onLoginClick = onLoginClick;
        this.$onRegisterClick = onRegisterClick;
        this.$onTermsClick = onTermsClick;
        this.$onWechatLoginClick = onWechatLoginClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Composer and a non-null Integer. A wrong type throws
        // ClassCastException, and a null Integer throws NullPointerException during unboxing.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Arguments are positional and many share a type. Swapping two of them, for example
        // $account and $password, or $codeEnabled and $passwordVisible, still compiles but feeds
        // the wrong value. The trailing value is built from the constant 1.
        RegisterScreenKt.RegisterScreen(this.$account, this.$password, this.$accountError, this.$passwordError, this.$accountHint, this.$passwordHint, this.$captcha, this.$accountMaxLength, this.$codeEnabled, this.$passwordVisible, this.$isLoading, this.$onAccountChanged, this.$onPasswordChanged, this.$onCaptchaChanged, this.$onAccountSubmit, this.$onAccountVisibilityChanged, this.$onPasswordVisibilityChanged, this.$onSendCaptchaClick, this.$onLoginClick, this.$onRegisterClick, this.$onTermsClick, this.$onWechatLoginClick, composer, androidx.compose.runtime.h.a(1));
    }
}
