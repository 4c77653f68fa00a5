package toast

import app.toast.ToastUtil

/** 弹出一条短提示（经 [ToastUtil]）。 */
fun showToast(text: CharSequence) = ToastUtil.show(text)
