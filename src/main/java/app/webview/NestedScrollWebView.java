/*
 * A WebView that takes part in nested scrolling: each vertical drag is first offered to a
 * nested-scrolling parent, then applied to the view's own scroll range, and the leftover is
 * reported back. Every NestedScrollingChild method forwards to the object in nestedHelper.
 * onTouchEvent keeps per-gesture state in lastTouchY, nestedOffsetY and cancelSent. While the
 * parent consumes or shifts the view, the WebView gets a single cancel so it stops handling the
 * drag itself. When the parent stops, a synthetic down event restarts the WebView's gesture.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    @NonNull
    public final androidx.compose.ui.graphics.layer.a_2 nestedHelper;
    /**
     * Reused two-element x,y buffers so move events allocate nothing; as onTouchEvent passes them,
     * scrollOffset receives the parent's consumed distance and scrollConsumed the view's shift in
     * the window, with index 1 the vertical value.
     */
    @NonNull
    public final int[] scrollConsumed;
    @NonNull
    public final int[] scrollOffset;
    /**
     * True once an ACTION_CANCEL has gone to the WebView during the current drag because the
     * parent took over.
     */
    public boolean cancelSent;
    /**
     * lastTouchY is the previous y adjusted by window shifts; nestedOffsetY sums those shifts over
     * the gesture and is added to each shifted event.
     */
    public int lastTouchY; public int nestedOffsetY;

    public NestedScrollWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        scrollConsumed = new int[2];
        scrollOffset = new int[2];

        nestedHelper = new androidx.compose.ui.graphics.layer.a_2(this);
        // Enabled at construction, in both constructors, so nested scrolling works without further
        // setup.
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        scrollConsumed = new int[2];
        scrollOffset = new int[2];

        nestedHelper = new androidx.compose.ui.graphics.layer.a_2(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {
        return nestedHelper.a(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
        return nestedHelper.b(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(final int dx, final int dy,
                                                 final int[] consumed, final int[] offsetInWindow) {
        return nestedHelper.c(dx, dy, 0, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed,
                                              final int dxUnconsumed, final int dyUnconsumed,
                                              final int[] offsetInWindow) {
        return nestedHelper.d(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return nestedHelper.f(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedHelper.a;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Copy whose location is shifted by the gesture offset. Every return recycles it.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with no accumulated shift.
            nestedOffsetY = 0;
        }

        final int eventY = (int) event.getY();
        // Adds the gesture's accumulated window shift to the copy, so the WebView gets coordinates
        // that account for the view having moved.
        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelSent = false;
                lastTouchY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                trackedEvent.recycle();
                // On down the original event goes to the WebView; nestedOffsetY was just reset to
                // 0, so it matches the copy anyway.
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastTouchY 500 and eventY 480 give 20.
                int deltaY = lastTouchY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    // Subtract what the parent consumed before the view scrolls, e.g. 20 with 8
                    // consumed leaves 12.
                    deltaY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                // Subtracting the window shift keeps the next delta measured in the view's own
                // moved coordinates.
                lastTouchY = eventY - scrollConsumed[1];

                int oldY = getScrollY();
                // Clamped only at 0. Example: oldY 5 and deltaY -12 give newScrollY 0, dyConsumed
                // -5 and dyUnconsumed -7.
                final int newScrollY = Math.max(0, oldY + deltaY);

                final int dyConsumed = newScrollY - oldY;
                final int dyUnconsumed = deltaY - dyConsumed;
                // The leftover, -7 in that example, is offered to the parent; a shift it causes is
                // applied to lastTouchY, the copy and the gesture offset.
                if (dispatchNestedScroll(0, dyConsumed, 0,
                        dyUnconsumed, scrollConsumed)) {
                    lastTouchY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                final boolean returnValue;
                // Both values zero means the parent neither consumed nor moved the view in this
                // step, so the WebView handles the event itself.
                if (scrollOffset[1] == 0 && scrollConsumed[1] == 0) {
                    if (cancelSent) {
                        // restart the gesture in the web view after it was cancelled
                        trackedEvent.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(trackedEvent);
                        cancelSent = false;
                        // The restart event's result is dropped, and this move reports false.
                        returnValue = false;
                    } else {
                        returnValue = super.onTouchEvent(trackedEvent);
                    }
                    trackedEvent.recycle();
                    return returnValue;
                }

                // Only one cancel per parent-driven stretch; cancelSent blocks repeats until the
                // WebView is restarted.
                if (!cancelSent) {
                    cancelSent = true;
                    // Built with the gesture's down and event times at location 0,0 with no meta
                    // state.
                    final MotionEvent cancelEvent = MotionEvent.obtain(
                            event.getDownTime(),
                            event.getEventTime(),
                            MotionEvent.ACTION_CANCEL,
                            0.0f,
                            0.0f,
                            0);
                    super.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                trackedEvent.recycle();
                // While the parent drives the drag, the event is reported as not handled.
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Gesture end and any pointer change stop the nested scroll; the shifted copy still
            // goes to the WebView.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                stopNestedScroll();
                final boolean handled = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                return handled;

            default:
                // Other actions are neither passed to the WebView nor reported as handled.
                trackedEvent.recycle();
                return false;
        }
    }

    @Override
    public final void setNestedScrollingEnabled(final boolean enabled) {
        nestedHelper.g(enabled);
    }

    @Override
    public final boolean startNestedScroll(final int axes) {
        return nestedHelper.h(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        nestedHelper.i(0);
    }

}
