/*
 * Holds a fixed set of values and callbacks for ForgotPasswordScreen.ForgotPasswordContent and
 * replays them each time it is invoked with a Composer. The values are the account and password
 * texts with their errors and hints, a maximum account length, and three flags for editability,
 * password visibility and loading. The callbacks cover text changes, clearing, focus, blur, the
 * visibility toggle and three clicks. The two-argument invoke casts its arguments and delegates to
 * the typed invoke.
 */
package com.peldavex.ai.compose.feature.login;

import androidx.compose.runtime.Composer;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

public final class LoginScreenContent implements p_2 {
    public final String $account;
    public final boolean $accountEditable;
    public final String $accountError;
    public final String $accountHint;
    public final int $accountMaxLength;
    public final boolean $isLoading;
    public final String $password;
    public final String $passwordError;
    public final String $passwordHint;
    public final boolean $passwordVisible;
    public final fj.a_2 $onAccountBlur;
    public final l_2 $onAccountChange;
    public final l_2 $onAccountCleared;
    public final fj.a_2 $onForgotPasswordClick;
    public final fj.a_2 $onLoginClick;
    public final fj.a_2 $onPasswordBlur;
    public final l_2 $onPasswordChange;
    public final l_2 $onPasswordFocus;
    public final l_2 $onPasswordVisibleToggle;
    public final fj.a_2 $onRegisterClick;

    /**
     * The constructor order matches the call below, and each value is stored once in a final
     * field, so changing any of them requires building a new instance.
     */
    public LoginScreenContent(
            String account,
            String password,
            String accountError,
            String passwordError,
            String accountHint,
            String passwordHint,
            int accountMaxLength,
            boolean accountEditable,
            boolean passwordVisible,
            boolean isLoading,
            l_2 onAccountChange,
            l_2 onPasswordChange,
            l_2 onAccountCleared,
            l_2 onPasswordFocus,
            l_2 onPasswordVisibleToggle,
            fj.a_2 onLoginClick,
            fj.a_2 onForgotPasswordClick,
            fj.a_2 onRegisterClick,
            fj.a_2 onAccountBlur,
            fj.a_2 onPasswordBlur,
            int changed) {
        this.$account = account;
        this.$password = password;
        this.$accountError = accountError;
        this.$passwordError = passwordError;
        this.$accountHint = accountHint;
        this.$passwordHint = passwordHint;
        this.$accountMaxLength = accountMaxLength;
        this.$accountEditable = accountEditable;
        this.$passwordVisible = passwordVisible;
        this.$isLoading = isLoading;
        this.$onAccountChange = onAccountChange;
        this.$onPasswordChange = onPasswordChange;
        this.$onAccountCleared = onAccountCleared;
        this.$onPasswordFocus = onPasswordFocus;
        this.$onPasswordVisibleToggle = onPasswordVisibleToggle;
        this.$onLoginClick = onLoginClick;
        this.$onForgotPasswordClick = onForgotPasswordClick;
        this.$onRegisterClick = onRegisterClick;
        this.$onAccountBlur = onAccountBlur;
        this.$onPasswordBlur = onPasswordBlur;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or unboxing throws before
        // anything is rendered.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Every field is passed positionally. The adjacent booleans $accountEditable,
        // $passwordVisible and $isLoading could be swapped without a compile error, so keep this
        // order in step with ForgotPasswordContent's parameters. The final value comes from the
        // constant 1.
        ForgotPasswordScreen.ForgotPasswordContent(this.$account, this.$password, this.$accountError, this.$passwordError, this.$accountHint, this.$passwordHint, this.$accountMaxLength, this.$accountEditable, this.$passwordVisible, this.$isLoading, this.$onAccountChange, this.$onPasswordChange, this.$onAccountCleared, this.$onPasswordFocus, this.$onPasswordVisibleToggle, this.$onLoginClick, this.$onForgotPasswordClick, this.$onRegisterClick, this.$onAccountBlur, this.$onPasswordBlur, composer, androidx.compose.runtime.h.a(1));
    }
}
