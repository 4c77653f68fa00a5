package app.teen.di

import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository
import org.koin.core.module.Module
import org.koin.dsl.module

// Teen mode bindings.
val TeenModule: Module = module {
    // Single, so every injection point gets the same TeenModeRepository instance.
    single { TeenModeRepository() }
    
}
