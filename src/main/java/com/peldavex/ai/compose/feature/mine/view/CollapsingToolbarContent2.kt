/*
 * Fills a slot that takes a layout scope. When composer.B accepts the changed flags, it wraps
 * ComponentContent (from contentType) and CollapsingToolbarBody (from the remaining fields) as
 * keyed composable lambdas. It then passes both, with selectedTab and tabs, to yc.c_2.a; otherwise
 * it calls composer.u() and emits nothing.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.case.view.component.ComponentContent

class CollapsingToolbarContent2(
    private val selectedTab: qc.a_2,
    private val tabs: Function0<*>,
    private val contentType: Function0<*>,
    private val onTabSelected: List<*>,
    private val isRefreshing: Boolean,
    private val canLoadMore: Boolean,
    private val showFallback: Boolean,
    private val isLoading: Function0<*>,
    private val onLoadMore: Float,
    private val onNavigateBack: Function1<*, *>,
    private val listState: androidx.compose.runtime.l1_2,
) : Function3<androidx.compose.foundation.layout.a0_2, l_2, Int, Unit> {
    override fun invoke(
        scaffoldState: androidx.compose.foundation.layout.a0_2,
        composer: l_2,
        changed: Int
    ) {
        // Example: changed 0x10 gives (changed and 0x11) == 16, so the second argument is false;
        // 0x11 gives 17 and 0 gives 0, both true.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val modifier = androidx.compose.foundation.layout.t2_2.c
            val toolbar = o0.f_2.c(198880095, ComponentContent(contentType, 1, 0.toByte()), composer)
            val body = o0.f_2.c(
                1999460765,
                CollapsingToolbarBody(
                    onTabSelected,
                    isRefreshing,
                    canLoadMore,
                    showFallback,
                    tabs,
                    isLoading,
                    onLoadMore,
                    onNavigateBack,
                    listState
                ),
                composer
            )
            yc.c_2.a(selectedTab, modifier, null, tabs, toolbar, false, body, composer, 102236208, 180)
        } else {
            composer.u()
        }
    }

}
