/*
 * Creates two o0.e_2 instances once, when the class initializes. Each wraps a content lambda
 * together with false and a fixed int key.
 */
package feedback.navigation;

import app.screens.ScreenContentLambda;
import com.peldavex.ai.compose.feature.case_.view.ActionContentSwitch;

public final class FeedbackCodecs {

    public static final o0.e_2 firstCodec;

    public static final o0.e_2 secondCodec;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(6);
        firstCodec = new o0.e_2(screenContentLambda, false, -2143076839);
        ActionContentSwitch actionContentSwitch = new ActionContentSwitch(6);
        secondCodec = new o0.e_2(actionContentSwitch, false, -1280726145);
    }
}
