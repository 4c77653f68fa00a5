/*
 * Registers one shared CreatorRepository instance in a Koin module so it can be injected.
 */
package app.di3

import com.peldavex.ai.compose.feature.creator.repository.CreatorRepository
import org.koin.dsl.module

object DiModule {
    val instance = module {
        // Repositories
        single { CreatorRepository() }
    }
}
