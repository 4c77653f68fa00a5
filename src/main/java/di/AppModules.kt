/*
 * Koin module for the login feature that shares one AuthRepository instance across a fresh login,
 * register or forgot-password view model built on each request.
 */
package di

import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    single<AuthRepository> {
        AuthRepository()
    }

    // get() resolves the single AuthRepository, so every view model holds the same instance.
    factory<LoginViewModel> {
        LoginViewModel(get())
    }

    factory<RegisterViewModel> {
        RegisterViewModel(get())
    }

    factory<ForgotPasswordViewModel> {
        ForgotPasswordViewModel(get())
    }
}
