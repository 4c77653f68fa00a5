/*
 * Fixes one system timbre to a callback so a no-argument handler can deliver it; every invoke
 * passes the same stored timbre to onSelect and returns Unit, whatever onSelect returns.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.http.api.TimbresApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SystemTimbreApplyAction implements Function0 {
    public final Function1<TimbresApi.SystemTimbre, Unit> $onSelect;
    public final TimbresApi.SystemTimbre $timbre;

    public SystemTimbreApplyAction(Function1<? super TimbresApi.SystemTimbre, Unit> onSelect,
            TimbresApi.SystemTimbre timbre) {
        // The cast narrows the wildcard type so invoke can pass a SystemTimbre.
        this.$onSelect = (Function1<TimbresApi.SystemTimbre, Unit>) onSelect;
        this.$timbre = timbre;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$timbre);
        return Unit.INSTANCE;
    }
}
