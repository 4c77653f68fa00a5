/*
 * Runs one of many unrelated deferred actions, picked by kind when this Runnable executes. Whoever
 * builds the instance pairs each kind with a matching base object. Each branch casts base to its
 * own expected type, so a mismatched pair fails with ClassCastException only at run time. Kinds 0
 * to 19 have their own branches, and every other value, negative ones included, falls to the
 * PlayerView reveal animation. Branches share no state: each touches only its base object and the
 * globals it names.
 */
package app.audio.processing

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.audio.AudioManagers
import app.audio.NoisyAudioManager
import app.dialog.DialogLauncher
import app.dialogview.BaseDialogFragment
import app.dialogview.DialogContent
import app.download.DownloadTask
import app.state.DownloadEvent
import app.events.EventBus
import app.graphics.AnimatedDrawable
import app.cancel2.LifecycleCallCanceller
import app.loading.LoadingController
import app.locale.LocaleDelegate
import app.localestore.LocaleStorage
import app.logging.LogUtil
import app.player.BottomBarUpdateListener
import app.queue.WorkQueue
import app.toast.ShowRunnable
import app.ui.ViewUpdateListener
import app.utils.ActivityState
import app.view.ExpandableView
import app.view.UpdateListenerAction
import app.widget.PopupHandler
import com.google.android.material.textfield.TextInputLayout
import com.peldavex.ai.widget.PlayerView
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.i0_2

/**
 * base is held as Any and read according to kind; neither field is checked when the instance is
 * built.
 */
