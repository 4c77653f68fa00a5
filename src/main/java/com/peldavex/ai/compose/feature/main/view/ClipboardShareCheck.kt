/*
 * Detects a shared H5 link on the clipboard and, when its host falls under a configured share
 * domain, puts the digit case id into pendingShareCaseId. Reading happens only for a logged-in,
 * non-teen user with share domains configured, after a 300 ms wait, and only if the window is
 * focused. A link recorded in the share_clipboard preferences as self-copied within the last ten
 * minutes is skipped. A clipboard already asked about, matched by ClipboardHelper.selfCopiedKey or
 * the last_asked_clip record, does not set the id again.
 */
package com.peldavex.ai.compose.feature.main.view

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.clipboard.ClipboardHelper
import kotlinx.coroutines.delay

/**
 * 剪贴板分享链接识别：窗口有焦点时延迟读取剪贴板，链接匹配 H5 分享域名时记录待确认的案例 id。
 */
suspend fun checkClipboardShare(
    windowFocused: Boolean,
    context: Context,
    isLoggedIn: State<Boolean>,
    isTeenMode: State<Boolean>,
    h5ShareUrls: State<List<String>>,
    pendingShareCaseId: MutableState<String?>,
) {
    val shouldReadClipboard = isLoggedIn.value && !isTeenMode.value && h5ShareUrls.value.isNotEmpty()
    if (shouldReadClipboard) {
        // 稍等片刻再读取剪贴板，仅在窗口有焦点时继续
        delay(300)
        if (!windowFocused) return
    } else {
        // 未登录、青少年模式或没有分享域名配置时不读取剪贴板
        return
    }
    // A null snapshot ends the check; the snapshot's timestamp may be null, and the comparisons
    // below then rely on the link text alone.
    val snapshot = ClipboardHelper.readClipboardSnapshot(context) ?: return
    val timestamp = snapshot.timestamp
    val text = snapshot.text
    val prefs = context.applicationContext.getSharedPreferences("share_clipboard", android.content.Context.MODE_PRIVATE)
    val persistedKey = prefs.getString("self_copied_link", "").orEmpty()
    // 自己复制的链接记录：{lastCopiedAt}|{timestamp}|{link}，只有两段时为 {lastCopiedAt}|{link}
    val isValidSelfCopied = if (persistedKey.isNotEmpty()) {
        val persistedParts = persistedKey.split("|")
        if (persistedParts.size >= 2) {
            val lastCopiedAt = persistedParts[0].toLongOrNull()
            if (lastCopiedAt == null) false
            else {
                val nowMs = System.currentTimeMillis()
                // 超过 10 分钟的记录视为过期
                if (nowMs - lastCopiedAt > 10 * 60 * 1000L) false
                else {
                    val hasTimestamp = persistedParts.size >= 3
                    val savedTimestamp = if (hasTimestamp) persistedParts[1].toLongOrNull()?.takeIf { it > 0L } else null
                    // With a timestamp part, the link starts at the third part, otherwise at the
                    // second; rejoining keeps links that contain '|', e.g. "1000|42|a|b" gives
                    // timestamp 42 and link "a|b".
                    val persistedLink = persistedParts.drop(if (hasTimestamp) 2 else 1).joinToString("|")
                    // Timestamps are compared only when both are present; otherwise a matching
                    // trimmed text is enough.
                    persistedLink == text.trim() && (savedTimestamp == null || timestamp == null || savedTimestamp == timestamp)
                }
            }
        } else false
    } else false
    if (isValidSelfCopied) {
        return
    }
    val local = h5ShareUrls.value
    val cId = text.trim()
        .takeIf { it.isNotEmpty() && it.length <= 512 }
        ?.let { t -> runCatching { Uri.parse(t) }.getOrNull() }
        ?.takeIf { it.scheme?.lowercase() in setOf("http", "https") }
        ?.let { uri ->
            val host = uri.host?.lowercase()?.takeIf { it.isNotBlank() } ?: return@let null
            local.firstNotNullOfOrNull { c ->
                val base = c.trim().takeIf { it.isNotEmpty() }?.let {
                    val n = if (it.startsWith("http://", true) || it.startsWith("https://", true)) it else "https://$it"
                    runCatching { Uri.parse(n).host?.lowercase()?.takeIf { h -> h.isNotBlank() } }.getOrNull()
                } ?: return@firstNotNullOfOrNull null
                // The host must equal the base or be a subdomain of it: with base example.com,
                // m.example.com matches but badexample.com does not; the query value read must be
                // non-empty and all digits.
                if (host == base || host.endsWith(".$base")) uri.getQueryParameter("")?.trim()?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) } else null
            }
        }
    if (cId != null) {
        val currentClipboardKey = ClipboardHelper.buildLinkKey(timestamp, text)
        fun remember() {
            ClipboardHelper.selfCopiedKey = currentClipboardKey
            prefs.edit().putString("last_asked_clip", currentClipboardKey).apply()
            pendingShareCaseId.value = cId
        }
        // 与内存中已记录的 key 相同则不再提示
        if (currentClipboardKey != ClipboardHelper.selfCopiedKey) {
            // 与上次询问过的剪贴板比对；记录缺失或解析失败时一律视为新的分享链接
            val parts = prefs.getString("last_asked_clip", "").orEmpty().split("|")
            if (parts.size != 2) {
                remember()
                return
            }
            val lastId = parts[0].toLongOrNull()
            if (lastId == null) {
                remember()
                return
            }
            val lastLen = parts[1].toIntOrNull()
            if (lastLen == null) {
                remember()
                return
            }
            // When the stored id and the snapshot timestamp are both positive, they are compared
            // directly; otherwise the stored second part is compared with the trimmed text's hash
            // code.
            val same = if (lastId > 0L && timestamp != null && timestamp > 0L) lastId == timestamp else lastLen == text.trim().hashCode()
            if (!same) {
                remember()
                return
            }
            // This is the same clipboard as the last one asked about, so only the in-memory key is
            // refreshed and no prompt is raised.
            ClipboardHelper.selfCopiedKey = currentClipboardKey
        }
    }
}
