/*
 * An immutable case draft holding its info, roles, voices keyed by Long, maps, editing stage and
 * audit state. failReason returns riskDescription only when the audit failed, and resetIds copies
 * the draft with every server id blanked.
 */
package com.peldavex.ai.compose.feature.case.model

import com.peldavex.ai.bean.AddSoundBean

data class CaseDraft(
    val id: Long = 0L,
    val caseId: String = "",
    val info: CaseDraftInfo = CaseDraftInfo(),
    val roles: List<CaseRole> = emptyList(),
    val voices: Map<Long, AddSoundBean> = emptyMap(),
    val maps: List<CaseMap> = emptyList(),
    val stage: Int = STAGE_CASE_INFO,
    val updateTime: Long = 0L,
    val auditStatus: Int = AUDIT_STATUS_NORMAL,
    val riskDescription: String = "",
) {
    companion object {
        const val STAGE_CASE_INFO = 1
        const val STAGE_ROLE_SETUP = 2
        const val STAGE_MAP_SETUP = 3

        const val AUDIT_STATUS_NORMAL = 1
        const val AUDIT_STATUS_FAILED = 3
        const val AUDIT_STATUS_FROZEN = 4
    }

    val failReason: String?
        get() = if (auditStatus == AUDIT_STATUS_FAILED) riskDescription else null

    /**
     * A default draft gives false, while a nonzero id or a non-blank caseId gives true.
     */
    fun hasContent(): Boolean = id != 0L || caseId.isNotBlank()

    // Copy with the server ids of the case, its roles, maps and map markers cleared
    fun resetIds(): CaseDraft {
        val newRoles = roles.map { it.copy(remoteId = "") }
        // Markers sit inside each map, so their ids are cleared there too, while info, voices and
        // stage carry over unchanged.
        val newMaps = maps.map { map ->
            map.copy(
                remoteId = "",
                markers = map.markers.map { it.copy(remoteId = "") },
            )
        }
        return copy(
            caseId = "",
            roles = newRoles,
            maps = newMaps,
        )
    }
}
