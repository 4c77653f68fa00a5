/*
 * Builds the screen scaffold by first settling each argument: it keeps the caller's values or
 * falls back to theme-derived defaults and ScreenSlots. It then passes them, with wrapped
 * ScreenBodyLambda, m0_2 and ContentColorLambda content, to q4.a. Finally it stores a
 * ScreenWrapperLambda holding the settled values in the scope returned by Y(), so that lambda can
 * repeat the call with the same inputs.
 */
package screen;

import androidx.compose.foundation.text.m0_2;
import androidx.compose.material3.d8_2;
import androidx.compose.material3.e8_2;
import androidx.compose.material3.l6_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.q4;
import androidx.compose.material3.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import fj.a_2;
import fj.p_2;
import fj.q_2;

import h0.f_2;

public final class ScreenKt {

    public static final void ScaffoldContent(
            Modifier modifier, String leadingIcon, d8_2 style,
            q_2 trailingIcon, boolean content, a_2 customStyle,
            l6_2 customColors, long shape,
            p_2 composable, p_2 slot,
            long containerColor, long contentColor, o0.e_2 borderColor, Composer composer, int changed) {

        q_2 actions;
        Modifier modifier2;
        int changedFlags;
        d8_2 style2;
        l6_2 customColors2;
        p_2 body;
        p_2 footer;

        n_2 restartComposer = composer.p(1506768479);
        changedFlags = changed | 0x32c36436;

        // When B returns false, the outer else reuses every caller argument unchanged and builds
        // nothing.
        if (restartComposer.B(changedFlags & 1, (0x12492493 & changedFlags) != 306783378)) {
            restartComposer.x0();

            // Caller arguments are kept only when bit 0 of changed is set and e0() returns false.
            // For example, changed = 1 with e0() false keeps them, while changed = 0 always takes
            // the default branch.
            if ((changed & 1) != 0 && !restartComposer.e0()) {
                restartComposer.u();

                modifier2 = modifier;
                style2 = style;
                actions = trailingIcon;
                customColors2 = customColors;
                body = composable;
                footer = slot;
            } else {
                float elevation = e8_2.a;

                q0_2 sharedTheme = (q0_2) restartComposer.O(r0_2.a);
                d8_2 localStyle = sharedTheme.a0;

                // The style is built from six r0_2.c lookups only once and cached in
                // sharedTheme.a0, so later calls with the same theme reuse it.
                if (localStyle == null) {
                    localStyle = new d8_2(
                            r0_2.c(sharedTheme, f_2.a),
                            r0_2.c(sharedTheme, f_2.c),
                            r0_2.c(sharedTheme, f_2.b),
                            r0_2.c(sharedTheme, f_2.e),
                            r0_2.c(sharedTheme, f_2.f),
                            r0_2.c(sharedTheme, f_2.d));

                    sharedTheme.a0 = localStyle;
                }

                Object remembered = restartComposer.g();
                Object emptyMarker = Composer.Companion.a;
                // The first call finds the Companion marker, creates an l6_2 and stores it with E.
                // Later calls get the stored object back from g().
                if (remembered == emptyMarker) {
                    l6_2 newState = new l6_2();
                    restartComposer.E(newState);
                    remembered = newState;
                }

                l6_2 colors = (l6_2) remembered;
                // All three values come from the same theme field n, so container color, content
                // color and shape end up equal. They overwrite the parameters, which are later
                // captured for replay.
                long containerColor2 = ((q0_2) restartComposer.O(r0_2.a)).n;
                containerColor = containerColor2;
                long contentColor2 = ((q0_2) restartComposer.O(r0_2.a)).n;
                contentColor = contentColor2;
                long shape2 = ((q0_2) restartComposer.O(r0_2.a)).n;

                // In the default branch, the caller's modifier, trailing icon, composable, slot,
                // colors and style are replaced, and content is forced to true.
                modifier2 = Modifier.Companion.a;
                actions = ScreenSlots.titleSlot;
                body = ScreenSlots.bodySlot;
                footer = ScreenSlots.footerSlot;
                customColors2 = colors;
                shape = shape2;
                content = true;
                style2 = localStyle;
            }

            restartComposer.X();
            restartComposer.N(1437607966);

            restartComposer.W(false);
            // Each lambda is wrapped by o0.f_2.c with its own fixed key and this composer before
            // being handed to q4.a.
            q4.a(
                    modifier2,
                    o0.f_2.c(-164410085,
                            new ScreenBodyLambda(leadingIcon, actions, customStyle, content, null, containerColor, contentColor, style2),
                            restartComposer),
                    body, o0.f_2.c(661402329,
                            new m0_2(customColors2, 11),
                            restartComposer),
                    footer, 0, 0L, 0L, null, o0.f_2.c(-1681498128,
                            new ContentColorLambda(shape, borderColor),
                            restartComposer),
                    restartComposer, 805334448, 480);

        } else {
            restartComposer.u();
            style2 = style;
            actions = trailingIcon;
            customColors2 = customColors;
            modifier2 = modifier;
            body = composable;
            footer = slot;
        }

        j2_2 scope = restartComposer.Y();

        // The settled values are captured here, including any colors replaced in the default
        // branch. Because of this, the stored ScreenWrapperLambda repeats the call with the same
        // resolved inputs.
        if (scope != null) {
            int recomposeFlags = changed;
            scope.d = new ScreenWrapperLambda(
                    modifier2, leadingIcon, style2, actions, content, customStyle,
                    customColors2, shape, body, footer,
                    containerColor, contentColor, borderColor, recomposeFlags);
        }
    }
}
