/*
 * Dispatches a two-argument callback to one of ten bodies chosen by an integer selector, casting
 * the captured value and both arguments to the types that body needs. Seven cases cast the first
 * argument to l_2 and pass it on, together with the captured object, to a screen or row function.
 * The other cases submit a feedback report, write a value into a captured reference, or compute a
 * packed position. Any selector outside 0 to 9 returns the captured value cast to AppApplication,
 * which UnaryLambda relies on when it builds the application definition.
 */
package app.scene

import androidx.compose.runtime.h
import androidx.compose.runtime.l_2
import androidx.compose.ui.input.pointer.x_2
import com.peldavex.ai.app.AppApplication
import com.peldavex.ai.compose.feature.case_.view.PlayIcon
import com.peldavex.ai.compose.feature.chat.view.SceneTabScreen
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.feedback.viewmodel.FeedbackViewModel
import com.peldavex.ai.compose.feature.rank.model.RankTab
import com.peldavex.ai.compose.feature.shop.view.CoinRecordItem
import com.peldavex.ai.compose.feature.square.view.SquareRoute
import com.peldavex.ai.compose.feature.square.viewModel.SquareFeedViewModel
import com.peldavex.ai.http.api.UserCoinRecordsApi
import app.compose.state.OverlayChain
import app.rank.ui.headerRow
import report.ReportAction

/** Several two-argument lambdas merged into one class; [caseIndex] selects the body that runs. */
class BinaryLambda(captured: Any?, caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and never changed. Every value from 0 to 9 has its own branch.
     */
    @JvmField val caseIndex = caseIndex
    @JvmField val captured = captured

    /**
     * A wrong argument type for the chosen case throws ClassCastException before the body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // The second argument is only cast and is otherwise not used. The same holds in cases
            // 8, 7, 5 and 4.
            9 -> return (captured as RankTab).let { rankTab ->
                p1 as l_2
                p2 as Int
                headerRow(rankTab, p1, h.a(1))
                Unit
            }

            8 -> return (captured as SquareFeedViewModel).let { viewModel ->
                p1 as l_2
                p2 as Int
                SquareRoute(viewModel, p1, h.a(1))
                Unit
            }

            7 -> return (captured as UserCoinRecordsApi.Data).let { data ->
                p1 as l_2
                p2 as Int
                CoinRecordItem(data, p1, h.a(1))
                Unit
            }

            // Wraps the description and image list into one SubmitAction and hands it to the view
            // model.
            6 -> return (captured as FeedbackViewModel).run {
                handleIntent((p1 as String).let { description ->
                    (p2 as List<String>).let { images ->
                        ReportAction.SubmitAction(description, images)
                    }
                })
                Unit
            }

            5 -> return (captured as InvestigateViewModel).let { sceneViewModel ->
                p1 as l_2
                p2 as Int
                SceneTabScreen(sceneViewModel, p1, h.a(1))
                Unit
            }

            4 -> return (captured as androidx.compose.ui.i_2).let { modifier ->
                p1 as l_2
                p2 as Int
                PlayIcon(modifier, p1, h.a(1))
                Unit
            }

            // Calls a() on the first argument first and only then stores the argument's a field
            // into the captured reference. Case 1 follows the same order with a Float.
            3 -> return (captured as kotlin.jvm.internal.Ref.LongRef).run {
                p1 as x_2
                p2 as u0.b
                p1.a()
                element = p2.a
                Unit
            }

            // Packs the horizontally aligned x position into an offset with y = 0
            2 -> return (captured as androidx.compose.ui.e_2.a_2).run {
                val size = p1 as t1.l_2
                val direction = p2 as t1.m_2
                // The high 32 bits of the size give the first input to a(). The result goes into
                // the high half and the low half stays zero, so a result of 7 packs to
                // 30064771072.
                val packed = (a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or (0L and 0xffffffffL)
                t1.j_2(packed)
            }


            1 -> return (captured as kotlin.jvm.internal.Ref.FloatRef).run {
                p1 as x_2
                val value = p2 as Float
                p1.a()
                element = value
                Unit
            }

            // Composes the chain content only when app.form.B accepts the low bit of changed and
            // the check on its low two bits. Otherwise it calls u() on the composer.
            0 -> return (captured as OverlayChain).let { chain ->
                p1 as l_2
                val changed = p2 as Int
                if (app.form.B(changed and 1, (changed and 3) != 2)) {
                    chain.Content(p1, 0)
                } else {
                    p1.u()
                }
                Unit
            }

            else -> return captured as AppApplication
        }

    }

    /**
     * The middle argument is dropped, so this behaves exactly like the two-argument constructor.
     */
    constructor(captured: Any?, ignored: Int, caseIndex: Int) : this(captured, caseIndex)
}
