/*
 * Converts a CopyResult to and from a JSON string for a NavResultKey, so fromRawValue reads what
 * toRawValue writes.
 */
package copy

import com.peldavex.ai.compose.core.navigation.NavResultKey
import kotlinx.serialization.json.Json

object CopyResultNavType : NavResultKey<Any> {
    /**
     * Any value that is not a CopyResult fails the cast.
     */
    override fun toRawValue(value: Any): Any = Json.encodeToString(CopyResult.serializer(), value as CopyResult)

    override fun fromRawValue(raw: Any): Any = Json.decodeFromString(CopyResult.serializer(), raw as String)
}
