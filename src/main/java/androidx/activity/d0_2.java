/*
 * One class serves as many unrelated callbacks. It stores a target and a kind, and each interface
 * method casts the target to the type that method expects, so an instance works only through the
 * method that matches its target. The methods build an EnumMap for a Gson type, track window
 * insets for listeners, hand IME content to a view and create a Glide inner object. Others notify
 * media listeners, apply a color-space transfer, wrap a download call and build per-track entries.
 * Only invoke(Object) reads the kind.
 */
package androidx.activity;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.e_2;
import androidx.core.view.a1_2;
import androidx.media3.exoplayer.d1_2;

import progress.DownloadRequest;
import app.http2.CallDelegate;
import app.http2.CallFactory;

import c9.g_2;

import com.google.common.collect.f2_2;

import h4.h;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;

public final class d0_2 implements androidx.compose.ui.graphics.colorspace.i_2, t3.o_2.a_2, CallFactory, g_2, com.google.gson.internal.g_2, f4.d0_2.a_2, h.g_2.a_2, androidx.core.view.u_2 {
    public final int a;
    public final Object b;

    public d0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // com.google.gson.internal.g_2
    public final Object h() {
        // The target is the requested map type. For a type like EnumMap<SomeEnum, String>, the key
        // class SomeEnum is passed to the EnumMap constructor. A raw type, or a first type
        // argument that is not a Class, throws k_2.
        Type type = (Type) this.b;
        if (!(type instanceof ParameterizedType)) {
            throw new com.google.gson.k_2("Invalid EnumMap type: " + type);
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new com.google.gson.k_2("Invalid EnumMap type: " + type);
    }

    @Override // androidx.core.view.u_2
    public final a1_2 c(View view, a1_2 insets) {
        r2.f_2 owner = (r2.f_2) this.b;
        ArrayList<r2.f_2.c_2> listeners = owner.b;
        a1_2.q_2 impl = insets.a;
        // The i() results for masks 519 and 64 are merged by d_2.b, and so are the j() results for
        // the same masks.
        i2.d_2 visible = i2.d_2.b(impl.i(519), impl.i(64));
        i2.d_2 ignoring = i2.d_2.b(impl.j(519), impl.j(64));
        // Listeners run only when either merged value differs from the stored one. The new values
        // are stored before any listener runs, and listeners are called from last to first.
        if (!visible.equals(owner.c) || !ignoring.equals(owner.d)) {
            owner.c = visible;
            owner.d = ignoring;
            for (int index = listeners.size() - 1; index >= 0; index--) {
                listeners.get(index).d(visible, ignoring);
            }
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return insets;
    }

    public final boolean d(q2.d_2 content, int flags, Bundle bundle) {
        m.j_2 view = (m.j_2) this.b;
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 and above with flag bit 1 set, permission is requested first, and a failure
        // logs and returns false. Otherwise the content's d() parcelable is put into a copy of the
        // given bundle, or into a new one when it is null, so the caller's bundle is left
        // unmodified.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                content.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) content.a.d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        q2.d_2.c_2 info = content.a;
        // The content's a() becomes the single clip item. API 31 and above use the a_2 builder and
        // older versions the compat c_2 builder, both with source value 2.
        ClipData data = new ClipData(info.getDescription(), new ClipData.Item(info.a()));
        androidx.core.view.d_2.b builder;
        if (sdk >= 31) {
            builder = new androidx.core.view.d_2.a_2(data, 2);
        } else {
            androidx.core.view.d_2.c_2 compatBuilder = new androidx.core.view.d_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = data;
            compatBuilder.b = 2;
        }
        builder.a(info.c());
        builder.setExtras(bundle);
        // Returns true only when k0_2.m gives back null for the built payload.
        return androidx.core.view.k0_2.m(view, builder.build()) == null;
    }

    @Override // c9.g_2
    public final Object get() {
        com.bumptech.glide.c_2 glide = (com.bumptech.glide.c_2) this.b;
        // Creates a new inner b instance of the Glide target on each call.
        return glide.new b();
    }

    @Override // t3.o_2.a_2
    public final void invoke(Object obj) {
        // Kind 2 passes the d1_2 target's g flag to q(). Every other kind passes N, taken from the
        // outer instance of the e0_2.b target, to G().
        switch (this.a) {
            case 2: {
                d1_2 info = (d1_2) this.b;
                androidx.media3.common.v_2.c_2 listener = (androidx.media3.common.v_2.c_2) obj;
                boolean flag = info.g;
                listener.q(info.g);
                return;
            }
            default: {
                androidx.media3.exoplayer.e0_2.b inner = (androidx.media3.exoplayer.e0_2.b) this.b;
                ((androidx.media3.common.v_2.c_2) obj).G(inner.this$0.N);
                return;
            }
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.i_2
    public final double f(double d) {
        androidx.compose.ui.graphics.colorspace.t_2 space = (androidx.compose.ui.graphics.colorspace.t_2) this.b;
        float[] table = e_2.a;
        // Delegates to e_2.c with the t_2 color space and the input value.
        return e_2.c(space, d);
    }

    @Override // app.http2.CallFactory
    public final CallDelegate newCall() {
        DownloadRequest request = (DownloadRequest) this.b;
        // Each call asks the request for a fresh call and wraps it in a new CallDelegate.
        return new CallDelegate(request.createCall());
    }

    @Override // h4.h.g_2.a_2
    public final f2_2 b(int rendererIndex, androidx.media3.common.x_2 group, int[] support) {
        h.d_2 parameters = (h.d_2) this.b;
        f2_2.a_2 builder = f2_2.builder();
        // Adds one h.b entry per track, for indices 0 to group.a - 1, each with that track's
        // support value, so support needs at least group.a entries. For example, a group of 3
        // tracks yields entries for indices 0, 1 and 2, in that order.
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            builder.d(new h.b(rendererIndex, group, trackIndex, parameters, support[trackIndex]));
        }
        return builder.b();
    }
}
