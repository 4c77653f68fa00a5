/*
 * An options class extending g_2 whose overrides call the superclass and cast the result back to
 * GlideRequestOptions, so chained option calls keep this type. applyOptions is a typed form of b;
 * GlideRequests.r uses it to wrap plain g_2 options. p sets flag o and returns this, and both
 * clone and d_5 go through super.d_5.
 */
package app.glide;

import com.bumptech.glide.Priority;

import i8.k_2;

import y8.g_2;

public final class GlideRequestOptions extends g_2 {
    public final GlideRequestOptions applyOptions(g_2 other) {
        // Merges other into these options through b. The cast throws ClassCastException if b
        // returns any other class.
        return (GlideRequestOptions) super.b(other);
    }

    @Override
    public final y8.a_2 A(g8.g_2 transition, Object metadata) {
        return (GlideRequestOptions) super.A(transition, metadata);
    }

    @Override
    public final y8.a_2 B(b9.b integer) {
        return (GlideRequestOptions) super.B(integer);
    }

    @Override
    public final y8.a_2 C(boolean isolate) {
        return (GlideRequestOptions) super.C(isolate);
    }

    @Override
    public final y8.a_2 F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public final y8.a_2 b(y8.a_2 other) {
        return (GlideRequestOptions) super.b(other);
    }

    @Override
    public final y8.a_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone uses d_5, not Object.clone, so both give the same result.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final y8.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final y8.a_2 e(Class program) {
        return (GlideRequestOptions) super.e(program);
    }

    @Override
    public final y8.a_2 f(k_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public final y8.a_2 g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public final y8.a_2 h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    public final y8.a_2 i(p8.k_2 callback) {
        return (GlideRequestOptions) super.i(callback);
    }

    @Override
    public final y8.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final y8.a_2 k(int resourceId) {
        return (GlideRequestOptions) super.k(resourceId);
    }

    @Override
    public final y8.a_2 l(g8.b decodeFormat) {
        return (GlideRequestOptions) super.l(decodeFormat);
    }

    @Override
    public final y8.a_2 p() {
        // Sets the inherited o flag in place and returns this, without calling super.p.
        o = true;
        return this;
    }

    @Override
    public final y8.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public final y8.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final y8.a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final y8.a_2 v(int width, int height) {
        return (GlideRequestOptions) super.v(width, height);
    }

    @Override
    public final y8.a_2 w(int back) {
        return (GlideRequestOptions) super.w(back);
    }

    @Override
    public final y8.a_2 x(Priority navigationOnClickListener) {
        return (GlideRequestOptions) super.x(navigationOnClickListener);
    }
}
