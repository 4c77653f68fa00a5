/*
 * An action that sends one fixed value to a stored callback when invoked. The variant picks the
 * value: an Integer, a chat component item, an asset type, or a password event. Each call returns
 * Unit whatever the callback returns.
 */
package com.peldavex.ai.compose.feature.case_.component;

import asset.AssetType;
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;

import functions.ActionCallback;
import functions.Function1;
import app.signup.model.PasswordEvent;

import kotlin.Unit;

/**
 * Values are created or looked up at invoke time, not at construction, so only the variant and
 * callback are kept.
 */
public final class ModeSelectAction implements ActionCallback {
    // Selects which value is passed to the callback.
    public final int variant;
    /**
     * A raw Function1. Nothing here checks that it accepts the type its variant sends, so a
     * pairing error only shows when the callback runs.
     */
    public final Function1 callback;

    public ModeSelectAction(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Variants 0 and 4 both send Integer 0, variant 2 sends Integer 1, and variants 1 and 3
        // send enum constants.
        switch (this.variant) {
            case 0:
                Function1 function1 = this.callback;
                Integer valueOf = Integer.valueOf(0);
                function1.invoke(valueOf);
                result = Unit.INSTANCE;
                break;
            // Sends ChatComponentItem.SCENE.
            case 1:
                Function1 function12 = this.callback;
                ChatComponentItem universe = ChatComponentItem.SCENE;
                function12.invoke(universe);
                result = Unit.INSTANCE;
                break;
            case 2:
                Function1 function13 = this.callback;
                Integer valueOf2 = Integer.valueOf(1);
                function13.invoke(valueOf2);
                result = Unit.INSTANCE;
                break;
            case 3:
                Function1 function14 = this.callback;
                AssetType assetType = AssetType.GOLD_COIN;
                function14.invoke(assetType);
                result = Unit.INSTANCE;
                break;
            case 4:
                Function1 function15 = this.callback;
                Integer valueOf3 = Integer.valueOf(0);
                function15.invoke(valueOf3);
                result = Unit.INSTANCE;
                break;
            // Variant 5 sends the shared SubmitClose instance, so the callback always receives the
            // same object.
            case 5:
                Function1 function16 = this.callback;
                PasswordEvent.SubmitClose submitClose = PasswordEvent.SubmitClose.INSTANCE;
                function16.invoke(submitClose);
                result = Unit.INSTANCE;
                break;
            // Any variant from 6 upward, or a negative one, sends DeleteDigit. An unknown value
            // therefore acts like a delete key rather than failing.
            default:
                Function1 function17 = this.callback;
                PasswordEvent.DeleteDigit deleteDigit = PasswordEvent.DeleteDigit.INSTANCE;
                function17.invoke(deleteDigit);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
