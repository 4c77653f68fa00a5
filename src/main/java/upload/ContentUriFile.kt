package upload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * 通过 content Uri 选取的文件：名字是显示名，内容从 [uri] 读取。
 */
class ContentUriFile(context: Context, val uri: Uri, fileName: String) : File(fileName) {

    val contentResolver: ContentResolver = context.contentResolver
}
