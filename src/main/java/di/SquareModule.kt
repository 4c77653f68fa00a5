package di

import com.peldavex.ai.compose.feature.square.repository.SquareRemoteSource
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel2
import org.koin.core.module.Module
import org.koin.dsl.module

val squareModule: Module = module {
    single<SquareRemoteSource> {
        SquareRemoteSource()
    }

    // Shared across screens, so registered as a singleton rather than a factory.
    single<SquareViewModel2> {
        SquareViewModel2(get())
    }

    // A new instance is created per injection, but all of them share the single
    // SquareRemoteSource.
    factory<SquareViewModel> {
        SquareViewModel(get())
    }
}
