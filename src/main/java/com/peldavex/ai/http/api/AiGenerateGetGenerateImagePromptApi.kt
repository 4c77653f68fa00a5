/*
 * Request descriptor for the image-prompt endpoint, with the role and map sent as free-form
 * key-value maps.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class AiGenerateGetGenerateImagePromptApi : Keyed {
    override fun getCacheKey(): String = "aiGenerate/getGenerateImagePrompt"
    var type: String? = null
    var role: Map<String, Any?>? = null
    var map: Map<String, Any?>? = null
}
