package app.mine.di

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.RealNameRepository
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * 设置、实名认证、修改密码页的绑定：与 [mineModule] 中同名的几条相同，mineModule 尚未载入时由这里提供。
 */
val settingsModule = module {
    single { InviteRepository() }
    single { RealNameRepository() }
    viewModel {
        ChangePasswordViewModel(
            get<AuthRepository>(),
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
        InviteCodeViewModel(
            get<InviteRepository>(),
            get<UserState>()
        )
    }
}
