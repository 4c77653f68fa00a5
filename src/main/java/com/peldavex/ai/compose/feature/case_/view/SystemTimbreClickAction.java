/*
 * Turns a one-argument timbre callback into a zero-argument action by capturing the timbre at
 * construction; invoke hands it to onSelect and discards that callback's result, returning Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.http.api.TimbresApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SystemTimbreClickAction implements Function0 {
    public final Function1<TimbresApi.SystemTimbre, Unit> $onSelect;
    public final TimbresApi.SystemTimbre $timbre;

    public SystemTimbreClickAction(Function1<? super TimbresApi.SystemTimbre, Unit> onSelect,
            TimbresApi.SystemTimbre timbre) {
        this.$onSelect = (Function1<TimbresApi.SystemTimbre, Unit>) onSelect;
        this.$timbre = timbre;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$timbre);
        return Unit.INSTANCE;
    }
}
