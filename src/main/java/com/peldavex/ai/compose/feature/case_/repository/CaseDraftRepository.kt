/*
 * Reads and writes case drafts through the DAO from AppDatabaseHolder, converting each stored row
 * to and from CaseDraft with one shared Json instance. Every public method wraps its work in
 * runCatching, so an uninitialised database or a DAO error comes back as a failed Result instead
 * of being thrown. save chooses between inserting a new row, writing over an existing id, or
 * reporting a name clash, based on SaveMode and the draft's id.
 */
package com.peldavex.ai.compose.feature.case_.repository

import database.AppDatabaseHolder
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import kotlinx.serialization.json.Json

/**
 * 病例草稿仓储（本地）
 *
 * 功能概述：
 * - 暴露草稿 CRUD
 * - 通过 kotlinx.serialization 与 [CaseDraft] 域模型转换
 * - 全部方法为挂起函数，统一用 Result<T> 包装错误
 */
class CaseDraftRepository {

    /** kotlinx.serialization Json */
    private val json = Json {
        // Unknown keys are ignored, so stored JSON carrying fields that CaseDraft lacks still
        // decodes, and isLenient relaxes the parser's syntax checks.
        ignoreUnknownKeys = true
        isLenient = true
    }

    /** 获取 DAO，未初始化时提供明确错误信息 */
    private fun dao() = AppDatabaseHolder.instance?.caseDraftDao()
        ?: error("数据库尚未初始化")

    /**
     * 列出全部草稿
     */
    suspend fun list(): Result<List<CaseDraft>> = runCatching {
        dao().getAll().map { it.toCaseDraft(json) }
    }

    /**
     * 草稿总数
     */
    suspend fun count() = runCatching {
        dao().count()
    }

    /**
     * 按 ID 获取草稿
     */
    suspend fun get(id: Long): Result<CaseDraft?> = runCatching {
        // A missing row gives a successful Result holding null, not a failure.
        dao().findById(id)?.toCaseDraft(json)
    }

    /**
     * 保存草稿
     *
     * 行为：
     * - [mode] [SaveMode.AUTO]: `id != 0` → 覆盖；`id == 0` 且同名草稿已存在 → 返回 [SaveDraftResult.NameConflict]；否则新建
     * - [mode] [SaveMode.INSERT_NEW]: 强制新建（id 置 0）
     * - [mode] [SaveMode.OVERWRITE]: 强制覆盖 `draft.id` 那条，id 为 0 时抛异常
     *
     * @return 成功产出 [SaveDraftResult]（新建 / 覆盖 / 重名），异常用 Result<T> 包装
     */
    suspend fun save(draft: CaseDraft, mode: SaveMode = SaveMode.AUTO): Result<SaveDraftResult> =
        runCatching {
            // The DAO is fetched once, so an uninitialised database fails the whole save before
            // any branch runs.
            val dao = dao()
            when (mode) {
                SaveMode.INSERT_NEW -> {
                    // Resetting id to 0 means that even a draft already holding id 5 is written as
                    // a new row.
                    val id = dao.insert(draft.copy(id = 0).toDto(json))
                    SaveDraftResult.Inserted(id)
                }
                SaveMode.AUTO -> {
                    if (draft.id != 0L) {
                        // 已有 ID：直接覆盖，不做重名检查
                        val id = dao.insert(draft.toDto(json))
                        SaveDraftResult.Updated(id)
                    } else {
                        // 新建：名称为空时不做重名检查；非空结果表示该名称已被占用
                        val cn = draft.info.caseName.trim()
                        // A blank or whitespace-only name skips the lookup: "  " trims to empty,
                        // newId stays null, and the draft is inserted.
                        val newId = if (cn.isEmpty()) null else dao.insertNamed(cn)
                        // A null result leads to a plain insert, while a non-null one is reported
                        // as the id of the draft already using that name, and nothing is written.
                        if (newId == null) {
                            val id = dao.insert(draft.toDto(json))
                            SaveDraftResult.Inserted(id)
                        } else {
                            // 名称已被占用 → 返回冲突信息供用户决策
                            SaveDraftResult.NameConflict(
                                existingDraftId = newId,
                                caseName        = cn,
                                sameNameCount   = dao.countMatching(cn),
                            )
                        }
                    }
                }
                SaveMode.OVERWRITE -> {
                    // An id of 0 raises IllegalStateException, which runCatching turns into a
                    // failed Result.
                    val draftId = draft.id.takeIf { it != 0L } ?: error("覆盖更新需要草稿 id")
                    val id = dao.insert(draft.copy(id = draftId).toDto(json))
                    SaveDraftResult.Updated(id)
                }
            }
        }

    /**
     * 删除单条草稿
     */
    suspend fun delete(id: Long): Result<Unit> = runCatching {
        // Only success or failure is reported, and any value the DAO call returns is discarded.
        dao().delete(id)
    }
}
