/*
 * Holds the signed-in user's profile as a StateFlow and derives many per-field flows from it for
 * the screens. The profile starts from the JSON cached in AppStore, and each derived flow runs
 * eagerly in the given scope. Each one also takes its first value straight from that cached
 * profile, so readers see cached data before any network fetch. fetchUserInfoNow pulls fresh data
 * from the repository, saves its JSON and id, then publishes it, while updateUserInfo applies a
 * local change and saves it best effort. Login state is whether a cached token is non-empty, and
 * many properties are just other names for the same flow.
 */
package com.peldavex.ai.compose.core.state

import com.google.gson.reflect.TypeToken
import com.peldavex.ai.compose.core.user.UserRepository
import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.util.AppStore
import database.AppDatabaseHolder
import app.json.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.toast.ToastUtil
import appContext.AppContextHolder

/**
 * The scope must stay active while the flows are read, because every stateIn here uses
 * SharingStarted.Eagerly and collects for the scope's whole life.
 */
class UserState(private val scope: CoroutineScope, private val repo: UserRepository) {

    companion object {
        /**
         * AppStore keys: the profile JSON, the login token and the user id that is saved next to
         * each profile.
         */
        private const val KEY_USER_INFO = "kv_user_info"
        private const val KEY_TOKEN = "kv_token"
        private const val KEY_USER_ID = "kv_user_id"

        // Missing or blank values become "0"; other values are kept as they are
        fun nonBlankOrZero(v: String?): String {
            // For example, null and "  " both give "0", while " 5 " is returned untouched, spaces
            // included.
            return if (v == null || v.isBlank()) "0" else v
        }

        /**
         * For example, "  ab " gives "ab" and null gives "".
         */
        fun trimToEmpty(v: String?): String = v?.trim() ?: ""
    }

