package app.di4

import com.peldavex.ai.compose.core.navigation.AppNavigator
import org.koin.dsl.module

/**
 * 依赖注入模块：将 [AppNavigator] 注册为单例，其所需的 UserState 从容器中解析。
 */
val appModule = module {
    // Created on first request and then reused for every later injection from this container.
    single { AppNavigator(get()) }
}
