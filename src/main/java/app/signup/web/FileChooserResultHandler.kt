package app.signup.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import app.ui.adapter2.ActivityResultAdapter

class FileChooserResultHandler(
    draftMapper: CaseDraftMapper,
    private val callback: ValueCallback<Array<Uri>>?
) : ActivityResultAdapter.Callback {
    override fun onActivityResult(intent: Intent?, resultCode: Int) {
        val uris = mutableListOf<Uri>()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // clipData holds a multiple pick and is read first; data is read only when clipData is
            // null, so no Uri is added twice.
            intent.clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(i).uri)
                }
            } ?: intent.data?.let { uris.add(it) }
        }
        val uriArray = uris.toTypedArray()
        CaseDraftMapper.log(String.format("onShowFileChooser: callback.onReceiveValue(%s)", uriArray.contentToString()))
        // An empty array is passed when cancelled or without data, so the request is still
        // answered.
        callback?.onReceiveValue(uriArray)
    }
}
