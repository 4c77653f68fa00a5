/*
 * Adapts an ObservedEffect's content function to a three-argument callback: it takes a composer
 * and an int flag word, and either runs that content with the stored OverlayChain or calls the
 * composer's u method.
 */
package app.compose.state;

import androidx.compose.runtime.l_2;

import fj.Function3;

import kotlin.Unit;

public final class ContentLambda implements Function3 {

    public final OverlayChain handler;

    public final ObservedEffect effect;

    public ContentLambda(ObservedEffect observedEffect, OverlayChain overlayChain) {

        this.effect = observedEffect;

        this.handler = overlayChain;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        l_2 composer = (l_2) object2;

        int i = (Integer) object3;

        // The second argument is true unless bits 0 and 4 of the flags read exactly 16. For
        // example, i=16 gives false and i=17 gives true.
        if (composer.B((i & 1) | 0, (i & 17) != 16)) {

            // The content receives the handler, the same composer and 0 as its own flags.
            this.effect.effect.invoke(this.handler, composer, 0);

        } else {

            composer.u();
        }

        return Unit.INSTANCE;
    }
}
