/*
 * Logs the user out locally. Both functions clear AppStore and close and drop the Room database
 * references inside an app-scope coroutine. clearAndToLogin also removes the token header and
 * resets the navigator's user state to a logged-out guest.
 */
package com.peldavex.ai.util

import com.peldavex.ai.compose.core.navigation.AppNavigator as AppNavigator2
import http.AppContext
import database.AppDatabaseHolder
import kotlinx.coroutines.launch

object LoginUtils {

    fun clear() {
        AppScopeHolder.scope.launch {
            // 清空本地存储的用户数据
            AppStore.clear()
            // 释放 Room
            AppDatabaseHolder.database?.let {
                it.close()
                AppDatabaseHolder.database = null
            }
            // Reset even when the database reference was already null.
            AppDatabaseHolder.cachedInstance = null
        }
    }

    fun clearAndToLogin() {
        // Done synchronously, before the coroutine cleanup runs.
        AppContext.instance.headers.remove("token")
        AppScopeHolder.scope.launch {
            // 清空本地存储的用户数据
            AppStore.clear()
            // 释放 Room
            AppDatabaseHolder.database?.let {
                it.close()
                AppDatabaseHolder.database = null
            }
            AppDatabaseHolder.cachedInstance = null
        }
        // If the navigator is null, the UI user state is left as it was.
        val user = AppNavigator2.navigator?.userState
        user?.let {
            it.loggedIn.value = false
            it.guestNickname.value = "未登录"
            it.userInfo.value = null
        }
    }
}
