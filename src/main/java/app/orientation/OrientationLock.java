/*
 * Reads the display rotation to tell whether an activity is turned to a reversed orientation, and
 * clears orientation locks recorded in a static map keyed by activity hash code.
 * restoreOrientation changes the activity only when both its current request and its saved entry
 * are something other than unspecified.
 */
package app.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.HashMap;

public final class OrientationLock {
    public static final HashMap<Integer, Integer> savedOrientations = new HashMap<>();

    public static boolean isReverseOrientation(Activity activity) {
        boolean invertLandscape = false;

        Display display;
        // From Android R the Activity exposes its own Display; older levels use the window
        // manager's default display. A null manager leaves display null, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.getDisplay();
        } else {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                display = null;
            }
        }

        if (display != null) {
            int rotation = display.getRotation();
            // Only 180 and 270 degree rotations count as reversed; 0 and 90 give false.
            if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
                invertLandscape = true;
            }
        }

        return invertLandscape;
    }



    /**
     * Class-level synchronization guards savedOrientations, a plain HashMap.
     */
    public static synchronized void restoreOrientation(Activity activity) {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }

        // The lookup key is activity.hashCode(); with no entry under that hash the request is left
        // unchanged.
        Integer orientationInt = savedOrientations.get(activity.hashCode());
        if (orientationInt == null) {
            return;
        }

        if (orientationInt == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }

        // After the reset to unspecified, a repeat call returns at the first check.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        savedOrientations.remove(activity.hashCode());
    }

}
