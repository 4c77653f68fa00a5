package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 案件草稿实体
 *
 * - 一行一草稿，进度信息和表单数据共存同一行
 * - JSON 字段用 String 存储（roles / voices / maps / bgm / tags），业务侧按需反序列化
 * - 封面图/视频上传字段拆成多个 String 列
 */
@Entity(tableName = "case_drafts")
data class CaseDraftEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,                              // 草稿主键
    val caseName: String,
    val caseId: String,
    // 封面（cover）
    val coverLocalUri: String?,
    val coverShowUrl: String?,
    val coverBaseUrl: String?,
    val coverResourceId: String?,
    val coverKind: String,                     // 封面类型，默认 IMAGE
    val coverVideoShowUrl: String?,
    val coverVideoBaseUrl: String?,
    val coverVideoResourceId: String?,
    val coverVideoTaskId: String?,
    val tagsJson: String,                      // 标签列表 JSON
    val synopsis: String,
    val baseInfo: String,
    val style: String,
    val privacy: Int,
    val bgmJson: String?,                      // BGM JSON（可空）
    // 角色列表 JSON
    val rolesJson: String,
    // 声音列表 JSON
    val voicesJson: String,
    // 地图列表 JSON
    val mapsJson: String,
    // 当前停留阶段，从 1 开始
    val stage: Int,
    val updateTime: Long,
) {
    /**
     * Builds a blank draft: id 0 so Room assigns a key on insert, cover kind "IMAGE", "[]" for
     * every JSON list field so each decodes to an empty list, null BGM, stage 1 and update time 0.
     */
    constructor() : this(
        id = 0L,
        caseName = "",
        caseId = "",
        coverLocalUri = null,
        coverShowUrl = null,
        coverBaseUrl = null,
        coverResourceId = null,
        coverKind = "IMAGE",
        coverVideoShowUrl = null,
        coverVideoBaseUrl = null,
        coverVideoResourceId = null,
        coverVideoTaskId = null,
        tagsJson = "[]",
        synopsis = "",
        baseInfo = "",
        style = "",
        privacy = 0,
        bgmJson = null,
        rolesJson = "[]",
        voicesJson = "[]",
        mapsJson = "[]",
        stage = 1,
        updateTime = 0L,
        )
}
