package com.peldavex.ai.compose.feature.case.model

data class UploadedImage(
    val localUri: String,
    val showUrl: String,
    val baseUrl: String,
    val resourceId: String,
) {
    val firstNonBlankUrl: String get() = nonBlankUrls.firstOrNull().orEmpty()

    /** The image's address as the image sheets take it ([firstNonBlankUrl]). */
    val url: String get() = firstNonBlankUrl
    /**
     * localUri comes first; baseUrl is never used; all-blank gives "".
     */
    val nonBlankUrls: List<String> get() = listOf(localUri, showUrl).filter { it.isNotBlank() }.distinct()
}
