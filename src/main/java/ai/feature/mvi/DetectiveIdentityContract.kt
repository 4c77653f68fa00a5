/*
 * Groups the state, intents and one-shot effects for creating, editing and deleting a detective
 * identity under one marker interface, which each of them implements. The companion holds fixed
 * option lists that a UiState can carry. A null options value means nothing is offered yet.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity

interface DetectiveIdentityContract {
    /** 三组身份选项：性别、级别、风格。 */
    data class IdentityOptions(
        val sexes: List<String> = emptyList(),
        val levels: List<String> = emptyList(),
        val styles: List<String> = emptyList(),
    )

    data class UiState(
        // null = 尚无可用选项。
        val options: IdentityOptions? = null,
    ) : DetectiveIdentityContract

    /** 侦探身份编辑提交的表单字段。 */
    data class IdentitySubmitForm(
        val name: String,
        val sex: String,
        val level: String,
        val style: String,
        val intro: String,
        val avatar: String,
        val avatarId: String,
    )

    sealed interface IdentityIntent : DetectiveIdentityContract {
        /** 新建/编辑侦探身份：editing 非空 = 编辑该项，为空 = 新建。 */
        data class SaveIdentity(
            val editing: DetectiveIdentity?,
            val form: IdentitySubmitForm,
        ) : IdentityIntent
        /**
         * Carries the whole identity rather than an id, matching how SaveIdentity passes the
         * edited item.
         */
        data class DeleteIdentity(val identity: DetectiveIdentity) : IdentityIntent
    }

    /**
     * One-off outcomes, kept apart from UiState so they are not part of the persistent screen
     * state.
     */
    sealed interface Effect : DetectiveIdentityContract {
        data object Saved : Effect
        data object Deleted : Effect
        data class ShowToast(val message: String) : Effect
    }

    /**
     * Shared, read-only values: listOf returns lists that expose no mutating methods.
     */
    companion object {
        /** 身份选项的固定取值。 */
        val options: DetectiveIdentityContract.IdentityOptions = DetectiveIdentityContract.IdentityOptions(
            sexes = listOf("男", "女"),
            levels = listOf("探长", "警司", "少卿", "顾问", "见习侦探"),
            styles = listOf("缜密推理", "大胆果决", "锐利多疑", "心理博弈", "痕迹鉴定"),
        )
    }
}
