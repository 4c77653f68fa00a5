/*
 * Converts a BgmTrack to and from a navigation result's raw value using kotlinx JSON and the
 * generated serializer.
 */
package app.casefeature.navigation

import com.peldavex.ai.compose.core.navigation.NavResultKey
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import kotlinx.serialization.json.Json

// Passes a BgmTrack between screens as a JSON string.
object BgmTrackNavType: NavResultKey<BgmTrack> {
    override fun toRawValue(value: BgmTrack): Any {
        return Json.encodeToString(BgmTrack.serializer(), value as BgmTrack)
    }

    override fun fromRawValue(raw: Any): BgmTrack {
        // The raw value must be the String from toRawValue; other types throw ClassCastException,
        // and malformed JSON fails decoding.
        return Json.decodeFromString(BgmTrack.serializer(), raw as String)
    }
}
