/*
 * Reads and writes per-case playback settings (background music volume, hand-mute choice,
 * background image options) through a DAO, running every call on the IO dispatcher. Each method
 * returns early when the case id is blank or the holder has no database, and wraps DAO access in
 * runCatching, so failed reads fall back to defaults and failed writes are dropped silently.
 * Volume is clamped to 0–100 both when read and when written. save replaces the whole row, while
 * setBgmMutedByHand reads the stored row first and changes only the mute fields.
 */
package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import database.AppDatabaseHolder
import database.casePlaySettingsDao
import app.db.entity.CasePlaySettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * case 播放记忆仓库。
 */
object CasePlaySettingsRepository {

    /**
     * 当前 case 的 BGM 音量（0-100）。不存在或读取失败则返回默认 60。
     */
    suspend fun bgmVolumeOf(caseId: String): Int = withContext(Dispatchers.IO) {
        if (caseId.isBlank()) return@withContext 60
        val dao = AppDatabaseHolder.database?.casePlaySettingsDao ?: return@withContext 60
        // A missing row or a thrown read both fall through to 60; a stored 150 comes back as 100.
        runCatching { dao.getPlaySettings(caseId)?.bgmVolume }.getOrNull()?.coerceIn(0, 100)
            ?: 60
    }

    /**
     * 当前 case 用户是否手动关闭过 BGM（true = 静音）。
     */
    suspend fun isBgmMutedByHand(caseId: String): Boolean = withContext(Dispatchers.IO) {
        if (caseId.isBlank()) return@withContext false
        val dao = AppDatabaseHolder.database?.casePlaySettingsDao ?: return@withContext false
        runCatching { dao.getPlaySettings(caseId)?.bgmMutedByHand }.getOrNull() ?: false
    }

    /**
     * 加载整个 case 的播放设置（合并返回）。
     */
    suspend fun load(caseId: String): CasePlaySettings = withContext(Dispatchers.IO) {
        // A blank id returns settings built with no caseId, unlike the missing-database path
        // below, which keeps the given id.
        if (caseId.isBlank()) return@withContext CasePlaySettings()
        val dao = AppDatabaseHolder.database?.casePlaySettingsDao
            ?: return@withContext CasePlaySettings(caseId = caseId)
        // A failed read is treated like a missing row, so callers get defaults instead of an
        // exception.
        val entity = runCatching { dao.getPlaySettings(caseId) }.getOrNull()
        entity?.let {
            CasePlaySettings(
                caseId = it.caseId,
                bgmEnabled = it.bgmEnabled,
                bgmVolume = it.bgmVolume.coerceIn(0, 100),
                bgmMutedByHand = it.bgmMutedByHand,
                bgDisabled = it.bgDisabled,
                bgLocalPath = it.bgLocalPath
            )
        } ?: CasePlaySettings(caseId = caseId)
    }

    /**
     * 保存整个 case 的播放设置（替换）。
     */
    suspend fun save(settings: CasePlaySettings): Unit = withContext(Dispatchers.IO) {
        if (settings.caseId.isBlank()) return@withContext
        val dao = AppDatabaseHolder.database?.casePlaySettingsDao
            ?: return@withContext
        runCatching {
            // Every field is written from settings in a new entity, and updateTime is stamped here
            // rather than taken from the caller.
            dao.savePlaySettings(
                CasePlaySettingsEntity(
                    caseId = settings.caseId,
                    bgmEnabled = settings.bgmEnabled,
                    bgmVolume = settings.bgmVolume.coerceIn(0, 100),
                    bgmMutedByHand = settings.bgmMutedByHand,
                    bgDisabled = settings.bgDisabled,
                    bgLocalPath = settings.bgLocalPath,
                    updateTime = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * 保存用户手动关闭/打开 BGM 的偏好。
     */
    suspend fun setBgmMutedByHand(caseId: String, muted: Boolean): Unit = withContext(Dispatchers.IO) {
        if (caseId.isBlank()) return@withContext
        val dao = AppDatabaseHolder.database?.casePlaySettingsDao ?: return@withContext
        runCatching {
            // With no stored row, a fresh entity keyed by caseId is used, so its other fields take
            // the entity's defaults.
            val existing = dao.getPlaySettings(caseId) ?: CasePlaySettingsEntity(
                caseId = caseId
            )
            // 避免重复写
            if (existing.bgmMutedByHand != muted) {
                // bgmEnabled is set to the opposite of muted to keep the two flags in step, so
                // muted=true stores bgmEnabled=false.
                dao.savePlaySettings(
                    existing.copy(
                        bgmMutedByHand = muted,
                        bgmEnabled = !muted,
                        updateTime = System.currentTimeMillis()
                    )
                )
            }
        }
    }
}
