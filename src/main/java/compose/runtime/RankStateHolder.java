/*
 * Holds one static j3_2, built once when the class loads from a NavigationRouteSupplier created
 * with 14.
 */
package compose.runtime;

import androidx.compose.runtime.j3_2;

import com.peldavex.ai.compose.feature.rank.view.NavigationRouteSupplier;

public final class RankStateHolder {
    public static final j3_2 rankState;

    static {
        NavigationRouteSupplier supplier = new NavigationRouteSupplier(14);
        rankState = new j3_2<>(supplier);
    }
}
