/*
 * Picks one of four actions from the final kind field each time run() executes: 0 reads
 * MainActivity.initToken and calls dg.a_2.a with a one-element array holding null, 1 calls
 * HomeActivity.runDeferredTask, 2 calls SfxManager.stopLongPlayer.
 */
package com.peldavex.ai.compose.feature;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.peldavex.ai.ui.activity.HomeActivity;
import com.peldavex.ai.util.SfxManager;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = MainActivity.initToken;
                dg.a_2 holder = dg.a_2.a;
                dg.a_2.a(new Class[]{null});
                break;
            case 1:
                HomeActivity.runDeferredTask();
                break;
            case 2:
                SfxManager.INSTANCE.getClass();
                SfxManager.stopLongPlayer();
                break;
            // Any kind other than 0, 1 or 2, negatives included, just reads the static receiver
            // value.
            default:
                int receiverFlag = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
