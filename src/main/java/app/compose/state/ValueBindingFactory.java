/*
 * Function1 that ignores its argument and, on every call, builds a new StateEntryObserver. Each
 * observer it yields shares this factory's key, both sets and both state holders, so removals by
 * one are seen by the others.
 */
package app.compose.state;

import androidx.compose.runtime.l1_2;

import fj.Function1;

import java.util.Set;

public final class ValueBindingFactory implements Function1 {

    public final Object key;

    public final Set addedSet;

    public final Set retainedSet;

    public final l1_2 valuesState;

    public final l1_2 effectsState;

    public ValueBindingFactory(Object key, Set addedSet, Set retainedSet, l1_2 valuesState, l1_2 effectsState) {
        this.key = key;
        this.addedSet = addedSet;
        this.retainedSet = retainedSet;
        this.valuesState = valuesState;
        this.effectsState = effectsState;
    }

    @Override
    public final Object invoke(Object object) {
        // No observer is cached, so each invocation gets a distinct instance over the same shared
        // collections.
        return new StateEntryObserver(this.key, this.addedSet, this.retainedSet, this.valuesState, this.effectsState);
    }
}
