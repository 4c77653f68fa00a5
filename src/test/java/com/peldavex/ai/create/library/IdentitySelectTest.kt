package com.peldavex.ai.create.library

import ai.feature.mvi.DetectiveIdentityContract.Effect
import ai.feature.mvi.DetectiveIdentityContract.IdentityIntent
import ai.feature.mvi.DetectiveIdentityContract.IdentitySubmitForm
import app.state3.Resource
import com.peldavex.ai.StartFlow
import com.peldavex.ai.caseplay.signInPlayer
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The own-protagonist view model from Koin: options load into the play store, a saved identity
 * heads the list, an edit replaces it in place and a delete removes it; a form without a name is
 * refused with the server's message. Identities are kept per user: a second user sees none of the first's.
 */
@RunWith(RobolectricTestRunner::class)
class IdentitySelectTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
    }

    private fun IdentitySelectViewModel.identities(): List<DetectiveIdentity>? =
        (stateFlow.value as? Resource.Success)?.data

    /** The view model signed in as [token] (a user of its own). */
    private fun model(token: String): IdentitySelectViewModel {
        StartFlow.startServer()
        signInPlayer(token)
        return GlobalContext.get().get()
    }

    private fun form(name: String, style: String = "缜密推理") =
        IdentitySubmitForm(name, "女", "探长", style, "雾港的老探长", "", "")

    @Test
    fun saveEditAndDeleteIdentity() {
        val vm = model("identity-token")
        val effects = mutableListOf<Effect>()
        scope.launch { vm.effect.collect { effects += it } }
        assertTrue(StartFlow.idleUntil { vm.identities() != null && vm.state.value.options != null })
        assertEquals(listOf("男", "女"), GlobalContext.get().get<StartPlayStore>().optionSets?.sexes)

        vm.handleIntent(IdentityIntent.SaveIdentity(null, form("林晚")))
        assertTrue(StartFlow.idleUntil { effects.contains(Effect.Saved) })
        val saved = vm.identities()!!.first()
        assertEquals("林晚", saved.name)

        vm.handleIntent(IdentityIntent.SaveIdentity(saved, form("林晚", "痕迹鉴定")))
        assertTrue(StartFlow.idleUntil { vm.identities()!!.first().style == "痕迹鉴定" })

        vm.handleIntent(IdentityIntent.DeleteIdentity(saved))
        assertTrue(StartFlow.idleUntil { effects.contains(Effect.Deleted) })
        assertTrue(vm.identities()!!.none { it.id == saved.id })
    }

    @Test
    fun nameMissingIsRefused() {
        val vm = model("identity-name-token")
        val effects = mutableListOf<Effect>()
        scope.launch { vm.effect.collect { effects += it } }
        assertTrue(StartFlow.idleUntil { vm.identities() != null })
        vm.handleIntent(IdentityIntent.SaveIdentity(null, form("  ")))
        assertTrue(StartFlow.idleUntil { effects.isNotEmpty() })
        assertEquals(Effect.ShowToast("请填写侦探名称"), effects[0])
    }

    @Test
    fun aSecondUserSeesNoneOfTheFirstUsersIdentities() {
        val first = model("identity-first-token")
        assertTrue(StartFlow.idleUntil { first.identities() != null })
        first.handleIntent(IdentityIntent.SaveIdentity(null, form("沈舟")))
        assertTrue(StartFlow.idleUntil { first.identities()?.firstOrNull()?.name == "沈舟" })
        val second = model("identity-second-token")
        assertTrue(StartFlow.idleUntil { second.identities() != null })
        assertEquals(emptyList<DetectiveIdentity>(), second.identities())
    }
}
