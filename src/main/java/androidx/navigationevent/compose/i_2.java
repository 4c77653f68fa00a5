/*
 * Holds four observable states created by e3_2.g: a starts at b6.j_2.a_2.a, while b, c and d start
 * with the constructor's history list, root item and direct-forward list.
 */
package androidx.navigationevent.compose;

import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.u1_2;

import java.util.List;

public final class i_2<T extends b6.g_2> {
    public b6.e_2<? extends b6.g_2> e;
    public final u1_2 a = e3_2.g(b6.j_2.a_2.a);
    public final u1_2 b;
    public final u1_2 c;
    public final u1_2 d;

    public i_2(T rootItem, List<? extends T> historyItems, List<? extends T> directForwardItems) {
        this.b = e3_2.g(historyItems);
        this.c = e3_2.g(rootItem);
        this.d = e3_2.g(directForwardItems);
    }
}
