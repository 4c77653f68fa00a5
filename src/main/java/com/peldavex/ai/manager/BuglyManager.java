package com.peldavex.ai.manager;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.proguard.a_2;
import com.tencent.bugly.proguard.c_2;
import com.tencent.bugly.proguard.c_2$a;
import com.tencent.bugly.proguard.g1_2;
import com.tencent.bugly.proguard.h1_2;
import com.tencent.bugly.proguard.k1_2;
import com.tencent.bugly.proguard.k_2;
import com.tencent.bugly.proguard.l1_2;
import com.tencent.bugly.proguard.n1_2;
import com.tencent.bugly.proguard.o1_2;
import com.tencent.bugly.proguard.p_2;

import crash.CrashModuleHolder;

import java.util.ArrayList;
import java.util.List;

public final class BuglyManager {

    // Registers the crash module and initializes Bugly once.
    public static void initBugly(Application application) {
        Context context = application;
        g1_2 crashModule = CrashModuleHolder.instance;
        crashModule.a = 1004;
        boolean enabled = h1_2.a;
        ArrayList modules;
        // Registration runs before the init guard, so the module is added at most once even when
        // initialization already happened.
        synchronized (h1_2.class) {
            modules = h1_2.b;
            if (!modules.contains(crashModule)) {
                modules.add(crashModule);
            }
        }
        synchronized (h1_2.class) {
            // h1_2.c is set before the work below, so only the first call initializes and a later
            // call never retries, even if this one throws.
            if (h1_2.c) {
                return;
            }
            h1_2.c = true;
            // Prefers the application context; falls back to the passed Application when it is
            // null.
            Context applicationContext = application.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            a_2 clientInfo = a_2.a(context);
            clientInfo.o();
            p_2.a(context);
            o1_2.A(context, modules);
            // Locks here are always taken as h1_2 first, then k_2 or c_2; each singleton is
            // created only if still null.
            synchronized (k_2.class) {
                if (k_2.j == null) {
                    k_2.j = new k_2(context);
                }
            }
            synchronized (c_2.class) {
                if (c_2.f == null) {
                    c_2.f = new c_2(context, modules);
                }
            }
            n1_2 moduleConfig = n1_2.a(context);
            List<String> disabledModules = clientInfo.z;
            // When "bugly" is listed in clientInfo.z, h1_2.a is cleared and the steps below are
            // skipped, while h1_2.c stays true.
            if (disabledModules != null && disabledModules.contains("bugly")) {
                h1_2.a = false;
                return;
            }
            clientInfo.u = "YOUR_BUGLY_APP_ID";
            clientInfo.f("APP_ID", "YOUR_BUGLY_APP_ID");
            // A module starts only if moduleConfig.c accepts its a value; one module throwing is
            // printed and the loop moves on.
            for (int i = 0; i < h1_2.b.size(); i++) {
                try {
                    if (moduleConfig.c(((g1_2) h1_2.b.get(i)).a)) {
                        ((g1_2) h1_2.b.get(i)).b(context);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            // Runs once per process, guarded by l1_2.a, which is set true before l1_2.b is called.
            if (!l1_2.a) {
                a_2.a(context).getClass();
                k1_2 k1Config = new k1_2();
                k1Config.a = context;
                k1Config.d = true;
                l1_2.h = k1Config;
                l1_2.a = true;
                l1_2.b(context);
            }
            c_2 crashReporter = c_2.b();
            // Last step, scheduled with a 0L delay after every module has been offered a start.
            crashReporter.b.b(new c_2$a(crashReporter), 0L);
        }
    }
}
