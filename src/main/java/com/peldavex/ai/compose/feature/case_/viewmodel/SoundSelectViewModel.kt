/*
 * Keeps the voice-picking screen state for two timbre libraries, keyed by model "1" and "3", each
 * held in its own MutableStateFlow of SoundLibraryState. updateState and getStateByModel route
 * every read and write by that model string. Both libraries are fetched on creation, and each
 * successful fetch calls applyPendingSound to restore a previously chosen sound into whichever
 * loaded library contains its timbre ids. Single previews and mix previews share the AudioPlayer
 * singleton, so resetSelection clears the play and loading flags of both libraries before any new
 * playback. confirmSelection turns the current library and tab into an AddSoundBean and stores it
 * in the shared view model under the role id.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appContext.AppContextHolder
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.http.api.TimbreMixTimbreApi
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.peldavex.ai.util.AudioPlayer
import com.peldavex.ai.util.DownloadUtils
import com.peldavex.ai.util.FileResolver
import app.cancel2.LifecycleOwnerHolder as AppLifecycle
import request.GetRequest
import strings.toCacheKey
import app.toast.ToastUtil
import java.io.File
import java.util.Locale
import app.state3.LoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.peldavex.ai.compose.feature.case.model.voiceLabel
import kotlinx.coroutines.launch

/**
 * 声音库选择音色的VM
 */
class SoundSelectViewModel : ViewModel() {

    /**
     * The order matters: applyPendingSound checks "1" before "3" and stops at the first library
     * that yields any match.
     */
    companion object {
        /** 需要独立管理的两个 model 标识 */
        @JvmField val MODELS = listOf("1", "3")
    }

    /** 待应用到音色选择的声音 */
    var pendingSound: AddSoundBean? = null

    /** 执行入口传入的音色选择变更 */
    fun applyPendingSound() {
        // Needs pendingSound set first, as bindCase does. The value stays set until some loaded
        // library matches, so calling this before data arrives does nothing and loadTimbres
        // retries it later.
        val sound = pendingSound ?: return
        val timberWeights = sound.timberWeights ?: emptyList()
        // Null or non-integer ids are dropped. If none remain, the pending sound is discarded
        // because nothing could ever match it.
        val targetTimbreIds = timberWeights.mapNotNull { it.timbre_id?.toIntOrNull() }
        if (targetTimbreIds.isEmpty()) { pendingSound = null; return }

        // 遍历两个 model，找到音色数据已加载且能匹配上音色ID的
        var matchedModel: String? = null
        var matchedTimbres: List<TimbresApi.SystemTimbre>? = null
        for (m in MODELS) {
            // Any model other than "1" reads library three, mirroring updateState.
            val state = if (m == "1") sampleStateOne.value else sampleStateThree.value
            val loaded = state.allTimbres
            if (loaded.isEmpty()) continue
            // A partial match is enough. For example, targets [5, 9] where only 5 is loaded in
            // library "1" give matched = [timbre 5], library "1" wins, and id 9 is not selected.
            val matched = targetTimbreIds.mapNotNull { id -> loaded.firstOrNull { it.id == id } }
            if (matched.isNotEmpty()) {
                matchedModel = m
                matchedTimbres = matched
                break
            }
        }

        // 都没匹配上，等数据加载完再试
        if (matchedModel == null || matchedTimbres == null) return

        val targetModel = matchedModel
        val matched = matchedTimbres

        // 找到了，应用到对应 model
        pendingSound = null

        // A missing or non-numeric weight becomes 100. Duplicate ids keep the last weight through
        // toMap.
        val weights = sound.timberWeights ?: emptyList()
        val weightsMap = weights.mapNotNull {
            val id = it.timbre_id?.toIntOrNull() ?: return@mapNotNull null
            val w = it.weight?.toIntOrNull() ?: 100
            id to w
        }.toMap()

        // Any selectType other than "0" selects the mix tab (index 1).
        val isSelectTypeZero = sound.selectType == "0"
        val targetSelectType = if (isSelectTypeZero) 0 else 1
        // Uses the same index convention as selectedLibrary: 0 for model "1", 1 for model "3".
        val targetGenderTab = if (targetModel == "1") 0 else 1

        _currentGenderTab.value = targetGenderTab
        _currentSelectType.value = targetSelectType

        // Replaces the library's selection and weights outright instead of merging them with the
        // previous ones.
        updateState(targetModel) {
            it.copy(
                selectedTimbres = matched,
                timbreWeights = weightsMap
            )
        }
    }

