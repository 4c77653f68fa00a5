/*
 * Extends e0_2 with three accessors; v_2 receives an instance beside its measure scope.
 */
package androidx.compose.foundation.lazy;

public interface n_2 extends androidx.compose.foundation.lazy.layout.e0_2 {

    androidx.compose.foundation.lazy.layout.g0_2 a();

    androidx.collection.u_2 c();

    f_2 h();
}
