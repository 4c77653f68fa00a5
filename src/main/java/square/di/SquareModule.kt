/*
 * Registers the square feature with Koin: one shared remote source, a SquareViewModel2 declared as
 * a single and not a viewModel, and list view models built per tab.
 */
package square.di

import com.peldavex.ai.compose.feature.square.repository.SquareRemoteSource
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel2
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val SquareModule = module{
    single { SquareRemoteSource() }
    single {
        SquareViewModel2(get())
    }
    // 每个 tab 一个列表 view model，参数为 tab 的 key
    viewModel { (tabKey: String) -> SquareViewModel(tabKey, get(), get()) }
}
