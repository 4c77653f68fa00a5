/*
 * Builds one Typography at class load, deriving fifteen styles from a single base style. Each
 * style changes a FontWeight constant, two sp values and, for labels, one em value.
 */
package compose.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.j_2;

import j1.i0_2;
import j1.v_2;
import unit.TextUnitUtils;

/**
 * [textStyles]: the app's text styles; the same fifteen styles fill both halves of the Typography.
 * */
public final class TextStyleDefaults {

    public static final Typography textStyles;
    static {
        // Every style below starts from this base, so a change here reaches all fifteen.
        final i0_2 base = new i0_2(0L, 0L, null, j_2.a, 0L, 0, 0L, new v_2(true), 16252895);

        // Display styles share FontWeight.f. Their sp pairs are 22/31, 18/27 and 16/24, with the
        // second value about 1.4 to 1.5 times the first.
        i0_2 displayLarge = i0_2.a(base, 0L, TextUnitUtils.sp(22), FontWeight.f, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(31), null, null, 16646009);

        i0_2 displayMedium = i0_2.a(base, 0L, TextUnitUtils.sp(18), FontWeight.f, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(27), null, null, 16646009);

        i0_2 displaySmall = i0_2.a(base, 0L, TextUnitUtils.sp(16), FontWeight.f, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(24), null, null, 16646009);

        // Headline and title styles use FontWeight.e. headlineSmall is declared before
        // headlineMedium, but the constructor below still takes them in large, medium, small
        // order.
        i0_2 headlineLarge = i0_2.a(base, 0L, TextUnitUtils.sp(16), FontWeight.e, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(24), null, null, 16646009);

        i0_2 headlineSmall = i0_2.a(base, 0L, TextUnitUtils.sp(13), FontWeight.e, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(20), null, null, 16646009);

        i0_2 headlineMedium = i0_2.a(base, 0L, TextUnitUtils.sp(14), FontWeight.e, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(22), null, null, 16646009);

        i0_2 titleLarge = i0_2.a(base, 0L, TextUnitUtils.sp(16), FontWeight.e, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(20), null, null, 16646009);

        i0_2 titleMedium = i0_2.a(base, 0L, TextUnitUtils.sp(14), FontWeight.e, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(20), null, null, 16646009);

        i0_2 titleSmall = i0_2.a(base, 0L, TextUnitUtils.sp(12), FontWeight.e, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(18), null, null, 16646009);

        // Body styles use FontWeight.d, with pairs 14/22, 12/18 and 11/16.
        i0_2 bodyLarge = i0_2.a(base, 0L, TextUnitUtils.sp(14), FontWeight.d, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(22), null, null, 16646009);

        i0_2 bodyMedium = i0_2.a(base, 0L, TextUnitUtils.sp(12), FontWeight.d, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(18), null, null, 16646009);

        i0_2 bodySmall = i0_2.a(base, 0L, TextUnitUtils.sp(11), FontWeight.d, null, null, TextUnitUtils.sp(0), null, 0, TextUnitUtils.sp(16), null, null, 16646009);

        // Label styles alone pass em(0.1) where the others pass sp(0), so that value is relative
        // to font size: 0.1 em at 12 sp is 1.2 sp.
        i0_2 labelLarge = i0_2.a(base, 0L, TextUnitUtils.sp(12), FontWeight.e, null, null, TextUnitUtils.em(0.1), null, 0, TextUnitUtils.sp(16), null, null, 16646009);

        i0_2 labelMedium = i0_2.a(base, 0L, TextUnitUtils.sp(11), FontWeight.e, null, null, TextUnitUtils.em(0.1), null, 0, TextUnitUtils.sp(16), null, null, 16646009);

        i0_2 labelSmall = i0_2.a(base, 0L, TextUnitUtils.sp(10), FontWeight.e, null, null, TextUnitUtils.em(0.1), null, 0, TextUnitUtils.sp(14), null, null, 16646009);

        // The same objects go into both halves, so a style change shows up in both.
        textStyles = new Typography(
                displayLarge, displayMedium, displaySmall,
                headlineLarge, headlineMedium, headlineSmall,
                titleLarge, titleMedium, titleSmall,
                bodyLarge, bodyMedium, bodySmall,
                labelLarge, labelMedium, labelSmall,
                displayLarge, displayMedium, displaySmall,
                headlineLarge, headlineMedium, headlineSmall,
                titleLarge, titleMedium, titleSmall,
                bodyLarge, bodyMedium, bodySmall,
                labelLarge, labelMedium, labelSmall
        );
    }
}
