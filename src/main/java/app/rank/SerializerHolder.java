/*
 * Holds two static HeicInterceptor instances built once at class load, each wrapping a different
 * lambda with false and its own integer constant.
 */
package app.rank;

import compose.HeicInterceptor;
import app.scene.ComposeSlotLambda;
import app.screens.ScreenContentLambda;

public final class SerializerHolder {

    public static final HeicInterceptor primary
        = new HeicInterceptor(new ComposeSlotLambda(4), false, 1498566279);

    public static final HeicInterceptor secondary
        = new HeicInterceptor(new ScreenContentLambda(4), false, -1723508134);
}
