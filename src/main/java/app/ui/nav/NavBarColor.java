package app.ui.nav;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import ai.ComposeColorUtils;

import androidx.compose.foundation.pager.o0_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.ui.platform.h0_2;
import androidx.core.view.b0_2;
import androidx.core.view.d1_2;

import kotlin.Unit;

public final class NavBarColor {

    public static final long NAV_BAR_COLOR = ComposeColorUtils.colorOf(4279374354L);

    /**
     * Whatever color is passed, NAV_BAR_COLOR is applied. The window is updated again only when
     * the view or the resulting ARGB value changes.
     */
    public static final void applyNavBarColor(long color, l_2 composer, int i) {
        n_2 restartComposer = composer.p(-1488442476);
        int flags = i | 6;
        if (restartComposer.B(flags & 1, (flags & 3) != 2)) {
            View view = (View) restartComposer.O(h0_2.f_4);
            // This overwrites the argument, so the restart lambda below also carries NAV_BAR_COLOR
            // when this branch ran.
            color = NAV_BAR_COLOR;
            int argb = ComposeColorUtils.toArgb(color);
            boolean changed = restartComposer.M(view) | restartComposer.i(argb);
            Object cached = restartComposer.g();
            l_2$a_2$a empty = l_2.a_2.a;
            if (changed || cached == empty) {
                setNavBarColor(view, argb);
                restartComposer.E(Unit.INSTANCE);
            }
            boolean effectChanged = restartComposer.l(view) | restartComposer.i(argb);
            Object effect = restartComposer.g();
            if (effectChanged || effect == empty) {
                effect = new o0_2(view, argb, 1);
                restartComposer.E(effect);
            }
            fj.a_2 sideEffect = (fj.a_2) effect;
            m0_2 effectScope = p0_2.a;
            restartComposer.H(sideEffect);
        } else {
            restartComposer.u();
        }
        j2_2 scope = restartComposer.Y();
        if (scope != null) {
            // Captures i and color so that the same call can be replayed.
            scope.d = new ComposeLambda(i, 0, color);
        }
    }

    /**
     * Returns without effect when no ancestor is an androidx.compose.ui.window.n_2, or when its
     * window already has this color.
     */
    public static final void setNavBarColor(View view, int i) {
        // Walk up the view tree to the nearest dialog window host
        View current = view;
        Window window;
        while (true) {
            if (current != null) {
                if (current instanceof androidx.compose.ui.window.n_2) {
                    window = ((androidx.compose.ui.window.n_2) current).getWindow_2();
                    break;
                }
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            } else {
                window = null;
                break;
            }
        }
        if (window == null || window.getNavigationBarColor() == i) {
            return;
        }
        window.setNavigationBarColor(i);
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and later, this keeps the system from enforcing contrast over the chosen
            // color.
            window.setNavigationBarContrastEnforced(false);
        }
        // The d1_2 variant is chosen by API level (35, 30, 26, older), and each is called with
        // false.
        b0_2 viewCompat = new b0_2(view);
        (Build.VERSION.SDK_INT >= 35 ? new d1_2.f_2(window, viewCompat) : Build.VERSION.SDK_INT >= 30 ? new d1_2.d_2(window, viewCompat) : Build.VERSION.SDK_INT >= 26 ? new d1_2.c_2(window, viewCompat) : new d1_2.b(window, viewCompat)).c(false);
    }
}
