/*
 * Maps a Uri to a java.io.File when its scheme is null or "file" and the j_2, p_2 and t_2 checks
 * pass; otherwise returns null.
 */
package fetch

import android.net.Uri
import coil.request.l_2
import coil.util.j_2
import java.io.File
import kotlin.collections.t_2
import kotlin.text.p_2

class UriFileMapper : Fetcher {

    override fun fetch(data: Any, options: l_2): Any? {
        val uri = data as Uri

        if (!j_2.d(uri) &&
            (uri.scheme == null || uri.scheme == "file") &&
            p_2.a0(uri.path.orEmpty(), '/') &&
            t_2.X1(uri.pathSegments) != null
        ) {
            return if (uri.scheme != "file") {
                // With no scheme the whole Uri string becomes the path; with "file" only the path
                // part is used.
                File(uri.toString())
            } else {
                uri.path?.let { File(it) }
            }
        }

        return null
    }
}
