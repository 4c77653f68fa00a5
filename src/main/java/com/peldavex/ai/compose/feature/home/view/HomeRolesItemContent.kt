package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.model.HomeRole

// --- 角色列表内容 ---
// 在 Lazy 列表的 item 中渲染角色列表，点击角色时写入 selectedRoleState。
internal fun HomeRolesItemContent(
    detail: HomeDetail,
    selectedRoleState: MutableState<HomeRole?>
): @Composable LazyItemScope.() -> Unit = {
    val roles = detail.roles
    val onRoleClick: (HomeRole) -> Unit = remember {
        { role: HomeRole ->
            selectedRoleState.value = role
        }
    }
    RoleList(roles, onRoleClick)
}
