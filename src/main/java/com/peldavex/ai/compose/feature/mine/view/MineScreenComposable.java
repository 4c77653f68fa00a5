/*
 * Wraps DetectiveLevelScreenKt.LevelContent as a two-argument callback that replays the stored
 * resource, items and two actions. The first argument is taken as the composer and the second is
 * ignored.
 */
package com.peldavex.ai.compose.feature.mine.view;

import app.state3.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineScreenComposable implements Function2 {
    public final Resource resource;
    public final List items;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public MineScreenComposable(Resource resource, List items, Function0 onPrimaryAction, Function0 onSecondaryAction, int unusedFlags) {
        this.resource = resource;
        this.items = items;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // On every call, the fixed value 3073 goes through h.a to form the flags.
        DetectiveLevelScreenKt.LevelContent(this.resource, this.items, this.onPrimaryAction, this.onSecondaryAction, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(3073));
        return Unit.INSTANCE;
    }
}
