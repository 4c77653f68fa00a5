/*
 * Pairs a callback that the entry observers call with a removed key and a content function that
 * ContentLambda invokes.
 */
package app.compose.state;

import fj.Function1;

import kotlin.Unit;

public class ObservedEffect<T> {

    public final Function1<Object, Unit> block;

    public final o0.e_2 effect;

    public ObservedEffect(Function1 function1, o0.e_2 effect) {

        this.block = function1;

        this.effect = effect;
    }
}
