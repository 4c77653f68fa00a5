package util

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentHelper {

    /** Intent for the given screen; from a context that is no activity it starts a new task. */
    @JvmStatic
    fun createIntent(context: Context, clazz: Class<out Activity>): Intent {
        val intent = Intent(context, clazz)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}
