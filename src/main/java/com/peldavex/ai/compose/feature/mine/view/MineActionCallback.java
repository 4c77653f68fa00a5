/*
 * Serves as a no-argument click callback with two behaviours, picked by which constructor built
 * it. Mode 0 saves a captured graphics layer through a coroutine; on Android 9 and lower it first
 * goes through a storage permission request when the permission check returns nonzero. Mode 1
 * starts an update check, guarded by a Boolean busy flag. The shared fields source, target, state
 * and scope hold different types in each mode, and invoke casts them by mode, so each constructor
 * must keep assigning the types its branch expects.
 */
package com.peldavex.ai.compose.feature.mine.view;

import android.content.Context;
import android.os.Build;

import app.permission.PermissionRegistry;
import app.permission2.PermissionRationaleDialog;
import permissionui.PermissionRequestCallback;

import com.peldavex.ai.compose.feature.update.repository.UpdateRepository;
import com.peldavex.ai.manager.LoadingManager;
import com.peldavex.ai.util.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineActionCallback implements Function0 {
    /**
     * Set by the constructor: 0 from the context constructor and 1 from the repository
     * constructor. Invoke sends any value other than 0 to the update branch.
     */
    public final int mode;
    /**
     * Holds the Context in mode 0 and the UpdateRepository in mode 1.
     */
    public final Object source;
    public final kotlinx.coroutines.z_2 scope;
    /**
     * Holds the graphics layer capture in mode 0 and the result state holder in mode 1.
     */
    public final Object target;
    /**
     * In mode 0 it is passed to the save body. In mode 1 it holds the Boolean busy flag that
     * invoke reads and sets.
     */
    public final androidx.compose.runtime.l1_2 state;

    public MineActionCallback(Context context, kotlinx.coroutines.z_2 scope, androidx.compose.ui.graphics.layer.b layerCapture, androidx.compose.runtime.l1_2 state) {
        this.mode = 0;
        this.source = context;
        this.scope = scope;
        this.target = layerCapture;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        Object source = this.source;
        androidx.compose.runtime.l1_2 state = this.state;
        kotlinx.coroutines.z_2 scope = this.scope;
        switch (mode) {
            case 0: {
                Context context = (Context) source;
                androidx.compose.ui.graphics.layer.b layerCapture = (androidx.compose.ui.graphics.layer.b) target;
                // The save body is built before the permission check, so both paths run with the
                // same captured context, layer and state.
                InvitePosterSheetKt$InvitePosterSheet$4$1$1$7$1$1$doSave$1 doSave = new InvitePosterSheetKt$InvitePosterSheet$4$1$1$7$1$1$doSave$1(context, layerCapture, state, null);
                PermissionUtils.Companion.getClass();
                // Up to Android 9 saving needs the storage permission first
                if (Build.VERSION.SDK_INT <= 28 && androidx.core.content.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // On the permission path the scope and save body go into a FollowAction. That
                    // action is handed, with the context, to the builder's final call.
                    FollowAction action = new FollowAction(scope, doSave);
                    eh.e_2 builder = new eh.e_2(context);
                    builder.b(PermissionRegistry.writeExternalStoragePermission());
                    builder.c = new PermissionRequestCallback();
                    builder.d = new PermissionRationaleDialog();
                    builder.c(new androidx.compose.ui.graphics.colorspace.m_2(action, context));
                } else {
                    // On Android 10 and later, or when the check returns 0, the save body is
                    // launched at once on scope, wrapped in the InvitePosterSheet lambda.
                    kotlinx.coroutines.e_2.j(scope, null, null, new InvitePosterSheetKt$InvitePosterSheet$4$1$1$7$1$1$2(doSave, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                UpdateRepository repository = (UpdateRepository) source;
                androidx.compose.runtime.l1_2 resultState = (androidx.compose.runtime.l1_2) target;
                // Ignore repeated taps while a check is running
                if (!(Boolean) state.getValue()) {
                    // The flag is set before the loading message and the coroutine start, so a
                    // second tap during this call already sees TRUE. The coroutine body receives
                    // the same state object.
                    state.setValue(Boolean.TRUE);
                    LoadingManager loadingManager = LoadingManager.INSTANCE;
                    LoadingManager.show("\u6b63\u5728\u68c0\u67e5\u66f4\u65b0...");
                    kotlinx.coroutines.e_2.j(scope, null, null, new SettingScreenKt$SettingRoute$11$1$1(repository, resultState, state, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order differs from the mode 0 constructor. Here source and target receive the
     * repository and the result state.
     */
    public MineActionCallback(kotlinx.coroutines.z_2 scope, androidx.compose.runtime.l1_2 state, UpdateRepository repository, androidx.compose.runtime.l1_2 resultState) {
        this.mode = 1;
        this.scope = scope;
        this.state = state;
        this.source = repository;
        this.target = resultState;
    }
}
