/*
 * Sets up crash reporting once per process and later turns its JVM and native crash handlers on or
 * off. The single instance comes from the static block. b(context) does the setup under the
 * instance lock. It raises initDepth and reports it, then gets or creates the shared w_2 and
 * starts its handlers. It may delete empty files from the directory held in NativeCrashHandler.k,
 * schedules follow-up tasks, creates LottieFileCache.instance and registers for connectivity
 * changes. Last, it lowers initDepth again. c(req) compares req.c with the current handler flags
 * and switches only the handlers whose state differs.
 */
package app.crash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.datepicker.i_2;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.proguard.g0_2;
import com.tencent.bugly.proguard.g1_2;
import com.tencent.bugly.proguard.n1_2;
import com.tencent.bugly.proguard.n_2;
import com.tencent.bugly.proguard.r1_2;
import com.tencent.bugly.proguard.r_2;
import com.tencent.bugly.proguard.v_2;
import com.tencent.bugly.proguard.w_2;
import com.tencent.bugly.proguard.x_2;
import com.tencent.bugly.proguard.y_2;
import com.tencent.bugly.proguard.z_2;

import java.io.File;
import java.util.ArrayList;

import app.net.http.LottieFileCache;

import app.crash2.NativeRecordCleanup;

/**
 * {@link CrashModule} is singleton.
 */
public final class CrashModule extends g1_2 {
    /**
     * Sole instance, built in the static block; callers reach b and c through it.
     */
    public static final CrashModule instance;
    /**
     * Depth counter changed only inside b while the instance lock is held. It goes up on entry and
     * back down before return, and each new value is reported through an i_2 task.
     */
    public static int initDepth;

    static {
        CrashModule crashModule = new CrashModule();
        crashModule.initialized = false;
        instance = crashModule;
    }

    /**
     * Once true, every later call to b returns at once, so the setup runs at most once.
     */
    public boolean initialized;

    @Override
    public final String[] a() {
        // Returns a one-element array holding a single tag string.
        return new String[]{"t_cr"};
    }

