package com.peldavex.ai.app

import android.app.Application
import app.di.search.searchModule
import app.di4.appModule
import app.feature.update.updateModule
import app.feedback.di.FeedbackModule
import app.di5.AppModule
import app.inject.CoreModule
import app.login.di.LoginModule
import app.mine.di.mineRepositoryModule
import app.teen.di.TeenModule
import app.mine.di.settingsModule
import di.welfareModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import com.peldavex.ai.compose.feature.case_.repository.RoleSetupRepository
import com.peldavex.ai.compose.feature.case_.repository.MapSetupRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.case_.repository.CaseSubmitRepository
import org.koin.dsl.module
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel
import com.peldavex.ai.compose.feature.case_.repository.CaseRecordRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseCreateRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseInfoRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseImageRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseReportViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatListState
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.DownloadInfo
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import com.peldavex.ai.http.model.StartPlayPayload
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectRegistry
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectStore
import com.peldavex.ai.compose.feature.chat.viewmodel.AssistQuestionSource
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.home.repository.HomeRepository
import com.peldavex.ai.compose.feature.case_.repository.MusicRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.compose.feature.case_.repository.ImageLibraryRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import com.peldavex.ai.compose.feature.rank.repository.RankRepository
import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankCreatorViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankPlayerViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankTabViewModel
import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import app.di3.DiModule
import com.peldavex.ai.compose.feature.shop.repository.AssetRepository
import com.peldavex.ai.compose.feature.shop.repository.ShopRepository2
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.VipRecordsViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel

/**
 * 首页 tab：HomeViewModel 要的案件设置仓库（首页、详情、评论的仓库与 view model 在 feature.di.HomeModule）。
 */
val HomeTabModule: Module = module {
    single { CasePlaySettingsRepository }
}

/**
 * 排行榜：仓库与四个 view model（同 inject.RankModule 的定义；RankTabViewModel 的起始 Tab 由参数给出，缺省 0）。
 */
val RankTabModule: Module = module {
    factory { RankRepository() }
    viewModel { params -> RankTabViewModel(params.getOrNull<Int>() ?: 0) }
    viewModel { RankPlayerViewModel(get()) }
    viewModel { RankCaseViewModel(get()) }
    viewModel { RankCreatorViewModel(get()) }
}

/**
 * 案件游玩（线索 Chat）：仓库、共享状态与各页 view model（同 app.di.chat.chatModule 的仓库一行，以及编译形式的
 * Koin 声明中 SuspectListViewModel(CaseChatRepository, ChatListState, saveId) 的定义）。
 */
