package textfield;

import android.graphics.BlendMode;

public final class CaseTextFieldKt {

    /** The blend mode a tint is drawn with (API 29+): source in, like PorterDuff.Mode.SRC_IN. */
    public static BlendMode tintBlendMode() {
        return BlendMode.SRC_IN;
    }
}
