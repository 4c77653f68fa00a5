/*
 * A Function2 of a Composer and an Integer that draws a single string with one of three
 * composables chosen by screenId. It uses CaseResultComposables.TruthSection for 0,
 * RoleSetupScreenKt.RoleTag for 1 and HomeDetailScreenKt.TagChip for any other value, then returns
 * Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;
import kotlin.jvm.functions.Function2;

public final class TextScreenLambda implements Function2 {
 public final int screenId;
   /**
    * The only content passed on; every branch forwards it unchanged with the Composer and
    * androidx.compose.runtime.h.a(1).
    */
   public final String text;

    public TextScreenLambda(String text, int unused, int screenId) {
        this.screenId = screenId;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any value other than 0 or 1, including negatives, falls through to TagChip.
        switch (screenId) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int changedBits = androidx.compose.runtime.h.a(1);
                CaseResultComposables.TruthSection(text, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int changedBits = androidx.compose.runtime.h.a(1);
                RoleSetupScreenKt.RoleTag(text, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int changedBits = androidx.compose.runtime.h.a(1);
                HomeDetailScreenKt.TagChip(text, composer, changedBits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
