/*
 * Defines the single "Feedback" route value, which implements j_2. Every FeedbackModel is equal to
 * every other, shares a fixed hash code and prints as "Feedback".
 */
package feedback.navigation;

import com.peldavex.ai.compose.feature.mine.view.MineRouteProvider2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import data.convert.f_2;

import app.compose.state.j_2;

@f_2
public final class FeedbackModel implements j_2 {

    public static final FeedbackModel INSTANCE = new FeedbackModel();
    /**
     * With PUBLICATION mode, several threads may run the initializer at once, but only the first
     * value stored is ever returned.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MineRouteProvider2(15));

    @Override
    public final String toString() {
        return "Feedback";
    }

    @Override
    public final int hashCode() {
        return -219424284;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackModel)) {
            return false;
        }
        return true;
    }

    public final sj.b<FeedbackModel> serializer() {
        return (sj.b) ((Lazy) serializerLazy).getValue();
    }
}
