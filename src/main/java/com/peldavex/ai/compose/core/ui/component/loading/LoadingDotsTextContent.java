/*
 * Captures every argument of one LoadingDotsText call so the same call can be made again later.
 * invoke passes the first ten stored values in order, then the given composer, then flags derived
 * from fieldValue, and finally alphaMask.
 */
package com.peldavex.ai.compose.core.ui.component.loading;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.text.font.r_2;

import fj.Function2;

import kotlin.f0_2;

/**
 * 重组时重新调用 LoadingDotsTextKt.LoadingDotsText 的 lambda
 */
public final class LoadingDotsTextContent implements Function2 {
    public final String insert;
    public final i_2 gravity;
    public final long bounds;
    public final long character;
    public final r_2 textAlignment;
    public final int Cursor;
    public final int alpha;
    public final int minEm;
    public final float verticalAlignment;
    public final int range;
    /**
     * Holds the caller's flags. invoke sets the lowest bit before passing the result through h.a.
     */
    public final int fieldValue;
    /**
     * Passed unchanged as the last argument of LoadingDotsText.
     */
    public final int alphaMask;

    /**
     * The mapping is positional and the names differ: color fills bounds, backgroundColor fills
     * character and fontWeight fills textAlignment.
     */
    public LoadingDotsTextContent(String str, i_2 modifier, long color, long backgroundColor, r_2 fontWeight, int i10,
            int i11, int i12, float f10, int i13, int i14, int i15) {
        this.insert = str;
        this.gravity = modifier;
        this.bounds = color;
        this.character = backgroundColor;
        this.textAlignment = fontWeight;
        this.Cursor = i10;
        this.alpha = i11;
        this.minEm = i12;
        this.verticalAlignment = f10;
        this.range = i13;
        this.fieldValue = i14;
        this.alphaMask = i15;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Number number = (Number) obj2;
        number.intValue();
        // Example: a stored fieldValue of 6 becomes 7 before h.a. A value whose lowest bit is
        // already set is left as it is by the OR.
        int changed = androidx.compose.runtime.h.a(this.fieldValue | 1);
        LoadingDotsTextKt.LoadingDotsText(this.insert, this.gravity, this.bounds, this.character,
                this.textAlignment, this.Cursor, this.alpha, this.minEm, this.verticalAlignment, this.range,
                (l_2) obj, changed, this.alphaMask);
        return f0_2.a;
    }
}
