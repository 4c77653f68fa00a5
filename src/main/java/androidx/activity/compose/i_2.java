/*
 * Holds one static n0_2 created from a DefaultValueFactory with argument 1.
 */
package androidx.activity.compose;

import androidx.compose.runtime.n0_2;

import scene.DefaultValueFactory;

public final class i_2 {
    public static final n0_2 a = new n0_2<>(new DefaultValueFactory(1));
}
