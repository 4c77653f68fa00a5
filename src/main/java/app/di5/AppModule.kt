/*
 * Registers the app's objects in one Koin module: repositories, the states built on them, a shared
 * coroutine scope and the main view model. Every entry is a single instance shared by all get()
 * calls, except MainViewModel, which Koin creates per view-model owner.
 */
package app.di5

import app.flow.StateHolder
import com.peldavex.ai.compose.core.config.SystemConfigRepository
import com.peldavex.ai.compose.core.state.AppState
import com.peldavex.ai.compose.core.state.BooleanStateHolder
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.user.UserRepository
import com.peldavex.ai.util.AppScopeHolder
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import viewmodel.MainViewModel

/**
 * Koin 模块定义类
 * 集中注册所有提供类型的来源。
 */
object AppModule {
    val defaultModule = module {
        single { UserRepository() }
        single { UserState(get(), get()) }
        single { SystemConfigRepository() }
        single { SystemConfigState(get(), get()) }
        single { BooleanStateHolder() }
        // Typed as CoroutineScope so that get() calls asking for that interface resolve to the
        // scope from AppScopeHolder.
        single<CoroutineScope> { AppScopeHolder.scope }
        single { AppState() }
        single { StateHolder() }
        viewModel { MainViewModel(get()) }
    }
}
