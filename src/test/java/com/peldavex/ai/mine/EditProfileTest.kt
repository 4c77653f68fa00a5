package com.peldavex.ai.mine

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.screen.SaveEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.io.File

/** Editing the profile through the view model the edit-profile route (mine.EditProfileArgs) takes from Koin. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    private fun signedInViewModel(effects: MutableList<SaveEffect>): EditProfileViewModel {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val vm = GlobalContext.get().get<EditProfileViewModel>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        return vm
    }

    @Test
    fun savedNicknameAndSignatureReachTheServer() {
        val effects = mutableListOf<SaveEffect>()
        val vm = signedInViewModel(effects)
        vm.onNicknameChange("新的昵称")
        vm.onSignatureChange("喜欢推理")
        vm.save()
        assertTrue(StartFlow.idleUntil { SaveEffect.SaveSuccess in effects })
        assertEquals(SaveEffect.ShowToast("资料保存成功"), effects.first())
        val user = StandInServer.USERS.getValue("demo-token")
        assertEquals("新的昵称", user["nickname"])
        assertEquals("喜欢推理", user["personality_signature"])
    }

    @Test
    fun aBlankNicknameIsRefusedBeforeAnyRequest() {
        val effects = mutableListOf<SaveEffect>()
        val vm = signedInViewModel(effects)
        val before = StandInServer.USERS.getValue("demo-token")["nickname"]
        vm.onNicknameChange("   ")
        vm.save()
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(listOf(SaveEffect.ShowToast("请输入昵称")), effects)
        assertEquals(false, vm.state.value.isSaving)
        assertEquals(before, StandInServer.USERS.getValue("demo-token")["nickname"])
    }

    @Test
    fun aNewAvatarIsUploadedBeforeTheProfileIsSaved() {
        val effects = mutableListOf<SaveEffect>()
        val vm = signedInViewModel(effects)
        val photo = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.onNicknameChange("换了头像")
        vm.onAvatarChange(Uri.fromFile(photo))
        vm.save()
        assertTrue(effects.toString(), StartFlow.idleUntil { SaveEffect.SaveSuccess in effects })
        assertTrue(StandInServer.USERS.getValue("demo-token")["head_image_id"].toString().startsWith("res-"))
    }
}
