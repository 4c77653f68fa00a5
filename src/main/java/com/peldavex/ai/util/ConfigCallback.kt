/*
 * Turns the config request's HTTP callback into three lambdas. A response whose isSuccess is true
 * is saved through SaveDataHelper and then passed to onSuccess, a thrown failure goes to onFail,
 * and onEnd runs when the request ends. A response that is not successful reaches neither
 * onSuccess nor onFail.
 */
package com.peldavex.ai.util

import app.http.HttpCallback
import com.peldavex.ai.helper.SaveDataHelper
import com.peldavex.ai.http.api.GetConfigsApi
import com.peldavex.ai.http.model.HttpData
import net.request.Keyed

class ConfigCallback(
    private val onSuccess: (GetConfigsApi.Bean) -> Unit,
    private val onFail: (Throwable) -> Unit,
    private val onEnd: () -> Unit,
) : HttpCallback<HttpData<GetConfigsApi.Bean>> {

    override fun onHttpStart(api: Keyed) {
    }

    override fun onHttpEnd(api: Keyed) {
        onEnd.invoke()
    }

    override fun onHttpSuccess(result: HttpData<GetConfigsApi.Bean>) {
        if (result.isSuccess) {
            // 持久化
            SaveDataHelper.ConfigStore.saveConfigs(result.data)
            onSuccess.invoke(result.data)
        }
    }

    override fun onHttpFail(throwable: Throwable) {
        onFail.invoke(throwable)
    }
}
