package di2

import al.Module
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository

object AppModule {
    /**
     * Built once, on first access to AppModule, because object properties initialize together with
     * the object.
     */
    val module = Module().apply {
        single { ShareInfoRepository() }
    }
}
