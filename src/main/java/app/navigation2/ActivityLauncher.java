/*
 * Starts an Intent either plainly or with a request code for a result.
 */
package app.navigation2;

import android.content.Intent;

public interface ActivityLauncher {
    void startActivity(Intent intent);
    void startActivityForResult(Intent intent, int requestCode);
}
