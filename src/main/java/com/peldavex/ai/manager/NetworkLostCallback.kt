/*
 * A connectivity callback that, on losing a network, shows a network-error toast only when the
 * activity held by AppContextHolder is a lifecycle owner in the RESUMED state.
 */
package com.peldavex.ai.manager

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import appContext.AppContextHolder
import resources.R
import app.toast.ToastUtil as ToastUtils

/**
 * 网络出错提示
 */
class NetworkLostCallback : ConnectivityManager.NetworkCallback() {

    override fun onLost(network: Network) {
        val activity: Activity? = AppContextHolder.activity

        // 只有界面处于显示状态才进行提示
        if (activity !is LifecycleOwner || activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            // A null activity also fails the is-check and returns here without a toast.
            return
        }

        ToastUtils.show(R.string.common_network_error)
    }
}
