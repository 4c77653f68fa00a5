package app.ui.nav;

import fj.l_2;

import kotlin.Unit;

/**
 * A simple callback class that can be used to listen for integer changes.
 */
public final class IntCallback {

    public final l_2<Integer, Unit> onChange;

    /**
     * Constructor for the callback.
     *
     * @param onChange callback receiving the value
     */
    public IntCallback(l_2<? super Integer, Unit> onChange) {
        // The cast drops the wildcard so dispatch can pass a boxed Integer.
        this.onChange = (l_2<Integer, Unit>) onChange;
    }

    /**
     * Method to dispatch an integer change event.
     *
     * @param value int
     */
    public final void dispatch(int value) {
        onChange.invoke(value);
    }
}
