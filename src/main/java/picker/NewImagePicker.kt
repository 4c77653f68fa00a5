package picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** 系统图片选择器：[launch] 打开，选中的图片（Uri）交给回调。 */
class NewImagePicker(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
) {
    fun launch() = launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

    /** 本次最多选 [maxItems] 张。 */
    fun launch(maxItems: Int) = launcher.launch(
        PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .setMaxItems(maxItems)
            .build()
    )
}

/** 最多选 [maxItems] 张；选中后以整个列表回调，未选则不回调。 */
@Composable
fun rememberNewImagePicker(maxItems: Int, onPicked: (List<Any>) -> Unit): NewImagePicker {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris ->
        if (uris.isNotEmpty()) onPicked(uris)
    }
    return remember(launcher) { NewImagePicker(launcher) }
}

/** 同 [rememberNewImagePicker]，选中的图片以 Uri 字符串回调。 */
@Composable
fun rememberImagePicker(maxItems: Int, onPicked: (List<String>) -> Unit): NewImagePicker =
    rememberNewImagePicker(maxItems) { picked -> onPicked(picked.map { it.toString() }) }

/** One image: the picked image's Uri string goes to [onPicked] (the multiple picker refuses a limit of 1). */
@Composable
fun rememberImagePicker(onPicked: (String) -> Unit): NewImagePicker {
    val launcher = rememberLauncherForActivityResult(PickOneVisualMedia()) { uris ->
        uris.firstOrNull()?.let { onPicked(it.toString()) }
    }
    return remember(launcher) { NewImagePicker(launcher) }
}

/** The single system picker, its one Uri given as a list (empty when nothing was picked). */
private class PickOneVisualMedia : ActivityResultContract<PickVisualMediaRequest, List<Uri>>() {
    private val single = ActivityResultContracts.PickVisualMedia()
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent = single.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = listOfNotNull(single.parseResult(resultCode, intent))
}
