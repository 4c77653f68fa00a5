/*
 * Captures the resolved arguments of one ScreenKt.ScaffoldContent call so it can be repeated.
 * ScaffoldContent stores an instance in the d field of the scope it gets from Y(). invoke then
 * makes the same call again with the Composer it is given, so each field here must mirror one
 * ScaffoldContent parameter, in the same order.
 */
package screen;

import androidx.compose.material3.d8_2;
import androidx.compose.material3.l6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h;
import androidx.compose.ui.Modifier;

import fj.a_2;
import fj.p_2;
import fj.q_2;

import kotlin.Unit;

public final class ScreenWrapperLambda implements p_2 {

    public final Modifier $modifier;
    public final String $leadingIcon;
    public final d8_2 $style;
    public final q_2 $trailingIcon;
    public final boolean $content;
    public final a_2 $customStyle;
    public final l6_2 $customColors;
    public final long $shape;
    public final p_2 $composable;
    public final p_2 $slot;
    /**
     * These colors hold the values as settled by ScaffoldContent, which may be the theme's n value
     * rather than what the first caller passed.
     */
    public final long $containerColor;
    public final long $contentColor;
    public final o0.e_2 $borderColor;

    /**
     * The parameter order matches ScaffoldContent exactly, and the construction at the end of that
     * method relies on it.
     */
    public ScreenWrapperLambda(
            Modifier modifier, String leadingIcon, d8_2 style,
            q_2 trailingIcon, boolean content, a_2 customStyle,
            l6_2 customColors, long shape,
            p_2 composable, p_2 slot,
            long containerColor, long contentColor, o0.e_2 borderColor, int changedMask) {
        this.$modifier = modifier;
        this.$leadingIcon = leadingIcon;
        this.$style = style;
        this.$trailingIcon = trailingIcon;
        this.$content = content;
        this.$customStyle = customStyle;
        this.$customColors = customColors;
        this.$shape = shape;
        this.$composable = composable;
        this.$slot = slot;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int mask = ((Integer) arg1).intValue();

        // The flags for the repeated call are computed by h.a(1573249), not taken from the int
        // argument.
        int encoded = h.a(1573249);
        ScreenKt.ScaffoldContent(
                $modifier, $leadingIcon, $style, $trailingIcon,
                $content, $customStyle, $customColors, $shape,
                $composable, $slot, $containerColor, $contentColor,
                $borderColor, composer, encoded);

        // Unit.a is returned whatever ScaffoldContent does.
        return Unit.a;
    }
}