    @Override
    public final void b(final Context context) {
        synchronized (this) {
            // A null context, or an earlier call that already got this far, makes b do nothing.
            // Both checks run under the instance lock, so two threads cannot both pass.
            if (context == null) return;
            if (initialized) return;
            n1_2 tracker = n1_2.e;
            n1_2 startTracker;
            synchronized (n1_2.class) {
                startTracker = n1_2.e;
            }
            // Example: the first call raises initDepth from 0 to 1, and the decrement near the end
            // brings it back to 0.
            int depth = ++initDepth;
            startTracker.getClass();
            // Hands n_2.a().c a task carrying the tracker, the new depth and the constant 1.
            n_2.a().c(new i_2(startTracker, depth, 1));
            // This is set before the rest of the setup. If a later step throws, b still will not
            // run again.
            initialized = true;
            synchronized (this) {
            }
            w_2 bugly;
            // Creates the shared w_2 lazily under its class lock, so only one is made; c later
            // reads it back through w_2.a().
            synchronized (w_2.class) {
                if (w_2.h == null) {
                    w_2.h = new w_2(context, n_2.a());
                }
                bugly = w_2.h;
            }
            bugly.c.b();
            bugly.d.getClass();
            // Sets the 2 bit of the handler's flag word and leaves the other bits as they are.
            NativeCrashHandler.j |= 2;
            // The empty-file sweep runs only when a_2's f field equals the string r1_2.b derives
            // from bugly.a.
            if (com.tencent.bugly.proguard.a_2.e().f.equals(r1_2.b(bugly.a))) {
                bugly.d.getClass();
                String dirPath = NativeCrashHandler.k;
                ArrayList recordList = g0_2.a;
                if (dirPath != null) {
                    // Delete empty files left in the directory.
                    try {
                        File dir = new File(dirPath);
                        if (dir.canRead() && dir.isDirectory()) {
                            File[] files = dir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    // Only zero-length files that can be both read and written are
                                    // deleted. Any error while listing or deleting is swallowed,
                                    // so setup continues.
                                    if (file.canRead() && file.canWrite() && file.length() == 0L) {
                                        file.delete();
                                        file.getAbsoluteFile();
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            bugly.d.f(true);
            // Posts a v_2 to the main looper, so it runs later on the main thread and not inside
            // this call.
            new Handler(Looper.getMainLooper()).post(new v_2());
            bugly.f.f(true);
            // Schedules an x_2 over the shared w_2 with a delay of 0.
            n_2.a().b(new x_2(bugly), 0L);
            bugly.d.c.c(new NativeRecordCleanup(bugly.d));
            {
                // The cache is built only when no instance exists. Its delegate and the y_2 task
                // are set up only when w_2.a() is non-null; otherwise the instance is stored
                // without them.
                if (LottieFileCache.instance == null) {
                    LottieFileCache lottieFileCache = new LottieFileCache(5);
                    if (w_2.a() != null) {
                        com.tencent.bugly.proguard.c_2.b();
                        lottieFileCache.delegate = com.tencent.bugly.proguard.a_2.a(context);
                        n_2.a().c(new y_2(lottieFileCache));
                    }
                    LottieFileCache.instance = lottieFileCache;
                }
            }
            r_2 audit = r_2.a();
            synchronized (audit) {
                // The check and the add run under audit's lock, so repeated calls never add the
                // connectivity action twice.
                if (!audit.a.hasAction("android.net.conn.CONNECTIVITY_CHANGE")) {
                    audit.a.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                }
            }
            audit.b(context);
            n1_2 endTracker;
            synchronized (n1_2.class) {
                endTracker = n1_2.e;
            }
            // Undoes the increment from the start of b and reports the lowered depth the same way.
            int remaining = --initDepth;
            endTracker.getClass();
            n_2.a().c(new i_2(endTracker, remaining, 1));
        }
    }

    @Override
    public final void c(ri.a_2 req) {
        // A null request, or w_2.a() returning null, leaves every handler as it is.
        if (req == null) return;
        w_2 impl = w_2.a();
        if (impl == null) return;
        // step1 JVM Crash.
        z_2 unexpectedCrashHandlerNative = impl.c;
        boolean enableNative;
        synchronized (unexpectedCrashHandlerNative) {
            boolean requested = req.c;
            boolean enabled = unexpectedCrashHandlerNative.g;
            enableNative = true;
            // Acts only when the requested state differs from flag g. Enabling calls b().
            // Disabling clears g, and if the current default handler's class name equals the
            // literal below, it restores the handler kept in e and lowers the counter h.
            if (requested != enabled) {
                if (req.c) {
                    unexpectedCrashHandlerNative.b();
                } else {
                    synchronized (unexpectedCrashHandlerNative) {
                        unexpectedCrashHandlerNative.g = false;
                        if ("bugly".equals(Thread.getDefaultUncaughtExceptionHandler().getClass().getName())) {
                            Thread.setDefaultUncaughtExceptionHandler(unexpectedCrashHandlerNative.e);
                            unexpectedCrashHandlerNative.h--;
                        }
                    }
                }
            }
        }
        // step2 NDK Crash.
        NativeCrashHandler nativeCrashHandler = impl.d;
        synchronized (nativeCrashHandler) {
            // Native handling stays wanted only if c_2's config flag c and the handler's g are
            // both true. Example: if config c is false, enableNative becomes false, and a handler
            // with f set to true gets c() called.
            if (!com.tencent.bugly.proguard.c_2.b().c().c || !nativeCrashHandler.g) {
                enableNative = false;
            }
            // Switches only when the wanted state differs from f: g() turns native handling on,
            // c() turns it off.
            if (enableNative != nativeCrashHandler.f) {
                synchronized (nativeCrashHandler) {
                    if (enableNative) {
                        nativeCrashHandler.g();
                    } else {
                        nativeCrashHandler.c();
                    }
                }
            }
        }
        synchronized (impl.f) {
        }
    }
}
