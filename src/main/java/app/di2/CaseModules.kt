/*
 * Registers the Koin definitions for case authoring and for starting a play session. Each `single`
 * builds one instance the first time it is requested and then hands that same object to every
 * later request. Each `viewModel` builds a fresh ViewModel for each owner that asks for one. Every
 * `get()` is resolved by the declared parameter type when the instance is created, so the order of
 * declarations here does not decide which instance is used. The shared singletons, such as the
 * draft store and sound state, are what let separate screens' ViewModels see the same in-progress
 * data.
 */
package app.di2

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.repository.CaseCreateRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseImageRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseInfoRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseRecordRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseRoleGenerator
import com.peldavex.ai.compose.feature.case_.repository.CaseSubmitRepository
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.repository.ImageLibraryRepository
import com.peldavex.ai.compose.feature.case_.repository.MapGenerationRepository
import com.peldavex.ai.compose.feature.case_.repository.MusicRepository
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 案件与游玩 Koin 模块
 * 包含：案件创作、游玩启动、身份选择、场景生成、音频选择
 */
internal val caseModule: Module = module {

    // ──── Case 记录仓库（单例，ViewModel 共享） ────
    single { CaseRecordRepository() }

    // ──── 游玩启动：Repository → Store → Starter（单例链） ────
    single { StartPlayRepository() }

    // Declared as single, so every consumer resolving this type receives the same store instance.
    single { StartPlayStore() }

    single {
        // The explicit type argument forces resolution of a `UserState` definition; if none is
        // registered in the running Koin graph, creating the starter fails at first request.
        CasePlayStarter(
            repository = get(),
            store = get(),
            userState = get<UserState>()
        )
    }

    // ──── 身份选择：Repository → ViewModel ────
    single { IdentityRepository(imageRepository = get()) }

    // ──── 案件创作：跨 Screen 共享单例 ────
    single { SoundSelectState() }

    single {
        // The `SoundSelectState` singleton passed here is the same object the creation ViewModels
        // resolve for their own `soundSelectState`, so the store and those ViewModels read and
        // write one shared sound selection.
        CaseDraftStore(
            soundSelectState = get()
        )
    }

    single { CloseCaseInfo() }

    // ──── 案件创作：Repository 注册 ────
    single { MusicRepository() }

    single { CaseCreateRepository() }

    single { CaseImageRepository() }

    single { CaseDraftRepository() }

    single { CaseRoleGenerator() }

    single {
        // The create repository injected here is the single shared instance, not a private copy.
        CaseInfoRepository(
            createRepository = get()
        )
    }

    single { MapGenerationRepository() }

    single { CaseSubmitRepository() }

    single { ImageLibraryRepository() }

    // ──── 案件创作：ViewModel 注册 ────
    viewModel {
        // A `viewModel` factory runs again for each owner, so ViewModels are rebuilt per screen
        // scope while the repositories they receive stay shared.
        CaseViewModel(
            caseDraftRepository = get(),
            caseRecordRepository = get()
        )
    }

    viewModel {
        // The creation, role, map and drafts ViewModels all receive the one `CaseDraftStore`, so
        // draft edits made on one screen are still present after another screen's ViewModel is
        // created.
        CreateCaseViewModel(
            caseCreateRepository = get(),
            caseImageRepository = get(),
            caseDraftRepository = get(),
            caseInfoRepository = get(),
            caseDraftStore = get(),
            soundSelectState = get()
        )
    }

    viewModel {
        RoleSetupViewModel(
            caseRoleRepository = get(),
            caseImageRepository = get(),
            caseDraftRepository = get(),
            soundSelectState = get(),
            caseDraftStore = get()
        )
    }

    viewModel {
        MapSetupViewModel(
            mapGenerationRepository = get(),
            caseImageRepository = get(),
            caseDraftRepository = get(),
            caseSubmitRepository = get(),
            soundSelectState = get(),
            caseDraftStore = get()
        )
    }

    viewModel {
        DraftsViewModel(
            caseDraftRepository = get(),
            caseDraftStore = get(),
            soundSelectState = get()
        )
    }

    viewModel {
        IdentitySelectViewModel(
            repository = get(),
            store = get()
        )
    }

    viewModel {
        StartPlayViewModel(
            repository = get(),
            store = get()
        )
    }

    viewModel {
        // This ViewModel has no injected dependencies.
        SoundSelectViewModel()
    }

    viewModel {
        // `musicRepository` is resolved by its parameter type.
        BgmSelectViewModel(
            musicRepository = get()
        )
    }
}
