/*
 * Subclass of ObservedEffect with no extra behaviour; its constructor only forwards both
 * arguments.
 */
package app.compose.state;

import fj.Function1;

public final class ObservedEffectImpl<T> extends ObservedEffect<T> {

    public ObservedEffectImpl(Function1 function1, o0.e_2 effect) {
        super(function1, effect);
    }
}
