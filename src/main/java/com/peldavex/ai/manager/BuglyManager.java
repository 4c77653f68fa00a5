package com.peldavex.ai.manager;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public final class BuglyManager {

    // Registers the crash module and initializes Bugly once.
    // CrashReport.initCrashReport does both steps of the library: it registers CrashModule, then
    // runs the one-time initialization guarded inside Bugly (a later call never retries), which
    // sets the app id, starts each registered module the module config accepts, and schedules the
    // crash reporter.
    public static void initBugly(Application application) {
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
    }
}
