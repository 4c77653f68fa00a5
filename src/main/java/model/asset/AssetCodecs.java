/*
 * Creates two o0.e_2 instances once, when the class initializes. Each pairs a content lambda with
 * false and a fixed int key.
 */
package model.asset;

import com.peldavex.ai.compose.feature.case_.view.ActionContentSwitch;

public final class AssetCodecs {

    public static final o0.e_2 firstCodec;

    public static final o0.e_2 secondCodec;

    static {
        ActionContentSwitch actionContentSwitch = new ActionContentSwitch(7);
        firstCodec = new o0.e_2(actionContentSwitch, false, -979596837);
        androidx.compose.material3.internal.a_2 contentLambda = new androidx.compose.material3.internal.a_2(12);
        secondCodec = new o0.e_2(contentLambda, false, -517606105);
    }
}
