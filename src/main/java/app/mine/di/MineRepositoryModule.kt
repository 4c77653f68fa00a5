package app.mine.di

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.BanRepository
import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository
import com.peldavex.ai.compose.feature.mine.repository.FollowRepository
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.repository.ProfileRepository
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.DetectiveLevelRuleViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel
import com.peldavex.ai.compose.feature.mine.repository.MyCaseRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.compose.feature.mine.repository.CaseRecordRepository
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The part of [mineModule] that compiles so far (the mine page, level rule, unread messages, profile editing, follows
 * and fans, ban list, invite friends, the review-mode mine page, play history), with the same definitions; [mineModule] takes over once all its view models are in.
 */
val mineRepositoryModule = module {
    single { DetectiveLevelRuleRepository() }
    single { MessageRepository() }
    single { SignRepository() }
    single { ProfileRepository() }
    single { FollowRepository() }
    single { BanRepository() }
    single { CaseRecordRepository() }
    single { MyCaseRepository() }
    single { CaseFilterHolder() }
    viewModel { DetectiveLevelRuleViewModel(get<DetectiveLevelRuleRepository>()) }
    viewModel {
        FollowFollowingViewModel(
            get<FollowRepository>()
        )
    }
    viewModel {
        FollowFansViewModel(
            get<FollowRepository>()
        )
    }
    viewModel {
        BanListViewModel(
            get<BanRepository>()
        )
    }
    viewModel {
        EditProfileViewModel(
            get<ProfileRepository>(),
            get<UserState>()
        )
    }
    viewModel {
        // 邀请好友页：进入即加载活动列表
        InviteFriendViewModel(
            get<InviteRepository>(),
            get<SpreadActivityRepository>(),
            true
        )
    }
    viewModel {
        MineReviewViewModel(
            get<InviteRepository>(),
            get<SpreadActivityRepository>(),
            get<MessageRepository>(),
            get<SignRepository>(),
            get<UserState>()
        )
    }
    viewModel { params ->
        // 探案记录的每个 tab（全部/成功/失败）一个实例，tab 由参数给出
        CaseRecordViewModel(params.get(), get<CaseRecordRepository>(), get<CaseFilterHolder>())
    }
    viewModel {
        MineViewModel(
            get<MyCaseRepository>(),
            get<CaseDraftStore>(),
            get<UserState>(),
            get<MessageRepository>(),
            get<SignRepository>()
        )
    }
    viewModel {
        MessageViewModel(
            get<MessageRepository>(),
            get<CaseDraftStore>()
        )
    }
    viewModel { params ->
        // 系统消息详情：消息 id 由参数给出（详情页传路由 MessageDetailRoute，取其 id）
        MessageDetailViewModel(get<MessageRepository>(), params.getOrNull<navigation.MessageDetailRoute>()?.id ?: params.get())
    }
}
