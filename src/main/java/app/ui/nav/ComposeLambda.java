package app.ui.nav;

import androidx.compose.material3.g2_2;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.case_.view.BgmPanelKt;

import fj.p_2;

import kotlin.Unit;

import res.PainterResolver;
import app.resources.DrawableIds;

/**
 * kind picks the body: 0 forwards to applyNavBarColor, 1 to ColoredDivider, and any other value
 * passes the left-arrow painter with the label "Back" to g2_2.a.
 */
public final class ComposeLambda implements p_2 {
    public final int kind;
    public final long color;

    /**
     * This constructor always selects the back-arrow branch, kind 2.
     */
    public ComposeLambda(long color) {
        this.kind = 2;
        this.color = color;
    }

    /**
     * The first argument is not stored.
     */
    public ComposeLambda(int i, int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        long color = this.color;
        switch (i) {
            case 0:
                l_2 composer = (l_2) obj;
                NavBarColor.applyNavBarColor(color, composer, androidx.compose.runtime.h.a(1));
                return Unit.INSTANCE;
            case 1:
                l_2 composer2 = (l_2) obj;
                BgmPanelKt.ColoredDivider(color, composer2, androidx.compose.runtime.h.a(7));
                return Unit.INSTANCE;
            default:
                l_2 composer3 = (l_2) obj;
                // Only the default branch reads obj2, and it must be a Number.
                int flags = ((Number) obj2).intValue();
                if (composer3.B(flags & 1, (flags & 3) != 2)) {
                    g2_2.a(PainterResolver.resolve(DrawableIds.arrows_left_ic, 0, composer3), "Back", null, color, composer3, 56, 4);
                } else {
                    composer3.u();
                }
                return Unit.INSTANCE;
        }
    }
}
