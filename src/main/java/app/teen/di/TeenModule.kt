/*
 * Registers a single shared TeenModeRepository with Koin, plus a TeenModeViewModel factory that
 * takes two injected dependencies and one value passed as a parameter when the view model is
 * requested.
 */
package app.teen.di

import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository
import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// Teen mode bindings.
val TeenModule: Module = module {
    single { TeenModeRepository() }
    // 参数 0：进入页面时青少年模式是否已开启
    viewModel { params -> TeenModeViewModel(get(), get(), params.get()) }
    
}
