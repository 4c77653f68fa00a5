package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.http.api.CaseStoryCaseStoryRecordApi
import com.peldavex.ai.http.api.CaseStoryMyCaseStoryListApi
import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.http.api.UserInviteDetailApi
import com.peldavex.ai.http.api.UserMyBanListApi
import com.peldavex.ai.http.api.UserMyFansApi
import com.peldavex.ai.http.api.UserMyFollowApi

// 我的页各 view model 读取的接口字段（驼峰名），对应接口返回的下划线字段。
internal val UserMyFansApi.Data.headImage: String? get() = head_image
internal val UserMyFansApi.Data.storyCount: String? get() = story_count
internal val UserMyFansApi.Data.totalFans: String? get() = total_fans
internal val UserMyFansApi.Data.isFollow: Int? get() = is_follow

internal val UserMyFollowApi.Data.headImage: String? get() = head_image
internal val UserMyFollowApi.Data.storyCount: String? get() = story_count
internal val UserMyFollowApi.Data.totalFans: String? get() = total_fans
internal val UserMyFollowApi.Data.isFollow: Int? get() = is_follow

internal val UserMyBanListApi.Data.headImage: String? get() = head_image
internal val UserMyBanListApi.Data.totalFans: String? get() = total_fans
internal val UserMyBanListApi.Data.totalCaseStory: String? get() = total_case_story

internal val UserInfoApi.Bean.personalitySignature: String? get() = personality_signature
internal val UserInfoApi.Bean.headImage: String? get() = head_image

internal val UserInviteDetailApi.Bean.inviteCode: String? get() = invite_code
internal val UserInviteDetailApi.Bean.inviteTodayLimit: String? get() = invite_today_limit
internal val UserInviteDetailApi.Bean.inviteCoin: String? get() = invite_coin
internal val UserInviteDetailApi.Bean.inviteList: List<UserInviteDetailApi.Invite>? get() = invite_list

internal val CaseStoryCaseStoryRecordApi.Data.coverImg: String? get() = cover_img
internal val CaseStoryCaseStoryRecordApi.Data.updatedAt: String? get() = updated_at
internal val CaseStoryCaseStoryRecordApi.Data.winDec: String? get() = win_dec
internal val CaseStoryCaseStoryRecordApi.Data.isWin: Int? get() = is_win

internal val CaseStoryMyCaseStoryListApi.Data.categoryNames: List<String>? get() = category_names
internal val CaseStoryMyCaseStoryListApi.Data.playNum: String? get() = play_num
internal val CaseStoryMyCaseStoryListApi.Data.successRate: String? get() = success_rate
internal val CaseStoryMyCaseStoryListApi.Data.coverImg: String? get() = cover_img
internal val CaseStoryMyCaseStoryListApi.Data.riskDescription: String? get() = risk_description
