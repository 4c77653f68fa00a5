/*
 * Serializable result value pairing a numeric id with a message.
 */
package copy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.peldavex.ai.compose.demo.copy.CopyResult")
data class CopyResult(
    val id: Long,
    val message: String
) {
    /**
     * Supplies a fixed default id and message.
     */
    constructor() : this(9527L, "这是回传的结果")
}
