/*
 * Builds one shared Material Shapes value at class load from three corner sizes, 8, 12 and 24,
 * each turned into a shape by f_2.a. The 24 shape fills both of the last two slots.
 */
package compose.theme;

import androidx.compose.material3.Shapes;

import a0.e_2;
import a0.f_2;
import app.cancel.Preconditions;

/**
 * Corner shapes used by the app theme.
 */
public final class ButtonShapeDefaults {

    private static final int SmallProminentCTAButton = 8;

    private static final int MediumProminentCTAButton = 12;

    private static final int LargeProminentCTAButton = 24;

    /**
     * Read by TypographyTheme.SwitchableTheme, which passes it to the theme in both light and dark
     * mode.
     */
    public static final Shapes cornerShapes;

    static {
        e_2 small = f_2.a(SmallProminentCTAButton);
        e_2 medium = f_2.a(MediumProminentCTAButton);
        e_2 large = f_2.a(LargeProminentCTAButton);
        // range check of a 50 percent corner size
        float percent = 50;
        if (percent < 0.0F || percent > 100.0F) {
            Preconditions.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
        cornerShapes = new Shapes(small, medium, large, large, 1);
    }
}
