/*
 * Registers the Koin definitions for the case chat feature: two repositories as singletons, and
 * InvestigateViewModel as a view-model factory. Each of the view model's eight dependencies is
 * resolved by type with get() when the view model is created. StartPlayStore, StartPlayRepository,
 * IdentityRepository, CaseCloseStateHolder, ChatListState, SuspectRegistry and UserState are not
 * declared here, so they must come from another loaded module, or Koin throws on the first
 * request.
 */
package app.di.chat

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatListState
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectRegistry
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * 线索 Chat 模块的 Koin 定义。
 */
val chatModule = module {

    // --- 线索 Chat 仓库 ---
    single<CaseChatRepository> {
        // A single is built once, on first resolution, and then reused, so every consumer shares
        // the same repository state.
        CaseChatRepository()
    }

    // --- 线索游玩设置仓库 ---
    single<CasePlaySettingsRepository> {
        CasePlaySettingsRepository()
    }

    /**
     * 线索 Chat 页面 ViewModel。
     *
     * 依赖项（8 个，均通过 get() 解析）:
     * caseChatRepository  — 线索聊天数据仓库
     * startPlayStore      — 游玩会话状态
     * startPlayRepository — 游玩数据仓库
     * identityRepository  — 身份仓库
     * closeStateHolder    — 线索关闭状态持有者
     * chatListState       — 聊天列表状态
     * suspectRegistry     — 嫌疑人注册表
     * userState           — 用户状态
     */
    viewModel {
        // Named arguments tie each get() to its parameter by type, so reordering the constructor
        // parameters cannot swap dependencies.
        InvestigateViewModel(
            caseChatRepository = get<CaseChatRepository>(),
            startPlayStore = get<StartPlayStore>(),
            startPlayRepository = get<StartPlayRepository>(),
            identityRepository = get<IdentityRepository>(),
            closeStateHolder = get<CaseCloseStateHolder>(),
            chatListState = get<ChatListState>(),
            suspectRegistry = get<SuspectRegistry>(),
            userState = get<UserState>(),
        )
    }
}
