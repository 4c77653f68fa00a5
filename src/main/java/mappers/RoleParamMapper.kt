package mappers

import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.http.api.RoleParam

/** 已有角色转为 aiGenerate/role 的 role[i] 参数（type：1=凶手，0=嫌疑人）。 */
fun CaseRole.toRoleParam(): RoleParam = RoleParam(
    type = if (isCulprit) 1 else 0,
    name = name,
    public_identity = identity,
    intro = intro,
    speak_style = speakStyle,
    relationships = relations,
    suspects = suspicion,
)
