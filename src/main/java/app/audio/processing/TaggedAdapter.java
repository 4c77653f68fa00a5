/*
 * Bundles static helpers (hash and arithmetic combiners, casts, string builders, Compose and
 * Android setters) with one class implementing several single-method interfaces. The int kind
 * given at construction selects the behaviour of apply, h and invoke, and the second constructor
 * ignores its arguments and fixes kind at 29. a, f, createExtractors and onTask ignore kind and
 * return the same kind of result on every call.
 */
package app.audio.processing;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.b0_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;

import com.google.common.collect.e3_2;
import com.google.common.collect.f2_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public final class TaggedAdapter implements
        util.ListenerSet.Event,
        androidx.compose.foundation.text.selection.b0_2,
        androidx.compose.ui.graphics.colorspace.i_2,
        com.google.gson.internal.g_2,
        com.google.common.base.e_2,
        extractor.ExtractorsFactory,
        tasks.TaskQueue.Callback {
    /**
     * Read by apply, h and invoke; in each, any value other than its one listed case takes the
     * default branch.
     */
    public final int kind;

    public TaggedAdapter(int i) {
        this.kind = i;
    }

    /**
     * Both arguments are unused; kind 29 takes the default branch in apply, h and invoke.
     */
    public TaggedAdapter(events.EventListener.EventTime eventTime, int i) {
        this.kind = 29;
    }

    /**
     * Adds i to the float's hash and multiplies by i2, with int overflow wrapping silently.
     */
    public static int combineHash(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * Multiplies before dividing, so truncation happens once: (3, 10, 4, 1) gives 30/4 = 7, plus 1
     * = 8. The product can overflow, and a zero i3 throws ArithmeticException.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return (i * i2) / i3 + i4;
    }

    public static TextClassifier asTextClassifier(Object o) {
        return (TextClassifier) o;
    }

    /**
     * Counts from the end with 1 meaning the last element: with size 5, i=1 returns index 4, while
     * i=0 or i above the size throws IndexOutOfBoundsException.
     */
    public static Object elementFromEnd(int i, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Null parts become the text "null" under Java string concatenation.
     */
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * The marker is appended through its toString.
     */
    public static StringBuilder concatWithType(String str, TypeConstructorMarker typeConstructorMarker, String str2) {
        return new StringBuilder(str).append(typeConstructorMarker).append(str2);
    }

    /**
     * Applies the keyed setter to composer before the plain setter to otherComposer.
     */
    public static void bindPair(int i, androidx.compose.runtime.n_2 composer, g_2$a_2$b keySetter,
            androidx.compose.runtime.n_2 otherComposer, g_2$a_2$a setter) {
        app.crash2.ComposeUpdates.updateWithKey(composer, i, keySetter);
        app.crash2.ComposeUpdates.update(otherComposer, setter);
    }

    /**
     * Writes the field on the caller's Configuration object itself.
     */
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    @Override // androidx.compose.foundation.text.selection.b0_2
    public androidx.compose.foundation.text.selection.a0_2 a(androidx.compose.foundation.text.selection.j0_2 input) {
        return androidx.compose.foundation.text.selection.e0_2.a(input, b0_2$a_2$a.a);
    }

    @Override // com.google.common.base.e_2
    public Object apply(Object obj) {
        switch (this.kind) {
            case 17:
                // Passes the source's groups and a new kind 18 instance to e3_2.c and copies the
                // result with f2_2.copyOf; when applied, that kind 18 instance takes the default
                // branch and returns field c of its argument.
                return f2_2.copyOf(e3_2.c(((playback.TrackSource) obj).getTracks().groups, new TaggedAdapter(18)));
            default:
                return ((androidx.media3.common.x_2) obj).c;
        }
    }

    @Override // extractor.ExtractorsFactory
    public extractor.Extractor[] createExtractors() {
        // Builds a new one-element array and extractor on each call, so no two callers share an
        // extractor.
        extractor.Extractor[] extractors = new extractor.Extractor[1];
        extractors[0] = new container.ContainerExtractor(text.SubtitleParser.Factory.DEFAULT, 16);
        return extractors;
    }

    @Override // tasks.TaskQueue.Callback
    public void onTask(tasks.TaskQueue.Task task, tasks.TaskQueue queue, boolean z) {
        // Runs the task at once on the calling thread; the queue and the flag are not consulted.
        task.run();
    }

    @Override // androidx.compose.ui.graphics.colorspace.i_2
    public double f(double d) {
        float[] table = androidx.compose.ui.graphics.colorspace.e_2.a;
        return androidx.compose.ui.graphics.colorspace.e_2.a(androidx.compose.ui.graphics.colorspace.e_2.c, d);
    }

    @Override // com.google.gson.internal.g_2
    public Object h() {
        // Kind 14 gives a new insertion-ordered set, and every other kind gives a new
        // insertion-ordered map.
        switch (this.kind) {
            case 14:
                return new LinkedHashSet();
            default:
                return new LinkedHashMap();
        }
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        // Kind 0 calls onEnd; other kinds only call getClass on the listener, which throws
        // NullPointerException for null and otherwise has no effect.
        switch (this.kind) {
            case 0:
                ((EventDispatcher.Listener) obj).onEnd();
                return;
            default:
                ((events.EventListener) obj).getClass();
                return;
        }
    }
}
