/*
 * Koin module that registers ShareInfoRepository as one shared single instance.
 */
package di2

import org.koin.core.module.Module
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository

object AppModule {
    val module = Module().apply {
        single { ShareInfoRepository() }
    }
}
