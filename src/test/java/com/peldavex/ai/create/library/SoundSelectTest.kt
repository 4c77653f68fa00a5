package com.peldavex.ai.create.library

import app.state3.LoadStatus
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import toastcore.ToastCallback

/**
 * The role-voice picker's view model from Koin: both voice models load their system voices, and a
 * role's saved mix (pending sound) is applied to the model that holds its voices; asking for a mix
 * with no voice selected only shows a hint.
 */
@RunWith(RobolectricTestRunner::class)
class SoundSelectTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun loadsVoicesAndAppliesSavedMix() {
        StartFlow.startServer()
        val vm: SoundSelectViewModel = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil {
            vm.sampleStateOneFlow.value.uiState == LoadStatus.Content && vm.sampleStateThreeFlow.value.uiState == LoadStatus.Content
        })
        assertEquals(6, vm.sampleStateThreeFlow.value.allTimbres.size)

        vm.pendingSound = AddSoundBean(timberWeights = arrayListOf(TimberWeightsBean("302", "voice-302", "40"), TimberWeightsBean("305", "voice-305", null)))
        vm.applyPendingSound()
        val state = vm.sampleStateThreeFlow.value
        assertEquals(listOf(302, 305), state.selectedTimbres.map { it.id })
        assertEquals(mapOf(302 to 40, 305 to 100), state.timbreWeights)
        assertEquals(1, vm.currentGenderTabFlow.value)
    }

    @Test
    fun mixWithoutVoiceShowsHint() {
        StartFlow.startServer()
        val vm: SoundSelectViewModel = GlobalContext.get().get()
        val shown = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { shown += it.text.toString(); false }
        try {
            vm.playMix("1")
            assertEquals(listOf("请先选择混音音色"), shown)
            assertEquals(false, vm.sampleStateOneFlow.value.isMixLoading)
        } finally {
            ToastUtil.interceptor = null
        }
    }
}
