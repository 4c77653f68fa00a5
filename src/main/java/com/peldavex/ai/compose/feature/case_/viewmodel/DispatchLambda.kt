/*
 * Groups factories that each return a ready-made lambda, so callers pass behavior without writing
 * it inline: sound library state updates, item keys, UI callbacks and a Koin module body.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.chat.model.ChatModelOption
import com.peldavex.ai.compose.feature.home.view.PlayerReleaseObserver
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.shop.repository.ShopRepository
import com.peldavex.ai.compose.feature.shop.repository.ShopRepository2
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.VipRecordsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.state3.LoadStatus

/**
 * Marks the list as empty and drops loaded timbres, leaving selections, weights and playback
 * fields untouched.
 */
fun resetTimbres(): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        state.copy(uiState = LoadStatus.Empty, allTimbres = emptyList())
    }
}

fun clearSingleLoading(): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        state.copy(isSingleLoading = false)
    }
}

fun chatModelOptionKey(): (ChatModelOption) -> Any? {
    return { option ->
        option.id
    }
}

/**
 * The created observer is the effect's result, so Compose calls its dispose when the effect leaves
 * composition or restarts.
 */
fun homeScreenDisposable(): DisposableEffectScope.() -> DisposableEffectResult {
    return {
        PlayerReleaseObserver()
    }
}

fun ignoreCode(): (String) -> Unit {
    return { _ -> }
}

/**
 * Moves a tenth of the distance in the opposite direction, truncating toward zero: 95 gives -9 and
 * -35 gives 3.
 */
fun slideOffset(): (Int) -> Int {
    return { offset ->
        -offset / 10
    }
}

fun mineCreationItemKey(): (MineCreationItem) -> Any? {
    return { item ->
        item.id
    }
}

fun navigateBackAfterAdd(): (AddSoundBean) -> Unit {
    return { _ ->
        AppNavigator2.navigateBack()
    }
}

fun isHyphen(): (Char) -> Boolean {
    return { char ->
        char == '-'
    }
}

/**
 * Registers two shop repositories as singletons and three view models; ShopViewModel resolves its
 * constructor argument through get(), so a matching definition must be available when it is
 * created.
 */
fun dispatchLambda(): Module.() -> Unit = {
    // Single 实例
    single<ShopRepository> { ShopRepository() }
    single<ShopRepository2> { ShopRepository2() }
    viewModel<ShopViewModel> { ShopViewModel(get()) }
    viewModel<CoinRecordsViewModel> { CoinRecordsViewModel() }
    viewModel<VipRecordsViewModel> { VipRecordsViewModel() }
}
