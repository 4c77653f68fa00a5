/*
 * Builds a list of item intervals by running the content block against this object in the
 * constructor. Each call to a or d appends one interval to the n1_2 held in field a, and h returns
 * that same n1_2.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.animation.core.y0_2;
import androidx.compose.foundation.lazy.layout.n1_2;

/**
 * Collects the intervals added by the given content block.
 */
public final class l_2 extends androidx.compose.foundation.lazy.layout.q_2<j_2> implements d0_2 {

    public final n1_2 a = new n1_2();

    public l_2(fj.l_2<? super d0_2, kotlin.Unit> content) {
        content.invoke(this);
    }

    @Override
    public final void a(int count, fj.l_2 key, fj.l_2 contentType, o0.e_2 itemContent) {
        this.a.a(count, new j_2(key, contentType, itemContent));
    }

    @Override
    public final void d(Object key, o0.e_2 content) {
        // Adds exactly one item. A null key stays null; a non-null key is wrapped before it is
        // stored.
        this.a.a(1, new j_2(key != null ? new y0_2(key, 3) : null, new androidx.activity.l0_2(6), new o0.e_2(new k_2(content, 0), true, -857469575)));
    }

    @Override
    public final n1_2 h() {
        return this.a;
    }
}
