/*
 * Packs many unrelated two-argument lambdas into one function object, with switchId fixed at
 * construction choosing the branch that each invoke call runs. Some branches fill arrays from
 * list, packed-pair or style values and hand them to a.a_2. Some run composable bodies from a
 * composer and a changed-flags Int. The rest act as factories that pull dependencies from a scope
 * and positional parameters to build view models or stores. Each branch casts p1 and p2 to its own
 * types, so the caller must match arguments to the switchId or invoke throws ClassCastException.
 */
package androidx.compose.foundation.lazy

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicatorKt2
import com.peldavex.ai.compose.feature.case_.repository.CaseRepository
import com.peldavex.ai.compose.feature.case_.start.repository.CaseStartRepository
import com.peldavex.ai.compose.feature.case_.view.HelpCenterScreenKt
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseStateManager
import com.peldavex.ai.compose.feature.chat.data.ChatRepository
import com.peldavex.ai.compose.feature.chat.view.EvidenceTabScreenKt
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatMessageStore
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatSessionStore
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatStateManager
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.creator.repository.CreatorRepository
import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import com.peldavex.ai.compose.feature.mine.view.InviteFriendScreenKt
import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository
import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import com.peldavex.ai.compose.feature.update.view.AppUpdateDialogKt

/**
 * switchId is read on every invoke and never changes, so one instance always runs the same branch.
 */
class g0_2(
    val switchId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The first Int is dropped; only switchId is kept.
     */
    constructor(ignored: Int, switchId: Int) : this(switchId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            0 -> {
                // The cast only checks the type; the value is not used further.
                p1 as r0.m_2
                p2 as LazyListState
                // Puts the two values read from the list state, h() then i(), into an array in
                // that order.
                a.a_2.X0(arrayOf(p2.h(), p2.i()))
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = p2 as Int
                // Passes bit 0 of changed and whether its low two bits differ from 2; for example
                // changed = 2 gives 0 and false, and when B returns false u is called instead.
                if (!composer.B(changed and 1, (changed and 3) != 2)) {
                    composer.u()
                }
                Unit
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                // The changed value is always h.a(1), whatever Int was passed in p2.
                HelpCenterScreenKt.HelpCenterContent(composer, androidx.compose.runtime.h.a(1))
                Unit
            }

            3 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = p2 as Int
                // Same flag test as branch 1, but the loading indicator is drawn only when B
                // returns true.
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    LoadingIndicatorKt2.LoadingIndicator(null, null, null, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }

            4 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                EvidenceTabScreenKt.EvidenceTabContent(composer, androidx.compose.runtime.h.a(1))
                Unit
            }

            5 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                InviteFriendScreenKt.InviteFriendContent(composer, androidx.compose.runtime.h.a(1))
                Unit
            }

            6 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                AppUpdateDialogKt.AppUpdateDialogContent(composer, androidx.compose.runtime.h.a(1))
                Unit
            }

            7 -> {
                p1 as r0.m_2
                // For example packed.a = 0x0000000500000003 yields the array [5, 3].
                val packed = p2 as j1.h0_2
                // The two halves of the packed long value
                a.a_2.s0(arrayOf((packed.a shr 32).toInt(), (packed.a and 0xffffffffL).toInt()))
            }

            8 -> {
                p1 as r0.m_2
                (p2 as androidx.compose.ui.text.font.q_2).a
            }

            9 -> {
                p1 as r0.m_2
                val offset = p2 as u0.b?
                if (offset != null && u0.b.c(offset.a, 9205357640488583168L)) {
                    false
                } else {
                    a.a_2.s0(
                        arrayOf(
                            Float.fromBits((offset!!.a shr 32).toInt()),
                            Float.fromBits((offset.a and 0xffffffffL).toInt())
                        )
                    )
                }
            }

            10 -> {
                // One slot per style field, filled in the order a, b, c.
                val values = arrayOfNulls<Any>(3)
                val scope = p1 as r0.m_2
                val style = p2 as s1.f_2
                // Each field is converted by its own s1.f_2 helper and paired with a matching
                // j1.w_2 key and the same scope.
                values[0] = j1.w_2.a(s1.f_2.a_2(style.a), j1.w_2.B, scope)
                values[1] = j1.w_2.a(s1.f_2.c_2(style.b), j1.w_2.C, scope)
                values[2] = j1.w_2.a(s1.f_2.b(style.c), j1.w_2.D, scope)
                a.a_2.s0(values)
            }

            11 -> {
                p1 as r0.m_2
                (p2 as j1.g_2).a
            }

            12 -> {
                // Works as a fold step: once the accumulator is true it stays true, otherwise the
                // result depends on whether this element is a kotlinx.coroutines.t_2.
                val found = p1 as Boolean
                val element = p2 as kotlin.coroutines.f_2.a_2
                found || element is kotlinx.coroutines.t_2
            }

            13 -> {
                // Returns the first argument unchanged; p2 is ignored.
                p1
            }

            14 -> {
                val scope = p1 as fl.a_2
                val params = p2 as cl.a_2
                // Positional parameter 0 must be a String, or the cast fails.
                val caseId = params.a(0, String::class) as String
                CaseResultViewModel(
                    scope.a(CaseStartRepository::class) as CaseStartRepository,
                    scope.a(CaseStateManager::class) as CaseStateManager,
                    caseId
                )
            }

            15 -> {
                p1 as fl.a_2
                p2 as cl.a_2
                // Builds a new store on every call; neither the scope nor the parameters are read.
                ChatSessionStore()
            }

            16 -> {
                val scope = p1 as fl.a_2
                val params = p2 as cl.a_2
                // Parameters are read by position: 0 and 1 as Strings and 2 as a Boolean; first
                // goes first in the constructor, while second and flag go after the five scope
                // dependencies.
                val first = params.a(0, String::class) as String
                val second = params.a(1, String::class) as String
                val flag = params.a(2, Boolean::class) as Boolean
                InterrogateViewModel(
                    first,
                    scope.a(ChatRepository::class) as ChatRepository,
                    scope.a(ChatMessageStore::class) as ChatMessageStore,
                    scope.a(ChatSessionStore::class) as ChatSessionStore,
                    scope.a(ChatStateManager::class) as ChatStateManager,
                    scope.a(CaseRepository::class) as CaseRepository,
                    second,
                    flag
                )
            }

            17 -> {
                val scope = p1 as fl.a_2
                val params = p2 as cl.a_2
                // Parameter 0 is the id passed ahead of the repository.
                val id = params.a(0, String::class) as String
                CreatorViewModel(
                    id,
                    scope.a(CreatorRepository::class) as CreatorRepository
                )
            }

            18 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                p2 as Int
                // As in the other content branches, the incoming Int is ignored and h.a(1) is
                // passed instead.
                rc.a_2.a(composer, androidx.compose.runtime.h.a(1))
                Unit
            }

            else -> {
                // Any switchId not in 0..18, negative ones included, lands here and builds the
                // teen-mode view model.
                val scope = p1 as fl.a_2
                val params = p2 as cl.a_2
                val flag = params.a(0, Boolean::class) as Boolean
                TeenModeViewModel(
                    scope.a(TeenModeRepository::class) as TeenModeRepository,
                    scope.a(UserState::class) as UserState,
                    flag
                )
            }
        }
    }

}
