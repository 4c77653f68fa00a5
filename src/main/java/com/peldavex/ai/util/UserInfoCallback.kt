/*
 * Turns the user-info request's HTTP callback into three lambdas. On a successful response it
 * saves the user to AppStore in one putAll, storing the bean as Gson JSON along with its id, and
 * then calls onSuccess. Failures go to onFail, and onEnd runs when the request ends.
 */
package com.peldavex.ai.util

import app.http.HttpCallback
import app.json.GsonProvider
import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.launch
import net.request.Keyed

class UserInfoCallback(
    private val onSuccess: (UserInfoApi.Bean) -> Unit,
    private val onFail: (Throwable) -> Unit,
    private val onEnd: () -> Unit,
) : HttpCallback<HttpData<UserInfoApi.Bean>> {

    override fun onHttpStart(api: Keyed) {
    }

    override fun onHttpEnd(api: Keyed) {
        onEnd.invoke()
    }

    override fun onHttpSuccess(result: HttpData<UserInfoApi.Bean>) {
        if (result.isSuccess) {
            // The save is launched and not awaited, so onSuccess can run before AppStore holds the
            // new values. A null data skips the save.
            AppScopeHolder.scope.launch {
                // 保存用户信息
                result.data?.let { userInfo ->
                    AppStore.putAll(
                        mapOf(
                            "kv_user_info" to GsonProvider.gson.toJson(userInfo),
                            "kv_user_id" to userInfo.id.toString()
                        )
                    )
                }
            }
            onSuccess.invoke(result.data)
        }
    }

    override fun onHttpFail(throwable: Throwable) {
        onFail.invoke(throwable)
    }
}
