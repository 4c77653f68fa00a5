/*
 * Bundles many small callbacks into one Function1: the constructor fixes two captured values, and
 * kind picks which branch invoke runs, casting first, second and the argument p1 to that branch's
 * types. A kind paired with values of other types fails at the cast with ClassCastException.
 * Effect branches return an object built from the same pair as their disposal result, and UI
 * branches return Unit. The last branch writes a draft row and returns a row id.
 */
package androidx.compose.animation.core

import android.net.Uri
import androidx.compose.foundation.layout.k3_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.Navigator
import com.peldavex.ai.compose.core.navigation.NavigatorHolder
import com.peldavex.ai.compose.core.ui.keyboard.BringIntoViewOnTextChangeController
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.viewmodel.SetGenderTab
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import app.casedb.CaseDraftDaoImpl
import app.db.entity.CaseDraftEntity
import kotlin.jvm.internal.Ref
import popup.CloseScope

class t1_2(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        when( kind )
        {
            0 ->
            {
                val parent = first as Transition<*>
                val child = second as Transition<*>
                val effectScope = p1 as DisposableEffectScope
                // Registers child in parent.j as soon as the effect starts; TransitionKt$a, built
                // from the same pair, is handed back as the effect's disposal result.
                parent.j.add( child )

                return `TransitionKt$a`(parent, child)
            }

            1 ->
            {
                val brushHolder = first as androidx.compose.ui.graphics.v0_2.a_2
                val brush = second as androidx.compose.ui.graphics.w_2
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.b

                drawScope.W1()
                // Only brushHolder.a and brush differ between instances; the other arguments are
                // fixed.
                androidx.compose.ui.graphics.drawscope.d_2.q0( drawScope, brushHolder.a, brush, 0f, null, 60 )

                return Unit
            }

            2 ->
            {
                val lastValue = first as Ref.FloatRef
                val dragHandle = second as androidx.compose.foundation.gestures.t1_2
                val valueHolder = p1 as h

                if( lastValue.element != 0f )
                {
                    valueHolder.e.value as Float
                }
                dragHandle.a()
                // lastValue is a shared Ref.FloatRef, so the value stored here is what the next
                // call and the creator of this callback see.
                lastValue.element = valueHolder.e.value as Float

                return Unit
            }

            3 ->
            {
                val onConfirm = first as () -> Any?
                val isVisible = second as (() -> Boolean)?
                val closeablePopup = p1 as CloseScope
                onConfirm()
                // onConfirm always runs first; the popup then closes when isVisible is null or
                // returns true, and stays open only when it returns false.
                if( isVisible?.invoke() ?: true ) closeablePopup.close()

                return Unit
            }

            4 ->
            {
                val appNavigator = first as AppNavigator
                val navigator = second as Navigator
                val effectScope = p1 as DisposableEffectScope
                // Attaching the navigator and draining the queue happen under one lock.
                // removeFirst replays commands oldest first, so two commands queued before
                // attachment reach the navigator in the order they were queued.
                synchronized( appNavigator.lock ) {
                    appNavigator.navigator = navigator
                    while( appNavigator.pendingCommands.isNotEmpty() )
                    {
                        val command = appNavigator.pendingCommands.removeFirst()
                        command.dispatch( navigator )
                    }
                }

                // The global holder is set only after the queue is empty.
                NavigatorHolder.navigator = appNavigator

                // m0_2 with kind 3 over the same pair is returned as the effect's disposal result.
                return m0_2(appNavigator, 3, navigator)
            }

            5 ->
            {
                val chatEngine = first as StartPlayStore
                val job = second as kotlinx.coroutines.n_2
                val throwable = p1 as Throwable?
                synchronized( chatEngine ) {
                    job.Y( chatEngine.pendingCause )
                    // activeJob is cleared only while it still refers to this job, so a newer job
                    // that has replaced it stays recorded.
                    if( chatEngine.activeJob === job )
                    {
                        chatEngine.activeJob = null
                    }
                }

                return Unit
            }

            6 ->
            {
                val onValueChange = first as Function1<kotlin.String, kotlin.Unit>
                val bringIntoViewController = second as BringIntoViewOnTextChangeController
                val it = p1 as kotlin.String
                onValueChange( it )
                // The text is forwarded before bringIntoView, so the controller acts after the new
                // value has been passed on.
                bringIntoViewController.bringIntoView()

                return Unit
            }

            7 ->
            {
                val soundSelectViewModel = first as SoundSelectViewModel
                val id = second as String
                val tab = p1 as Int
                soundSelectViewModel.updateState( id, SetGenderTab(tab) )

                return Unit
            }

            8 ->
            {
                val onValueChange = first as Function1<String, kotlin.Unit>
                val timbreId = second as MutableState<String?>
                val it = p1 as String
                onValueChange( it )
                // Every edit clears timbreId after forwarding the text.
                timbreId.value = null

                return Unit
            }

            9 ->
            {
                val pendingTimbreId = first as MutableState<String?>
                val viewModel = second as InterrogateViewModel
                val uri = p1 as Uri
                pendingTimbreId.value?.let {
                    viewModel.uploadEvidenceIcon(
                        it,
                        uri.toString(),
                    )
                }
                // The pending id is cleared whether or not an upload ran, so a later Uri with no
                // new pending id uploads nothing.
                pendingTimbreId.value = null

                return Unit
            }

            10 ->
            {
                val lifecycleOwner = first as LifecycleOwner?
                val viewModel = second as InvestigateViewModel
                val effectScope = p1 as DisposableEffectScope

                val observer = androidx.activity.f_2(viewModel, 1)
                // With a null lifecycleOwner nothing is registered, yet k3_2 still receives the
                // null owner and the observer as the disposal result.
                lifecycleOwner?.lifecycle?.a( observer )

                return k3_2(lifecycleOwner, 1, observer)
            }

            11 ->
            {
                val showMenuForId = first as MutableState<Boolean>
                val showDeleteDialog = second as MutableState<Boolean>
                val item = p1 as MineCreationItem
                showMenuForId.value = false
                showDeleteDialog.value = true

                return Unit
            }

            else ->
            {
                // Every kind not matched above, including negative values, runs this branch
                // against connection p1.
                val dao = first as CaseDraftDaoImpl
                val entity = second as CaseDraftEntity
                val connection = p1 as m6.a_2
                val adapter = dao.listQuery
                // nullif(?, 0) binds NULL in place of a first value of 0, so a draft with id 0 is
                // inserted without an explicit id. Any other id is written as given and, under OR
                // REPLACE, replaces a conflicting row.
                connection.H0( "INSERT OR REPLACE INTO `case_drafts` (`id`,`caseName`,`caseId`,`coverLocalUri`,`coverShowUrl`,`coverBaseUrl`,`coverResourceId`,`coverKind`,`coverVideoShowUrl`,`coverVideoBaseUrl`,`coverVideoResourceId`,`coverVideoTaskId`,`tagsJson`,`synopsis`,`baseInfo`,`style`,`privacy`,`bgmJson`,`rolesJson`,`voicesJson`,`mapsJson`,`stage`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" ).use { statement ->
                    adapter.E0( statement, entity )
                    statement.A0()
                }
                // changes() reports the rows changed by the most recent INSERT, UPDATE or DELETE
                // on this connection, so it has to run right after the insert above.
                val changes = connection.H0( "SELECT changes()" ).use { statement ->
                    statement.A0()
                    statement.getLong( 0 )
                }
                // 没有行被写入时返回 -1，否则返回新行的 rowid
                return if( changes.toInt() == 0 ) -1L else connection.H0( "SELECT last_insert_rowid()" ).use { statement ->
                    statement.A0()
                    statement.getLong( 0 )
                }
            }
        }
    }
}
