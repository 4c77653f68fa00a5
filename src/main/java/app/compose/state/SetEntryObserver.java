/*
 * When a() fires, removes one key from a shared set. If the key was actually present and is not in
 * the retained set, every ObservedEffect's block is called with that key. The effects list is read
 * from the state holder at that moment, not at construction.
 */
package app.compose.state;

import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.l1_2;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.collections.t_2;

public final class SetEntryObserver implements l0_2 {

    public final Set set;

    public final Object key;

    public final Set retainedSet;

    public final l1_2 effectsState;

    public SetEntryObserver(Set set, Object key, Set retainedSet, l1_2 effectsState) {

        this.set = set;

        this.key = key;

        this.retainedSet = retainedSet;

        this.effectsState = effectsState;
    }

    @Override
    public final void a() {

        // Removal runs first and always, so even a retained key leaves the set. The boolean result
        // means a second a() call finds nothing to remove and notifies no one.
        boolean remove = this.set.remove(this.key);

        if (!this.retainedSet.contains(this.key) && remove) {

            List list = (List) this.effectsState.getValue();

            if (list instanceof RandomAccess) {

                // Starts at the last index and walks down. With three effects, blocks run at
                // indices 2, 1, 0; an empty list gives -1 and nothing runs.
                int size = list.size() - 1;

                if (size >= 0) {

                    while (true) {

                        int i = size - 1;

                        ObservedEffect observedEffect = (ObservedEffect) list.get(size);

                        observedEffect.block.invoke(this.key);

                        if (i < 0) {

                            return;
                        }

                        size = i;
                    }
                }
            } else {

                // Lists without RandomAccess are passed through t_2.k2 and its result is iterated
                // instead of indexing.
                Iterator it = t_2.k2(list).iterator();

                while (it.hasNext()) {

                    ObservedEffect observedEffect2 = (ObservedEffect) it.next();

                    observedEffect2.block.invoke(this.key);
                }
            }
        }
    }
}
