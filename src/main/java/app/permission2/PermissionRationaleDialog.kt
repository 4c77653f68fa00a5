/*
 * Decides, when a permission request starts, whether to show an explanatory dialog first or to
 * continue at once, and builds the dialog text from PermissionLabels. showRationale sets state,
 * which showWithDelay then reads, so it must run first for the delayed post to happen. Delayed
 * work goes through one main-thread handler shared by all instances but tagged with each
 * instance's lock object. dismiss therefore cancels only its own pending posts before closing what
 * this instance shows.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.material3.h1_2
import androidx.fragment.app.f_2
import app.dialog.MessageDialogBuilder
import app.permission.ActivityType
import app.permission.Callback
import app.permission.PermissionDescriptionListener
import app.permission.PermissionItem
import app.resources.R
import app.ui.adapter2.PermissionDialog
import app.ui.adapter2.PopupDialog
import kotlin.math.pow
import kotlin.math.sqrt

class PermissionRationaleDialog : PermissionDescriptionListener {
    companion object {
        val handler = Handler(Looper.getMainLooper())

        /**
         * Each item becomes the label, then the colon string, then the description. Items with no
         * label are skipped, and a missing description leaves nothing after the colon. Equal lines
         * are kept once, in first-seen order, and joined by newlines. For example, the legacy read
         * and write storage permissions both resolve to the storage label and give one line. An
         * empty list returns an empty string.
         */
        fun buildPermissionMessage(activity: Activity, list: List<PermissionItem>): String {
            val messages = ArrayList<String>()
            for (item: PermissionItem in list) {
                var message = ""
                val resId = PermissionLabels.findLabelResId(activity, item)
                if (resId != null && resId != 0) {
                    val label: String = activity.getString(resId)
                    val descResId = PermissionLabels.permissionDescriptionIds.get(resId)
                    var desc = ""
                    if (descResId != null && descResId != 0) {
                        desc = activity.getString(descResId)
                    }
                    message =
                        "${label}${activity.getString(R.string.common_permission_colon)}$desc"
                }
                if (!android.text.TextUtils.isEmpty(message)) {
                    if (!messages.contains(message)) {
                        messages.add(message)
                    }
                }
            }
            val sb = java.lang.StringBuilder()
            for (msg in messages) {
                if (android.text.TextUtils.isEmpty(msg)) {
                    continue
                }
                if (sb.length == 0) {
                    sb.append(msg)
                } else {
                    sb.append("\n").append(msg)
                }
            }
            return sb.toString()
        }
    }

    // 1: continue the request at once; 0: show the description dialog first
    var state: Int = 0
    var popup: PopupDialog? = null
    var dialog: PermissionDialog? = null
    val lock = Any()

    override fun dismiss(activity: Activity, list: List<PermissionItem>) {
        handler.removeCallbacksAndMessages(lock)
        val pop = popup
        if (pop != null && pop.isShowing) {
            pop.dismiss()
            popup = null
        }
        val dlg = dialog
        if (dlg != null && dlg.isShowing) {
            dlg.dismiss()
            dialog = null
        }
    }

    override fun showRationale(
        activity: Activity,
        list: List<PermissionItem>,
        onContinue: Callback,
        runnable: Runnable
    ) {
        // Only landscape screens are measured; portrait goes straight to state 1.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val defaultDisplay = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
            // Screen diagonal in inches
            var diagonal = 0f
            if (defaultDisplay != null) {
                val displayMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(displayMetrics)
                val point = Point()
                defaultDisplay.getRealSize(point)
                val widthInches = point.x.toFloat() / displayMetrics.xdpi
                val heightInches = point.y.toFloat() / displayMetrics.ydpi
                diagonal = sqrt(widthInches.pow(2f) + heightInches.pow(2f))
            }
            // Example: 1920×1080 at 440 dpi gives about 4.36 by 2.45 inches, a diagonal near 5.0,
            // so the dialog is shown. 2560×1600 at 240 dpi gives about 12.6 inches, so the request
            // continues. A null display leaves the diagonal at 0 and also shows the dialog.
            if (diagonal.toDouble() < 8.5) {
                state = 0
            } else {
                state = 1
            }
        } else {
            state = 1
        }
        // Any item that needs an opaque activity forces the dialog, whatever the screen.
        for (item: PermissionItem in list) {
            if (item.getActivityType() == ActivityType.OPAQUE_ACTIVITY) {
                state = 0
            }
        }
        if (state == 1) {
            onContinue.run()
        } else {
            val title = activity.getString(R.string.common_permission_description_title)
            val buildPermissionMessage = buildPermissionMessage(activity, list)
            val deny = activity.getString(R.string.common_permission_confirm)
            val callback = h1_2(onContinue)
            // A dialog still showing from an earlier call is closed before a new one replaces it.
            val py = this.dialog
            if (py != null && py.isShowing) {
                py.dismiss()
                this.dialog = null
            }

            // Checked after that cleanup, so an activity that is finishing or destroyed gets no
            // new window.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            val builder = MessageDialogBuilder(activity)
            (builder.titleView.value as TextView?)?.text = title
            builder.setMessage(buildPermissionMessage)
            (builder.confirmView.value as TextView?)?.text = deny
            builder.hideCancelButton()
            builder.listener = callback
            this.dialog = builder.create()
            this.dialog!!.show()
        }
    }

    /**
     * The post runs 350 ms later on the uptime clock and is tagged with lock so dismiss can remove
     * it. In state 0 nothing is posted.
     */
    override fun showWithDelay(activity: Activity, list: List<PermissionItem>) {
        if (state != 1) {
            return
        }
        handler.postAtTime(f_2(this, 1, activity, list),
            lock,
            SystemClock.uptimeMillis() + 350)
    }
}
