/*
 * Stateless singleton StateMarker: all instances are equal, the hash is constant, and toString
 * gives "Search". Its converter is created lazily on the first call to serializer and then cached
 * in serializerDelegate for every later call.
 */
package search;

import app.compose.state.StateMarker;

import com.peldavex.ai.compose.feature.rank.view.NavigationRouteSupplier;

import data.convert.BidirectionalConverter;
import data.convert.ConvertWith;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@ConvertWith
public final class Search implements StateMarker {

    public static final Search INSTANCE = new Search();
    public static final Object serializerDelegate;

    @Override
    public final boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(!(obj instanceof Search)){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 907153473;
    }

    @Override
    public final String toString() {
        return "Search";
    }

    public final BidirectionalConverter<Search > serializer(){
        // The cast assumes the supplier produces a BidirectionalConverter. Only the first getValue
        // call creates it.
        return (BidirectionalConverter)((Lazy) serializerDelegate).getValue();
    }

    static{
        // In PUBLICATION mode several threads may run the supplier at once, but only the first
        // result is stored and returned to all callers.
        serializerDelegate=LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,new NavigationRouteSupplier(12));
    }
}
