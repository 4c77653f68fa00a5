/*
 * Holds a dark and a light Material ColorScheme built from ThemeColors at class load. It also
 * holds a composable that picks one scheme by the system night-mode bit and hands it, with the
 * shared shapes and text styles, to m2_2.b. Both schemes take their arguments in the same order,
 * so the nth argument plays the same role in each. SwitchableTheme ends by storing, in the scope
 * returned by Y(), an n0_2 built from the darkTheme value it settled on.
 */
package compose.theme;

import android.content.res.Configuration;

import androidx.compose.foundation.text.n0_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.m2_2;
import androidx.compose.material3.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.j3_2;
import androidx.compose.ui.platform.h0_2;

import content.ThemeContent;

/**
 * Light and dark color schemes and the theme that picks one of them
 * from the system night mode.
 * */
public final class TypographyTheme {

    public static final ColorScheme lightColorScheme;
    public static final ColorScheme darkColorScheme;

    static {
        // read only for its class-initialization side effect
        j3_2 localColorScheme = r0_2.a;
        // The dark scheme mirrors the light one argument for argument, swapping dark-named colors
        // for light-named ones. Primary, onPrimary, background and onSurfaceVariant are shared,
        // and onPrimary fills most on-color arguments.
        darkColorScheme = new ColorScheme(
                ThemeColors.primary,
                ThemeColors.onPrimary,
                ThemeColors.darkPrimaryContainer,
                ThemeColors.onPrimary,
                ThemeColors.lightPrimaryContainer,
                ThemeColors.darkSecondary,
                ThemeColors.onPrimary,
                ThemeColors.darkSecondary,
                ThemeColors.onPrimary,
                ThemeColors.darkTertiary,
                ThemeColors.onPrimary,
                ThemeColors.darkTertiary,
                ThemeColors.onPrimary,
                ThemeColors.background,
                ThemeColors.darkOnSurface,
                ThemeColors.darkSurface,
                ThemeColors.darkOnSurface,
                ThemeColors.darkSurfaceVariant,
                ThemeColors.onSurfaceVariant,
                ThemeColors.darkPrimaryContainer,
                ThemeColors.lightSurfaceContainer,
                ThemeColors.lightOnSurface,
                ThemeColors.darkError,
                ThemeColors.onPrimary,
                ThemeColors.darkErrorContainer,
                ThemeColors.darkError,
                ThemeColors.darkOutline,
                ThemeColors.darkOutline,
                ThemeColors.darkScrim,
                ThemeColors.darkSurface,
                ThemeColors.darkSurfaceContainer,
                ThemeColors.darkSurface,
                ThemeColors.darkSurface,
                ThemeColors.darkSurface,
                ThemeColors.darkSurfaceVariant,
                ThemeColors.darkSurfaceContainer,
                ThemeColors.darkPrimaryContainer,
                ThemeColors.darkPrimaryContainer,
                ThemeColors.onPrimary,
                ThemeColors.onPrimary,
                ThemeColors.darkSecondary,
                ThemeColors.darkSecondary,
                ThemeColors.onPrimary,
                ThemeColors.onPrimary,
                ThemeColors.darkTertiary,
                ThemeColors.darkTertiary,
                ThemeColors.onPrimary,
                ThemeColors.onPrimary
        );
                // A few arguments borrow the other mode's colors. Here the fifth takes
                // darkPrimaryContainer, and the 21st and 22nd take darkSurfaceContainer and
                // darkOnSurface; the dark scheme does the reverse. Changing a role means editing
                // the same position in both schemes.
                lightColorScheme = new ColorScheme(
                        ThemeColors.primary,
                        ThemeColors.onPrimary,
                        ThemeColors.lightPrimaryContainer,
                        ThemeColors.onPrimary,
                        ThemeColors.darkPrimaryContainer,
                        ThemeColors.lightSecondary,
                        ThemeColors.onPrimary,
                        ThemeColors.lightSecondary,
                        ThemeColors.onPrimary,
                        ThemeColors.lightTertiary,
                        ThemeColors.onPrimary,
                        ThemeColors.lightTertiary,
                        ThemeColors.onPrimary,
                        ThemeColors.background,
                        ThemeColors.lightOnSurface,
                        ThemeColors.lightSurface,
                        ThemeColors.lightOnSurface,
                        ThemeColors.lightSurfaceVariant,
                        ThemeColors.onSurfaceVariant,
                        ThemeColors.lightPrimaryContainer,
                        ThemeColors.darkSurfaceContainer,
                        ThemeColors.darkOnSurface,
                        ThemeColors.lightError,
                        ThemeColors.onPrimary,
                        ThemeColors.lightErrorContainer,
                        ThemeColors.lightError,
                        ThemeColors.lightOutline,
                        ThemeColors.lightOutline,
                        ThemeColors.lightScrim,
                        ThemeColors.lightSurface,
                        ThemeColors.lightSurfaceContainer,
                        ThemeColors.lightSurface,
                        ThemeColors.lightSurface,
                        ThemeColors.lightSurface,
                        ThemeColors.lightSurfaceVariant,
                        ThemeColors.lightSurfaceContainer,
                        ThemeColors.lightPrimaryContainer,
                        ThemeColors.lightPrimaryContainer,
                        ThemeColors.onPrimary,
                        ThemeColors.onPrimary,
                        ThemeColors.lightSecondary,
                        ThemeColors.lightSecondary,
                        ThemeColors.onPrimary,
                        ThemeColors.onPrimary,
                        ThemeColors.lightTertiary,
                        ThemeColors.lightTertiary,
                        ThemeColors.onPrimary,
                        ThemeColors.onPrimary
                );
    }

