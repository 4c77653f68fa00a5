/*
 * Packs many small callbacks into one Function1. Each r1_2 keeps a captured object b_3 and an
 * index a_5, and invoke casts both b_3 and its argument to the types the selected branch expects
 * before running it. Both fields are fixed at construction, so an instance always runs the same
 * branch. Branches 0 to 25 are written out, and any other index falls through to the last branch,
 * which forwards the argument to r0.d_2.f. Pairing an index with a captured object of the wrong
 * type throws ClassCastException on the first call.
 */
package androidx.compose.animation.core

import account.accountModule
import android.net.Uri
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import auth.authModule
import caselist.caseListModule
import cases.ImageLibraryIntent
import cases.MapIntent
import chat.chatModule
import com.peldavex.ai.app.AppApplication
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.view.CaseViewLambda
import com.peldavex.ai.compose.feature.case_.view.CreateCaseFormState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseIntent
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectUiState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.home.model.HomeRole
import com.peldavex.ai.compose.feature.home.view.RoleItemContent
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.util.ListenerRegistry
import core.coreModule
import creation.creationModule
import database.databaseModule
import home.homeModule
import imagelibrary.imageLibraryModule
import investigate.investigateModule
import kotlin.jvm.internal.Ref
import login.RegisterIntent
import map.mapModule
import media.mediaModule
import mine.EditProfileIntent
import network.networkModule
import profile.profileModule
import repository.repositoryModule
import settings.settingsModule
import sound.soundModule
import storage.storageModule
import upload.uploadModule
import user.userModule

/**
 * Single function class that runs one of several lambda bodies, chosen by [a_5],
 * on the captured value [b_3].
 */
