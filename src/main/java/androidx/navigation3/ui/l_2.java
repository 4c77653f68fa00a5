/*
 * Two-argument callback that receives a Float value and a Float velocity. For each call it builds
 * a NavDisplay block from the value, the stored target float, the animation and the scene, then
 * starts it in the stored coroutine scope.
 */
package androidx.navigation3.ui;

import androidx.compose.animation.core.a1_2;

import fj.p_2;

import kotlin.f0_2;

import kotlinx.coroutines.z_2;

public final class l_2 implements p_2 {
    public final z_2 a;
    public final float b;
    public final a1_2 c;
    public final a6.g_2 d;

    public l_2(z_2 scope, float target, a1_2 animation, a6.g_2 scene) {
        this.a = scope;
        this.b = target;
        this.c = animation;
        this.d = scene;
    }

    @Override
    public final Object invoke(Object value, Object velocity) {
        float floatValue = (Float) value;
        ((Float) velocity).getClass();
        NavDisplayKt__NavDisplayKt$NavDisplay$12$1$1$1 block = new NavDisplayKt__NavDisplayKt$NavDisplay$12$1$1$1(floatValue,
                b, this.c, d, null);
        kotlinx.coroutines.e_2.j(a, null, null, block, 3);
        return f0_2.a;
    }
}
