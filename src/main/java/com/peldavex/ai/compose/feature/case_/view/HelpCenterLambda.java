/*
 * Composable callback that renders a TagLabel from a captured string and three long values, with
 * flags computed by updateChangedFlags from a fixed constant.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class HelpCenterLambda implements fj.p_2 {

    public final String text;

    /**
     * primaryColor, secondaryColor and tertiaryColor go to TagLabel in this order right after
     * text, so their order here must match the parameters of TagLabel.
     */
    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    public HelpCenterLambda(String text, long primaryColor, long secondaryColor, long tertiaryColor, int changedFlags) {
        this.text = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(3511);
        HelpCenterScreenKt.TagLabel(this.text, this.primaryColor, this.secondaryColor, this.tertiaryColor, composer, flags);
        return Unit.INSTANCE;
    }
}
