package com.peldavex.ai.create

import com.peldavex.ai.StartFlow
import ai.feature.mvi.RoleValidator
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.RoleGate
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The role check run before the map step: duplicate names, then the 3..15 count, then each role's
 * fields and voice; the first failure comes back with the role to highlight.
 */
@RunWith(RobolectricTestRunner::class)
class RoleValidatorTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun full(id: Long, name: String) = CaseRole(
        id = id, name = name, identity = "管家", avatar = UploadedImage("", "http://127.0.0.1/a.png", "", "1"),
        intro = "简介", speakStyle = "冷淡", relations = "主仆", suspicion = "当晚不在场",
    )

    @Test
    fun rolesWithMistakesAreRefused() {
        val withVoice: (Long?) -> Boolean = { true }
        assertEquals(
            RoleGate("角色名称不能重复：甲"),
            RoleValidator.validateRoles(listOf(full(1, "甲"), full(2, " 甲 "), full(3, "丙")), withVoice),
        )
        assertEquals(
            RoleGate("角色至少需要 3 名，当前 2 名"),
            RoleValidator.validateRoles(listOf(full(1, "甲"), full(2, "乙")), withVoice),
        )
        val missing = listOf(full(1, "甲"), full(2, "乙"), CaseRole(id = 3, name = "丙", identity = "厨师"))
        assertEquals(
            RoleGate("「丙」还缺：角色头像、人物简介、说话风格、人际关系、潜在矛盾或可疑点、角色音色", 3L),
            RoleValidator.validateRoles(missing) { it != 3L },
        )
        assertEquals(RoleGate(), RoleValidator.validateRoles(listOf(full(1, "甲"), full(2, "乙"), full(3, "丙")), withVoice))
    }
}
