/*
 * Registers the home feature with Koin: both repositories are single shared instances, while the
 * three view models are created per owner, each constructor argument resolved by type through
 * get().
 */
package feature.di

import com.peldavex.ai.compose.feature.home.repository.CommentRepository
import com.peldavex.ai.compose.feature.home.repository.HomeRepository
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val HomeModule = module {
    single { HomeRepository() }
    single { CommentRepository() }
    viewModel { HomeViewModel(get(), get()) }
    viewModel { CaseDetailViewModel(get(), get(), get()) }
    viewModel { CaseCommentViewModel(get()) }
}
