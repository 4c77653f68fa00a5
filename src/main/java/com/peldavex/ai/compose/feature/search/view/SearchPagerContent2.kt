/*
 * Supplies the content of each page of a two-page pager. Page index 0 shows a ListScreen that
 * holds a CreatorListContent built from the first items and flags. Any other index shows the same
 * ListScreen layout, holding a SearchRefreshComposable built from the second set. Each branch has
 * its own top-bar status and body callback. Both page-change callbacks reach only the second
 * page's content.
 */
package com.peldavex.ai.compose.feature.search.view

import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import com.peldavex.ai.compose.feature.creator.view.CreatorListContent
import app.state3.LoadStatus
import swiperefresh.ListScreen

/**
 * Captures every input for both pages up front, because the pager calls invoke with only the
 * scope, page index, composer and change flags.
 */
internal class SearchPagerContent2(
    private val firstTopBar: LoadStatus,
    private val firstBody: () -> Unit,
    private val secondTopBar: LoadStatus,
    private val secondBody: () -> Unit,
    private val firstItems: List<Any?>,
    private val showFirstBanner: Boolean,
    private val showFirstFooter: Boolean,
    private val showFirstDivider: Boolean,
    private val firstHeaderContent: () -> Unit,
    private val firstFooterContent: () -> Unit,
    private val secondItems: List<Any?>,
    private val showSecondBanner: Boolean,
    private val showSecondFooter: Boolean,
    private val showSecondDivider: Boolean,
    private val secondHeaderContent: () -> Unit,
    private val secondFooterContent: () -> Unit,
    private val onFirstPageChange: (Int) -> Unit,
    private val onSecondPageChange: (Int) -> Unit,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, changed: Int) {
        // Only index 0 gets the creator list. Every other value falls to the search branch, so an
        // index of 2 would also show the search list.
        if (pageIndex == 0) {
            composer.N(-4806299)
            // Both branches pass the same layout argument, nulls, false flag and trailing
            // constants. They differ only in top bar, body and inner content.
            ListScreen(
                firstTopBar,
                t2_2.c,
                null,
                firstBody,
                null,
                false,
                o0.f_2.c(
                    386704462,
                    CreatorListContent(
                        firstItems,
                        showFirstBanner,
                        showFirstFooter,
                        showFirstDivider,
                        firstHeaderContent,
                        firstFooterContent,
                        1,
                    ),
                    composer,
                ),
                composer,
                100663344,
                244,
            )
            composer.C()
        } else {
            composer.N(-3142994)
            ListScreen(
                secondTopBar,
                t2_2.c,
                null,
                secondBody,
                null,
                false,
                o0.f_2.c(
                    -1989832425,
                    SearchRefreshComposable(
                        secondItems,
                        showSecondBanner,
                        showSecondFooter,
                        showSecondDivider,
                        secondHeaderContent,
                        secondFooterContent,
                        onFirstPageChange,
                        onSecondPageChange,
                    ),
                    composer,
                ),
                composer,
                100663344,
                244,
            )
            composer.C()
        }
    }
}
