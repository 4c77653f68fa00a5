/*
 * Returns the saved equipment ID; when none is saved, builds one from brand, model and current
 * date, Base64-encoded.
 */
package com.peldavex.ai.util

import android.icu.util.Calendar
import android.os.Build
import android.util.Base64
import com.peldavex.ai.helper.SaveDataHelper
import app.audio.processing.TextUtil
import java.util.Locale
import kotlinx.coroutines.launch

object SignTokenUtils {
    //获取设备 ID
    fun getEquipmentId(): String {
        val n = SaveDataHelper.getEquipmentId()
        if (n.isEmpty()) {
            // 未保存时根据品牌、型号和当天日期生成，并在后台保存
            val instance = Calendar.getInstance(Locale.CHINA)
            // Calendar.MONTH is zero-based, hence the +1; the fields are not zero-padded.
            val currentDate = "${instance.get(Calendar.YEAR)}-${instance.get(Calendar.MONTH) + 1}-${instance.get(Calendar.DATE)}"
            val a = TextUtil.join("android", Build.BRAND + ":" + Build.MODEL, currentDate)
            return Base64.encodeToString(a.toByteArray(), Base64.NO_WRAP).trim().apply {
                // Saving is launched without waiting, so the ID is returned before it is stored.
                AppScopeHolder.scope.launch {  AppStore.put("kv_equipment_id", this@apply) }
            }
        }
        return n
    }
}
