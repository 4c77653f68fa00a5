/*
 * Registers the feedback and report repositories as Koin singletons and their view models as
 * view-model factories. Koin fills each get() from the parameter type the constructor expects, so
 * each matching type needs a binding in the loaded modules.
 */
package app.feedback.di

import com.peldavex.ai.compose.feature.feedback.repository.FeedbackRepository
import com.peldavex.ai.compose.feature.feedback.repository.ReportRepository
import com.peldavex.ai.compose.feature.feedback.viewmodel.FeedbackViewModel
import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object FeedbackModule {

    val module = module {
        // Repository 层（单例）
        single<FeedbackRepository> {
            // Built once and shared by every component that asks for this type.
            FeedbackRepository()
        }
        single<ReportRepository> {
            ReportRepository()
        }

        // ViewModel 层
        viewModel {
            FeedbackViewModel(get())
        }
        viewModel {
            // Koin resolves each of the two get() calls separately, by the type of its parameter.
            ReportViewModel(get(), get())
        }
    }
}