class r1_2(
    @JvmField val b_3: Any?,
    @JvmField val a_5: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch returns either Unit or a computed value: branch 6 returns the scroll it
     * consumed, and branches 1 and 25 return Booleans. The casts of p that are never read still
     * check the argument's type before the branch runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (a_5) {
        // Only the captured transition is used; the cast argument is discarded.
        0 -> {
            val transition = b_3 as Transition<*>
            p as androidx.compose.runtime.m0_2
            `TransitionKt$d`(transition)
        }

        // The shared flag makes this a one-way latch across calls. While changed.element is false,
        // it copies the node's p; once true, it stays true. Example: nodes with p = false, true,
        // false return true, false, false.
        1 -> {
            val changed = b_3 as Ref.BooleanRef
            val node = p as androidx.compose.ui.node.f2_2
            val not = !changed.element
            val nextChanged = if (not) (node as ScrollableContainerNode).p else true
            changed.element = nextChanged
            !nextChanged
        }

        // f returns a packed Long, and its upper 32 bits are read back as the raw bits of a Float.
        // That value is passed to block before pointerInputScope.a() is called, so the block
        // always runs first.
        2 -> {
            val block = b_3 as Function2<Any?, Any?, Unit>
            val pointerInputScope = p as androidx.compose.ui.input.pointer.x_2
            val width = androidx.compose.ui.input.pointer.p0_2.f(pointerInputScope, false) shr 32
            val f = Float.fromBits(width.toInt())
            block.invoke(pointerInputScope, f)
            pointerInputScope.a()
            Unit
        }

        // Forwards the a value of the argument to the captured object's b, with 1 as the fixed
        // first argument.
        3 -> {
            (b_3 as androidx.compose.foundation.gestures.t0_2)
                .b(1, (p as androidx.compose.foundation.gestures.w_2.b).a)
            Unit
        }

        // Only the first c slots of the backing array a_5 are visited, so any slots past c are
        // left untouched. n() runs on each entry in index order.
        4 -> {
            val layoutScopes = b_3 as androidx.compose.runtime.collection.b<*>
            p as androidx.compose.ui.layout.u1_2.a_2
            val content = layoutScopes.a_5
            val size = layoutScopes.c
            for (i in 0 until size) {
                (content[i] as androidx.compose.ui.layout.w0_2).n()
            }
            Unit
        }

        // Records the captured padding under the name "paddingValues" in info.a.
        5 -> {
            val additionalPadding = b_3 as androidx.compose.foundation.layout.g2_2
            val info = p as androidx.compose.ui.platform.e2_2
            info.a.b("paddingValues", additionalPadding)
            Unit
        }

        6 -> {
            // Applies a scroll delta to the grid and updates the prefetch handles.
            val state = b_3 as LazyGridState
            // The prefetch scheduler, strategy and enabled flag are read once up front and reused
            // by both outcome paths below.
            val prefetchScheduler = state.p
            val prefetchStrategy = state.a
            val prefetchingEnabled = state.i
            // The incoming value is negated here and negated again on return, so the caller
            // receives the consumed amount in its own sign.
            var delta = -(p as Float)
            // A delta pointing in a direction the state refuses (d() for negative, c() for
            // positive) becomes zero, and the call returns 0 with no other effect.
            if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
                delta = 0.0f
            } else {
                // state.g holds scroll not yet applied. More than 0.5 of it left over on entry is
                // reported through x.d_2.c.
                if (!(Math.abs(state.g) <= 0.5f)) {
                    x.d_2.c("entered drag with non-zero pending scroll")
                }
                state.g += delta
                // Sub-pixel amounts of 0.5 or less are only accumulated. Layout is shifted once
                // the total passes 0.5 and can be rounded to an int by hj.a_2.b.
                if (Math.abs(state.g) > 0.5f) {
                    val pending = state.g
                    val intDelta = hj.a_2.b(pending)
                    val shifted = (state.e.value as androidx.compose.foundation.lazy.grid.e0_2)
                        .l(intDelta, !state.b_3)
                    // The shift counts only if the main result is non-null and, when an approach
                    // result c exists, that one also shifts. Otherwise result stays null and the
                    // fallback path below runs.
                    var result: androidx.compose.foundation.lazy.grid.e0_2? = null
                    if (shifted != null) {
                        val approach = state.c
                        if (approach != null) {
                            val approachShifted = approach.l(intDelta, true)
                            if (approachShifted != null) {
                                state.c = approachShifted
                                result = shifted
                            }
                        } else {
                            result = shifted
                        }
                    }
                    if (result != null) {
                        // Applying the result may change state.g, so consumed is taken from the
                        // difference after the call. Example: pending -10 leaving g at -3 gives
                        // consumed -7.
                        state.f(result, state.b_3, true)
                        ai.b.s0(state.r)
                        val consumed = pending - state.g
                        if (prefetchingEnabled) {
                            val handles = prefetchStrategy.b
                            if (!result.g().isEmpty()) {
                                // A negative consumed value counts as scrolling forward, and this
                                // direction picks both the line to prefetch and the closest index.
                                val scrollingForward = consumed < 0.0f
                                val lineToPrefetch =
                                    androidx.compose.foundation.lazy.grid.a_2.b(result, scrollingForward)
                                val closestIndex =
                                    androidx.compose.foundation.lazy.grid.a_2.a(result, scrollingForward)
                                // Prefetching runs only when the closest index lies within 0 until
                                // e(), the item count of the result.
                                if (closestIndex >= 0 && closestIndex < result.e()) {
                                    // A line that is the same as the last requested one
                                    // (prefetchStrategy.a), or negative, requests nothing new. A
                                    // reversed direction first cancels every outstanding handle.
                                    if (lineToPrefetch != prefetchStrategy.a && lineToPrefetch >= 0) {
                                        if (prefetchStrategy.c != scrollingForward) {
                                            val content = handles.a_5
                                            val size = handles.c
                                            for (index in 0 until size) {
                                                (content[index] as androidx.compose.foundation.lazy.layout.y0_2.b)
                                                    .cancel()
                                            }
                                        }
                                        prefetchStrategy.c = scrollingForward
                                        prefetchStrategy.a = lineToPrefetch
                                        // j() runs before the scheduler's handles for the new line
                                        // are added at position handles.c.
                                        handles.j()
                                        val list = prefetchScheduler.a(lineToPrefetch)
                                        handles.f(handles.c, list)
                                    }
                                    if (scrollingForward) {
                                        val last = kotlin.collections.t_2.d2(result.g())
                                        // a() packs two ints into one Long. Vertical orientation
                                        // takes the low 32 bits, and any other orientation takes
                                        // the high 32 bits.
                                        val offset = (if (result.c() == androidx.compose.foundation.gestures.u0_2.Vertical)
                                            last.a() and 0xffffffffL else last.a() shr 32).toInt()
                                        val spacing = result.f()
                                        // a() is called on every handle when the last item's far
                                        // edge, plus spacing, lies less than the forward distance
                                        // past i(). Example: s0 = 100, offset 900, spacing 8, i()
                                        // = 1000 gives 8, so a consumed value of -10 triggers it.
                                        if (ai.a_2.s0(last, result.c()) + offset + spacing - result.i() < -consumed) {
                                            val content = handles.a_5
                                            val size = handles.c
                                            for (index in 0 until size) {
                                                (content[index] as androidx.compose.foundation.lazy.layout.y0_2.b).a()
                                            }
                                        }
                                    } else {
                                        val first = kotlin.collections.t_2.V1(result.g())
                                        // Mirror test for backward scrolling, using the first
                                        // visible item and k() instead of the last item and i().
                                        if (result.k() - ai.a_2.s0(first, result.c()) < consumed) {
                                            val content = handles.a_5
                                            val size = handles.c
                                            for (index in 0 until size) {
                                                (content[index] as androidx.compose.foundation.lazy.layout.y0_2.b).a()
                                            }
                                        }
                                    }
                                }
                            }
                            // The consumed amount is stored on every prefetch-enabled pass, even
                            // when no new line was requested.
                            prefetchStrategy.e = consumed
                        }
                    } else {
                        // No shifted result was accepted, so j's i() is called when j is set. The
                        // same prefetch steps as above then run against state.i() instead of a
                        // shifted result.
                        state.j?.i()
                        val consumed = pending - state.g
                        val layoutInfo = state.i()
                        if (prefetchingEnabled) {
                            val handles = prefetchStrategy.b
                            if (!layoutInfo.g().isEmpty()) {
                                val scrollingForward = consumed < 0.0f
                                val lineToPrefetch =
                                    androidx.compose.foundation.lazy.grid.a_2.b(layoutInfo, scrollingForward)
                                val closestIndex =
                                    androidx.compose.foundation.lazy.grid.a_2.a(layoutInfo, scrollingForward)
                                if (closestIndex >= 0 && closestIndex < layoutInfo.e()) {
                                    if (lineToPrefetch != prefetchStrategy.a && lineToPrefetch >= 0) {
                                        if (prefetchStrategy.c != scrollingForward) {
                                            val content = handles.a_5
                                            val size = handles.c
                                            for (index in 0 until size) {
                                                (content[index] as androidx.compose.foundation.lazy.layout.y0_2.b)
                                                    .cancel()
                                            }
                                        }
                                        prefetchStrategy.c = scrollingForward
                                        prefetchStrategy.a = lineToPrefetch
                                        handles.j()
                                        val list = prefetchScheduler.a(lineToPrefetch)
                                        handles.f(handles.c, list)
                                    }
                                    if (scrollingForward) {
                                        val last = kotlin.collections.t_2.d2(layoutInfo.g())
                                        val offset = (if (layoutInfo.c() == androidx.compose.foundation.gestures.u0_2.Vertical)
                                            last.a() and 0xffffffffL else last.a() shr 32).toInt()
                                        val spacing = layoutInfo.f()
                                        if (ai.a_2.s0(last, layoutInfo.c()) + offset + spacing - layoutInfo.i() < -consumed) {
                                            val content = handles.a_5
                                            val size = handles.c
                                            for (index in 0 until size) {
                                                (content[index] as androidx.compose.foundation.lazy.layout.y0_2.b).a()
                                            }
                                        }
                                    } else {
                                        val first = kotlin.collections.t_2.V1(layoutInfo.g())
                                        if (layoutInfo.k() - ai.a_2.s0(first, layoutInfo.c()) < consumed) {
                                            val content = handles.a_5
                                            val size = handles.c
                                            for (index in 0 until size) {
                                                (content[index] as androidx.compose.foundation.lazy.layout.y0_2.b).a()
                                            }
                                        }
                                    }
                                }
                            }
                            prefetchStrategy.e = consumed
                        }
                    }
                }
                // Whatever is still pending beyond 0.5 is taken out of the reported delta and
                // dropped. A remainder of 0.5 or less is kept in g for the next call.
                if (!(Math.abs(state.g) <= 0.5f)) {
                    delta -= state.g
                    state.g = 0.0f
                }
            }
            -delta
        }

        7 -> {
            val state = b_3 as PagerState
            val pagerScope = p as androidx.compose.foundation.lazy.layout.p1_2
            // The snapshot values saved before the call are restored in finally, so they come back
            // even if pagerScope.a throws.
            val current = androidx.compose.runtime.snapshots.h.a_2.a()
            val prevApplyObserver = current?.e()
            val previous = androidx.compose.runtime.snapshots.h.a_2.b(current)
            try {
                pagerScope.a(state.e)
            } finally {
                androidx.compose.runtime.snapshots.h.a_2.d(current, previous, prevApplyObserver)
            }
            Unit
        }

        8 -> {
            val manager = b_3 as TextFieldSelectionManager
            // The argument is only type-checked; manager.z() runs regardless of its value.
            p as u0.b
            manager.z()
            Unit
        }

        9 -> {
            val s = b_3 as String
            val semanticsPropertyReceiver = p as androidx.compose.ui.semantics.k0_2
            // Sets property j_3 to i_2(1) before h0_2.d receives the captured string, so both
            // writes land on the same receiver.
            val v = androidx.compose.ui.semantics.d0_2.j_3
            semanticsPropertyReceiver.a(v, androidx.compose.ui.semantics.i_2(1))
            androidx.compose.ui.semantics.h0_2.d(semanticsPropertyReceiver, s)
            Unit
        }

        10 -> {
            val state = b_3 as androidx.navigationevent.compose.i_2
            val info = p as b6.j_2
            // Overwrites the stored value with the latest info each time, keeping no earlier
            // values.
            state.a.value = info
            Unit
        }

        11 -> {
            val imageLibraryViewModel = b_3 as ImageLibraryViewModel
            val index = p as Int
            // The clicked position is forwarded unchanged as the image index.
            imageLibraryViewModel.sendIntent(ImageLibraryIntent.SelectImage(index))
            Unit
        }

        12 -> {
            val viewModel = b_3 as CaseListViewModel
            val value = p as String
            // j0_2.K is used when the id is already in the current set and j0_2.N otherwise. The
            // new set is then written back through l with null as its first argument.
            val selection = viewModel.selectedRecordIds
            selection.l(
                null,
                if ((selection.value as Set<*>).contains(value)) {
                    kotlin.collections.j0_2.K(
                        selection.value as Set<String>,
                        value
                    )
                } else {
                    kotlin.collections.j0_2.N(selection.value as Set<String>, value)
                }
            )
            Unit
        }

        13 -> {
            val viewModel = b_3 as CaseViewModel
            val value = p as MyCaseItem
            // Only the item's id is forwarded; the rest of the item is not read.
            viewModel.sendIntent(CaseIntent.EnterEditMode(value.id))
            Unit
        }

        14 -> {
            val state = b_3 as CreateCaseFormState
            val s = p as String
            // Input longer than 300 characters is ignored, not truncated, so a 301-character paste
            // leaves the text as it was.
            if (s.length <= 300) {
                state.text.value = s
            }
            Unit
        }

        15 -> {
            val identity = b_3 as DetectiveIdentity
            val list = p as List<*>
            // Builds a new list without every entry whose id equals the captured identity's id,
            // including duplicates. Any element that is not a DetectiveIdentity throws
            // ClassCastException.
            val destination = ArrayList<Any?>()
            for (element in list) {
                val next = element
                if ((next as DetectiveIdentity).id != identity.id) {
                    destination.add(next)
                }
            }
            destination
        }

        16 -> {
            val move = b_3 as MapIntent.MoveMarker
            val caseMap = p as CaseMap
            val markers: List<MapMarker> = caseMap.markers
            val list = ArrayList<MapMarker>(
                kotlin.collections.o_2.B1(
                    markers,
                    10
                )
            )
            // Every marker whose id matches is rebuilt with shifted x and y, each passed to
            // lj.f_2.p with 0.02 and 0.98. Other markers are reused as they are.
            for (marker in markers) {
                var next = marker
                if (marker.id == move.markerId) {
                    next = marker.copy(
                        x = lj.f_2.p(marker.x + move.dx, 0.02f, 0.98f),
                        y = lj.f_2.p(marker.y + move.dy, 0.02f, 0.98f)
                    )
                }
                list.add(next)
            }
            // The map is copied with the new list, so the original CaseMap's markers are left
            // unchanged.
            caseMap.copy(markers = list)
        }

        17 -> {
            val timbre = b_3 as TimbresApi.SystemTimbre
            val uiState = p as SoundSelectUiState
            val labels = SoundSelectViewModel.labels
            // Returns a copy that selects the captured system timbre by id and sets the
            // system-timbre flag.
            uiState.copy(
                selectedTimbreId = timbre.id,
                useSystemTimbre = true
            )
        }

        18 -> {
            val viewModel = b_3 as InvestigateViewModel
            p as androidx.compose.runtime.m0_2
            // The listener is registered before the returned j_2 object is built from the same
            // view model.
            ListenerRegistry.register(viewModel.listener)
            androidx.navigationevent.compose.j_2(viewModel, 1)
        }

        19 -> {
            val phase2Scale = b_3 as androidx.compose.runtime.i1_2
            val graphicsLayerScope = p as androidx.compose.ui.graphics.o0_2
            // The stored scale is multiplied by 0.9 and passed to lj.f_2.p with 0.1 and 1.0 before
            // reaching u. Example: 1.0 becomes 0.9.
            graphicsLayerScope.u(
                lj.f_2.p(
                    phase2Scale.q() * 0.9f,
                    0.1f,
                    1.0f
                )
            )
            Unit
        }

        20 -> {
            val item = b_3 as HomeItem
            val lazyRowScope = p as androidx.compose.foundation.lazy.d0_2
            val roles: List<HomeRole> = item.roles
            val size = roles.size

            val contentType = CaseViewLambda(roles, 1)
            val itemContent = RoleItemContent(roles)

            // Declares roles.size entries with null as the second argument. The content type and
            // item content are built from the same roles list.
            lazyRowScope.a(
                size,
                null,
                contentType,
                o0.e_2(itemContent, true, 802480018)
            )
            Unit
        }

        21 -> {
            val registerViewModel = b_3 as RegisterViewModel
            val s = p as String
            // The typed code is forwarded without length checks or filtering.
            registerViewModel.sendIntent(RegisterIntent.ChangeSmsCode(s))
            Unit
        }

        22 -> {
            val editProfileViewModel = b_3 as EditProfileViewModel
            val uri = p as Uri
            // The picked Uri goes straight into the ChangeAvatar intent.
            editProfileViewModel.sendIntent(EditProfileIntent.ChangeAvatar(uri))
            Unit
        }

        23 -> {
            val viewModel = b_3 as MineViewModel
            val item = p as MineCreationItem
            // Only the creation item's id is used to open it.
            viewModel.openCreation(item.id)
            Unit
        }

        24 -> {
            val app = b_3 as AppApplication
            val koinApplication = p as uk.a_2
            val koin = koinApplication.a
            val logger = koin.c as x9.n_2
            val logLevel = zk.a_2.INFO
            // Messages are written only when the logger's level a compares at or below INFO. The
            // same check gates the timing below.
            if ((logger.a as zk.a_2).compareTo(logLevel) <= 0) {
                logger.m(
                    logLevel,
                    "[init] declare Android Context"
                )
            }
            // The module from a6.b(app, 28) is loaded with true before the feature modules, so its
            // declarations are present first.
            val declaration = a6.b(app, 28)

            val module = al.a_2(0)
            declaration.invoke(module)
            koin.b(a.a_2.W0(module), true)

            // Twenty modules are loaded together in one call, using the override flag b from
            // koinApplication.
            val modules = a.a_2.X0(
                arrayOf(
                    coreModule,
                    networkModule,
                    databaseModule,
                    repositoryModule,
                    profileModule,
                    authModule,
                    settingsModule,
                    caseListModule,
                    chatModule,
                    creationModule,
                    mediaModule,
                    soundModule,
                    homeModule,
                    imageLibraryModule,
                    investigateModule,
                    mapModule,
                    uploadModule,
                    accountModule,
                    storageModule,
                    userModule
                )
            )
            val allowOverride = koinApplication.b
            if ((logger.a as zk.a_2).compareTo(logLevel) <= 0) {
                // The load is timed only when logging is on. Microseconds are divided by 1000.0,
                // so 2500 µs is reported as 2.5 ms, and the count comes from the size of koin.b's
                // b.
                val startTime = mj.n_2.a()
                koin.b(
                    modules,
                    allowOverride
                )
                val elapsedTime = mj.o_2.a(startTime)
                val message = a5.g_2.q(
                    "Started ",
                    (koin.b as el.a_2).b.size,
                    " definitions in "
                )
                logger.j(logLevel, message.append(mj.a_2.j(elapsedTime, mj.d_2.MICROSECONDS) / 1000.0).append(
                    " ms"
                ).toString())
            } else {
                koin.b(
                    modules,
                    allowOverride
                )
            }
            Unit
        }

        // Returns whether p is an element of the captured collection.
        25 -> (b_3 as Collection<*>).contains(p)

        else -> {
            (b_3 as r0.d_2).f(p)
            // Reached for every index outside 0 to 25, including negative ones; p is passed to f,
            // and the branch returns Unit.
            Unit
        }
    }
}
