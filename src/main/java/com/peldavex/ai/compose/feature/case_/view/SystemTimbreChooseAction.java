/*
 * Wraps a timbre-taking callback and a timbre into a Function0; calling invoke forwards the
 * captured timbre, so repeated calls repeat the same selection and the caller need not hold the
 * timbre itself.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.http.api.TimbresApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SystemTimbreChooseAction implements Function0 {
    public final Function1<TimbresApi.SystemTimbre, Unit> $onSelect;
    public final TimbresApi.SystemTimbre $timbre;

    public SystemTimbreChooseAction(Function1<? super TimbresApi.SystemTimbre, Unit> onSelect,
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
