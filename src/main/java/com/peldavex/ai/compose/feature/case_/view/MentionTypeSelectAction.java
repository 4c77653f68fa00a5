/*
 * Sends a fixed value to a single callback when invoked, and a variant number from the constructor
 * chooses the value. Variants 0 to 9 map to a mention type, a style mode, integers or various
 * screen actions, and any other number sends the rank refresh intent. Variant 2 builds a new
 * action object on each call, while the others pass static values or boxed integers.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseStyleMode;
import com.peldavex.ai.compose.feature.case_.model.MentionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.CaseMapAction;
import ai.feature.mvi.GenerateTarget;
import ai.feature.mvi.RoleAction;
import rank.RankIntent;
import app.signup.model.PasswordEvent;

public final class MentionTypeSelectAction implements Function0 {
    // Selects which fixed value is passed to the callback.
    public final int variant;
    /**
     * Receives values of several unrelated types, so it is typed only as Function1, and each
     * receiver must accept the value its variant sends.
     */
    public final Function1 onSelect;

    public MentionTypeSelectAction(final int variant, final Function1 onSelect) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // Reached by any variant outside 0 to 9, e.g. 10 or -1.
                this.onSelect.invoke((Object)RankIntent.Refresh.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onSelect.invoke((Object)CaseCreateAction.LoadTagBoard.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                // A new Generate action targeting the base info is built on each call.
                this.onSelect.invoke((Object)new CaseCreateAction.Generate(GenerateTarget.BASE_INFO));
                return Unit.INSTANCE;
            }
            case 3: {
                this.onSelect.invoke((Object)CaseStyleMode.PRESET);
                return Unit.INSTANCE;
            }
            case 4: {
                // Variants 4 and 8 both send 0, and variant 7 sends 1.
                final Integer value2 = 0;
                this.onSelect.invoke((Object)value2);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onSelect.invoke((Object)CaseMapAction.DeleteMap.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.onSelect.invoke((Object)RoleAction.AddRole.instance);
                return Unit.INSTANCE;
            }
            case 7: {
                final Integer value3 = 1;
                this.onSelect.invoke((Object)value3);
                return Unit.INSTANCE;
            }
            case 9: {
                this.onSelect.invoke((Object)PasswordEvent.ClickMainAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.onSelect.invoke((Object)MentionType.PERSON);
                return Unit.INSTANCE;
            }
            case 8: {
                final Integer value4 = 0;
                this.onSelect.invoke((Object)value4);
                return Unit.INSTANCE;
            }
        }
    }
}
