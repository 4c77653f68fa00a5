/*
 * Wraps an HTTP callback for a user-info request. On a successful result it saves the returned
 * user bean, as JSON along with its id, to AppStore in a background coroutine. After 400 ms it
 * opens HomeActivity with HomeFragment and finishes the current activity. A failed business result
 * only shows its message as a toast, while start and transport-failure events go to the base proxy
 * unchanged.
 */
package com.peldavex.ai.util

import android.app.Activity
import android.content.Intent
import app.http.HttpCallback
import app.json.GsonProvider
import app.toast.ToastUtil
import app.ui.adapter2.BaseActivity
import appContext.AppContextHolder
import util.IntentHelper
import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ui.activity.HomeActivity
import com.peldavex.ai.ui.fragment.HomeFragment
import com.hjq.http.listener.HttpCallbackProxy
import kotlinx.coroutines.launch
import net.request.Keyed
import view.CommitButton

class LoginGetUserInfoCallback(
    callback: HttpCallback<Any>, private val btnCommit: CommitButton,
    private val activity: BaseActivity,
    private val classActivity: Class<out Activity?>?
) :
    HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(callback) {
    override fun onHttpStart(api: Keyed) {
        super.onHttpStart(api)
    }

    override fun onHttpFail(throwable: Throwable) {
        super.onHttpFail(throwable)
    }

    /**
     * No super call here, so the wrapped callback does not receive success or business-error
     * results.
     */
    override fun onHttpSuccess(result: HttpData<UserInfoApi.Bean>) {
        if (result.isSuccess()) {

            // Launched without waiting, so the delayed navigation below is scheduled regardless of
            // when the store write completes.
            AppScopeHolder.scope.launch {
                val be=result.getData();
                // A null data payload skips storage, but navigation still happens.
                be?.let {
                    val gson = GsonProvider.getGson()
                    val userInfo = gson.toJson(it)
                    val userId = it.id.toString()
                    val map = mapOf(
                        "kv_user_info" to userInfo,
                        "kv_user_id" to userId
                    )

                    AppStore.putAll(map)
                }
            }
            activity.postDelayed( {
                // classActivity, possibly null, is recorded before HomeActivity is started.
                AppContextHolder.setTargetClass(classActivity)
                val intent: Intent = IntentHelper.createIntent(activity, HomeActivity::class.java)
                intent.putExtra("fragmentClass", HomeFragment::class.java)
                activity.startActivity(intent)
                activity.finish()
            }, 400
            )
        } else {
            ToastUtil.show(result.getMsg())
        }
    }
}
