/*
 * Bundles a second set of callbacks into one Function1, with kind picking the branch and first,
 * second and p1 cast to that branch's types; a mismatched cast throws ClassCastException. Most
 * branches forward a UI event, update Compose state or write a row, and they return Unit. Two
 * return something else: the transition branch returns its disposal result, and the comment branch
 * returns an updated CommentItem copy.
 */
package androidx.compose.animation.core

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import coil.compose.AsyncImagePainter
import com.peldavex.ai.compose.core.ui.component.image.AspectRatioCache
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.view.selectViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.compose.feature.square.view.CaseItem
import com.peldavex.ai.http.api.TimbresApi
import app.home.mvi.CommentAction
import app.casedb.CasePlaySettingsDaoImpl
import app.db.entity.CasePlaySettingsEntity
import java.util.concurrent.CancellationException
import sound.StateUpdate
import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import viewmodel.ViewModelRegistry

class u1_2(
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
                val transition = first as Transition<*>
                val child = second as Transition<*>.a_2<*, *>
                val effectScope = p1 as DisposableEffectScope
                // Nothing is registered here; the effect only returns TransitionKt$b built from
                // the pair as its disposal result.
                return `TransitionKt$b`(transition, child)
            }

            1 ->
            {
                val recomposer = first as androidx.compose.runtime.l2
                var runnerCause = second as Throwable?
                var completionCause = p1 as Throwable?
                synchronized( recomposer.c ) {
                    // With runner cause A and a CancellationException on completion, e becomes A.
                    // With A and a non-cancellation B, B is added to A as suppressed and e is
                    // still A. With no runner cause, e is null whatever completed.
                    if( runnerCause != null )
                    {
                        if( completionCause != null )
                        {
                            // This java.util.concurrent type is the one coroutine cancellation
                            // uses on the JVM, so a cancellation is dropped here rather than
                            // suppressed.
                            if( completionCause is CancellationException ) completionCause = null
                            if( completionCause != null ) runnerCause.addSuppressed( completionCause )
                        }
                    }
                    else
                    {
                        runnerCause = null
                    }
                    recomposer.e = runnerCause
                    // The cause is stored before the state turns ShutDown, and both writes stay
                    // inside the same synchronized block on recomposer.c.
                    recomposer.w.value = androidx.compose.runtime.l2.d_2.ShutDown
                }

                return Unit
            }

            2 ->
            {
                val sourceGraphicScale = first as androidx.compose.runtime.i1_2
                val deltaGraphicScale = second as androidx.compose.runtime.i1_2
                val islandGraphicScale = p1 as GraphicsLayerScope
                val total = sourceGraphicScale.q() + deltaGraphicScale.q()
                // The two q() values are added; for example, 1.0 and 0.2 pass 1.2 to l.
                islandGraphicScale.l( total )

                return Unit
            }

            3 ->
            {
                val onTagClick = first as (TagCategory, CaseTag) -> Any?
                val category = second as TagCategory
                val tag = p1 as CaseTag
                // category is fixed per instance; only the tag varies per call.
                onTagClick( category, tag )

                return Unit
            }

            4 ->
            {
                val soundSelectViewModel = first as SoundSelectViewModel
                val id = second as String
                val timbre = p1 as TimbresApi.SystemTimbre
                soundSelectViewModel.updateState( id, StateUpdate(timbre, 14) )

                return Unit
            }

            5 ->
            {
                val pendingTimbreId = first as MutableState<String?>
                val viewModel = second as EvidenceViewModel
                val uri = p1 as Uri
                pendingTimbreId.value?.let {
                    viewModel.uploadIcon(
                        it,
                        uri.toString(),
                    )
                }
                // The pending id is cleared even when it was already null, so only a Uri that
                // arrives while an id is pending triggers uploadIcon.
                pendingTimbreId.value = null

                return Unit
            }

            6 ->
            {
                val action = first as CommentAction.ToggleLike
                val fanCount = second as String
                val it = p1 as CommentItem
                // Returns a new CommentItem rather than Unit: isLiked becomes the opposite of the
                // action's flag. likeCount parses fanCount and keeps the old count when parsing
                // fails, so "12" gives 12 but "1.2k" leaves it unchanged.
                return it.copy(
                    isLiked = !action.isLiked,
                    likeCount = fanCount.toIntOrNull() ?: it.likeCount,
                )
            }

            7 ->
            {
                val followingViewModel = first as FollowFollowingViewModel
                val fansViewModel = second as FollowFansViewModel
                val it = p1 as FollowType
                // loadMore runs on whichever of the two view models selectViewModel returns for
                // the given FollowType.
                selectViewModel( it, followingViewModel, fansViewModel ).loadMore()

                return Unit
            }

            8 ->
            {
                val selectedItem = first as MutableState<MineCreationItem?>
                val showMenu = second as MutableState<Boolean>
                val it = p1 as MineCreationItem
                selectedItem.value = it
                // The item is stored before the menu flag is set.
                showMenu.value = true

                return Unit
            }

            9 ->
            {
                val caseItem = first as CaseItem
                val aspectRatio = second as MutableState<Float?>
                val state = p1 as AsyncImagePainter.b.d_2
                val image: Drawable = state.b.a
                val imageWidth = image.intrinsicWidth
                val imageHeight = image.intrinsicHeight
                // Android drawables report -1 for a missing intrinsic size, so such images leave
                // the cache and aspectRatio untouched. A 1080×1920 image gives 0.5625, which is
                // written only when it differs from the current value.
                if( imageWidth > 0 && imageHeight > 0 )
                {
                    AspectRatioCache.putRatio( caseItem.coverUrl, imageWidth, imageHeight )
                    val newAspectRatio = imageWidth.toFloat() / imageHeight
                    if( aspectRatio.value != newAspectRatio )
                    {
                        aspectRatio.value = newAspectRatio
                    }
                }

                return Unit
            }

            10 ->
            {
                val casePlaySettingsDao = first as CasePlaySettingsDaoImpl
                val entity = second as CasePlaySettingsEntity
                val connection = p1 as m6.a_2
                val adapter = casePlaySettingsDao.settingsQuery
                // The row is written with INSERT OR REPLACE and the branch returns Unit, so no row
                // id or change count is reported.
                connection.H0( "INSERT OR REPLACE INTO `case_play_settings` (`caseId`,`voiceAutoPlay`,`bgmEnabled`,`bgmVolume`,`bgmMutedByHand`,`bgDisabled`,`bgLocalPath`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)" ).use { statement ->
                    adapter.E0( statement, entity )
                    statement.A0()
                }

                return Unit
            }

            else ->
            {
                val shouldRemove = first as () -> Boolean
                val owner = second as androidx.lifecycle.e1_2
                // p1 is the registry key. The entry for it in owner's registry is removed only
                // when shouldRemove() returns true, and a() runs on the removed value only if one
                // was present. Every kind other than 0 through 10 comes here.
                if( shouldRemove() )
                {
                    val removed = ViewModelRegistry.of( owner ).entries.remove( p1 ) as androidx.lifecycle.e1_2?
                    removed?.a()
                }

                return Unit
            }
        }
    }
}
