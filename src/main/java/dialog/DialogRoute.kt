package dialog

import nav.NavRoute

/** 以弹窗形式显示的路由。 */
interface DialogRoute : NavRoute
