package rolesetup

import ai.feature.mvi.CaseRoleUiState
import ai.feature.mvi.RoleAction
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.UploadedImage

/** The role step's screen (RoleSetupContent) state: the role view model's [CaseRoleUiState]. */
typealias AddSoundUiState = CaseRoleUiState

/** What the role step's screen sends; [toAction] gives the role view model's [RoleAction]. */
sealed interface AddSoundUiIntent {
    data object AddRole : AddSoundUiIntent
    data object GenerateRolesByAi : AddSoundUiIntent
    data class ChangeAiRoleCount(val count: Int) : AddSoundUiIntent
    data class DeleteRole(val roleId: Long) : AddSoundUiIntent
    /** The roles in their new order after a drag. */
    data class ReorderRoles(val roles: List<CaseRole>) : AddSoundUiIntent
    data class ToggleRoleExpanded(val roleId: Long) : AddSoundUiIntent
    data class UpdateRole(val role: CaseRole) : AddSoundUiIntent
    /** An avatar from the image library (or generated there). */
    data class UpdateRoleAvatar(val roleId: Long, val image: UploadedImage) : AddSoundUiIntent
    /** An avatar picked on the device (Uri string), to upload; null when the picker was cancelled. */
    data class UploadRoleAvatar(val roleId: Long, val uri: String?) : AddSoundUiIntent
}

/**
 * The view model's action for the intent (none for a cancelled avatar pick). A reorder comes as the new list; the view model moves one role, so
 * the role that moved farthest from its place in [roles] is the one moved.
 */
fun AddSoundUiIntent.toAction(roles: List<CaseRole>): RoleAction? = when (this) {
    AddSoundUiIntent.AddRole -> RoleAction.AddRole
    AddSoundUiIntent.GenerateRolesByAi -> RoleAction.GenerateRoles
    is AddSoundUiIntent.ChangeAiRoleCount -> RoleAction.ChangeGenerateCount(count)
    is AddSoundUiIntent.DeleteRole -> RoleAction.RemoveRole(roleId)
    is AddSoundUiIntent.ReorderRoles -> {
        val moved = this.roles.withIndex().maxByOrNull { (to, role) ->
            kotlin.math.abs(to - roles.indexOfFirst { it.id == role.id })
        }
        val from = moved?.let { m -> roles.indexOfFirst { it.id == m.value.id } } ?: 0
        RoleAction.MoveRole(from, moved?.index ?: 0)
    }
    is AddSoundUiIntent.ToggleRoleExpanded -> RoleAction.ToggleRoleExpand(roleId)
    is AddSoundUiIntent.UpdateRole -> RoleAction.UpdateRole(role)
    is AddSoundUiIntent.UpdateRoleAvatar -> RoleAction.SetRoleAvatarFromLibrary(roleId, image)
    is AddSoundUiIntent.UploadRoleAvatar -> uri?.let { RoleAction.UploadRoleAvatar(roleId, it) }
}

/** What the image library's AI generation gets for a role avatar: the kind, the role's fields, the dialog's texts. */
typealias AiImageGenerateConfig = model.AiConfig
