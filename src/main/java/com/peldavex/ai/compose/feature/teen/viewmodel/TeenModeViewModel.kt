/*
 * Runs the teen-mode password flow as an MVI state machine: every event goes through reduce, which
 * returns the next PasswordSetupState and an optional one-shot effect. Only submit starts async
 * work. The enabled flag mirrors userState.teenModeLimitEnabled through a collector started in
 * init. Setup moves INTRO → SET_FIRST → SET_CONFIRM, asking for four digits twice and comparing
 * them; closing moves through CLOSE with a single four-digit entry. submit marks the state as
 * submitting at once, and the repository result later resets it and posts the outcome effect.
 */
package com.peldavex.ai.compose.feature.teen.viewmodel

import androidx.lifecycle.viewModelScope

import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository

import kotlinx.coroutines.launch

import app.signup.model.PasswordEffect
import app.signup.model.PasswordEvent
import app.signup.model.PasswordSetupState
import app.signup.model.TeenModeStep

/**
 * isRouteEnabled is read only in init to choose the starting step. userState is observed for the
 * enabled flag and refreshed after a successful change.
 */
class TeenModeViewModel(
    private val repository: TeenModeRepository,
    val userState: UserState,
    isRouteEnabled: Boolean,
) : BaseMviViewModel<PasswordSetupState, PasswordEvent, PasswordEffect>(PasswordSetupState()) {

    /** 页面读取的状态流（即基类的 [state]）。 */
    val uiState get() = state

    init {
        // The collector lives as long as viewModelScope and copies each emitted flag into the
        // current state, so ClickMainAction always branches on the latest value.
        viewModelScope.launch {
            userState.teenModeLimitEnabled.collect { enabled ->
                setState(uiState.value.copy(enabled = enabled))
            }
        }
        // When opened on the close route, the flow starts at CLOSE instead of the default step of
        // PasswordSetupState().
        if (isRouteEnabled) {
            setState(uiState.value.copy(step = TeenModeStep.CLOSE))
        }
    }


    override fun reduce(oldState: PasswordSetupState, intent: PasswordEvent):Pair< PasswordSetupState,PasswordEffect?> = when (intent) {
        // Back moves one step toward INTRO, clearing both entries so the first password must be
        // typed again; only at INTRO does it emit BackToIntro and leave the state unchanged.
        PasswordEvent.Back -> when (oldState.step) {
            TeenModeStep.INTRO -> oldState to PasswordEffect.BackToIntro
            TeenModeStep.SET_CONFIRM -> oldState.copy(
                step = TeenModeStep.SET_FIRST,
                password = "",
                firstPassword = "",
                isMismatch = false,
            ) to null
            TeenModeStep.SET_FIRST,
            TeenModeStep.CLOSE -> oldState.copy(
                step = TeenModeStep.INTRO,
                password = "",
                firstPassword = "",
                isMismatch = false,
            ) to null
        }

        PasswordEvent.ClickMainAction -> {
            if (oldState.isSubmitting) {
                oldState to null
            } else {
                // The main action ignores the current step: when teen mode is already enabled it
                // asks for the password to close it, otherwise it starts setup. Both branches wipe
                // earlier entries and the mismatch flag.
                val nextState = if (oldState.enabled) {
                    oldState.copy(
                        step = TeenModeStep.CLOSE,
                        password = "",
                        firstPassword = "",
                        isMismatch = false,
                    )
                } else {
                    oldState.copy(
                        step = TeenModeStep.SET_FIRST,
                        password = "",
                        firstPassword = "",
                        isMismatch = false,
                    )
                }
                nextState to null
            }
        }

        PasswordEvent.DeleteDigit -> {
            if (oldState.isSubmitting) {
                oldState to null
            } else {
                when {
                    oldState.step == TeenModeStep.INTRO -> oldState to null
                    // After a mismatch, the wrong four-digit entry is still on screen, so delete
                    // clears the whole entry instead of a single digit.
                    oldState.isMismatch -> oldState.copy(password = "", isMismatch = false) to null
                    oldState.password.isEmpty() -> oldState to null
                    else -> oldState.copy(password = oldState.password.dropLast(1)) to null
                }
            }
        }

        is PasswordEvent.InputDigit -> {
            if (oldState.isSubmitting) {
                oldState to null
            } else {
                when {
                    oldState.step == TeenModeStep.INTRO -> oldState to null
                    // A digit after a mismatch starts the entry over
                    oldState.isMismatch -> {
                        oldState.copy(password = intent.digit, isMismatch = false) to null
                    }

                    // Entries are capped at four digits; in CLOSE nothing is sent automatically,
                    // so a full entry just waits for SubmitClose.
                    oldState.password.length >= 4 -> oldState to null
                    oldState.step == TeenModeStep.SET_FIRST -> {
                        val nextPassword = oldState.password + intent.digit
                        // Example: password "123" plus digit "4" gives "1234". That value moves
                        // into firstPassword, password is reset to "", and the step becomes
                        // SET_CONFIRM.
                        if (nextPassword.length >= 4) {
                            oldState.copy(
                                step = TeenModeStep.SET_CONFIRM,
                                firstPassword = nextPassword,
                                password = "",
                            ) to null
                        } else {
                            oldState.copy(password = nextPassword) to null
                        }
                    }

                    oldState.step == TeenModeStep.SET_CONFIRM -> {
                        val nextPassword = oldState.password + intent.digit
                        if (nextPassword.length >= 4) {
                            // A match submits with teenMode = true. A mismatch keeps the four
                            // digits visible with isMismatch set, so the next digit or delete
                            // restarts the entry.
                            if (nextPassword == oldState.firstPassword) {
                                submit(
                                    oldState.copy(password = nextPassword),
                                    teenMode = true,
                                    password = nextPassword,
                                )
                            } else {
                                oldState.copy(
                                    password = nextPassword,
                                    isMismatch = true,
                                ) to null
                            }
                        } else {
                            oldState.copy(password = nextPassword) to null
                        }
                    }

                    else -> oldState.copy(password = oldState.password + intent.digit) to null
                }
            }
        }

        PasswordEvent.SubmitClose -> {
            // Closing is accepted only at CLOSE with no request in flight; an entry shorter than
            // four digits gets a toast effect instead of a request.
            if (oldState.step != TeenModeStep.CLOSE || oldState.isSubmitting) {
                oldState to null
            } else if (oldState.password.length >= 4) {
                submit(oldState, teenMode = false, password = oldState.password)
            } else {
                oldState to PasswordEffect.ShowToast("请输入 4 位青少年模式密码")
            }
        }
    }

    private fun submit(
        state: PasswordSetupState,
        teenMode: Boolean,
        password: String,
    ): Pair< PasswordSetupState,PasswordEffect?> {
        // Guards against starting a second request while one is still pending.
        if (state.isSubmitting) return state to null
        viewModelScope.launch {
            // The success and failure handlers read uiState.value when the call finishes, not the
            // state passed in, so they build on whatever the state is by then.
            repository.setModel( teenMode,password,true).onSuccess {
                userState.refresh()
                if (teenMode) {
                    postEffect(PasswordEffect.Enabled)
                } else {
                    // Disabling returns the flow to INTRO with cleared entries and isSubmitting
                    // reset before posting Disabled.
                    setState(uiState.value.copy(step = TeenModeStep.INTRO, password = "", firstPassword = "", isMismatch = false, isSubmitting = false))
                    postEffect(PasswordEffect.Disabled)
                }
            }.onFailure { error ->
                setState(uiState.value.copy(isSubmitting = false))
                // On failure isSubmitting is cleared so the user can retry, and the toast shows
                // the error message or a fixed fallback text.
                postEffect(PasswordEffect.ShowToast(error.message ?: "操作失败，请稍后重试"))
            }
        }

        // The returned state marks a request as in flight, which makes the digit, delete,
        // main-action and close handlers ignore input until the result resets it.
        return state.copy(isSubmitting = true) to null
    }
}
