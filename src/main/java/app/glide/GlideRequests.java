/*
 * A RequestManager whose builders are GlideRequest instances. d constructs them, and asBitmap and
 * k cast the result of super.k to GlideRequest<Bitmap>.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import v8.h;
import v8.o_2;

import y8.g_2;

public final class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, h requestTracker, o_2 treeNode, Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    public final GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.k();
    }

    @Override
    public final RequestBuilder k() {
        return (GlideRequest<Bitmap>) super.k();
    }

    /**
     * Passes options on as {@link GlideRequestOptions}, wrapping them first if needed.
     */
    @Override
    public final void r(g_2 other) {
        if (other instanceof GlideRequestOptions) {
            super.r(other);
        } else {
            super.r(new GlideRequestOptions().applyOptions(other));
        }
    }

    @Override
    public final RequestBuilder d(Class program) {
        // Passes the inherited a as the Glide object, this manager as the owner and b as the
        // context, in the constructor's order.
        return new GlideRequest<>(a, this, program, b);
    }
}
