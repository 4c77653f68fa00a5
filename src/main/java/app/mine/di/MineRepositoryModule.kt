package app.mine.di

import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import org.koin.dsl.module

/**
 * The repositories of the mine screen that compile so far (level rule, unread messages); [mineModule]
 * declares the same singles and takes over once its view models are in.
 */
val mineRepositoryModule = module {
    single { DetectiveLevelRuleRepository() }
    single { MessageRepository() }
    single { SignRepository() }
}
