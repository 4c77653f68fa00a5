/*
 * Abstract base with a no-op a(Window) that subclasses may override, and an abstract b that takes
 * two m0_2 values, a window, a view and two flags.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public abstract class x_2 {
    public void a(Window window) {
    }

    public abstract void b(m0_2 firstStyle, m0_2 secondStyle, Window window, View view, boolean firstFlag, boolean secondFlag);
}
