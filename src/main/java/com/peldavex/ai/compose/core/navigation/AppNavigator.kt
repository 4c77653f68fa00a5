/*
 * Gatekeeps and dispatches navigation. While the user is logged out, routes whose class is in
 * routeFilter become LoginRoute. Commands run on the attached Navigator, or wait in
 * pendingCommands under lock until AppNavHost attaches one and drains them. The companion holds
 * the global instance that the static helpers use, and those helpers throw until it is bound.
 * Typed results travel through resultEvents as pairs of key and raw value, encoded and decoded by
 * a NavResultKey.
 */
package com.peldavex.ai.compose.core.navigation

import androidx.navigation3.runtime.NavKey
import com.peldavex.ai.compose.core.state.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass
import nav.NavRoute
import app.screens.HomeDestination
import auth.LoginRoute

class AppNavigator(
    val userState : UserState, // 用于路由拦截判断的用户状态
) {
    // 需要拦截的路由类型集合：探案与账号相关的页面要先登录
    val routeFilter: MutableSet<KClass<out NavKey>> = mutableSetOf(
        app.misc.Investigate::class, mine.EditProfileArgs::class, mine.RepositoryResult::class,
        app.mine.RealNameAuthRoute::class, mineroutes.BanListNavEntry::class, teen.PasswordKeyItem::class,
        feedbackroutes.Feedback::class, mine.FollowListDestination::class, mineroutes.InviteNavEntry::class,
        mine.CaseRecordArgs::class, message.MessageListRoute::class,
    )

    // 导航器未就绪时暂存的命令
    val pendingCommands = ArrayDeque<NavCommand>()

    // 保护 navigator 与 pendingCommands 的锁
    val lock = Any()

    /**
     * Set and cleared by AppNavHost under lock; while it is null, dispatch queues commands instead
     * of running them.
     */
    var navigator: Navigator? = null

    // 受限路由在用户未登录时重定向到登录页
    fun resolveRoute(route: NavKey): NavKey {
       // Matches the exact runtime class and reads the login state at call time; for example,
       // Investigate while logged out yields LoginRoute, and any route outside the set passes
       // through unchanged.
       return if (routeFilter.contains(route::class) && !userState.isLoggedIn.value) LoginRoute else route
    }

    // Resolve the route, then dispatch a navigate command.
    fun navigate(route: NavKey, options: NavigationOptions?){
        val route = resolveRoute(route)
        val command = NavCommand.NavigateTo(
            route = route,
            navOptions = options
        )
        dispatch(command)
    }

    /**
     * Without replay, a result sent while nobody collects is lost. When collectors fall behind,
     * tryEmit returns false once 32 values are buffered.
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
                // The command runs while the lock is held; because JVM monitors are reentrant, a
                // command that dispatches again on the same thread does not deadlock.
                command.execute(nav)
            }else {
                pendingCommands.addLast(command)
            }
        }
    }

    /**
     * 应用级导航入口。
     *
     * 通过 [navigator] 绑定 [AppNavigator] 后对外提供导航能力。
     */
    companion object {
        /**
         * Volatile, so a binding made on the main thread is seen by callers on other threads.
         */
        @Volatile
        var navigator: AppNavigator? = null
            set(value) {
                field = value
            }

        fun requireNavigator(): AppNavigator {
            // Throws IllegalStateException when called before AppNavHost has bound an instance.
            return navigator ?: error("AppNavigator is not bound")
        }

        fun navigate(route: NavRoute) {
            requireNavigator().navigate(route, null)
        }

        fun navigateUp() {
            requireNavigator().dispatch(NavCommand.NavigateUp)
        }

        /** 返回上一页（同 [navigateUp]）。 */
        fun goBack() = navigateUp()
        fun navigateBack() = navigateUp()

        fun navigateAndPopUpTo(
            route: NavRoute,
            popUpToRoute: NavRoute,
            inclusive: Boolean,
        ) {
            requireNavigator().navigate(
                route = route,
                options = NavigationOptions(
                    popUpToRoute = popUpToRoute,
                    inclusive = inclusive,
                ),
            )
        }

        fun resetTo(route: HomeDestination) {
            requireNavigator().run {
                // Passed through resolveRoute like every other navigate call; HomeDestination is
                // not in routeFilter, so it passes unchanged.
                dispatch(NavCommand.ResetTo(resolveRoute(route)))
            }
        }

        fun <T> sendResult(
            key: NavResultKey<T>,
            result: T,
        ) {
            // The result of tryEmit is ignored, so a value that finds no collector or a full
            // buffer is silently dropped.
            requireNavigator().resultEvents.tryEmit(
                ResultEvent(
                    key = key.getKey(),
                    rawValue = key.toRawValue(result),
                ),
            )
        }

        fun <T> resultEvents(
            key: NavResultKey<T>,
        ): Flow<T> {
            // Each collector gets only events whose getKey() matches this key, decoded by the
            // key's own fromRawValue.
            return requireNavigator().resultEvents
                .filter { it.key == key.getKey() }
                .map { key.fromRawValue(it.rawValue) }
        }
    }
}
