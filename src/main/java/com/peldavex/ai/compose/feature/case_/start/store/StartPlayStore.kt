/*
 * Starts coroutine blocks in a caller's scope and suspends until saveIdFlow emits a non-blank save
 * id within a timeout.
 */
package com.peldavex.ai.compose.feature.case_.start.store

import com.peldavex.ai.compose.feature.case_.start.model.InitProgress
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.model.IdentityOptionSets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 游玩启动的共享状态（Koin 单例）：绑定的案件与存档 ID、封面、存档详情、初始化进度，
 * 以及准备/初始化协程。开始探案（CasePlayStarter）、准备页（StartPlayViewModel）与调查页共用。
 */
class StartPlayStore {

    /** Outlives the screens, so a prepare or init keeps running while the user moves on. */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /** 当前绑定的案件 ID。 */
    var caseId: String = ""

    /** 当前存档（游玩）ID；空串表示尚无存档。 */
    val saveIdFlow = MutableStateFlow("")
    var playId: String
        get() = saveIdFlow.value
        set(value) { saveIdFlow.value = value }

    var coverUrl: String = ""
        private set
    @Volatile
    var info: CasePlayInfoApi.Data? = null
    var optionSets: IdentityOptionSets? = null

    /** 存档是否已初始化（创建返回 status 为 "1" 或初始化流完成）。 */
    @Volatile
    var ready: Boolean = false
    /** 存档是否已设定主角。 */
    var result: Boolean = false
    val error = MutableStateFlow<String?>(null)

    val progress = MutableStateFlow<InitProgress?>(null)
    val progressFlow: StateFlow<InitProgress?> = progress.asStateFlow()

    var lastCaseId: String = ""
    var prepareJob: Job? = null
    var pendingInit: CompletableDeferred<Boolean>? = null

    // The names the start-play view model and the investigate screen use for the same values.
    val preparedCaseId: String get() = caseId
    val preparedSaveId: String get() = playId
    var prepared: Boolean
        get() = ready
        set(value) { ready = value }
    var processId: String
        get() = playId
        set(value) { playId = value }
    var playInfo: CasePlayInfoApi.Data?
        get() = info
        set(value) { info = value }
    var initialOptions: IdentityOptionSets?
        get() = optionSets
        set(value) { optionSets = value }
    var inviteCode: String = ""
    val statusText = MutableStateFlow("")
    var isStarting: Boolean = false

    fun bind(caseId: String, playId: String) {
        this.caseId = caseId
        this.playId = playId
    }

    fun setSave(caseId: String, saveId: String) = bind(caseId, saveId)

    fun setCoverUrl(url: String) {
        coverUrl = url
    }

    fun updateCover(url: String) = setCoverUrl(url)

    /** 清空绑定与已加载的数据，并取消进行中的准备。 */
    fun reset() {
        prepareJob?.cancel()
        prepareJob = null
        scope.coroutineContext[Job]?.cancelChildren()
        synchronized(this) {
            pendingInit?.complete(false)
            pendingInit = null
        }
        caseId = ""
        playId = ""
        coverUrl = ""
        info = null
        optionSets = null
        ready = false
        result = false
        error.value = null
        progress.value = null
    }

    /** 回溯案件（结算页）：绑定这条存档，回到它的调查页。 */
    fun startPlay(saveId: String) {
        if (saveId.isBlank()) return
        if (playId != saveId) {
            info = null
            playId = saveId
        }
        com.peldavex.ai.compose.core.navigation.AppNavigator2.navigate(app.misc.Investigate)
    }

    /** 离开案件介绍页时丢弃已加载的存档详情。 */
    fun clear() {
        info = null
    }

    fun launchPrepare(caseId: String, block: suspend CoroutineScope.() -> Unit): Job {
        lastCaseId = caseId
        return scope.launchPrepare(block).also { prepareJob = it }
    }

    /** Runs one init; [pending] gets the prepared flag when it ends and is then released. */
    fun launchInit(pending: CompletableDeferred<Boolean>, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launchInit {
            try {
                block()
            } finally {
                synchronized(this@StartPlayStore) {
                    if (pendingInit === pending) pendingInit = null
                }
                pending.complete(prepared)
            }
        }
    }

    /** 等待存档 ID；超时返回空串。 */
    suspend fun waitForSaveId(timeoutMillis: Long): String {
        return try {
            awaitSaveId(timeoutMillis)
        } catch (e: TimeoutCancellationException) {
            ""
        }
    }

    private fun CoroutineScope.launchInit(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { block() }
    }

    /**
     * 在作用域内启动准备阶段的协程块。
     */
    private fun CoroutineScope.launchPrepare(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { block() }
    }

    /** 在超时时间内等待 `saveId` 变为非空白值并返回。 */
    suspend fun awaitSaveId(timeoutMillis: Long = 0L): String {
        // withTimeout throws TimeoutCancellationException if no non-blank value arrives in time;
        // first stops collecting after the first match.
        return withTimeout(timeoutMillis) {
            saveIdFlow
                .first { it.isNotBlank() }
        }
    }


}
