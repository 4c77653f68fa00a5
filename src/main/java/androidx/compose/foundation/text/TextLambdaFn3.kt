/*
 * Supplies three-argument composable bodies for several screens and list slots, chosen by
 * sourceId. Most branches cast arg0 to a route or scope value, arg1 to the Composer and arg2 to an
 * Int flag word. They then call composer.B with the low bit and a mask test, emit their screen
 * when it returns true, and otherwise call composer.u. Branches that use arg0 first fill bits 0x6
 * of the flags from a composer check on that value, while branch 1 instead measures a single child
 * and trims its height.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import caseroutes.BgmRoute
import caseroutes.CasePlay
import app.misc.Investigate
import com.peldavex.ai.compose.feature.case_.view.BgmSelectScreen
import com.peldavex.ai.compose.feature.case_.view.CasePlayRoute
import com.peldavex.ai.compose.feature.chat.view.InvestigateScreen
import com.peldavex.ai.compose.feature.mine.view.BanListRoute
import com.peldavex.ai.compose.feature.mine.view.CaseRecordItemCard
import com.peldavex.ai.compose.feature.mine.view.EmptyMessagePlaceholder
import com.peldavex.ai.compose.feature.mine.view.InviteFriendScreen
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailUi
import com.peldavex.ai.compose.feature.search.view.SearchRoute
import com.peldavex.ai.compose.feature.share.view.component.IndexedAction
import dispatch.IndexedCallback
import functions.ContentSlot
import functions.Function0
import functions.Function1
import functions.Function2
import mineroutes.BanListNavEntry
import mineroutes.InviteNavEntry
import app.resources.DimenIds
import search.Search
import spacer.SpacerComposables
import compose.theme.DimensionTokens
import unit.Constraints
import unit.ConstraintsFactory

class TextLambdaFn3(
    val sourceId: Int,
) : ContentSlot {
    /**
     * Every branch returns Unit except branch 1, which returns the result of measureScope.layout.
     */
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ): Any? =
        when (sourceId) {
            0 -> {
                val content = arg0 as Function2

                val composer = arg1 as Composer

                var p1 = arg2 as Int

                // When bits 0x6 are clear, 4 is ORed in if composer.l(content) returns true, else
                // 2, so the 0x13 test and the 0xe slice see a filled field. For example, flags 0
                // with a true check become 4, and 4 and 0x13 is not 0x12, so content runs.
                if (p1 and 0x6 == 0
                ) {
                    p1 =
                        p1 or
                            if (composer.l(content)
                            ) {
                                4
                            } else {
                                2
                            }
                }
                if (composer.B(
                        p1 and 0x1,
                        p1 and 0x13 != 0x12,
                    )
                ) {
                    // Only bits 0xe of the flags are forwarded to content.
                    content.invoke(composer, p1 and 0xe)
                } else {
                    composer.u()
                }
                Unit
            }

            1 -> {
                val measureScope = arg0 as MeasureScope
                val measurable = arg1 as Measurable
                val constraints = arg2 as Constraints
                val gap = measureScope.roundToPx(androidx.compose.material3.internal.c_2.b)
                val constraintsValue = constraints.value
                // The child is measured with constraints offset by twice gap, and the reported
                // height subtracts that again. With gap 8 and a child 100 px tall, the layout is
                // 84 px tall and keeps the child's width; placement is handed to b with the same
                // gap.
                val doubleGap = gap * 2
                val placeable = measurable.measure(ConstraintsFactory.offset(0, doubleGap, constraintsValue))
                val extraTrim = placeable.height - doubleGap
                measureScope.layout(
                    placeable.width,
                    extraTrim,
                    placementBlock = androidx.compose.material3.internal.b(placeable, gap),
                )
            }

            2 -> {
                val item = arg0 as LazyItemScope

                val parent = arg1 as Composer

                val p2 = arg2 as Int

                // This branch does not read arg0, so no 0x6 field is filled, and the test masks
                // 0x11 against 0x10 instead of 0x13 against 0x12.
                if (parent.B(p2 and 0x1, p2 and 0x11 != 0x10)) {
                    val baseDimension = DimensionTokens.base
                    // Puts a DimenIds.dp_10 spacer between lazy items; the composer is passed both
                    // in the usual slot and as the last argument.
                    SpacerComposables.dimenSpacer(DimenIds.dp_10, parent, Modifier, parent)
                } else {
                    parent.u()
                }
                Unit
            }

            3 -> {
                val detail = arg0 as MessageDetailUi
                val composer = arg1 as Composer

                var flags = arg2 as Int

                if (flags and 0x6 == 0
                ) {
                    flags =
                        flags or
                            if (composer.M(detail)
                            ) {
                                4
                            } else {
                                2
                            }
                }
                if (composer.B(
                        flags and 0x1,
                        flags and 0x13 != 0x12,
                    )
                ) {
                    // A detail whose title and content are both blank, for example "" and " ",
                    // shows the empty placeholder; otherwise it shows as a record card. Each path
                    // opens with composer.N under its own key and closes with composer.C.
                    if (detail.title.isBlank() && detail.content.isBlank()) {
                        composer.N(953586879)
                        EmptyMessagePlaceholder(composer, 0)
                        composer.C()
                    } else {
                        composer.N(953644818)
                        CaseRecordItemCard(detail, composer, flags and 0xe)
                        composer.C()
                    }
                } else {
                    composer.u()
                }
                Unit
            }

            4 -> {
                val navEntry = arg0 as InviteNavEntry

                val composer = arg1 as Composer

                val glbRouteinvitefriend = arg2 as Int

                if (composer.B(
                        glbRouteinvitefriend and 0x1,
                        glbRouteinvitefriend and 0x11 != 0x10,
                    )
                ) {
                    // The nav entry is not read; the screen gets null for its first two arguments
                    // and flags 0.
                    InviteFriendScreen(null, null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            5 -> {
                val navEntry = arg0 as BanListNavEntry
                val composer = arg1 as Composer
                val glbRouteb = arg2 as Int

                if (composer.B(glbRouteb and 0x1, glbRouteb and 0x11 != 0x10)) {
                    BanListRoute(null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            6 -> {
                val navEntry = arg0 as BgmRoute
                val composer = arg1 as Composer
                val casePlayBgm = arg2 as Int

                if (composer.B(casePlayBgm and 0x1, casePlayBgm and 0x11 != 0x10)) {
                    // The value from composer.g() is compared by identity with Composer.a_2.a.
                    // Only on a match is a new IndexedAction(8) built and passed to composer.E;
                    // otherwise the returned object is reused. The same is done below for
                    // IndexedCallback(7).
                    var onBackClick = composer.g()
                    val empty = Composer.a_2.a
                    if (onBackClick === empty) {
                        onBackClick = IndexedAction(8)
                        composer.E(onBackClick)
                    }
                    val backAction = onBackClick as Function0
                    var onBgmConfirmed = composer.g()
                    if (onBgmConfirmed === empty) {
                        onBgmConfirmed = IndexedCallback(7)
                        composer.E(onBgmConfirmed)
                    }
                    BgmSelectScreen(null, backAction, onBgmConfirmed as Function1, composer, 0x1b0)
                } else {
                    composer.u()
                }
                Unit
            }

            7 -> {
                val navEntry = arg0 as CasePlay
                val dispatcher = arg1 as Composer
                var casePlay = arg2 as Int

                // The 0x6 field comes from composer.M(navEntry): 4 when it returns true, 2
                // otherwise.
                if (casePlay and 0x6 == 0) {
                    casePlay =
                        casePlay or
                            if (dispatcher.M(navEntry)) {
                                4
                            } else {
                                2
                            }
                }
                if (dispatcher.B(casePlay and 0x1, casePlay and 0x13 != 0x12)) {
                    // Each route field is passed separately and the entry itself is passed too.
                    // The flags are shifted left by 21 and masked with 0x1c00000, so a filled
                    // value of 4 becomes 0x800000 and 2 becomes 0x400000.
                    CasePlayRoute(
                        navEntry.caseId,
                        navEntry.coverUrl,
                        navEntry.coverVideoUrl,
                        navEntry.title,
                        navEntry.intro,
                        navEntry.musicUrl,
                        navEntry.showBaseInfo,
                        navEntry,
                        null,
                        null,
                        dispatcher,
                        casePlay shl 21 and 0x1c00000,
                    )
                } else {
                    dispatcher.u()
                }
                Unit
            }

            8 -> {
                val navEntry = arg0 as Investigate

                val composer = arg1 as Composer

                val glbRouteInterrogate = arg2 as Int

                if (composer.B(
                        glbRouteInterrogate and 0x1,
                        glbRouteInterrogate and 0x11 != 0x10,
                    )
                ) {
                    InvestigateScreen(composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            9 -> {
                val navEntry = arg0 as Search

                val composer = arg1 as Composer

                val glbRoutesearch = arg2 as Int

                if (composer.B(glbRoutesearch and 0x1, glbRoutesearch and 0x11 != 0x10)) {
                    SearchRoute(null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            else -> {
                val scope = arg0 as RowScope

                val composer = arg1 as Composer

                val composerChanged = arg2 as Int

                // The row scope gets no content: when composer.B returns true nothing is emitted,
                // and only the false case calls composer.u.
                if (!composer.B(
                        composerChanged and 0x1,
                        composerChanged and 0x11 != 0x10,
                    )
                ) {
                    composer.u()
                }
                Unit
            }
        }
}
