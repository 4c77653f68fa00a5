/*
 * Reads the first clipboard item as trimmed text and remembers links the app copied itself, so
 * they can be told apart from links copied elsewhere. readClipboardSnapshot caches its last result
 * by clipboard timestamp. recordSelfCopiedLink writes a "copy time|clip timestamp|link" record,
 * plus a buildLinkKey key, into shared preferences. isSelfCopiedLink reads that record back and
 * checks its age and text. When the record holds a timestamp, it also compares it with the current
 * clipboard through readClipboardSnapshot.
 */
package app.clipboard

import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object ClipboardHelper {

    private const val PREF_SHARE_CLIPBOARD = "share_clipboard"
    private const val KEY_SELF_COPIED_LINK = "self_copied_link"
    private const val KEY_LAST_ASKED_CLIP = "last_asked_clip"

    /**
     * Reused only when the clipboard timestamp matches. Below API 26 the timestamp is null, so the
     * clipboard is read on every call.
     */
    private var cachedSnapshot: ClipSnapshot? = null

    private var selfCopiedKey: String? = null

    /**
     * A null timestamp becomes 0, so the same trimmed text without a timestamp always gives the
     * same key. For example, null and "a" give "0|97".
     */
    fun buildLinkKey(timestamp: Long?, text: String): String {
        val t = timestamp ?: 0L
        val h = text.trim().hashCode()
        return "$t|$h"
    }

    /**
     * 读取系统剪贴板快照；剪贴板时间戳与缓存的快照一致时直接返回缓存。
     * 文本为空或超过 512 个字符时返回 null。
     */
    fun readClipboardSnapshot(context: Context): ClipSnapshot? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        if (!cm.hasPrimaryClip()) return null
        val ts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cm.primaryClipDescription?.timestamp
        } else null
        cachedSnapshot?.let { snapshot ->
            if (ts != null && snapshot.timestamp == ts) return snapshot
        }
        val clip = cm.primaryClip?.takeIf { it.itemCount > 0 } ?: return null
        val item = clip.getItemAt(0)
        val text = item.coerceToText(context)?.toString()?.trim().orEmpty()
        // The 512-character limit is checked after trimming, so surrounding whitespace does not
        // count.
        if (text.isEmpty() || text.length > 512) return null
        return ClipSnapshot(text = text, timestamp = ts).also { cachedSnapshot = it }
    }

    /**
     * 记录自己复制的链接，并把对应的 key 写入最近询问过的剪贴板记录。
     */
    fun recordSelfCopiedLink(context: Context, text: String) {
        val link = text.trim()
        if (link.isEmpty()) return

        // A clipboard timestamp more than 3000 ms old is treated as belonging to an earlier clip
        // and dropped, so the record stores 0 instead.
        val clipTimestamp: Long? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.primaryClipDescription
                ?.timestamp
                ?.takeIf { System.currentTimeMillis() - it <= 3000L }
        } else {
            null
        }

        context.applicationContext
            .getSharedPreferences(PREF_SHARE_CLIPBOARD, Context.MODE_PRIVATE)
            .edit()
            .putString(
                KEY_SELF_COPIED_LINK,
                "${System.currentTimeMillis()}|${clipTimestamp ?: 0L}|$link"
            )
            .apply()

        // Uses the same possibly-null timestamp as the stored record, so the key and the record
        // agree.
        val key = buildLinkKey(clipTimestamp, link)
        selfCopiedKey = key
        context.applicationContext
            .getSharedPreferences(PREF_SHARE_CLIPBOARD, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_LAST_ASKED_CLIP, key)
            .apply()
    }

    /**
     * 剪贴板文字是否是 10 分钟内自己复制的链接（recordSelfCopiedLink 记下的「时间|剪贴板时间戳|链接」）；
     * 记下了剪贴板时间戳时，还须与当前剪贴板的一致。
     */
    fun isSelfCopiedLink(context: Context, text: String): Boolean {
        val record = context.applicationContext.getSharedPreferences(PREF_SHARE_CLIPBOARD, Context.MODE_PRIVATE)
            .getString(KEY_SELF_COPIED_LINK, null)?.split("|", limit = 3)?.takeIf { it.size == 3 } ?: return false
        val copiedAt = record[0].toLongOrNull() ?: return false
        // The record is rejected if it is older than 10 minutes (600000 ms) or holds text other
        // than the trimmed argument.
        if (System.currentTimeMillis() - copiedAt > 10 * 60 * 1000L || record[2] != text.trim()) return false
        // A saved timestamp of 0 or an unparsable one means none was captured, so age and text
        // alone decide.
        val savedTimestamp = record[1].toLongOrNull()?.takeIf { it > 0L } ?: return true
        // If the clipboard cannot be read, is empty or too long, or has no timestamp, the record
        // is still accepted.
        return readClipboardSnapshot(context)?.timestamp?.let { it == savedTimestamp } ?: true
    }

    data class ClipSnapshot(
        val text: String,
        val timestamp: Long?
    ) {
        override fun toString(): String = "Snapshot(text=$text, timestamp=$timestamp)"
    }
}
