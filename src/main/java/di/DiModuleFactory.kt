/*
 * Koin module for the welfare feature that keeps one SpreadActivityRepository and builds both view
 * models anew on each request.
 */
package di

import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.compose.feature.welfare.viewmodel.DailyBenefitViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val welfareModule: Module = module {
    single<SpreadActivityRepository> {
        SpreadActivityRepository()
    }

    factory<DailyBenefitViewModel> {
        // Each get() resolves by the inferred constructor parameter type, and Koin fails at
        // creation if any definition is absent.
        DailyBenefitViewModel(get(), get(), get())
    }

    // Callers must pass activityId as an injection parameter, for example parametersOf("42").
    factory<ActivitySubmitViewModel> { (activityId: String) ->
        ActivitySubmitViewModel(get(), activityId)
    }
}
