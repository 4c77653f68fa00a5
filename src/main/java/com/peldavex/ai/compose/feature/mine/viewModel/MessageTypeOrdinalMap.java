/*
 * Builds a table from MessageType ordinal to a case number once, at class load: SYSTEM gives 1,
 * INTERACTION 2, NOTICE 3, and any other constant keeps 0. Each store sits in its own try, so a
 * constant missing at run time skips only that entry.
 */
package com.peldavex.ai.compose.feature.mine.viewModel;

import com.peldavex.ai.compose.feature.mine.model.MessageType;

public final class MessageTypeOrdinalMap {
    public static final int[] $SwitchMap$com$gzc$ai$compose$feature$mine$model$MessageType;

    static {
        int[] map = new int[MessageType.values().length];
        try {
            map[MessageType.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MessageType.INTERACTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MessageType.NOTICE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$gzc$ai$compose$feature$mine$model$MessageType = map;
    }
}