    /** 外层 tab 当前索引：model "1" 为 0，其余为 1 */
    private val _currentGenderTab = MutableStateFlow(0)
    val currentGenderTabFlow = _currentGenderTab.asStateFlow()
    /** 选择类型 tab 当前索引 */
    private val _currentSelectType = MutableStateFlow(0)
    val currentSelectTypeFlow = _currentSelectType.asStateFlow()

    // ----------- 独立状态（每个 model 一份）-----------
    private val sampleStateOne = MutableStateFlow(SoundLibraryState(model = "1"))
    val sampleStateOneFlow = sampleStateOne.asStateFlow()

    private val sampleStateThree = MutableStateFlow(SoundLibraryState(model = "3"))
    val sampleStateThreeFlow = sampleStateThree.asStateFlow()

    /**
     * Stops the shared player so preview audio does not keep playing after the screen's view model
     * is gone.
     */
    override fun onCleared() {
        AudioPlayer.getInstance().stopPlayback()
    }

    /**
     * Placed after the state flows so they are already initialised when loadTimbres calls
     * updateState.
     */
    init {
        loadTimbres("1")
        loadTimbres("3")
    }

    /** 重新加载数据 */
    fun loadTimbres(model: String) {
        // Only the status is reset, so allTimbres keeps its old list while the request runs.
        updateState(model) { it.copy(uiState = LoadStatus.Idle) }
        viewModelScope.launch {
            val request = GetRequest(AppLifecycle.instance)
            request.api(TimbresApi().apply { setModel(model) })
            request.executeFlow<HttpData<TimbresApi.Bean>>()
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    result.onSuccess {
                        // A null payload counts as empty. On Empty, allTimbres keeps whatever it
                        // held before.
                        val list = it.getData()?.system_timbres ?: emptyList()
                        if (list.isEmpty()) {
                            updateState(model) { it.copy(uiState = LoadStatus.Empty) }
                        } else {
                            updateState(model) { it.copy(
                                uiState = LoadStatus.Content,
                                allTimbres = list
                            ) }
                        }
                        // Runs after both empty and non-empty successes but not after a failure. A
                        // failed library therefore never consumes the pending sound.
                        applyPendingSound() //如果有需要进行添加的数据外部进，那么数据加载完调用该方法
                    }.onFailure {
                        updateState(model) { it.copy(uiState = LoadStatus.Error) }
                    }
                }
        }
    }

    /** 启停混音 + 调用接口播放 */
    fun playMix(model: String) {
        // The state is read once, so text, pitch, speed and weights come from this snapshot even
        // if the flow changes during the request.
        val currentState = getStateByModel(model).value
        val selected = currentState.selectedTimbres
        if (selected.isEmpty()) {
            ToastUtil.show("请先选择混音音色")
            return
        }
        // A second press while the mix is playing acts as stop and returns without starting a new
        // request.
        if (currentState.isMixPlaying) {
            AudioPlayer.getInstance().stopPlayback()
            updateState(model) { it.copy(isMixPlaying = false, isMixLoading = false) }
            return
        }
        AudioPlayer.getInstance().stopPlayback()
        // 取消播放其他音色的按钮状态
        resetSelection()
        // Uses the trial text of the first selected timbre. A missing or blank text falls back to
        // the default sentence.
        val text = currentState.let { firstTb:SoundLibraryState->
            firstTb.selectedTimbres.firstOrNull()?.let {
                it.trial.takeIf { trialText->!trialText.isNullOrBlank() }
                    ?: "您好，这是声音合成试听"
            }
        } ?: "您好，这是声音合成试听"
        // toInt truncates toward zero, so pitch 2.7f becomes "2".
        val pitch = currentState.pitch.toInt().toString()
        // Formatted with a dot as the decimal separator, whatever the device locale. The result
        // feeds both the request and the cache name.
        val speech = String.format(Locale.US, "%.1f", currentState.speed)
        val weightsList = arrayListOf<TimberWeightsBean>()
        // A single selection always sends weight "100" and ignores any stored weight. With several
        // selections, a missing stored weight becomes 33.
        if(selected.size == 1){
            val systemTimbre = selected.singleOrNull()
            weightsList.add( TimberWeightsBean(
                systemTimbre!!.id.toString(), systemTimbre.voice_id,
                "100"
            ) )
        }else{
            selected.forEach { timber ->
                val weight = currentState.timbreWeights.get(timber.id)?:33
                weightsList.add( TimberWeightsBean(
                    timber.id.toString(), timber.voice_id, weight.toString()
                ) )
            }
        }
        // 构建timbre_weights字符串
        val timberWeightsStr = weightsList.joinToString { it.toString() }
        // 缓存文件名：text_pitch_speech_timbre_weights_model
        val cacheName = "${text}_${pitch}_${speech}_${timberWeightsStr}_$model"
        // The mix cache path is the cache dir plus the key plus ".mp3".
        val cacheFile = FileResolver.getCacheDir(AppContextHolder.getApplication()) + cacheName.toCacheKey() + ".mp3"
        // A cached file plays at once without the loading flag or a network call.
        if (File(cacheFile).exists()) {
            // 本地存在直接播放
            updateState(model) { it.copy(isMixPlaying = true) }
            AudioPlayer.getInstance().startPlay(cacheFile, SoundSelectConfirmListener(this, model))
            return
        }
        // isMixLoading stays true until the request or download finishes. Every outcome below
        // clears it.
        updateState(model) { it.copy(isMixLoading = true) }
        viewModelScope.launch {
            val request = GetRequest(AppLifecycle.instance)
            request.api(
                TimbreMixTimbreApi().apply {
                    this.text = text; this.pitch = pitch; speed = speech; timber_weights = weightsList; this.model = model
                }
            )
            request.executeFlow<HttpData<TimbreMixTimbreApi.Bean>>()
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    result.onSuccess { data ->
                        val url = data.getData()?.audio
                        if (!url.isNullOrEmpty()) {
                            // The download result arrives through listener callbacks. They change
                            // state only through updateState, whose MutableStateFlow.update
                            // applies the change atomically.
                            DownloadUtils.downloadAsync(url, cacheFile, object : DownloadUtils.DownloadListener {
                                // A failed download clears both the playing and loading flags so
                                // the button returns to idle.
                                override fun onFailure() { ToastUtil.show("音频试听加载失败"); updateState(model) { it.copy(isMixPlaying = false, isMixLoading = false) } }
                                override fun onSuccess(path: String) {
                                    updateState(model) { it.copy(isMixLoading = false) }
                                    path?.let { filePath ->
                                        updateState(model) { it.copy(isMixPlaying = true) }
                                        AudioPlayer.getInstance().startPlay(filePath, SoundSelectConfirmListener(this@SoundSelectViewModel, model))
                                    }
                                }
                            })
                        } else {
                            // A success with no audio url shows the server message and only clears
                            // loading.
                            ToastUtil.show(data.getMsg())
                            updateState(model) { it.copy(isMixLoading = false) }
                        }
                    }
                    // onSuccess and onFailure are separate calls on the result, and each runs only
                    // for its own outcome.
                    result.onFailure { e ->
                        ToastUtil.show(e.message ?: "混音生成失败")
                        updateState(model) { it.copy(isMixLoading = false) }
                    }
                }
        }
    }

    /** 音色列表Item的播放
     * 1.先判断是否有正在执行的混音 有的话停止并设置按钮状态
     * 2.是否有点击播放中的音色 有的话停止并设置按钮状态
     * 3.播放当前点击的音色
     * */
    fun playSingleTimbre(model: String, timbre: TimbresApi.SystemTimbre) {
        val state = getStateByModel(model).value
        val playingTimbreId = state.playingTimbreId
        val timbreId = timbre.id
        // 正在播放该音色再次点击停止
        if (playingTimbreId == null || playingTimbreId != timbreId) {
            AudioPlayer.getInstance().stopPlayback()
            resetSelection()
            // The cache key comes from id, name and sex. Unlike the mix cache, nothing is appended
            // after toCacheKey.
            val cacheName = "${timbre.id}${timbre.name}${timbre.sex}.mp3"
            val cachePath = FileResolver.getCacheDir(AppContextHolder.getApplication()) + cacheName.toCacheKey()
            if (File(cachePath).exists()) {
                // A cached preview sets playingTimbreId directly and skips isSingleLoading.
                updateState(model) { it.copy(playingTimbreId = timbreId) }
                AudioPlayer.getInstance().startPlay(cachePath, SoundSelectCancelListener(this, model))
                return
            }
            updateState(model) { it.copy(isSingleLoading = true) }
            viewModelScope.launch {
                DownloadUtils.downloadAsync(timbre.use_url, cachePath, object : DownloadUtils.DownloadListener {
                    // On failure playingTimbreId is cleared as well as the loading flag, so no
                    // item stays marked as playing.
                    override fun onFailure() { ToastUtil.show("音频下载失败"); updateState(model) { it.copy(playingTimbreId = null, isSingleLoading = false) } }
                    override fun onSuccess(path: String) {
                        updateState(model) { it.copy(isSingleLoading = false) }
                        path?.let { filePath ->
                            updateState(model) { it.copy(playingTimbreId = timbre.id) }
                            AudioPlayer.getInstance().startPlay(filePath, SoundSelectCancelListener(this@SoundSelectViewModel, model))
                        }
                    }
                })
            }
        } else {
            // Stops playback for the tapped timbre and leaves the rest of the library state as it
            // is.
            AudioPlayer.getInstance().stopPlayback()
            updateState(model) { it.copy(playingTimbreId = null) }
        }
    }

    /** 移除已选音色并清空weight */
    fun removeTimbre(id: Int, model: String) {
        // Removes the id from both the selection and the weights. If exactly one timbre remains,
        // its weight is forced to 100: {A:40, B:60} minus A gives {B:100}.
        val state = getStateByModel(model).value
        val newTimbres = state.selectedTimbres.filter { it.id != id }
        val newWeights = state.timbreWeights.toMutableMap().also { it.remove(id) }
        if (newTimbres.size == 1) {
            newWeights[newTimbres.singleOrNull()!!.id] = 100
        }
        updateState(model) { it.copy(selectedTimbres = newTimbres, timbreWeights = newWeights) }
    }

    /** 重置所有 model 的播放与加载状态 */
    fun resetSelection(){
        // Both libraries are reset, not just the active one, because they share a single player.
        sampleStateOne.update { it.copy(
            playingTimbreId = null,
            isSingleLoading = false, isMixPlaying = false, isMixLoading = false
        )}
        sampleStateThree.update { it.copy(
            playingTimbreId = null,
            isSingleLoading = false, isMixPlaying = false, isMixLoading = false
        )}
    }

    // ── 声音选择页读取的状态与操作（SoundSelectRoute）──
    /** 0 系统音色 / 1 自定义混音 */
    val selectedTab: StateFlow<Int> get() = currentSelectTypeFlow
    /** 0 音色库A（model "1"）/ 1 音色库B（model "3"） */
    val selectedLibrary: StateFlow<Int> get() = currentGenderTabFlow
    /**
     * lazy plus Eagerly means the mapped flow starts on first access and then stays active in
     * viewModelScope. Its seed is taken from the current state, so the first read is not blank.
     */
    val libraryAState: StateFlow<SoundSelectTabState> by lazy {
        sampleStateOneFlow.map { it.toTabState() }.stateIn(viewModelScope, SharingStarted.Eagerly, sampleStateOne.value.toTabState())
    }
    val libraryBState: StateFlow<SoundSelectTabState> by lazy {
        sampleStateThreeFlow.map { it.toTabState() }.stateIn(viewModelScope, SharingStarted.Eagerly, sampleStateThree.value.toTabState())
    }

    fun switchTab(index: Int) { _currentSelectType.value = index }
    fun switchLibrary(index: Int) { _currentGenderTab.value = index }
    /**
     * Sets the gender filter inside the library state, which is separate from _currentGenderTab,
     * the field that picks the library.
     */
    fun selectGender(model: String, gender: Int) = updateState(model) { it.copy(currentGenderTab = gender) }
    fun selectSystemTimbre(model: String, timbre: TimbresApi.SystemTimbre) =
        updateState(model) { it.copy(selectedSystemTimbreId = timbre.id) }

    /** 加入/移出混音，最多 3 个 */
    fun toggleMixTimbre(model: String, timbre: TimbresApi.SystemTimbre) {
        val selected = getStateByModel(model).value.selectedTimbres
        when {
            selected.any { it.id == timbre.id } -> removeTimbre(timbre.id, model)
            selected.size >= 3 -> ToastUtil.show("最多添加3个音色")
            else -> updateState(model) { it.copy(selectedTimbres = selected + timbre) }
        }
    }

    fun removeTimbre(model: String, timbre: TimbresApi.SystemTimbre) = removeTimbre(timbre.id, model)
    /**
     * Overwrites the weight for one timbre without any sum check. The sum is validated only in
     * confirmSelection.
     */
    fun changeMixWeight(model: String, timbre: TimbresApi.SystemTimbre, weight: Int) =
        updateState(model) { it.copy(timbreWeights = it.timbreWeights + (timbre.id to weight)) }
    fun changePitch(model: String, pitch: Float) = updateState(model) { it.copy(pitch = pitch) }
    fun changeSpeed(model: String, speed: Float) = updateState(model) { it.copy(speed = speed) }
    fun playSingle(model: String, timbre: TimbresApi.SystemTimbre) = playSingleTimbre(model, timbre)
    fun refresh(model: String) = loadTimbres(model)

    /** 打开页面时带入该角色已选的声音 */
    fun bindCase(roleId: Long, shared: CaseSharedViewModel) {
        // If the role has no saved sound, the method returns before assigning, so pendingSound
        // keeps its previous value. Otherwise it applies now, or later from a load callback if the
        // libraries are still empty.
        pendingSound = shared.getSoundById(roleId) ?: return
        applyPendingSound()
    }

    /**
     * 应用：由当前音色库与 tab 生成 AddSoundBean，按角色 id 存入共享状态，再回调（Kotlin form of ConfirmTimbreAction）。
     */
    fun confirmSelection(roleId: Long, shared: CaseSharedViewModel, onConfirm: (String) -> Unit) {
        // Library index 0 maps to model "1". Any other index maps to "3".
        val soundType = if (_currentGenderTab.value == 0) "1" else "3"
        val state = getStateByModel(soundType).value
        val bean: AddSoundBean
        // The system tab takes selectedSystemTimbreId from allTimbres and fixes pitch "0", speed
        // "1.0" and weight "100".
        if (_currentSelectType.value == 0) {
            val timbre = state.allTimbres.firstOrNull { it.id == state.selectedSystemTimbreId }
            if (timbre == null) { ToastUtil.show("请先选择音色"); return }
            bean = AddSoundBean("0", "1.0", arrayListOf(TimberWeightsBean(timbre.id.toString(), timbre.voice_id, "100")),
                mutableListOf<TimbresApi.SystemTimbre?>(timbre), timberModel = soundType, selectType = "0")
        } else {
            val list = state.selectedTimbres
            if (list.isEmpty()) { ToastUtil.show("请先选择音色"); return }
            // The weight sum is checked only for library "1" with more than one timbre, and
            // missing weights count as 0. For example, 50+30+20 passes, while 50+30 plus an
            // unweighted third fails.
            if (soundType == "1" && list.size > 1 && list.sumOf { state.timbreWeights[it.id] ?: 0 } != 100) {
                ToastUtil.show("选中的音色权重之和必须为 100%"); return
            }
            // With several timbres, missing weights are sent as "0". Speed uses the same Locale.US
            // one-decimal format as playMix.
            val weights = if (list.size == 1) arrayListOf(TimberWeightsBean(list[0].id.toString(), list[0].voice_id, "100"))
                else ArrayList(list.map { TimberWeightsBean(it.id.toString(), it.voice_id, (state.timbreWeights[it.id] ?: 0).toString()) })
            bean = AddSoundBean(state.pitch.toInt().toString(), String.format(Locale.US, "%.1f", state.speed), weights,
                list.toMutableList<TimbresApi.SystemTimbre?>(), timberModel = soundType, selectType = "1")
        }
        // Builds a new map that overwrites any earlier bean for this role and assigns it back, so
        // observers of mutableSounds see a new value.
        shared.mutableSounds.value = shared.mutableSounds.value + (roleId to bean)
        // A null label from voiceLabel is passed on as an empty string.
        onConfirm(voiceLabel(bean) ?: "")
    }

    // ── 内部工具 ──
    fun updateState(model: String, updater: (SoundLibraryState) -> SoundLibraryState) {
        // Any model other than "1" goes to library three. update may rerun the lambda if values
        // race, so updater should have no side effects.
        if (model == "1") sampleStateOne.update { updater(it) }
        else sampleStateThree.update { updater(it) }
    }

    /**
     * Returns the read-only view and falls back to library three for any model other than "1".
     */
    private fun getStateByModel(model: String): StateFlow<SoundLibraryState> =
        if (model == "1") sampleStateOneFlow else sampleStateThreeFlow
}
