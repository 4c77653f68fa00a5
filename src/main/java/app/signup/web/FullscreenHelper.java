/*
 * Shows a WebChromeClient custom view full screen over the activity content, then puts things
 * back. enterFullscreen adds the view, forces landscape and sets immersive system UI flags, saving
 * the prior orientation and flags in fields. exitFullscreen reads those fields to restore the
 * activity, removes the view, tells the WebView it was hidden, and clears the state. The view and
 * callback fields being non-null together mark fullscreen as active. Both methods take the same
 * Activity and are meant to be called as a pair.
 */
package app.signup.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

public final class FullscreenHelper {
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int savedOrientation;
    public int savedUiVisibility;

    public final void enterFullscreen(Activity context, View view, WebChromeClient.CustomViewCallback callback) {
        // A call made while a view is already showing acts as a toggle: it tears down the current
        // view and does not show the new one.
        if (this.customView != null && this.customViewCallback != null) {
            // exit and return
            exitFullscreen(context);
            return;
        }
        if (view == null || callback == null) {
            // nothing to do
            return;
        }

        customView = view;
        customViewCallback = callback;
        {
            int orientation = context.getRequestedOrientation();
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // setRequestedOrientation may throw IllegalStateException; catching it lets the
                // view still be shown in the current orientation.
                try {
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }
            // The prior orientation is recorded even when no change was made, so exitFullscreen
            // always has a value to compare against.
            savedOrientation = orientation;
        }
        ViewGroup contentView = (ViewGroup)context.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.addView(view);
            // remember the original flags so exitFullscreen can restore them
            savedUiVisibility = contentView.getSystemUiVisibility();
            // The fullscreen bits are ORed onto the saved flags, so any flags already set stay on.
            int flag = savedUiVisibility;
            flag = flag | View.SYSTEM_UI_FLAG_FULLSCREEN;
            flag = flag | View.SYSTEM_UI_FLAG_IMMERSIVE;
            flag = flag | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flag = flag | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            contentView.setSystemUiVisibility(flag);
        }
    }

    public final void exitFullscreen(Activity context) {
        if (customView == null || customViewCallback == null) {
            // already exited
            return;
        }
        {
            int orientation = context.getRequestedOrientation();
            // Orientation is reset only when it differs from the saved value, which avoids a
            // needless request.
            if (orientation != savedOrientation) {
                try {
                    context.setRequestedOrientation(savedOrientation);
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }
        }

        ViewGroup contentView = (ViewGroup)context.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.removeView(customView);
            contentView.setSystemUiVisibility(savedUiVisibility);

            // onCustomViewHidden is reached only when the content view is found, but the fields
            // below are cleared in either case.
            final WebChromeClient.CustomViewCallback callback = customViewCallback;
            if (callback != null) {
                callback.onCustomViewHidden();
            }
        }
        // Clearing both fields marks the helper as exited, so a repeated exitFullscreen call
        // returns at the first check.
        customView = null;
        customViewCallback = null;
    }
}
