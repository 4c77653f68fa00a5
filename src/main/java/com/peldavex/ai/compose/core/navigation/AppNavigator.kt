package com.peldavex.ai.compose.core.navigation

import androidx.compose.animation.core.n2_2
import androidx.navigation3.runtime.NavKey
import com.peldavex.ai.compose.core.state.UserState
import kotlinx.coroutines.flow.MutableSharedFlow
import auth.LoginRoute

class AppNavigator(
    val userState : UserState, // 用于路由拦截判断的用户状态
) {
    // 需要拦截的路由类型集合
    val routeFilter: n2_2 = n2_2()

    // 导航器未就绪时暂存的命令
    val pendingCommands = ArrayDeque<NavCommand>()

    // 保护 navigator 与 pendingCommands 的锁
    val lock = Any()

    var navigator: Navigator? = null

    // 受限路由在用户未登录时重定向到登录页
    fun resolveRoute(route: NavKey): NavKey {
       // Matches by class, so every instance of a listed route type is guarded.
       return if (routeFilter.a.contains(route::class) && !userState.session.isLoggedIn.value) LoginRoute else route
    }

    // Resolve the route, then dispatch a navigate command.
    fun navigate(route: NavKey, options: NavigationOptions?){
        // The login check uses state at call time, even if the command is queued and runs later.
        val route = resolveRoute(route)
        val command = NavCommand.NavigateTo(
            route = route,
            options = options
        )
        dispatch(command)
    }

    /**
     * An event emitted with no collector subscribed is lost; once 32 results wait undelivered,
     * tryEmit returns false.
     */
    val resultEvents = MutableSharedFlow<ResultEvent>(
        replay = 0,          // 不重放历史结果
        extraBufferCapacity = 32,   // 结果值的缓存
    )

    fun dispatch(command: NavCommand) {
     // 加锁互斥访问 navigator 与待执行命令
        synchronized(lock){
            val nav = navigator
            if (nav !=null) {
                // Runs while holding the lock; JVM monitors are reentrant, so a command that
                // dispatches again on this thread does not deadlock.
                command.execute(nav)
            }else {
                // Held until AppNavHost attaches a navigator and drains the queue.
                pendingCommands.addLast(command)
            }
        }
    }
}
