package imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** 单张系统选图：[launch] 打开选择器。 */
class ImagePickerLauncher(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    fun launch() = launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

/** 选中时以图片 Uri 字符串回调，取消时回调 null。 */
@Composable
fun rememberImagePickerLauncher(onResult: (String?) -> Unit): ImagePickerLauncher {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onResult(uri?.toString())
    }
    return remember(launcher) { ImagePickerLauncher(launcher) }
}
