/*
 * A final StateListDrawable subtype that adds no behavior of its own.
 */
package app.titlebar;

import android.graphics.drawable.StateListDrawable;

public final class TitleBarStateDrawable extends StateListDrawable {
}
