/*
 * Builds the common signed request parameters: Unix seconds, equipment id, a digest over a fixed
 * query string, and a store channel derived from the device brand, returned trimmed in a
 * LinkedHashMap that keeps insertion order.
 */
package app.params

import ai.signDigest
import android.os.Build
import com.peldavex.ai.util.SignTokenUtils
import common.toFlagValue
import java.util.LinkedHashMap

object SignedParams {
    @JvmStatic
    fun buildSignedParams(): LinkedHashMap<String, String> {
        // The same seconds value goes into both the signed string and the map, so the two agree.
        val timestamp = (System.currentTimeMillis() / 1000L).toString()
        val equipmentId = SignTokenUtils.getEquipmentId()
        // The digest covers exactly these bytes, so any value changed in the map must change here
        // too.
        val signTarget =
            "equipment_id=${SignTokenUtils.getEquipmentId()}&language=zh_cn&origin_type=android&timestamp=$timestamp&version=1.0.0"
        val sign = signTarget.signDigest()

        // A blank brand falls back to the manufacturer.
        val brand = Build.BRAND?.takeIf { it.isNotBlank() } ?: Build.MANUFACTURER ?: ""
        // The first matching branch wins: "Redmi" gives xiaomi, "OnePlus" gives oppo, an unknown
        // "Google" gives google.
        val channel = when {
            brand.lowercase().trim().let {
                it.contains("redmi") || it.contains("xiaomi") || it.contains("poco")
            } -> "xiaomi"

            brand.lowercase().trim().let {
                it.contains("oppo") || it.contains("realme") || it.contains("oneplus")
            } -> "oppo"

            brand.lowercase().trim().contains("huawei") -> "huawei"
            brand.lowercase().trim().contains("honor") -> "honor"
            brand.lowercase().trim().let {
                it.contains("vivo") || it.contains("iqoo")
            } -> "vivo"

            brand.lowercase().trim().contains("samsung") -> "samsung"
            brand.lowercase().trim().contains("meizu") -> "meizu"
            brand.lowercase().trim().let {
                it.contains("lenovo") || it.contains("motorola")
            } -> "lenovo"

            else -> brand.lowercase().trim()
        }
        // The literal test always holds, so toFlagValue receives "1".
        val isAppShop = (if ("app_shop".contains("app_shop")) "1" else "0").toFlagValue().toString()

        // mapOf keeps declaration order, and the LinkedHashMap copy preserves it after trimming.
        return mapOf(
            "equipment_id" to equipmentId,
            "origin_type" to "android",
            "timestamp" to timestamp,
            "version" to "1.0.0",
            "sign" to sign,
            "channel" to channel,
            "language" to "zh_cn",
            "is_app_shop" to isAppShop
        ).mapValues { it.value.trim() }
            .let { LinkedHashMap(it) }
    }
}
