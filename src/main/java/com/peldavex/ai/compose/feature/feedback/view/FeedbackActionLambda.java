/*
 * Wraps one of three no-argument actions, chosen by mode. Mode 0 removes the entry at index from a
 * list held in a state holder and writes a new list back. Mode 1 removes index from owner.y while
 * holding a lock on owner. Any other mode looks up a view by id on a PlayerView. The target field
 * holds the state holder, the owner or the view, so its cast in invoke() must match the mode given
 * at construction.
 */
package com.peldavex.ai.compose.feature.feedback.view;

import androidx.compose.runtime.l1_2;

import com.peldavex.ai.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FeedbackActionLambda implements fj.a_2 {
    public final Object target;
    public final int index;
    // Selects which action invoke() runs.
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Drops the entry at the stored index from the list held by the state.
                l1_2 state = (l1_2) target;
                // From here on, target and index are locals that shadow the fields: target is the
                // position to drop and index is the loop counter. For example, a held value of [a,
                // b, c] with a stored index of 1 becomes [a, c], and an index past the end yields
                // an equal copy.
                int target = index;
                Iterable iterable = (List) state.getValue();
                ArrayList destination = new ArrayList();
                int index = 0;
                for (Object item : iterable) {
                    int i = index + 1;
                    // The counter goes negative only after int overflow; a.a_2.i1() is then
                    // called, and throw null raises a NullPointerException.
                    if (index < 0) {
                        a.a_2.i1();
                        throw null;
                    }
                    if (index != target) {
                        destination.add(item);
                    }
                    index = i;
                }
                // A new list is set instead of changing the old one, so the held value is replaced
                // as a whole.
                state.setValue(destination);
                return Unit.INSTANCE;
            }
            case 1:
                hk.l_2 owner = (hk.l_2) target;
                int i = index;
                // getClass() throws NullPointerException here if owner.k is null, before the lock
                // is taken.
                owner.k.getClass();
                synchronized (owner) {
                    owner.y.remove(i);
                }
                return Unit.INSTANCE;
            default:
                return ((PlayerView) target).findViewById(index);
        }
    }

    public FeedbackActionLambda(hk.l_2 owner, int index, hk.b reason) {
        // This constructor always builds mode 1 and does not store the reason argument.
        this.mode = 1;
        target = owner;
        this.index = index;
    }

    public FeedbackActionLambda(Object target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }
}
