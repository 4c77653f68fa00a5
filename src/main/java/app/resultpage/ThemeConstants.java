/*
 * Holds one static instance created once, when the class is first initialized.
 */
package app.resultpage;

public final class ThemeConstants {

    /** Composable lambda singleton. */
    public static final o0.e_2 DEFAULT_VALUE =
            new o0.e_2(new androidx.compose.material3.internal.a_2(7), false, -1991223583);
}
