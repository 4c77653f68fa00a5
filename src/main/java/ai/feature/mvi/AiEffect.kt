/*
 * Effects the AI feature can emit: a toast message, or a generated image.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.UploadedImage

sealed interface AiEffect {
    data class ShowToast(val message: String) : AiEffect
    data class AiImageGenerated(val image: UploadedImage) : AiEffect
}
