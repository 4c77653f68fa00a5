package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.UploadedImage

/**
 * 用户意图
 */
sealed interface RoleAction {
    /** AI 生成角色 */
    data object GenerateRoles : RoleAction

    /** 修改生成数量 */
    data class ChangeGenerateCount(val count: Int) : RoleAction

    /** 添加角色 */
    data object AddRole : RoleAction

    /** 更新角色信息 */
    data class UpdateRole(val role: CaseRole) : RoleAction

    /** 删除角色 */
    data class RemoveRole(val roleId: Long) : RoleAction

    /** 移动角色位置 */
    data class MoveRole(val from: Int, val to: Int) : RoleAction

    /** 切换角色展开/收起 */
    data class ToggleRoleExpand(val roleId: Long) : RoleAction

    /** 上传角色头像（Uri 字符串） */
    data class UploadRoleAvatar(val roleId: Long, val uri: String) : RoleAction

    /** 设置角色头像（来自素材库） */
    data class SetRoleAvatarFromLibrary(val roleId: Long, val image: UploadedImage) : RoleAction

    /** 保存草稿 */
    data object SaveDraft : RoleAction

    /** 解决同名草稿冲突 */
    data class ResolveDraftConflict(val overwrite: Boolean) : RoleAction

    /** 关闭同名草稿冲突 */
    data object DismissDraftConflict : RoleAction

    /** 进入地图设置 */
    data object GoToMapSetup : RoleAction
}
