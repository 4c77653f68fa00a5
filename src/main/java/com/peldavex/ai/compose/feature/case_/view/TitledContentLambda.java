/*
 * Captures a title, a description, an icon id, a style and an onAction callback. On invoke it
 * forwards them with the composer to SoundSelectComponents.TickSlider, passing a fixed 3127
 * through h.a and dropping the incoming changed value.
 */
package com.peldavex.ai.compose.feature.case_.view;

public final class TitledContentLambda implements fj.p_2 {
    public final String title;
    public final String description;
    public final int iconRes;
    public final int style;
    public final fj.l_2 onAction;


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2)composerObj;
        ((Number)changedObj).intValue();
        SoundSelectComponents.TickSlider(title, description, iconRes, style, onAction, composer, androidx.compose.runtime.h.a(3127));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The trailing int is not stored.
     */
    public TitledContentLambda(String title, String description, int iconRes, int style, fj.l_2 onAction, int unused) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.style = style;
        this.onAction = onAction;
    }
}
