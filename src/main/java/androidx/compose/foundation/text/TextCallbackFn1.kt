/*
 * Runs one of three callbacks, chosen by sourceStepIdset; the other three constructor values are
 * cast to the types that branch needs. Branch 0 applies a list of edit commands to a MixedHolder
 * and pushes the result first to the text input session held in a Ref, then to a consumer. Branch
 * 1 builds a full-size WebView for a URL, stores it in a state and returns it. Any other id turns
 * a picked image into a map action and resets the pick mode.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextInputSession
import com.peldavex.ai.compose.core.ui.component.web.PageLoadingWebViewClient
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.view.ImagePickMode
import functions.Function1
import kotlin.jvm.internal.Ref
import ai.feature.mvi.CaseMapAction
import app.support.MixedHolder

class TextCallbackFn1(
    val sourceStep: Any?,
    val sourceStepIdset: Int,
    val sourceStartIndex: Any?,
    val kind: Any?,
) : Function1 {
    override fun invoke(arg0: Any?): Any? =
        when (sourceStepIdset) {
            0 -> {
                val oldValue = sourceStep as MixedHolder
                val blocks = sourceStartIndex as Function1

                val layout = kind as Ref.ObjectRef<*>

                val ops = arg0 as List<*>

                val session = layout.element as TextInputSession?
                val child = oldValue.applyEditCommands(ops)
                // The session is read from the Ref on each call, so it may be null and is then
                // skipped. The session sees the new value before the consumer does.
                session?.updateState(null, child)
                blocks.invoke(child)
                Unit
            }

            1 -> {
                val remaining = sourceStep as String
                val activeTimers = sourceStartIndex as MutableState<Boolean>

                val definition = kind as MutableState<WebView?>

                val ctx = arg0 as Context

                val owner =
                    WebView(ctx).apply {
                        // -1 is MATCH_PARENT for both width and height.
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        setBackgroundColor(Color.WHITE)
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = PageLoadingWebViewClient(activeTimers)
                        loadUrl(remaining)
                        // The state holds the view before invoke returns it, and after loadUrl has
                        // been called.
                        definition.value = this
                    }

                owner
            }

            else -> {
                val mode = sourceStep as ImagePickMode

                val itemContent = sourceStartIndex as Function1

                val pickMode = kind as MutableState<ImagePickMode>

                val i = arg0 as UploadedImage

                if (mode == ImagePickMode.REPLACE_CURRENT) {
                    itemContent.invoke(CaseMapAction.ChangeMapImageFromLibrary(i))
                } else {
                    itemContent.invoke(CaseMapAction.AddMapFromLibrary(i))
                }
                // The pick mode is reset only after the action has been dispatched, whichever mode
                // was chosen.
                pickMode.value = ImagePickMode.NONE
                Unit
            }
        }
}
