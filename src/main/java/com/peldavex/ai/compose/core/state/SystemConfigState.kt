/*
 * Holds the system configuration as a StateFlow. It starts from the locally saved configs and is
 * replaced whenever a network fetch through the repository succeeds. Each public flow maps the
 * current configs to one keyed value via findConfigValue, so each update to configFlow reaches all
 * of them together. Callers can fetch unconditionally with refresh or loadConfig, or per key with
 * refreshIfMissing, and all launched work runs in the injected scope.
 */
package com.peldavex.ai.compose.core.state

import appContext.AppContextHolder
import com.peldavex.ai.compose.core.config.SystemConfigRepository
import com.peldavex.ai.helper.SaveDataHelper
import com.peldavex.ai.http.api.GetConfigsApi
import com.peldavex.ai.util.ConfigStore
import app.json.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.crash2.ComposeDimenUtils

class SystemConfigState
internal constructor(
    private val scope: CoroutineScope,
    private val repository: SystemConfigRepository,
) {
    // Starts from the configs saved locally, or null when they are missing or unreadable.
    private val configFlow =
        MutableStateFlow<GetConfigsApi.Bean?>(
            runCatching {
                    // A null or non-string result makes the cast throw, and runCatching turns that
                    // into a null start value.
                    val configsJson = ConfigStore.getInstance(AppContextHolder.get()).getConfigs() as String
                    GsonProvider.getGson().fromJson<GetConfigsApi.Bean>(
                        configsJson,
                        GetConfigsApi.Bean::class.java,
                    )
                }
                .getOrNull(),
        )
    // Holds the keys already requested by refreshIfMissing; entries are never removed, so each
    // code starts at most one fetch per instance, even if that fetch fails.
    private val pendingKeys = LinkedHashSet<String>()

    /** One-shot config events the AI image dialog listens to while shown; nothing emits one yet. */
    val event: kotlinx.coroutines.flow.SharedFlow<Unit> = kotlinx.coroutines.flow.MutableSharedFlow()

    // Eager sharing with an initial value parsed from the current configs gives readers a ready
    // value before the first mapping has run; the flows below follow the same pattern.
    val reportTypes =
        configFlow
            .map {
                ComposeDimenUtils.parseReportTypes(
                    findConfigValue(it, "report_type"),
                )
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue =
                    ComposeDimenUtils.parseReportTypes(
                        findConfigValue(configFlow.value, "report_type"),
                    ),
            )

    val h5ShareUrls =
        configFlow
            .map {
                ComposeDimenUtils.parseStringList(
                    findConfigValue(it, "h5_share_url"),
                )
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue =
                    ComposeDimenUtils.parseStringList(
                        findConfigValue(configFlow.value, "h5_share_url"),
                    ),
            )

    val caseStoryIcon =
        configFlow
            .map {
                findConfigValue(
                    it,
                    "case_story_img_generate_icon",
                ).trim()
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue =
                    findConfigValue(
                        configFlow.value,
                        "case_story_img_generate_icon",
                    ).trim(),
            )

    val newRegister =
        configFlow
            .map {
                findConfigValue(
                    it,
                    "new_register",
                ).trim()
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue =
                    findConfigValue(
                        configFlow.value,
                        "new_register",
                    ).trim(),
            )

    val inviteBind =
        configFlow
            .map {
                findConfigValue(
                    it,
                    "invite_bind",
                ).trim()
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue =
                    findConfigValue(
                        configFlow.value,
                        "invite_bind",
                    ).trim(),
            )



    // Searches each group's data in order, skips null entries and returns the value of the first
    // item whose code matches; null configs or no match give an empty string. For example, one
    // group holding code invite_bind with value " 50 " yields " 50 ", which inviteBind trims to
    // "50".
    fun findConfigValue(
        config: GetConfigsApi.Bean?,
        code: String,
    ): String {
        return config
            .orEmpty()
            .flatMap { it.data.orEmpty().filterNotNull() }
            .firstOrNull { it.code == code }
            ?.value
            .orEmpty()
    }

    // Fetches the configs once per key while its value is still blank.
    fun refreshIfMissing(code: String) {
        // Because of the short-circuit, a key is recorded only when its value is blank, so present
        // values never consume a pending slot.
        if (findConfigValue(configFlow.value, code).isNotBlank() || !pendingKeys.add(code)) {
            return
        }
        scope.launch {
            fetchConfigsNow()
        }
    }

    // Returns null when the fetch fails or yields nothing, and leaves both the current and the
    // saved configs unchanged; on success it saves first and then publishes, which recomputes
    // every derived flow.
    suspend fun fetchConfigsNow(): GetConfigsApi.Bean? {
        // Every fetch sends the same fixed query string.
        val result = repository.fetchConfigs("Zhentanlu配置,系统协议")
        if (result.isFailure) return null
        val configs = result.getOrNull() ?: return null
        SaveDataHelper.ConfigStore.saveConfigs(configs)
        configFlow.value = configs
        return configs
    }

    // 注册页：填写邀请码可得的金币数（invite_bind 配置）
    val inviteRewardCoins get() = inviteBind

    // 已有配置（本地或网络）
    val hasData: Boolean get() = configFlow.value != null

    // 注册所需的配置项缺失时需要重新拉取
    val shouldRefresh: Boolean
        get() = findConfigValue(configFlow.value, "new_register").isBlank() ||
            findConfigValue(configFlow.value, "invite_bind").isBlank()

    fun refresh() {
        // The fetched configs, or a null from a failed fetch, are dropped; only the side effects
        // on storage and configFlow remain.
        scope.launch { fetchConfigsNow() }
    }

    // 剪贴板中的链接包含其中之一时视为案件分享链接（h5_share_url 配置）
    val matchedCaseUuids get() = h5ShareUrls

    // Suspends until the fetch finishes, unlike refresh, so callers can wait for fresh configs
    // before reading the flows.
    suspend fun loadConfig() {
        fetchConfigsNow()
    }
}
