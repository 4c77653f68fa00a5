/*
 * Starts play of a case: start checks teen-mode limits and a re-entry flag, then runs
 * createOrReuse on the main dispatcher under a loading indicator and navigates by its three-valued
 * result. createOrReuse either creates a new save through the repository and binds it into the
 * shared StartPlayStore, or reuses the store's binding when it already holds the same case with a
 * play id. true leads to Investigate, false to CasePlay built from the request, and null to no
 * navigation because a toast has already been shown.
 */
package com.peldavex.ai.compose.feature.case_.start

import app.casefeature.navigation.CasePlay
import app.misc.Investigate
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.manager.LoadingManager
import com.peldavex.ai.util.BackgroundMusic
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CasePlayStarter(
    private val repository: StartPlayRepository,
    private val store: StartPlayStore,
    private val userState: UserState
) {
    /**
     * Main.immediate runs the launched block without re-dispatch when already on the main thread,
     * and SupervisorJob keeps one failed launch from cancelling the scope for later starts.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * Set before launch and cleared in finally, so repeated start calls are ignored while one is
     * running.
     */
    private var starting = false

    suspend fun createOrReuse(request: CasePlayStartRequest): Boolean? {
        // When isReviewVersion is set, a fresh save is always created and the store is never
        // reused.
        if (userState.isReviewVersion.value) return createForReview(request)
        val caseId = request.caseId
        val boundId = store.caseId
        val playId = store.playId
        // A new save is needed when the store is bound to another case or has no play id yet
        if (boundId != caseId || playId.isBlank()) {
            val createResult = repository.createSave(caseId)
            val createError = createResult.exceptionOrNull()
            if (createError != null) {
                ToastUtil.show(createError.message ?: "创建案件存档失败")
                return null
            }
            val data = createResult.getOrThrow()
            val newPlayId = data.id.orEmpty()
            if (newPlayId.isBlank()) {
                ToastUtil.show("创建案件存档失败")
                return null
            }
            // The store is reset and rebound to the new save, so nothing from the previously bound
            // case is reused.
            store.reset()
            store.setCoverUrl(request.coverUrl)
            store.bind(caseId, newPlayId)
            // Kept before the status check so that the reuse path below can return it on later
            // calls.
            store.result = data.isProtagonistSet
            val status = data.status?.trim().orEmpty()
            // Status is trimmed, so " 1 " continues, while a null status becomes "" and returns
            // false without setting ready.
            if (status != "1") {
                return false
            }
            store.ready = true
            store.error.value = null
            // A failed info load only shows a toast; the save is still used and the result is
            // returned.
            repository.saveInfo(newPlayId).onSuccess {
                store.info = it
            }.onFailure {
                ToastUtil.show(it.message ?: "案件数据加载失败")
            }
            return data.isProtagonistSet
        }
        // An existing cover is kept, and the request's cover only fills a blank one.
        if (request.coverUrl.isNotBlank() && store.coverUrl.isBlank()) {
            store.setCoverUrl(request.coverUrl)
        }
        // A store whose save never reached status "1" on this path keeps returning false, so the
        // case opens on CasePlay.
        if (!store.ready) return false
        // Once info is cached, the stored result is returned with no repository call.
        if (store.info != null) return store.result
        // Retries the info load, and a failure here is ignored silently.
        repository.saveInfo(store.playId).onSuccess { store.info = it }
        return store.result
    }

    private suspend fun createForReview(request: CasePlayStartRequest): Boolean? {
        val caseId = request.caseId
        val createResult = repository.createSaveForReview(caseId)
        val createError = createResult.exceptionOrNull()
        if (createError != null) {
            ToastUtil.show("加载失败，请稍后重试")
            return null
        }
        // Unlike the main path, the id is trimmed here, so an id made only of spaces is also
        // rejected.
        val playId = createResult.getOrThrow().id.orEmpty().trim()
        if (playId.isBlank()) {
            ToastUtil.show("加载失败，请稍后重试")
            return null
        }
        store.reset()
        store.setCoverUrl(request.coverUrl)
        store.bind(caseId, playId)
        repository.saveInfo(playId).onSuccess { store.info = it }
        // Always true, so start goes straight to Investigate, and an info load failure is ignored.
        return true
    }

    fun start(request: CasePlayStartRequest) {
        val caseId = request.caseId
        if (caseId.isBlank() || starting) return
        val teenModeEnabled = userState.teenModeLimitEnabled.value
        val teenTimeUsedUp = userState.showTeenModeLimitDialog.value
        // Uses local device time: hour 23 or 5 is blocked, while hour 6 or 21 passes.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Teen mode blocks play when the daily time is used up or during the night hours
        val teenMessage = if (!teenModeEnabled) {
            null
        } else if (teenTimeUsedUp) {
            "青少年模式今日使用时长已用完，明日再来"
        } else if (hour >= 22 || hour < 6) {
            "青少年模式下，每日22:00至次日6:00暂停服务"
        } else {
            null
        }
        if (teenMessage != null) {
            ToastUtil.show(teenMessage)
            return
        }
        starting = true
        BackgroundMusic.loaded = true
        // Read once, so the loading text and the error fallback text both use the same value.
        val isReviewVersion = userState.isReviewVersion.value
        scope.launch {
            try {
                val shouldContinueGame = LoadingManager.withLoading(
                    if (isReviewVersion) "正在加载内容…" else "正在准备案件…"
                ) {
                    createOrReuse(request)
                }
                // A null result falls to else and does nothing, because createOrReuse has already
                // shown its toast.
                when (shouldContinueGame) {
                    true -> AppNavigator2.navigate(Investigate)
                    false -> AppNavigator2.navigate(
                        CasePlay(
                            caseId = caseId,
                            coverUrl = request.coverUrl,
                            coverVideoUrl = request.coverVideoUrl,
                            title = request.title,
                            intro = request.intro,
                            musicUrl = request.musicUrl,
                            showBaseInfo = request.showBaseInfo
                        )
                    )
                    else -> Unit
                }
            } catch (error: Throwable) {
                val message = if (isReviewVersion) {
                    error.message ?: "加载失败，请稍后重试"
                } else {
                    error.message ?: "开始探案失败"
                }
                ToastUtil.show(message)
            } finally {
                // The flag is cleared even after an error, so the user can tap start again.
                starting = false
            }
        }
    }
}
