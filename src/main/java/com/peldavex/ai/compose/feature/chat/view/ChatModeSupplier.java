/*
 * Zero-argument callback over a boolean state, with two behaviors chosen by the constructor used.
 * The one-argument form returns e3_2.g of INTERROGATE when the flag is true and of SCENE when it
 * is false. The two-argument form shows a fixed toast and returns Unit.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i3_2;

import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;

import kotlin.Unit;

import app.toast.ToastUtil;

public final class ChatModeSupplier implements fj.a_2 {
    public final int kind;
    public final i3_2 flagState;

    public ChatModeSupplier(androidx.compose.runtime.l1_2 flagState) {
        this.kind = 0;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is read on each invoke, so the chosen item follows the state's current
                // value rather than its value at construction.
                return e3_2.g(((Boolean) this.flagState.getValue()).booleanValue() ? ChatComponentItem.INTERROGATE : ChatComponentItem.SCENE);
            default:
                Boolean debugEnabled = (Boolean) this.flagState.getValue();
                // The flag is read, but the switch is never applied in this build.
                if (debugEnabled != null ? debugEnabled.equals(Boolean.TRUE) : false) {
                }
                ToastUtil.show("审核版本调试开关仅在测试包可用");
                return Unit.INSTANCE;
        }
    }

    public ChatModeSupplier(UserState state, androidx.compose.runtime.l1_2 flagState) {
        this.kind = 1;
        this.flagState = flagState;
    }
}
