package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 单案 Play 界面设置 Entity：每个 caseId 一行；
 * 语音、BGM、背景三类设置合并存储。
 */
@Entity(tableName = "case_play_settings")
data class CasePlaySettingsEntity(
    @PrimaryKey
    val caseId: String,

    // 语音自动播放开关
    val voiceAutoPlay: Boolean = false,

    // BGM 设置
    val bgmEnabled: Boolean = true,
    val bgmVolume: Int = 60,
    val bgmMutedByHand: Boolean = false,

    // 背景设置
    val bgDisabled: Boolean = false,
    val bgLocalPath: String = "",

    val updateTime: Long = 0L,
)
