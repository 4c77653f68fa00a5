/*
 * HTTP callback for a user-info request bound to SplashActivity; its success handler does nothing
 * with the response.
 */
package com.peldavex.ai.ui.activity

import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.http.model.HttpData
import com.hjq.http.listener.HttpCallbackProxy

class SplashActivityInitData2(activity: SplashActivity):
    HttpCallbackProxy<HttpData<UserInfoApi.Bean>> (activity) {
     override fun onHttpSuccess(data: HttpData<UserInfoApi.Bean>) {
    }
}
