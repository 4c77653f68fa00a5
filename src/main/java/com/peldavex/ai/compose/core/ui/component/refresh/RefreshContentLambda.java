/*
 * Packs four unrelated calls into one class. Each constructor fixes variant and places its
 * arguments in the five Object slots, and invoke switches on variant to cast them back and call
 * the matching function. Variant 0 calls RefreshContentKt.ListContent, 1 builds a layout node that
 * holds OptionSelectDialog.Content, 2 calls InfoCards.InfoCard and 3 calls
 * TeenModeScreenKt.TeenModeScreen. Because the slots are untyped, the casts in each case must
 * match, slot by slot, what the matching constructor stored.
 */
package com.peldavex.ai.compose.core.ui.component.refresh;

import androidx.compose.animation.core.t1_2;
import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.contextmenu.internal.r_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;

import com.peldavex.ai.compose.feature.chat.view.component.OptionSelectDialog;
import com.peldavex.ai.compose.feature.home.component.InfoCards;
import com.peldavex.ai.compose.feature.teen.view.TeenModeScreenKt;

import fj.l_2;
import fj.p_2;

import java.util.List;

import kotlin.Unit;

public final class  RefreshContentLambda implements p_2 {
    
    /**
     * Set only by the constructors to 0, 1, 2 or 3. Any value other than 0 to 2 falls to the
     * default case, which expects the variant 3 layout.
     */
    public final int variant;
    /**
     * The slot types differ per variant: first is a modifier in variants 0 and 2, a title String
     * in 1 and an xe.d_2 state in 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public  RefreshContentLambda(androidx.compose.ui.i_2 modifier,
                                            LazyListState listState,
                                            i2_2 contentPadding,
                                            androidx.compose.foundation.layout.d_2.l_2 verticalArrangement,
                                            l_2 header,
                                            int changed) {
        super();
        this.variant = 0;
        this.first = modifier;
        this.second = listState;
        this.third = contentPadding;
        this.fourth = verticalArrangement;
        this.fifth = header;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.first;
                    LazyListState listState = (LazyListState) this.second;
                    i2_2 contentPadding = (i2_2) this.third;
                    androidx.compose.foundation.layout.d_2.l_2 verticalArrangement = (androidx.compose.foundation.layout.d_2.l_2) this.fourth;
                    l_2 header = (l_2) this.fifth;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
                    ((Integer) v2).getClass();
                    // The second argument is only cast and null-checked above; the flags given to
                    // ListContent are the constant h.a(1).
                    RefreshContentKt.ListContent(modifier, listState, contentPadding, verticalArrangement, header, composer, androidx.compose.runtime.h.a(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variant 1 reads the callback from fifth and the dialog state from fourth,
                    // which is how its constructor stored them.
                    String title = (String) this.first;
                    List options = (List) this.second;
                    String selected = (String) this.third;
                    l_2 onSelected = (l_2) this.fifth;
                    l1_2 dialogState = (l1_2) this.fourth;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
                    int changed = (Integer) v2;
                    // Work happens only when composer.B returns true. B is given the low bit of
                    // changed and whether the two low bits differ from 2. For example, changed 2
                    // passes 0 and false, and changed 3 passes 1 and true. Otherwise the else
                    // branch calls u() instead.
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        // 内联 Box 布局，在其中显示选项弹窗
                        k0_2 fillModifier = t2_2.c;
                        v0_2 measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
                        // Long.hashCode folds the 64-bit value to an int by XOR-ing its high and
                        // low halves; for example, 0x1_00000002L gives 1 ^ 2 = 3.
                        int compositeKeyHash = Long.hashCode(composer.v());
                        b2_2 localMap = composer.y();
                        androidx.compose.ui.i_2 materializedModifier = androidx.compose.ui.h.c(composer, fillModifier);
                        androidx.compose.ui.node.g_2.F.getClass();
                        c0_2$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
                        // A null t() leads to e3_2.f() and then throw null, which raises
                        // NullPointerException if f returns. The node steps below therefore run
                        // only with a non-null t().
                        if (composer.t() == null) {
                            e3_2.f();
                            throw null;
                        }
                        composer.r();
                        // m() chooses between creating the node from nodeFactory with D and
                        // calling z(). Both paths then go through the same five setter calls.
                        if (composer.m()) {
                            composer.D(nodeFactory);
                        } else {
                            composer.z();
                        }
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                        ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4);
                        ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3);
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier);
                        // The cached value is compared with the empty marker l_2.a_2.a. Only on a
                        // match is a new r_2 wrapping dialogState built and stored with E, so
                        // onDismiss is created once and reused on later passes.
                        Object dismissCached = composer.g();
                        l_2$a_2$a empty = androidx.compose.runtime.l_2.a_2.a;
                        if (dismissCached == empty) {
                            dismissCached = new r_2(dialogState, 8);
                            composer.E(dismissCached);
                        }
                        fj.a_2 onDismiss = (fj.a_2) dismissCached;
                        // The selection callback is rebuilt when M reports onSelected as changed
                        // or its slot is still empty. A new onSelected therefore replaces the
                        // cached t1_2, while an unchanged one keeps it. Each g read is followed by
                        // its own E store, in this fixed order.
                        boolean callbackChanged = composer.M(onSelected);
                        Object selectCached = composer.g();
                        if (callbackChanged || selectCached == empty) {
                            selectCached = new t1_2(onSelected, 8, dialogState);
                            composer.E(selectCached);
                        }
                        // The dialog is emitted between r() and K(), with true as its first
                        // argument and null in the seventh place.
                        OptionSelectDialog.Content(true, title, options, selected, onDismiss, (l_2) selectCached, null, composer, 24582);
                        composer.K();
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Variant 2 passes the four Strings to InfoCard in slot order from second to
                    // fifth, then the modifier from first, matching how the variant 2 constructor
                    // stored them.
                    String second = (String) this.second;
                    String third = (String) this.third;
                    String fourth = (String) this.fourth;
                    String fifth = (String) this.fifth;
                    androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.first;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
                    ((Integer) v2).getClass();
                    InfoCards.InfoCard(second, third, fourth, fifth, modifier, composer,
                            androidx.compose.runtime.h.a(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default case: the fields go to TeenModeScreen as first, second, fifth,
                    // third, fourth, the same order as the variant 3 constructor parameters.
                    xe.d_2 state = (xe.d_2) this.first;
                    fj.a_2 second = (fj.a_2) this.second;
                    l_2 fifth = (l_2) this.fifth;
                    fj.a_2 third = (fj.a_2) this.third;
                    fj.a_2 fourth = (fj.a_2) this.fourth;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
                    ((Integer) v2).getClass();
                    TeenModeScreenKt.TeenModeScreen(state, second, fifth, third, fourth, composer, androidx.compose.runtime.h.a(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 2 constructor; the modifier parameter comes after the four Strings but is stored in
     * first.
     */
    public  RefreshContentLambda(String second, String third, String fourth, String fifth,
                                            androidx.compose.ui.i_2 first, int changed) {
        super();
        this.variant = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
    }

    /**
     * Variant 1 constructor; onSelected goes into fifth and dialogState into fourth, which case 1
     * relies on.
     */
    public  RefreshContentLambda(String title, List options, String selected, l_2 onSelected, l1_2 dialogState) {
        super();
        this.variant = 1;
        this.first = title;
        this.second = options;
        this.third = selected;
        this.fifth = onSelected;
        this.fourth = dialogState;
    }

    /**
     * Variant 3 constructor, the only one whose instances reach the default case.
     */
    public  RefreshContentLambda(xe.d_2 state, fj.a_2 second, l_2 fifth, fj.a_2 third, fj.a_2 fourth, int changed) {
        super();
        this.variant = 3;
        this.first = state;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }
}
