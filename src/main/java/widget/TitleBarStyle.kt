package widget

import app.ui.style.LightStyleProvider

/**
 * 标题栏全局样式：浅色标题栏。
 */
class TitleBarStyle : LightStyleProvider()
