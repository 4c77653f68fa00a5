package app.login.di

import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Login feature bindings: one shared repository; each view model gets it together with UserState.
val LoginModule: Module = module {
    // Single, so all three view models share one AuthRepository; the other constructor argument
    // must be bound elsewhere, as this module binds only AuthRepository.
    single<AuthRepository> { AuthRepository() }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { RegisterViewModel(get(), get()) }
    viewModel { ForgotPasswordViewModel(get(), get()) }

}
