package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 主页面选中的底部 tab 下标，从 0（首页）开始；单例共享，青少年模式切换后也从这里回到首页。
 */
class StateHolder {
    val selectedIndex = MutableStateFlow(0)
}
