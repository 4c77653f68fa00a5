/*
 * Answers yes once per calendar day by comparing today's formatted date with the last one stored
 * under a fixed AppStore key, then storing today.
 */
package com.peldavex.ai.compose.feature.mine.view.component

import com.peldavex.ai.util.AppStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 每日首次入口弹窗触发状态（用 AppStore 持久化一个字符串日期 key）。 */
internal object InviteFriendPopupStore {

    /** 当天首次返回 true 并记录日期，之后返回 false。 */
    suspend fun consumeToday(): Boolean {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val cached = AppStore.getCachedString(KEY)
        // If today is already stored, it returns false and writes nothing.
        if (cached == day) return false
        AppStore.put(KEY, day)
        return true
    }

    private const val KEY = "invite_friend_popup_last_shown_date"
}
