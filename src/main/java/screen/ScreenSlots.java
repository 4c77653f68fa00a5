/*
 * Holds the three static e_2 objects that ScreenKt.ScaffoldContent substitutes for its title, body
 * and footer slots when it falls back to defaults. Each is built once at class load.
 */
package screen;

import androidx.compose.foundation.lazy.grid.l_2;
import androidx.compose.foundation.text.n2_2;
import androidx.compose.foundation.text.y_2;

import o0.e_2;

public final class ScreenSlots {

    public final static e_2 titleSlot;
    public final static e_2 bodySlot;
    public final static e_2 footerSlot;

    static {
        titleSlot = new e_2(new y_2(10), false, 696693188);
        bodySlot = new e_2(new n2_2(24), false, -49749565);
        footerSlot = new e_2(new l_2(26), false, 545994723);
    }
}
