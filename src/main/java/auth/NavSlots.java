/*
 * Holds three static e_2 objects, built once at class load, each wrapping a content lambda with
 * false and a fixed integer key. Callers share these instances instead of building new ones on
 * every use.
 */
package auth;

import androidx.compose.material3.internal.a_2;

import com.peldavex.ai.compose.core.navigation.NavContentLambda;
import com.peldavex.ai.compose.feature.case_.view.ActionContentSwitch;

import o0.e_2;

public final class NavSlots {

    public final static e_2 topBarSlot;
    public final static e_2 fabSlot;
    public final static e_2 snackbarSlot;

    static {
        topBarSlot = new e_2(new ActionContentSwitch(9), false, 1514614343);
        fabSlot = new e_2(new a_2(14), false, -1465031264);
        snackbarSlot = new e_2(new NavContentLambda(8), false, 1089354020);
    }
}
