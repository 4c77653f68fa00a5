package square.di

import com.peldavex.ai.compose.feature.square.repository.SquareRemoteSource
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel2
import org.koin.dsl.module

val SquareModule = module{
    single { SquareRemoteSource() }
    // Registered as single, so one view model instance is shared everywhere.
    single {
        SquareViewModel2(get())
    }
}
