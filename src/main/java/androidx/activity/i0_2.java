/*
 * Scroll listener that, on every scroll change, measures the view's globally visible rectangle and
 * sends it to the coroutine channel producer, giving a stream of visible bounds.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class i0_2 implements ViewTreeObserver.OnScrollChangedListener {
    public final kotlinx.coroutines.channels.p_2 a;
    public final View b;

    public i0_2(kotlinx.coroutines.channels.p_2 producer, View view) {
        this.a = producer;
        this.b = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // A new Rect is made for each event, so every sent value is a distinct object.
        Rect rect = new Rect();
        this.b.getGlobalVisibleRect(rect);
        this.a.o(rect);
    }
}
