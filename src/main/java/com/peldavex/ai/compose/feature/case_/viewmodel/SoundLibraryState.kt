/*
 * Holds the sound library screen's state as one immutable value. The state updates in this package
 * return modified copies instead of mutating it. The two extensions reset playback flags once a
 * preview ends: one clears both mix flags, the other clears the playing timbre and the single
 * loading flag.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.http.api.TimbresApi
import app.state3.LoadStatus

/**
 * The defaults describe an idle screen with nothing selected, pitch 0 and speed 1.
 * applyAddSoundResult fills either selectedTimbres with timbreWeights or selectedSystemTimbreId,
 * and leaves the other side empty.
 */
data class SoundLibraryState(
    val model:String = "1",
    val uiState: LoadStatus = LoadStatus.Idle,                              // 请求系统声线列表的网络请求状态
    val allTimbres: List<TimbresApi.SystemTimbre> = emptyList(),            // 系统声线列表
    val currentGenderTab: Int = 0,                                            // 男声/女声 tab 索引
    val selectedTimbres: List<TimbresApi.SystemTimbre> = emptyList(),           // 当前已选中的系统声线
    val selectedSystemTimbreId: Int? = null,                                     // 当前选中的系统声线 id
    val timbreWeights: Map<Int, Int> = emptyMap(),                              // 系统声线 id -> 权重
    val pitch: Float = 0f,                                                         // 音调参数
    val speed: Float = 1f,                                                         // 语速参数
    val playingTimbreId: Int? = null,                                           // 当前播放的声线id
    val isSingleLoading: Boolean = false,                                        // 单个声线是否正在加载中
    val isMixPlaying: Boolean = false,
    val isMixLoading: Boolean = false
)

/** 混音试听播完：清除混音的播放与加载标记（SoundSelectConfirmListener）。 */
fun SoundLibraryState.mixFinished(): SoundLibraryState = copy(isMixPlaying = false, isMixLoading = false)

/** 单个音色试听播完：清除播放中的音色（SoundSelectCancelListener）。 */
fun SoundLibraryState.singleFinished(): SoundLibraryState = copy(playingTimbreId = null, isSingleLoading = false)
