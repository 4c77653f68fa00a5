/*
 * Defines four fixed color lists, built once when the class loads. Each entry is a packed long
 * turned into a Color through ComposeColorUtils.colorLong, and each list keeps its colors in the
 * order written.
 */
package compose.theme;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import collections.ArrayLists;
import ai.ComposeColorUtils;

public final class ColorPalettes {

    /**
     * Primary, secondary and tertiary start with the same color and differ only in their second
     * one.
     */
    public static final List<Color> primaryGradient = ArrayLists.listOf(new Color[]{
            new Color(ComposeColorUtils.colorLong(4281345307L)),
            new Color(ComposeColorUtils.colorLong(4280033832L))
    });

    public static final List<Color> secondaryGradient = ArrayLists.listOf(new Color[]{
            new Color(ComposeColorUtils.colorLong(4281345307L)),
            new Color(ComposeColorUtils.colorLong(4280035361L))
    });

    public static final List<Color> tertiaryGradient = ArrayLists.listOf(new Color[]{
            new Color(ComposeColorUtils.colorLong(4281345307L)),
            new Color(ComposeColorUtils.colorLong(4280818717L))
    });

    /**
     * This is the only list with three colors.
     */
    public static final List<Color> errorGradient = ArrayLists.listOf(new Color[]{
            new Color(ComposeColorUtils.colorLong(4283312648L)),
            new Color(ComposeColorUtils.colorLong(4287525192L)),
            new Color(ComposeColorUtils.colorLong(4284168969L))
    });

}
