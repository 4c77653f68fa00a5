/*
 * Singleton Rule whose instances all compare equal and share one fixed hash code, with its
 * converter built lazily from UpdateViewAction(5) and returned by serializer().
 */
package app.rank;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.peldavex.ai.compose.feature.update.view.UpdateViewAction;
import data.convert.BidirectionalConverter;
import data.convert.ConvertWith;
import state.Rule;

@ConvertWith
public final class RankRule
    implements Rule {

    public static final RankRule INSTANCE = new RankRule();

    /**
     * PUBLICATION mode lets several threads run the initializer at once, but only the first value
     * stored is kept and returned to all.
     */
    public static final Object serializerLazy
        = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new UpdateViewAction(5));

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any RankRule equals any other, which keeps equals consistent with the constant hashCode.
        if (!(obj instanceof RankRule)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 559200025;
    }

    public final BidirectionalConverter<RankRule> serializer() {
        return (BidirectionalConverter<RankRule>) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "RankRule";
    }
}
