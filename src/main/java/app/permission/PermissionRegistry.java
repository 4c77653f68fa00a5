/*
 * Hands out one shared Permission object per permission key, creating it on first request and
 * keeping it in permissionCache. Each accessor follows the same path. It looks the key up with c
 * and returns any hit. Otherwise it builds the concrete type, stores it with d and returns it.
 */
package app.permission;

import android.Manifest;
import android.os.Build;

import androidx.collection.p_2;

import app.permission.base.Permission;
import app.permission.special.NotificationPermission;
import app.permission.standard.ReadStoragePermission;
import app.permission.standard.StandardPermission;
import app.permission.standard.WriteStoragePermission;

/**
 * 运行时权限注册表
 */
public final class PermissionRegistry {
    /**
     * 运行时权限实例缓存
     */
    public static final p_2<String, Permission> permissionCache = new p_2<>(3 * 50 + 1);

    public static Permission readExternalStoragePermission() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        Permission permissionIllustrator;
        if ((permissionIllustrator = permissionCache.c(permission)) != null) return permissionIllustrator;
        permissionIllustrator = new ReadStoragePermission(0);
        permissionCache.d(permission, permissionIllustrator);
        return permissionIllustrator;
    }

    public static Permission writeExternalStoragePermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        Permission permissionIllustrator;
        if ((permissionIllustrator = permissionCache.c(permission)) != null) return permissionIllustrator;
        permissionIllustrator = new WriteStoragePermission(0);
        permissionCache.d(permission, permissionIllustrator);
        return permissionIllustrator;
    }

    public static Permission cameraPermission() {
        String permission = Manifest.permission.CAMERA;
        Permission permissionIllustrator;
        if ((permissionIllustrator = permissionCache.c(permission)) != null) return permissionIllustrator;
        // Camera is built as a generic StandardPermission with API level M. It is stored under
        // getPermissionName(), so later calls find it only if that returns the same string as
        // CAMERA.
        StandardPermission standardPermission = new StandardPermission(Manifest.permission.CAMERA, Build.VERSION_CODES.M, null);
        permissionCache.d(standardPermission.getPermissionName(), standardPermission);
        return standardPermission;
    }

    public static Permission notificationPermission() {
        // The key is a literal string, not a Manifest constant; it only has to match itself from
        // one call to the next.
        String permission = "android.permission.NOTIFICATION_SERVICE";
        Permission permissionIllustrator;
        if ((permissionIllustrator = permissionCache.c(permission)) != null) return permissionIllustrator;
        permissionIllustrator = new NotificationPermission(null);
        permissionCache.d(permission, permissionIllustrator);
        return permissionIllustrator;
    }
}
