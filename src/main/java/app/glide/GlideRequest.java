/*
 * A typed RequestBuilder whose overrides call the superclass and cast the result back to
 * GlideRequest, so chained calls keep this type. GlideRequests.d creates the instances, passing
 * the Glide object, the owning manager, the resource class and a context. Three methods differ
 * from plain pass-through: p sets flag o itself and returns this, while clone and d_5 both go
 * through J_2. If a superclass method ever returned an object of another class, its cast here
 * would throw ClassCastException.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import i8.k_2;

import y8.f_2;

public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    // Always fails; only the four-argument constructor is usable.
    public GlideRequest() {
        super(null, null, null, null);
        throw null;
    }

    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> resolver, Context context) {
        super(glide, requestManager, resolver, context);
    }

    @Override
    public final RequestBuilder M(f8.e_2 transformation) {
        // M goes through N instead of super.M before narrowing the result.
        return (GlideRequest<TranscodeType>) N(transformation);
    }

    @Override
    public final y8.a_2 b(y8.a_2 other) {
        // b merges the other options through the superclass H_2, not super.b.
        return (GlideRequest<TranscodeType>) super.H_2(other);
    }

    @Override
    public final Object clone() {
        // clone returns the same thing d_5 and J_2 return, just cast to this class.
        return (GlideRequest<TranscodeType>) super.J_2();
    }

    @Override
    public final y8.a_2 d_5() {
        return (GlideRequest<TranscodeType>) super.J_2();
    }

    @Override
    public final y8.a_2 e(Class program) {
        return (GlideRequest<TranscodeType>) super.e(program);
    }

    @Override
    public final y8.a_2 f(k_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.f(diskCacheStrategy);
    }

    @Override
    public final y8.a_2 h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    @Override
    public final y8.a_2 i(p8.k_2 callback) {
        return (GlideRequest<TranscodeType>) super.i(callback);
    }

    @Override
    public final y8.a_2 k(int resourceId) {
        return (GlideRequest<TranscodeType>) super.k(resourceId);
    }

    @Override
    public final y8.a_2 p() {
        // Sets the inherited flag o in place and returns this same builder, not a copy from the
        // superclass.
        o = true;
        return this;
    }

    @Override
    public final y8.a_2 q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    @Override
    public final y8.a_2 r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    @Override
    public final y8.a_2 t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @Override
    public final y8.a_2 v(int width, int height) {
        // Width and height pass through unchanged; this class makes no checks of its own.
        return (GlideRequest<TranscodeType>) super.v(width, height);
    }

    @Override
    public final y8.a_2 w(int back) {
        return (GlideRequest<TranscodeType>) super.w(back);
    }

    @Override
    public final y8.a_2 x(Priority navigationOnClickListener) {
        return (GlideRequest<TranscodeType>) super.x(navigationOnClickListener);
    }

    @Override
    public final RequestBuilder G(f_2 listener) {
        return (GlideRequest<TranscodeType>) super.G(listener);
    }

    @Override
    public final RequestBuilder H_2(y8.a_2 request) {
        return (GlideRequest<TranscodeType>) super.H_2(request);
    }

    @Override
    public final y8.a_2 A(g8.g_2 transition, Object metadata) {
        return (GlideRequest<TranscodeType>) super.A(transition, metadata);
    }

    @Override
    public final y8.a_2 B(b9.b integer) {
        return (GlideRequest<TranscodeType>) super.B(integer);
    }

    @Override
    public final y8.a_2 C(boolean isolate) {
        return (GlideRequest<TranscodeType>) super.C(isolate);
    }

    @Override
    public final y8.a_2 F() {
        return (GlideRequest<TranscodeType>) super.F();
    }

    @Override
    public final RequestBuilder J_2() {
        return (GlideRequest<TranscodeType>) super.J_2();
    }
}
