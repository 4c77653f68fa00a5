/*
 * Registers with Koin the repositories and view models behind the personal-account screens. Each
 * repository is a single, so every view model that asks for one gets the same instance for the
 * life of the Koin container. Each view model is built fresh per ViewModel owner and pulls its
 * dependencies with get. UserState, CaseDraftStore, AuthRepository and SpreadActivityRepository
 * are not declared here, so another module loaded into the same Koin application must provide
 * them, or get throws when the view model that needs one is first created.
 */
package app.mine.di

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import com.peldavex.ai.compose.feature.mine.repository.BanRepository
import com.peldavex.ai.compose.feature.mine.repository.CaseRecordRepository
import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository
import com.peldavex.ai.compose.feature.mine.repository.FollowRepository
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.repository.MyCaseRepository
import com.peldavex.ai.compose.feature.mine.repository.ProfileRepository
import com.peldavex.ai.compose.feature.mine.repository.RealNameRepository
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.DetectiveLevelRuleViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin creates singles lazily on first lookup, so the order of these definitions does not matter,
 * and no repository is built until something resolves it.
 */
val mineModule = module {
    single { SignRepository() }
    // CaseFilterHolder is held as one shared instance, so every lookup of it returns the same
    // object.
    single { CaseFilterHolder() }
    single { InviteRepository() }
    single { RealNameRepository() }
    single { ProfileRepository() }
    single { MyCaseRepository() }
    single { FollowRepository() }
    single { BanRepository() }
    single { CaseRecordRepository() }
    single { DetectiveLevelRuleRepository() }
    // MineViewModel, MineReviewViewModel and MessageViewModel all receive this one
    // MessageRepository, so any state kept inside it is visible to all three.
    single { MessageRepository() }

    viewModel {
        ChangePasswordViewModel(
            get<AuthRepository>(),
            get<UserState>()
        )
    }
    viewModel {
        DetectiveLevelRuleViewModel(
            get<DetectiveLevelRuleRepository>()
        )
    }
    // Each get resolves by its type argument, so every argument is typed against the matching
    // constructor parameter and a misplaced dependency fails to compile rather than wiring the
    // wrong object.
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
        MineReviewViewModel(
            get<InviteRepository>(),
            get<SpreadActivityRepository>(),
            get<MessageRepository>(),
            get<SignRepository>(),
            get<UserState>()
        )
    }
    // FollowFollowingViewModel and FollowFansViewModel are handed the same FollowRepository
    // instance.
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
        MessageViewModel(
            get<MessageRepository>(),
            get<CaseDraftStore>()
        )
    }
    // This is the same InviteRepository single that MineReviewViewModel receives.
    viewModel {
        InviteCodeViewModel(
            get<InviteRepository>(),
            get<UserState>()
        )
    }
    viewModel {
        RealNameAuthViewModel(
            get<RealNameRepository>(),
            get<UserState>()
        )
    }
    viewModel {
        EditProfileViewModel(
            get<ProfileRepository>(),
            get<UserState>()
        )
    }
}