    /**
     * The caller's darkTheme is kept only when the (changed & 1) test and !e0() both hold and u()
     * runs. Otherwise it is replaced by the system night bit, so passing false does not force
     * light mode on a night-mode device.
     */
    public static final void SwitchableTheme(boolean darkTheme,
                                       ThemeContent content,
                                       Composer composer, int changed
    ) {
        ComposerImpl restartComposer = composer.p(2071763428);
        int dirty = changed | 0x32;
        // When this test fails, the whole theme body is skipped and only u() runs before the scope
        // step below.
        if (restartComposer.B(dirty & 1, (dirty & 0x93) != 146)) {
            restartComposer.x0();
            if ((changed & 1) != 0 && !restartComposer.e0()) {
                restartComposer.u();
            } else if ((((Configuration) restartComposer.O(h0_2.a_5)).uiMode & 0x30) == 32) {
                // system night mode is on
                darkTheme = true;
            } else {
                // Configuration.UI_MODE_NIGHT_MASK is 0x30 and UI_MODE_NIGHT_YES is 0x20. So
                // uiMode 0x21 masks to 32 and means dark, while 0x11 masks to 16 and lands here.
                darkTheme = false;
            }
            restartComposer.X();

            ColorScheme colorScheme;
            // The two branches pass different keys to N but otherwise differ only in the scheme
            // chosen.
            if (darkTheme) {
                restartComposer.N(-1900156077);
                restartComposer.W(false);
                colorScheme = darkColorScheme;
            } else {
                restartComposer.N(-1900155052);
                restartComposer.W(false);
                colorScheme = lightColorScheme;
            }

            // Shapes and text styles are the same for both modes; only the color scheme depends on
            // darkTheme.
            m2_2.b(colorScheme,
                    ButtonShapeDefaults.cornerShapes,
                    TextStyleDefaults.textStyles,
                    content,
                    restartComposer,
                    3504
            );
        } else {
            restartComposer.u();
        }
        // scope.d receives darkTheme as resolved above, not the caller's value, together with
        // content and the original changed flags.
        RecomposeScopeImpl scope = restartComposer.Y();
        if (scope != null) {
            scope.d = new n0_2(
                    darkTheme, content, changed
            );
        }
    }

}
