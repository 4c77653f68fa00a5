/*
 * Holds one library image and maps it to an UploadedImage, keeping imagePath or, if blank,
 * deriving a slash-prefixed path from imageUrl.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.UploadedImage

data class LibraryImage(
    val id: Int,
    val imageUrl: String,
    val imagePath: String,
    val imageId: String,
) {
    fun toUploadedImage(): UploadedImage {
        return UploadedImage(
            "",
            imageUrl,
            imagePath.ifBlank {
                if (imageUrl.isNotBlank()) {
                    // Without a stored path, derive it from the URL: drop scheme and host, or a leading slash
                    val path = if (imageUrl.contains("://")) {
                        imageUrl.substringAfter("://", "").substringAfter('/', "")
                    } else {
                        imageUrl.removePrefix("/")
                    }
                    path.takeIf { it.isNotBlank() }?.let { "/$it" } ?: ""
                } else {
                    ""
                }
            },
            imageId,
        )
    }
}