val CasePlayChatModule: Module = module {
    single { CaseChatRepository() }
    single { ChatListState() }
    single { SuspectRegistry() }
    single { CasePlaySettingsStore(get()) }
    viewModel { params -> SuspectListViewModel(get(), get(), params.get()) }
    single { CaseCloseStateHolder() }
    single { InvestigateStateHolder() }
    single { DownloadInfo() }
    viewModel { InvestigateViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // 证物：参数为存档 id（同 n2_2 中 EvidenceViewModel(chatRepository, caseRepository, id)）。
    viewModel { params -> EvidenceViewModel(get(), get(), params.get()) }
    // 详审：参数为嫌疑人 id、存档 id、是否自动播放回答语音（同 InterrogateScreen 的 parametersOf）。
    single { SuspectStore() }
    single { AssistQuestionSource(get()) }
    viewModel { (suspectId: String, saveId: String, autoVoice: Boolean) ->
        InterrogateViewModel(suspectId, get(), get(), get(), get(), get(), saveId, autoVoice)
    }
}

/**
 * 创作者主页：CreatorViewModel，参数为创作者的用户 id（仓库在 app.di3.DiModule）。
 */
val CreatorPageModule: Module = module {
    viewModel { params -> CreatorViewModel(params.get(), get()) }
}

/**
 * 游玩：仓库、共享的 StartPlayStore、CasePlayStarter、案件准备（StartPlayViewModel）、结案信息、案件结果与报告（同 app.di2.CaseModules 里游玩的几行，
 * 结果、报告 view model 的定义同 lazy/g0_2 case 14、CaseScreenLambda2 case 8；CaseModules 连同创作的 view model 接入后可改用它）。
 */
val CasePlayModule: Module = module {
    single { StartPlayRepository() }
    single { StartPlayStore() }
    single {
        CasePlayStarter(
            repository = get(),
            store = get(),
            userState = get<UserState>()
        )
    }
    viewModel { StartPlayViewModel(repository = get(), store = get()) }
    single { CloseCaseInfo() }
    viewModel { params -> CaseResultViewModel(get(), get(), params.getOrNull<app.casefeature.navigation.CaseResult>()?.saveId ?: params.get<String>()) }
    viewModel { params -> CaseReportViewModel(get(), get(), params.get<String>()) }
    // 主角设置：参数为 StartPlayPayload（同 lazy/grid/l_2 case 24 的定义）；头像经 IdentityRepository 上传，保存走 caseStoryPlay/update。
    viewModel { params -> CaseSettingsViewModel(get(), get(), params.get<StartPlayPayload>()) }
}

/**
 * 商城 tab：仓库与 ShopViewModel、金币与会员记录的 view model（同 app.shop.di.ShopModule 的定义，记录的仓库为 AssetRepository）。
 */
val ShopTabModule: Module = module {
    single { ShopRepository2() }
    single { AssetRepository() }
    viewModel { ShopViewModel(get()) }
    viewModel { CoinRecordsViewModel(get()) }
    viewModel { VipRecordsViewModel(get()) }
}

/**
 * 创作素材库：背景音乐、系统图库、角色音色、图片上传与侦探身份（同 app.di2.caseModule 里的这几行；caseModule 接入后可改用它）。
 */
val CreateLibraryModule: Module = module {
    single { MusicRepository() }
    viewModel { BgmSelectViewModel(get()) }
    single { ImageLibraryRepository() }
    // 参数：图库类型（"0" 角色头像，按性别分 tab；"2" 场景图，按标签）。
    viewModel { params -> ImageLibraryViewModel(params.get(), get()) }
    viewModel { SoundSelectViewModel() }
    // 上传图片/视频与视频审核；自建侦探身份（头像经 CaseImageRepository 上传）。
    single { CaseImageRepository() }
    single { IdentityRepository(get()) }
    viewModel { IdentitySelectViewModel(get(), get()) }
}

/**
 * 案件草稿：跨页面共享的草稿 store 与角色音色选择、本地草稿仓库、草稿箱 DraftsViewModel（同 app.di2.caseModule 中的这几条定义）。
 */
val DraftsModule: Module = module {
    single { SoundSelectState() }
    single { CaseDraftStore(get()) }
    single { CaseDraftRepository() }
    viewModel { DraftsViewModel(get(), get(), get()) }
    // 案件 tab：记录仓库（caseStoryRecord/record、delete）、页面的 CaseViewModel 与每页的记录列表（参数：页序、CaseViewModel）。
    single { CaseRecordRepository() }
    viewModel { CaseViewModel(get(), get()) }
    viewModel { params -> CaseListViewModel(params[0], params[1], get()) }
}

/**
 * 案件创作第二、三步：角色设置（AI 生成角色）与现场地图（同 app.di2.caseModule 中的这几条定义）。
 */
val RoleMapSetupModule: Module = module {
    single { RoleSetupRepository() }
    single { MapSetupRepository() }
    viewModel { RoleSetupViewModel(get(), get(), get(), get(), get()) }
    // 现场地图：AI 生成地图/标点、上传底图、存草稿，提交时发布或修改案件（CaseSubmitRepository）。
    single { CaseSubmitRepository() }
    viewModel { MapSetupViewModel(get(), get(), get(), get(), get(), get()) }
}

/**
 * 案件创作：创作仓库（标签看板、自定义标签、AI 生成、写作风格预设）与 CreateCaseViewModel（同 app.di2.caseModule 中的这几行）。
 */
val CreateCaseModule: Module = module {
    single { CaseCreateRepository() }
    // 已有案件的详情 -> 草稿（编辑自己的案件时 CreateCaseViewModel 用它载入）。
    single { CaseInfoRepository(get()) }
    // 上传仓库 CaseImageRepository 在 CreateLibraryModule，草稿 store 与音色状态是 DraftsModule 的单例：各创作页编辑同一份草稿。
    viewModel { CreateCaseViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * Koin 模块列表：AppApplication 启动 Koin 时加载的全部模块，都在这一处登记。
 */
val appModules: List<Module> = listOf(
    CoreModule.module,
    appModule,
    AppModule.defaultModule,
    TeenModule,
    LoginModule,
    mineRepositoryModule,
    HomeTabModule,
    feature.di.HomeModule,
    RankTabModule,
    ShopTabModule,
    settingsModule,
    searchModule,
    welfareModule,
    updateModule,
    FeedbackModule.module,
    CasePlayChatModule,
    di2.AppModule.module,
    square.di.SquareModule,
    DiModule.instance,
    CreatorPageModule,
    CasePlayModule,
    CreateLibraryModule,
    DraftsModule,
    RoleMapSetupModule,
    CreateCaseModule,
)

/**
 * Koin 启动声明：先声明 Android Context，再加载 [appModules]。
 */
fun appKoinDeclaration(app: Application): KoinApplication.() -> Unit = {
    androidContext(app)
    modules(appModules)
}
