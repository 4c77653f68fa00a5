package upload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 通过 content Uri 选取的文件：名字是显示名，内容从 [uri] 读取。
 */
class ContentUriFile(context: Context, val uri: Uri, fileName: String) : File(fileName) {

    val contentResolver: ContentResolver = context.contentResolver

    /** The picked content as an upload body (there is no file under [getName] to read). */
    fun requestBody(): RequestBody = contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody()
}
