/*
 * Permission listener for a geolocation prompt. When the permission request finishes with nothing
 * denied, it logs the decision and grants location access for the stored origin through the
 * WebView callback.
 */
package app.signup.web;

import android.webkit.GeolocationPermissions;

import permission.PermissionListener;

import java.util.ArrayList;

/**
 * Handle geolocation permission callback.
 */

public final class GeolocationPermissionCallback implements PermissionListener {
    public final String origin;
    public final GeolocationPermissions.Callback callback;

    public GeolocationPermissionCallback(WebLog wl, String origin, GeolocationPermissions.Callback callback) {
        super();
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public final void onPermissionsShown(ArrayList allowedPermissions, ArrayList deniedPermissions) {
        // Any denied permission leaves the WebView callback uninvoked, so the origin gets no grant
        // here.
        if (deniedPermissions.isEmpty()) {
            String msg = String.format("onGeolocationPermissionsShowPrompt: callback.invoke(%s, true, true)", origin);
            WebLog.log(msg);
            if (callback != null) {
                // GeolocationPermissions.Callback.invoke takes origin, allow and retain, so this
                // both grants access and asks the WebView to remember the grant.
                callback.invoke(origin, true, true);
            }
        }
    }
}
