/*
 * Koin module providing one VersionRepository shared by every injection.
 */
package app.feature.update

import com.peldavex.ai.compose.feature.update.repository.VersionRepository
import org.koin.dsl.module

val updateModule = module {
    single { VersionRepository() }
}
