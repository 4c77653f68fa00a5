/*
 * Runs the wrapped lambda whenever a is called, ignoring its argument.
 */
package com.peldavex.ai.compose.feature.mine.view

import j1.h
import j1.i_2

/**
 * 包裹无参回调，在 i_2 回调时执行
 */
class ClickActionWrapper(val action: () -> Unit) : i_2 {

    override fun a(it: h) {
        action.invoke()
    }

}
