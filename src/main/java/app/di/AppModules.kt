/*
 * Registers the app's Koin bindings: one shared Repository, plus view model definitions for the
 * main, demo and second screens.
 */
package app.di

import app.data.Repository
import app.viewmodel.MainViewModel
import com.peldavex.ai.compose.demo.demo.viewmodel.DemoViewModel
import com.peldavex.ai.compose.demo.demo.viewmodel.SecondViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// 核心模块 Koin 模块定义
val modules = module {
    single<Repository> { Repository() }

    viewModel<MainViewModel> {
        // get() resolves the single Repository above, so every MainViewModel receives the same
        // instance.
        MainViewModel(get())
    }

    viewModel<DemoViewModel> {
        DemoViewModel()
    }

    viewModel<SecondViewModel> {
        SecondViewModel()
    }
}
