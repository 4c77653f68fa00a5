/*
 * Keeps two shared static values created once when the class initializes, each from its own
 * factory object, the flag false and a distinct integer constant.
 */
package app.misc;

import androidx.compose.foundation.text.y_2;
import androidx.compose.foundation.text.z_2;

import o0.e_2;

public final class TextStyles {

    public static final e_2 defaultStyle =
            new e_2((new y_2(8)),
                    false, -96913072);

    public static final e_2 alternateStyle =
            new e_2((new z_2(8)),
                    false, 1516725452);
}
