/*
 * Composable body shared by two dialogs and chosen by kind: kind 0 draws a preset writing-style
 * option, and any other kind draws the invite code input field. Both branches take the same
 * visible flag and dismiss action, while content and extra are untyped and cast inside invoke to
 * the types each branch needs.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.peldavex.ai.compose.feature.case_.model.PresetWriteStyle;
import com.peldavex.ai.compose.feature.mine.view.InviteCodeDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyleDialogContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Object content;
    public final Object extra;

    /**
     * kind comes from the last argument. content and extra must hold the types that kind's branch
     * casts to, or invoke throws ClassCastException.
     */
    public StyleDialogContent(Object obj, boolean z, Object obj2, Function0 actionCallback, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.visible = z;
        this.extra = obj2;
        this.onDismiss = actionCallback;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $changed) {
        switch (this.kind) {
            case 0:
                PresetWriteStyle style_ = (PresetWriteStyle) this.content;
                Modifier modifier_ = (Modifier) this.extra;
                // Change flags are built from the constant 1 in both branches, so each call is
                // marked forced regardless of $changed.
                CaseViewComposables.StyleOption(style_, this.visible, modifier_, this.onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                String code = (String) this.content;
                Function1 content = (Function1) this.extra;
                InviteCodeDialogKt.codeInputField(code, this.visible, content, this.onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