    /**
     * A blank cache, unparsable JSON or a failing read all leave the profile null, so construction
     * does not throw on bad cached data.
     */
    private val _userInfo: MutableStateFlow<UserInfoApi.Bean?> = MutableStateFlow(runCatching {
        val json = AppStore.getCachedString(KEY_USER_INFO)
        if (!json.isBlank()) {
            try {
                GsonProvider.getGson().fromJson(json, TypeToken.get(UserInfoApi.Bean::class.java))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }.getOrNull())
    /**
     * This exposes the mutable flow itself, and a value set through it is not written to AppStore
     * the way updateUserInfo writes one.
     */
    val userInfo: MutableStateFlow<UserInfoApi.Bean?> = _userInfo
    val userInfoFlow: StateFlow<UserInfoApi.Bean?> get() = _userInfo
    private val _guestNickname = MutableStateFlow("未登录")
    /**
     * The user counts as logged in when a non-empty token is cached, and a failing read gives
     * false.
     */
    private val _loggedIn = MutableStateFlow(runCatching { AppStore.getCachedString(KEY_TOKEN).isNotEmpty() }.getOrDefault(false))
    val loggedInFlow: StateFlow<Boolean> = _loggedIn.asStateFlow()
    // 退出登录时由 LoginUtils 直接复位
    val loggedIn: MutableStateFlow<Boolean> get() = _loggedIn
    val guestNickname: MutableStateFlow<String> get() = _guestNickname
    /**
     * A blank profile nickname falls back to the guest nickname, so a profile nickname of "  "
     * shows the guest name instead.
     */
    val nickname: StateFlow<String> = combine(_userInfo, _guestNickname) { info, guest ->
        info?.nickname?.takeIf { !it.isBlank() } ?: guest
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        _userInfo.value?.nickname?.takeIf { !it.isBlank() } ?: _guestNickname.value
    )

    /**
     * Through derived, a null field or a missing profile both yield the default given here.
     */
    val phone: StateFlow<String> = derived("") { it.mobile }
    val email: StateFlow<String> = derived("") { trimToEmpty(it.email) }
    val avatar: StateFlow<String> = derived("") { trimToEmpty(it.headImage) }
    /**
     * Only an isMember of exactly 1 counts as a member; every other value, null included, gives
     * false.
     */
    val vipFlag: StateFlow<Boolean> = derived(false) { it.isMember == 1 }
    /** Whether the user is a member, under the name the investigate screen reads. */
    val memberInfo: StateFlow<Boolean> get() = vipFlag
    /**
     * The backend value may be a Boolean, a number or a string. For example, 1.0 gives true
     * through toInt, " 1 " gives true after trim, and "TRUE" gives true, but " true " gives false
     * because the case-insensitive compare does not trim.
     */
    val reviewFlag: StateFlow<Boolean> = derived(false) {
        when (val flag = it.isReviewVersion) {
            is Boolean -> flag
            is Number -> flag.toInt() == 1
            is String -> flag.equals("true", ignoreCase = true) || flag.trim() == "1"
            else -> false
        }
    }

    // When set, overrides the review flag reported by the backend
    private val _isReviewVersion: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val reviewVersionOverride: StateFlow<Boolean?> = _isReviewVersion.asStateFlow()
    /**
     * A non-null override wins over the profile; otherwise the same parsing as reviewFlag applies.
     * The stateIn initial value is false, so readers can see false until combine first emits, even
     * when the cached profile says true.
     */
    val isReviewVersion: StateFlow<Boolean> =
        combine(_userInfo, _isReviewVersion) { info, override ->
            override ?: when (val flag = info?.isReviewVersion) {
                is Boolean -> flag
                is Number -> flag.toInt() == 1
                is String -> flag.equals("true", ignoreCase = true) || flag.trim() == "1"
                else -> false
            }
        }.stateIn(scope, SharingStarted.Eagerly, false)

    val balance: StateFlow<String> = derived("0") { nonBlankOrZero(it.balance) }
    val isBindPhone: StateFlow<Boolean> = derived(false) { it.isBindPhone == 1 }
    val isBindWechat: StateFlow<Boolean> = derived(false) { it.isBindWechat == 1 }
    // 实名认证成功后 is_real 为 2（见 updateRealnameStatus 的调用方）
    val isRealName: StateFlow<Boolean> = derived(false) { it.isRealName == 2 }
    val isNewUser: StateFlow<Boolean> = derived(false) { it.isNewUser == 1 }
    /** 今日是否已签到（我的页签到状态跟随它）。 */
    val isSignedIn: StateFlow<Boolean> = derived(false) { it.isSign == 1 }
    val userName: StateFlow<String> = derived("") { it.userName }
    val points: StateFlow<String> = derived("0") { nonBlankOrZero(it.points) }
    val coin: StateFlow<String> = derived("0") { nonBlankOrZero(it.coin) }
    val memberExpireTime: StateFlow<String> = derived("0") { nonBlankOrZero(it.memberExpireTime) }
    val inviteCode: StateFlow<String> = derived("") { trimToEmpty(it.inviteCode) }
    /** 用户码（user/info 的 code），分享链接用它标明分享人。 */
    val userCode: StateFlow<String> = derived("") { trimToEmpty(it.code) }
    val gender: StateFlow<Int> = derived(0) { it.gender }
    val signature: StateFlow<String> = derived("") { it.signature }
    val memberLevel: StateFlow<Int> = derived(0) { it.memberLevel }
    val birthday: StateFlow<String> = derived("") { trimToEmpty(it.birthday) }
    val chatCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.chatCount) }
    val drawCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.drawCount) }
    val videoCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.videoCount) }
    val musicCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.musicCount) }
    val inviteCount: StateFlow<Int> = derived(0) { it.inviteCount }
    val freeChatCount: StateFlow<Int> = derived(0) { it.freeChatCount }
    val freeDrawCount: StateFlow<Int> = derived(0) { it.freeDrawCount }
    /**
     * A non-numeric status such as "x" gives null from toIntOrNull, so the default 0 is used.
     */
    val status: StateFlow<Int> = derived(0) { it.status?.toIntOrNull() }
    val registerTime: StateFlow<String> = derived("") { trimToEmpty(it.registerTime) }

    // 我的页（MineContent / MineReviewRoute）读取的名字
    val avatarUrl: StateFlow<String> get() = avatar
    val isVip: StateFlow<Boolean> get() = vipFlag
    val isReviewMode: StateFlow<Boolean> get() = isReviewVersion
    val personalitySignature: StateFlow<String> get() = signature
    /** 金币余额（user/info 的 credit2，商城充值金币加在这里）。 */
    val goldCoins: StateFlow<String> = derived("0") { nonBlankOrZero(it.credit2) }
    val followCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.total_follow) }
    val fansCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.total_fans) }
    val caseCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.total_case_story) }
    val storyCount: StateFlow<String> get() = caseCount
    /**
     * Level numbers arrive as strings; an unparsable one becomes 0.
     */
    val rankLevel: StateFlow<Int> = derived(0) { it.play_level?.toIntOrNull() }
    val rankTitle: StateFlow<String> = derived("") { trimToEmpty(it.play_level_name) }
    val totalCaseCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.play_num) }
    val solvedCaseCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.successes_num) }
    val successRate: StateFlow<String> = derived("0") { nonBlankOrZero(it.successes_rate) }
    // 游玩记录页（CaseRecordScreen）读取的等级与战绩
    val level: StateFlow<Int> get() = rankLevel
    val levelName: StateFlow<String> get() = rankTitle
    val exp: StateFlow<Int> = derived(0) { it.play_level_exp?.toIntOrNull() }
    val nextExp: StateFlow<Int> = derived(0) { it.next_level_exp?.toIntOrNull() }
    val needExp: StateFlow<Int> = derived(0) { it.next_level_need_exp?.toIntOrNull() }
    val nextLevel: StateFlow<Int> = derived(0) { it.next_level_level?.toIntOrNull() }
    val totalGames: StateFlow<String> get() = totalCaseCount
    val successCount: StateFlow<String> get() = solvedCaseCount
    val failCount: StateFlow<String> = derived("0") { nonBlankOrZero(it.fails_num) }
    /** 设置页的新内容已看过（没有未读提示时为 true）。 */
    val settingsRead: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

    // Maps the current user info to one value, using [default] when there is no user or no value
    fun <T> derived(default: T, selector: (UserInfoApi.Bean) -> T?): StateFlow<T> =
        _userInfo.map { info -> info?.let(selector) ?: default }
            .stateIn(scope, SharingStarted.Eagerly, _userInfo.value?.let(selector) ?: default)

    /**
     * Returns null when logged out, when the fetch fails, or when a logout happens during the
     * request. Checking the login state again after the request keeps a logout from being undone
     * by a late response.
     */
    suspend fun fetchUserInfoNow(): UserInfoApi.Bean? {
        if (!_loggedIn.value) return null
        val info = repo.fetchUserInfo().getOrNull()
        if (info == null || !_loggedIn.value) return null
        val json = GsonProvider.getGson().toJson(info)
        // The id is saved next to the JSON, so both keys are written in a single putAll call.
        AppStore.putAll(mapOf(KEY_USER_INFO to json, KEY_USER_ID to info.id.toString()))
        _userInfo.value = info
        // This runs only after the new profile and id are saved and published.
        AppDatabaseHolder.refresh()
        return info
    }

    /**
     * The token is saved before the flag is set. No profile is fetched here, so the guest nickname
     * shows until a profile with a non-blank nickname arrives.
     */
    suspend fun login(token: String, nick: String) {
        AppStore.put(KEY_TOKEN, token)
        _loggedIn.value = true
        _guestNickname.value = nick
    }

    fun refresh() {
        // Runs in the background and drops the result; use fetchUserInfoNow to await the profile.
        scope.launch { fetchUserInfoNow() }
    }

    /**
     * Does nothing when no profile is loaded. If transform returns null, the in-memory profile is
     * cleared but nothing is written, so the cache keeps the old JSON.
     */
    suspend fun updateUserInfo(transform: (UserInfoApi.Bean) -> UserInfoApi.Bean?) {
        val cur = _userInfo.value ?: return
        val next = transform(cur)
        _userInfo.value = next
        // Saving is best effort; a failure leaves only the in-memory value updated
        runCatching {
            next?.let {
                val json = GsonProvider.getGson().toJson(it)
                AppStore.putAll(mapOf(
                    KEY_USER_INFO to json,
                    KEY_USER_ID to it.id.toString()
                ))
            }
        }
    }

    val isLoggedIn: StateFlow<Boolean> get() = loggedInFlow

    // 审核版本：首页只保留首页 tab
    val isAuditMode: StateFlow<Boolean> get() = isReviewVersion

    // 审核版本下底部导航只显示首页、商城、我的
    val narrowBottomBar: StateFlow<Boolean> get() = isReviewVersion

    // 青少年模式（user_model 为 "2"）
    val teenModeLimitEnabled: StateFlow<Boolean> = derived(false) { it.user_model == "2" }

    // 青少年模式今日可用时长已用完
    val showTeenModeLimitDialog: StateFlow<Boolean> = derived(false) { it.teenagers_mode_timeout == "1" }

    /**
     * Same as fetchUserInfoNow but drops the result.
     */
    suspend fun refreshUserInfo() {
        fetchUserInfoNow()
    }

    // 青少年模式的时长状态随用户信息返回
    suspend fun refreshTeenModeLimit() {
        // The teen-mode fields come back in the profile, so a full profile fetch is what updates
        // them.
        fetchUserInfoNow()
    }

    // 商城页读取的名字（isVip、goldCoins 见上）：会员到期日、剧情模式（审核版本的外观）
    val vipExpireDate: StateFlow<String> = derived("") { trimToEmpty(it.member_end_time) }
    /**
     * Another name for isReviewVersion, like isAuditMode, narrowBottomBar and simpleMode.
     */
    val isStoryMode: StateFlow<Boolean> get() = isReviewVersion
    // 资产明细页读取的名字：会员剩余天数、简洁外观（审核版本）
    val vipDays: StateFlow<Int> = derived(0) { it.member_expired_days?.toIntOrNull() }
    val simpleMode: StateFlow<Boolean> get() = isReviewVersion

    // 用户ID（设置页“用户ID”一行复制它）
    val userId: StateFlow<String> = derived("0") { nonBlankOrZero(it.id) }

    /** 复制用户ID到剪贴板并提示 */
    fun copyUserId(userId: String) {
        // The as? cast gives null when the service is not a ClipboardManager, and the method then
        // returns without copying or showing a toast.
        val cm = AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("user_id", userId))
        ToastUtil.show("已复制用户ID")
    }

    /** 更新实名状态（is_real），[status] 由当前值给出新值 */
    suspend fun updateRealnameStatus(status: (Int?) -> Int) {
        // status gets the current isRealName value, which may be null. Its result is stored as a
        // string in is_real on a copy of the profile and then saved through updateUserInfo. For
        // example, { 2 } stores "2". Nothing happens when no profile is loaded.
        updateUserInfo { it.copy(is_real = status(it.isRealName).toString()) }
    }
}
