package fetch

import android.net.Uri
import coil.request.l_2

class AndroidResourceMapper : Fetcher {

    override fun fetch(data: Any, options: l_2): Any? {
        val uri = data as Uri
        if (uri.scheme == "android.resource" && !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2) {
            val packageName = uri.authority.orEmpty()
            val packageResources = options.a.packageManager.getResourcesForApplication(packageName)
            val resourceType = uri.pathSegments[0]
            val resourceName = uri.pathSegments[1]
            val id = packageResources.getIdentifier(resourceName, resourceType, packageName)
            // getIdentifier returns 0 when no such resource exists, so check throws
            // IllegalStateException.
            check(id != 0) { "Invalid android.resource URI: $uri" }
            return Uri.parse("android.resource://$packageName/$id")
        }

        return null
    }
}
