/*
 * Checks a role list in a fixed order and returns a RoleGate for the first problem found, or a
 * no-argument RoleGate when every check passes. It checks duplicate names first, then the count,
 * which must be 3 to 15 inclusive, then each role's fields and voice.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.RoleGate
import com.peldavex.ai.compose.feature.case.model.firstDuplicateRoleName

/** 角色列表聚合校验：命名唯一 / 数量 3-15 / 单角色字段齐备 / 音色齐备（由调用方判断）。 */
object RoleValidator {
    /**
     * hasVoice is called once per role that the loop reaches, with that role's id, which may be
     * null.
     */
    fun validateRoles(roles: List<CaseRole>, hasVoice: (Long?) -> Boolean): RoleGate {
        val dupName = roles.firstDuplicateRoleName()
        if (dupName != null) return RoleGate("角色名称不能重复：$dupName")
        if (roles.size < 3) {
            return RoleGate("角色至少需要 3 名，当前 ${roles.size} 名")
        }
        if (roles.size > 15) {
            return RoleGate("角色最多 15 名，当前 ${roles.size} 名")
        }
        // Stops at the first incomplete role and lists all of its missing items along with its id.
        // A blank name falls back to the role's 1-based position, so an unnamed second role is
        // called 第 2 个角色.
        roles.forEachIndexed { index, role ->
            val voiceReady = hasVoice(role.id)
            val missing = buildList {
                if (role.avatarName.isNullOrBlank()) add("角色头像")
                if (role.name.isBlank()) add("姓名")
                if (role.identity.isBlank()) add("公开身份")
                if (role.intro.isBlank()) add("人物简介")
                if (role.speakStyle.isBlank()) add("说话风格")
                if (role.relations.isBlank()) add("人际关系")
                if (role.suspicion.isBlank()) add("潜在矛盾或可疑点")
                if (voiceReady.not()) add("角色音色")
            }
            if (missing.isNotEmpty()) {
                val name = role.name.trim().ifEmpty { "第 ${index + 1} 个角色" }
                return RoleGate("「$name」还缺：${missing.joinToString("、")}", role.id)
            }
        }
        return RoleGate()
    }
}
