/*
 * Registers the two shop repositories as Koin singletons and the shop, coin-record and VIP-record
 * view models as view-model factories. Koin resolves each get() from the parameter type of that
 * constructor.
 */
package app.shop.di

import com.peldavex.ai.compose.feature.shop.repository.ShopRepository
import com.peldavex.ai.compose.feature.shop.repository.ShopRepository2
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.VipRecordsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ShopModule {

    val module = module {
        // Repository 层（单例）
        single<ShopRepository> {
            ShopRepository()
        }
        // A separate binding keyed by its own class, so it is created and shared apart from
        // ShopRepository.
        single<ShopRepository2> {
            ShopRepository2()
        }

        // ViewModel 层
        viewModel {
            // Koin creates a view model per owner, while any repository it receives through get()
            // is the shared singleton.
            ShopViewModel(get())
        }
        viewModel {
            CoinRecordsViewModel(get())
        }
        viewModel {
            VipRecordsViewModel(get())
        }
    }
}
