/*
 * Alert listener that closes a page's JavaScript alert dialog by confirming its JsResult when
 * notified; it logs the call and does not read the event it receives.
 */
package app.signup.web;

import android.webkit.JsResult;

import app.crash2.AlertEvent;

/**
 * Handle JavaScript alert() dialog boxes.
 */

public final class JsAlertHandler implements AlertEvent.AlertInfo {
    public final JsResult jsResult;

    public JsAlertHandler(WebLog wl, JsResult result) {
        super();
        this.jsResult = result;
    }

    @Override
    public final void onAlert(AlertEvent jsAlertInfo) {
        WebLog.log("onJsAlert: call result.confirm()");
        if (jsResult != null) {
            // Confirming the result ends the alert, so the page script blocked in alert() can
            // continue.
            jsResult.confirm();
        }
    }
}
