/*
 * Holds four untyped slots whose contents depend on which constructor ran. The activity
 * constructor makes a lifecycle hook: attach, attachThen and detach cast the slots back to the
 * activity, helper and component list and pass them to the helper. The int constructor with any
 * value other than 3 stores a dependency map, a list and a set, and visit uses that map to order
 * nodes so each comes after its dependencies. The hook methods and visit cast the slots, so each
 * works only on an instance built by the matching constructor.
 */
package app.graph;

import android.app.Activity;
import android.util.SparseArray;

import androidx.collection.n_2;
import androidx.collection.t0_2;

import components.ComponentHelper;
import lifecycle.LifecycleHook;
import functions.ContentSlot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlinx.coroutines.channels.c_2;
import kotlinx.serialization.json.internal.d_2;

public final class DependencyGraph implements LifecycleHook {
    /**
     * Object-typed because each constructor stores different kinds of values here; every reader
     * casts back to the type it expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DependencyGraph(Activity activity, List components, Runnable onAttachNext, ComponentHelper helper) {
        first = activity;
        third = components;
        second = helper;
        fourth = onAttachNext;
    }

    @Override
    public void attach() {
        ((ComponentHelper) second).attach((Activity) first, (List) third);
    }

    /**
     * The callback runs only after the helper's attach call returns, so an exception from attach
     * skips it.
     */
    @Override
    public void attachThen() {
        ((ComponentHelper) second).attach((Activity) first, (List) third);
        ((Runnable) fourth).run();
    }

    @Override
    public void detach() {
        ((ComponentHelper) second).detach((Activity) first, (List) third);
    }

    // Depth-first visit that appends each node after its dependencies.
    public void visit(Object object, ArrayList arrayList, HashSet hashSet) {
        // A node already in the output is finished and is skipped, so a dependency shared by
        // several nodes appears once.
        if (arrayList.contains(object)) {
        } else if (hashSet.contains(object)) {
            // A node still in hashSet is on the current recursion path, so reaching it again
            // closes a loop, e.g. A depends on B and B depends on A.
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            hashSet.add(object);
            // Dependencies come from the map in the second slot; a node with no entry is treated
            // as a leaf.
            ArrayList list = (ArrayList) ((t0_2) second).get(object);
            if (list != null) {
                int i = 0;
                int size = list.size();
                while (i < size) {
                    Object obj = list.get(i);
                    visit(obj, arrayList, hashSet);
                    i++;
                }
            }
            // The node leaves the in-progress set before it is appended, so for A depending on B,
            // B is added first and then A.
            hashSet.remove(object);
            arrayList.add(object);
        }
    }
    /**
     * i equal to 3 fills the slots with map and sparse-array containers; any other value stores
     * the dependency map in second, an ArrayList in third and a HashSet in fourth.
     */
    public DependencyGraph (int i) {
        super();
        switch (i) {
            case 3:
                first = new androidx.collection.a_2();
                second = new SparseArray();
                third = new n_2();
                fourth = new androidx.collection.a_2();
                return;
            default:
                first = new d_2(10);
                second = new t0_2();
                third = new ArrayList();
                fourth = new HashSet();
                break;
        }
    }
    public DependencyGraph(c_2 channel, ContentSlot contentSlot, ContentSlot contentSlot2, androidx.compose.material3.internal.a_2 content) {
        first = channel;
        second = contentSlot;
        third = contentSlot2;
        fourth = content;
    }
}
