/*
 * Adapts two composable calls to a function taking a Composer and an int, and the constructor used
 * decides which one runs. The List constructor draws a tag row through
 * SoundSelectComponents.TagRow, and the Function0 constructor draws a send-code button. Each call
 * to invoke re-runs the matching composable with the values captured at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.login.component.SendCodeButtonKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaseBottomBarContent implements Function2 {
    // Selects which composable this shared lambda calls.
    public final int variant;
    /**
     * Variant 1 passes this to SendCodeButton as its first argument; variant 0 uses it only as the
     * base of the changed flags, so a count of 4 yields 4 | 1 = 5 before updateChangedFlags.
     */
    public final int count;
    public final boolean enabled;
    /**
     * Holds a List for variant 0 and a Function0 for variant 1; invoke casts it back, so its type
     * must match the constructor that set it.
     */
    public final Object onClick;

    public CaseBottomBarContent(final int count, final List onClick, final boolean enabled) {
        this.variant = 0;
        this.onClick = onClick;
        this.enabled = enabled;
        this.count = count;
    }

    public CaseBottomBarContent(final int count, final Function0 onClick, final boolean enabled) {
        this.variant = 1;
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Function0 actionCallback = (Function0)this.onClick;
                final Composer composer = (Composer)o;
                // The int argument is split into its low bit and a test of its low two bits, e.g.
                // 2 gives (0, false) and 3 gives (1, true).
                final int intValue = ((Number)o2).intValue();
                // Runs the content unless the composer may skip this group.
                if (composer.B(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The button receives the inverse of enabled, so an enabled bar passes false
                    // here.
                    SendCodeButtonKt.SendCodeButton(this.count, 0, composer, null, actionCallback, !this.enabled);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final List list = (List)this.onClick;
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                SoundSelectComponents.TagRow(list, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.count | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
