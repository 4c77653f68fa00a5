/*
 * Holds the arguments of an update action button and, when invoked with a composer and a change
 * value, calls AppUpdateDialogKt.UpdateActionButton again with exactly those stored values.
 * Nothing is mutated, so one instance can be invoked any number of times and each call draws the
 * same button.
 */
package com.peldavex.ai.compose.feature.update.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class AppUpdateDialogWrapper implements Function2 {
    public final String versionName;
    public final long fileSize;
    public final long lastModified;
    public final boolean forceUpdate;
    public final i_2 modifier;
    public final ActionCallback onConfirm;
    /**
     * Bit mask passed in at construction; each invoke sets its lowest bit before handing it on, so
     * it is never used as given.
     */
    public final int changedBits;

    public AppUpdateDialogWrapper(String versionName, long fileSize, long lastModified, boolean forceUpdate, i_2 modifier, ActionCallback onConfirm, int changedBits) {
        this.versionName = versionName;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.forceUpdate = forceUpdate;
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 composerValue = (l_2) composer;
        ((Integer) changed).getClass();
        // ORing with 1 forces the lowest bit on before h.a, e.g. a stored 6 becomes 7 and a stored
        // 7 stays 7.
        int flags = h.a(this.changedBits | 1);
        AppUpdateDialogKt.UpdateActionButton(this.versionName, this.fileSize, this.lastModified, this.forceUpdate, this.modifier, this.onConfirm, composerValue, flags);
        return Unit.INSTANCE;
    }
}
