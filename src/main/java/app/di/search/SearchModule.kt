package app.di.search

import com.peldavex.ai.compose.feature.search.repository.SearchRepository
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** 搜索模块的 Koin 定义。 */
val searchModule = module {

    /**
     * 搜索仓库。
     */
    single<SearchRepository> { SearchRepository() }

    /** 搜索页的 view model。 */
    viewModel { SearchViewModel(get()) }
}
