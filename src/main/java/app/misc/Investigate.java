/*
 * A stateless singleton marker whose equality, hash code and text depend only on its type, paired
 * with a converter created on first use and then shared. The converter sits in a static lazy
 * holder, so serializer() on any instance returns the same object.
 */
package app.misc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import data.convert.BidirectionalConverter;
import data.convert.ConvertWith;

import app.compose.state.StateHolder;

import com.peldavex.ai.compose.feature.share.view.component.LazyFactory;

@ConvertWith
public final class Investigate implements StateHolder {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any other instance of this type counts as equal, which is why hashCode can return one
        // constant.
        if (!(o instanceof Investigate)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1779162822;
    }

    @Override
    public final String toString() {
        return "Investigate";
    }

    public static final Investigate INSTANCE = new Investigate();

    /**
     * PUBLICATION mode lets racing threads each run the factory, but every caller then sees the
     * first value stored.
     */
    public static final Object lazySerializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    (new LazyFactory(9)));

    public final BidirectionalConverter<Investigate> serializer() {
        return (BidirectionalConverter)
                ((Lazy) lazySerializer).getValue();
    }
}
