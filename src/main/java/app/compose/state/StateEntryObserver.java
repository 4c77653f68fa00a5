/*
 * When a() fires, maps the current OverlayChain values to their keys and checks whether this
 * observer's key is still among them. Only a key that has dropped out is removed from the shared
 * set. If that removal succeeded and the key is not retained, every ObservedEffect's block is
 * called with it. Both lists are read from their state holders at call time.
 */
package app.compose.state;

import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.l1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.collections.o_2;
import kotlin.collections.t_2;

public final class StateEntryObserver implements l0_2 {

    public final Object key;

    public final Set set;

    public final Set retainedSet;

    public final l1_2 valuesState;

    public final l1_2 effectsState;

    public StateEntryObserver(Object key, Set set, Set retainedSet, l1_2 valuesState, l1_2 effectsState) {

        this.key = key;

        this.set = set;

        this.retainedSet = retainedSet;

        this.valuesState = valuesState;

        this.effectsState = effectsState;
    }

    @Override
    public final void a() {

        List list = (List) this.valuesState.getValue();

        // Both branches build the same list of keys in value order. The RandomAccess branch
        // indexes directly with an exact capacity; the other iterates.
        if (list instanceof RandomAccess) {

            ArrayList arrayList = new ArrayList(list.size());

            int size = list.size();

            for (int i = 0; i < size; i++) {

                arrayList.add(((OverlayChain) list.get(i)).key);
            }

            list = arrayList;
        } else {

            // The capacity comes from o_2.B1 with 10, and the loop below fills the list the same
            // way as the indexed branch.
            ArrayList arrayList2 = new ArrayList(o_2.B1(list, 10));

            Iterator it = list.iterator();

            while (it.hasNext()) {

                arrayList2.add(((OverlayChain) it.next()).key);
            }

            list = arrayList2;
        }

        // Only entries no longer present in the current values are removed and reported
        if ((!list.contains(this.key) ? this.set.remove(this.key) : false) && !this.retainedSet.contains(this.key)) {

            // Reached only after a successful removal, so repeating a() after the key is gone
            // calls no blocks. For example, values with keys [A, B] and key C remove C if the set
            // holds it.
            List list2 = (List) this.effectsState.getValue();

            if (list2 instanceof RandomAccess) {

                // Indexes from last to first. With two effects, index 1 runs and then index 0;
                // with an empty list size2 is -1 and the loop is skipped.
                int size2 = list2.size() - 1;

                if (size2 >= 0) {

                    while (true) {

                        int i2 = size2 - 1;

                        ObservedEffect observedEffect = (ObservedEffect) list2.get(size2);

                        observedEffect.block.invoke(this.key);

                        if (i2 < 0) {

                            return;
                        }

                        size2 = i2;
                    }
                }
            } else {

                Iterator it2 = t_2.k2(list2).iterator();

                while (it2.hasNext()) {

                    ((ObservedEffect) it2.next()).block.invoke(this.key);
                }
            }
        }
    }
}