class ActionRunnable(val base: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = base as CaseDraftMapper
                holder.perform()
            }
            1 -> {
                androidx.activity.j_2.i(base as androidx.activity.j_2)
            }
            2 -> {
                val menu = base as androidx.compose.foundation.text.contextmenu.internal.d_2
                menu.h_3?.finish()
            }
            3 -> {
                val composeView = base as androidx.compose.ui.platform.l_2
                composeView.Q0 = false
                // I0 must be set when this runs; the !! throws NullPointerException otherwise.
                val hoverExitEvent: MotionEvent = composeView.I0!!
                // Only an event whose masked action is 10, MotionEvent.ACTION_HOVER_EXIT, may be
                // pending here; anything else throws before H0 is called, with Q0 already cleared.
                if (hoverExitEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString())
                }
                composeView.H0(hoverExitEvent)
            }
            4 -> {
                val inputService = base as androidx.compose.ui.text.input.j0_2
                val inputManager = inputService.b_3
                inputService.n = null
                val commands = inputService.m
                val view = inputService.a
                // When this view lacks focus but another text editor in the same window holds it,
                // only commands.j() is called and none of the queued commands are applied, so that
                // editor's input is left alone.
                if (!view.isFocused && view.rootView.findFocus()?.onCheckIsTextEditor() == true) {
                    commands.j()
                } else {
                    // Both flags start null, meaning no command asked for a change; the loop keeps
                    // only the net effect, and later commands override earlier ones.
                    var inputRunning: Boolean? = null
                    var showTyped: Boolean? = null
                    for (index in 0 until commands.c) {
                        when (val command = commands.a_5[index] as androidx.compose.ui.text.input.j0_2.a_2) {
                            androidx.compose.ui.text.input.j0_2.a_2.StartInput -> {
                                inputRunning = true
                                showTyped = true
                            }
                            androidx.compose.ui.text.input.j0_2.a_2.StopInput -> {
                                inputRunning = false
                                showTyped = false
                            }
                            androidx.compose.ui.text.input.j0_2.a_2.HideKeyboard,
                            androidx.compose.ui.text.input.j0_2.a_2.ShowKeyboard -> {
                                // Show and hide requests count only while input is not stopped.
                                // For example, StartInput then HideKeyboard gives inputRunning
                                // true and showTyped false, while StopInput then ShowKeyboard
                                // leaves showTyped false.
                                if (inputRunning != false) {
                                    showTyped = command == androidx.compose.ui.text.input.j0_2.a_2.ShowKeyboard
                                }
                            }
                        }
                    }
                    commands.j()
                    // The input restart comes before the show or hide call when input starts, but
                    // after it when input stops; a null flag skips the restart entirely.
                    if (inputRunning == true) {
                        ((inputManager.b as Lazy<*>).value as InputMethodManager).restartInput(inputManager.a)
                    }
                    // true calls c.a.b(), false calls c.a.a(), and null calls neither.
                    when (showTyped) {
                        true -> inputManager.c.a.b()
                        false -> inputManager.c.a.a()
                        else -> {}
                    }
                    if (inputRunning == false) {
                        ((inputManager.b as Lazy<*>).value as InputMethodManager).restartInput(inputManager.a)
                    }
                }
            }
            5 -> {
                // Invokes the function held in the reference's element if one is set; a null
                // element does nothing.
                val ref = base as i0_2<*>
                (ref.element as (() -> Unit)?)?.invoke()
            }
            6 -> {
                val effect = base as androidx.fragment.app.d_2.g_2
                // The verbose line is logged only when z_2.K(2) allows it. Each operation in
                // effect.c then gets effect passed to its a.c, in list order.
                if (androidx.fragment.app.z_2.K(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (op in effect.c as ArrayList<androidx.fragment.app.d_2.h>) {
                    op.a.c(effect)
                }
            }
            7 -> {
                val player = base as androidx.media3.exoplayer.e0_2
                val state = player.A
                val context = player.e
                // A session id of -1 is replaced with 0 before the comparison, so -1 is never
                // stored.
                var sessionId = AudioManagers.get(context).generateAudioSessionId()
                if (sessionId == -1) {
                    sessionId = 0
                }
                val looper = Looper.myLooper()
                val current: Any?
                if (looper == state.playbackHandler.looper()) {
                    current = state.playbackValue
                } else {
                    com.google.common.base.l_2.p(looper == state.applicationHandler.looper())
                    current = state.applicationValue
                }
                // Nothing is sent when the id is unchanged. Otherwise the application slot is
                // updated at once, ArgumentRunnable kind 8 carries the id to the playback thread,
                // and message 40 with the id as arg1 goes to player.l.g.
                if ((current as Int) != sessionId) {
                    state.applicationValue = sessionId
                    val update = ArgumentRunnable(state, 8, sessionId)
                    val handler = state.playbackHandler
                    // Skips posting when the playback looper's thread has already ended, because
                    // the update could not run there.
                    if (handler.looper().thread.isAlive) {
                        handler.post(update)
                    }
                    val playbackHandler = player.l.g
                    playbackHandler.send(playbackHandler.obtainMessage(40, sessionId, 0))
                }
            }
            8 -> {
                (base as ShowRunnable).run {
                    this@run.outer.show()
                }
            }
            9 -> {
                (base as LoadingController).lockLoadingTimer = true
            }
            10 -> {
                val launcher = base as DialogLauncher
                val dialog = launcher.host
                // The pending action and onShow run only while the fragment is added, not being
                // removed, and its activity does not fail ActivityState.isUnavailable.
                if ((dialog as BaseDialogFragment).isAdded && !dialog.isRemoving &&
                    !ActivityState.isUnavailable(dialog.activity)
                ) {
                    val holder = launcher.pendingAction
                    // pendingAction is cleared before it executes, so a later run of this kind
                    // finds null and does not repeat it, though shown and onShow still happen.
                    launcher.pendingAction = null
                    holder?.execute()
                    launcher.shown = true
                    (dialog as DialogContent).onShow()
                }
            }
            11 -> {
                val context = base as Context
                val sdkInt = Build.VERSION.SDK_INT
                // Locale syncing happens only on API 33 or later; on older releases just
                // localesSynced is set.
                if (sdkInt >= 33) {
                    val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val enabled = context.packageManager.getComponentEnabledSetting(componentName)
                    // The component's enabled state works as a done marker. It is enabled at the
                    // end of this block whether or not locales were written, so later runs skip
                    // straight to localesSynced.
                    if (enabled != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val storedLocales: androidx.core.os.g_2
                        if (sdkInt >= 33) {
                            var localeManager: Any? = null
                            // Takes the "locale" system service from the first delegate whose weak
                            // reference is still live and has a context; cleared references are
                            // skipped.
                            for (reference in LocaleDelegate.activeDelegates) {
                                val delegate = reference.get() ?: continue
                                val delegateContext = delegate.contextForDelegate()
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            if (localeManager != null) {
                                val locales: LocaleList = LocaleDelegate.Api33.getApplicationLocales(localeManager)
                                storedLocales = androidx.core.os.g_2(androidx.core.os.i_2(locales))
                            } else {
                                storedLocales = androidx.core.os.g_2.b
                            }
                        } else {
                            storedLocales = LocaleDelegate.requestedLocales ?: androidx.core.os.g_2.b
                        }
                        // Stored tags are written back only when no application locales are
                        // reported, so a list already set is not overwritten.
                        if (storedLocales.a.a.isEmpty()) {
                            val languageTags = LocaleStorage.readLocales(context)
                            val manager = context.getSystemService("locale")
                            // If the locale service is missing, nothing is applied, but the
                            // component below is still enabled.
                            manager?.let {
                                LocaleDelegate.Api33.setApplicationLocales(it, LocaleDelegate.Api24.forLanguageTags(languageTags))
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    }
                }
                LocaleDelegate.localesSynced = true
            }
            12 -> {
                val ime = base as View
                // SHOW_IMPLICIT requests the keyboard without forcing it.
                ime.context.getSystemService(InputMethodManager::class.java).showSoftInput(ime, InputMethodManager.SHOW_IMPLICIT)
            }
            13 -> {
                WorkQueue.Worker.process(base as WorkQueue.Worker)
            }
            14 -> {
                val layout = base as PopupHandler
                layout.show(false)
            }
            15 -> {
                val drawable: Drawable = base as AnimatedDrawable
                drawable.callback?.invalidateDrawable(drawable)
            }
            16 -> {
                val timer = base as NoisyAudioManager.Receiver
                // Acts only while owner.registered is true, then calls w0(3, false) on the
                // listener's outer player.
                if (timer.owner.registered) {
                    (timer.listener as androidx.media3.exoplayer.e0_2.b).`this$0`.w0(3, false)
                }
            }
            17 -> {
                (base as ExpandableView).setExpanded(true)
            }
            18 -> {
                (base as TextInputLayout).e.requestLayout()
            }
            19 -> {
                val downloadTask = base as DownloadTask
                val file: File = downloadTask.file
                val request = downloadTask.request
                // Started(0) is posted only if a callback exists and the request's lifecycle owner
                // is active; the log line is written either way.
                if (downloadTask.callback != null && LifecycleCallCanceller.isActive(request.lifecycleOwner)) {
                    EventBus.post(DownloadEvent.Started(0))
                }
                LogUtil.log(request, "Download file start, file path = ${file.path}")
            }
            else -> {
                val view = base as PlayerView
                // Returns at once if the controls are already visible, so repeated runs do not
                // restart the animations.
                if (view.controlsVisible) return
                view.controlsVisible = true
                // Heights are read now, so a bar that has not been laid out yet gives 0, and its
                // animator runs from 0 to 0.
                val height = view.topBar().getHeight()
                // Three 500 ms animators start together: the top bar from -height to 0, the bottom
                // bar from its height to 0, and a 0 to 1 float, each with its own listener. For
                // example, a 120 px top bar animates from -120 to 0.
                ValueAnimator.ofInt(-height, 0).apply {
                    this.duration = 500  //动画时长
                    addUpdateListener(ViewUpdateListener(view, 1))
                    start()
                }

                ValueAnimator.ofInt(view.bottomBar().getHeight(), 0).apply {
                    this.duration = 500  //动画时长
                    addUpdateListener(BottomBarUpdateListener(view))
                    start()
                }

                ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = 500  //动画时长
                    addUpdateListener(UpdateListenerAction(view, 3))
                    start()
                }
            }
        }
    }
}
