package util

import app.toast.ToastUtil

/** Shows [message] as a short toast ([ToastUtil]). */
fun showToast(message: String) = ToastUtil.show(message)
