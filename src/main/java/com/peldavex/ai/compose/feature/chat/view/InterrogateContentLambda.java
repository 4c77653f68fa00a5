/*
 * Content lambda that renders interrogateContent from a captured view model, two strings, a count,
 * two flags and the caller's change value. It forwards them in constructor order with the supplied
 * Composer.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import functions.Function2;
import kotlin.Unit;

public final class InterrogateContentLambda implements Function2 {
    public final InterrogateViewModel viewModel;
    public final String text;
    public final int count;
    public final boolean enabled;
    public final String secondaryText;
    public final boolean visible;
    /**
     * Kept from construction and reused on every call instead of the changedArg that invoke
     * receives.
     */
    public final int changedFlags;

    public InterrogateContentLambda(InterrogateViewModel viewModel, String text, int count, boolean enabled, String secondaryText, boolean visible, int changedFlags) {
        this.viewModel = viewModel;
        this.text = text;
        this.count = count;
        this.enabled = enabled;
        this.secondaryText = secondaryText;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags | 1 sets the lowest bit without touching the rest. For example, 6 becomes 7
        // and 7 stays 7. A non-Integer changedArg still throws on the cast above.
        InterrogateScreenComponents.interrogateContent(this.viewModel, this.text, this.count, this.enabled, this.secondaryText, this.visible, composer, androidx.compose.runtime.h.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
