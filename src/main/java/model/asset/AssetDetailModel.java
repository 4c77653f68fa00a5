/*
 * Defines the single "AssetDetail" route value, which implements j_2. Any two AssetDetailModel
 * objects compare equal, share a fixed hash code and print as "AssetDetail".
 */
package model.asset;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import data.convert.f_2;

import app.compose.state.j_2;

import com.peldavex.ai.compose.feature.rank.view.NavigationRouteSupplier;

@f_2
public final class AssetDetailModel implements j_2 {

    public static final AssetDetailModel INSTANCE = new AssetDetailModel();
    /**
     * With PUBLICATION mode, concurrent first calls may each run the initializer, but all callers
     * then see the first stored serializer.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationRouteSupplier(15));

    @Override
    public final String toString() {
        return "AssetDetail";
    }

    @Override
    public final int hashCode() {
        return 1612387460;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetDetailModel)) {
            return false;
        }
        return true;
    }

    public final sj.b<AssetDetailModel> serializer() {
        return (sj.b) ((Lazy) serializerLazy).getValue();
    }
}
