/*
 * Gathers small static helpers (casts, string building, a hash combiner, an affine float formula,
 * Compose setter calls) alongside one class that implements several single-method interfaces. Only
 * invoke reads the int kind chosen at construction. The other interface methods each return a
 * fixed kind of result: apply wraps its argument in a new events object, getConstructor loads a
 * class by name through reflection, h returns a new ArrayDeque, f evaluates a colorspace function,
 * and run does nothing.
 */
package app.audio.processing;

import android.graphics.Insets;
import android.media.AudioDescriptor;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.runtime.b2_2;
import androidx.compose.ui.node.g_2$a_2$b;

import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.ArrayDeque;

public final class ExtractorAdapter implements
        util.ListenerSet.Event,
        androidx.compose.ui.graphics.colorspace.i_2,
        com.google.common.base.e_2,
        callbacks.Notifier.Action,
        com.google.gson.internal.g_2,
        extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Chosen at construction and read only by invoke, where 1 calls onStart and any other value
     * calls M.
     */
    public final int kind;

    public ExtractorAdapter(int i) {
        this.kind = i;
    }

    /**
     * Subtracts f2, divides by f3, then adds f4; for example f=10, f2=2, f3=4, f4=1 gives (8/4)+1
     * = 3. A zero f3 yields infinity or NaN under float rules instead of throwing.
     */
    public static float normalizeValue(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    /**
     * Adds i to the string's hash and multiplies by i2 in int arithmetic, so overflow wraps
     * silently; a null str throws NullPointerException.
     */
    public static int combineStringHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static AudioDescriptor asAudioDescriptor(Object o) {
        return (AudioDescriptor) o;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    /**
     * Sends measurePolicy to composer and value to otherComposer through two different node
     * setters, in that order, then boxes i as the result.
     */
    public static Integer applyLayoutInt(androidx.compose.runtime.n_2 composer, androidx.compose.ui.layout.v0_2 measurePolicy,
            androidx.compose.runtime.n_2 otherComposer, b2_2 value, int i) {
        app.crash2.ComposeUpdates.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
        app.crash2.ComposeUpdates.set(otherComposer, androidx.compose.ui.node.g_2.a_2.e_4, value);
        return Integer.valueOf(i);
    }

    /**
     * The int is appended after the string, so (5, "id") gives "id5".
     */
    public static String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Returns the builder itself rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static Path asPath(Object o) {
        return (Path) o;
    }

    /**
     * Reports str before building the result, so the message is recorded even if the caller
     * discards the returned object.
     */
    public static kotlin.g_2 createChecked(String str) {
        diagnostics.Reporter.report(str);
        return new kotlin.g_2();
    }

    /**
     * Calls E with i on the composer first, then a with the boxed i2 and the setter.
     */
    public static void applyLayoutPair(int i, androidx.compose.runtime.n_2 composer, int i2, g_2$a_2$b setter) {
        composer.E(i);
        composer.a(Integer.valueOf(i2), setter);
    }

    public static void drawWithFlush(androidx.compose.ui.graphics.drawscope.a_2$b scope, long j) {
        scope.a().r();
        scope.h(j);
    }

    @Override // com.google.common.base.e_2
    public Object apply(Object obj) {
        return new events.Events((util.FlagSet) obj);
    }

    @Override // extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Resolves the class by name at run time, so this succeeds only when that class is on the
        // classpath and otherwise ClassNotFoundException reaches the caller. asSubclass throws
        // ClassCastException if the class is not an Extractor, and getConstructor(null) asks for
        // the no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(extractor.Extractor.class).getConstructor(null);
    }

    @Override // callbacks.Notifier.Action
    public void run() {
    }

    @Override // androidx.compose.ui.graphics.colorspace.i_2
    public double f(double d) {
        float[] table = androidx.compose.ui.graphics.colorspace.e_2.a;
        return androidx.compose.ui.graphics.colorspace.e_2.c(androidx.compose.ui.graphics.colorspace.e_2.d, d);
    }

    @Override // com.google.gson.internal.g_2
    public Object h() {
        // Each call returns a new empty ArrayDeque, so callers never share one instance.
        return new ArrayDeque();
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        // Casts obj to the listener type for the chosen kind, so a listener of the other type
        // throws ClassCastException.
        switch (this.kind) {
            case 1:
                ((EventDispatcher.Listener) obj).onStart();
                return;
            default:
                ((androidx.media3.common.v_2.c_2) obj).M();
                return;
        }
    }
}
