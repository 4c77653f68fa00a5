package com.peldavex.ai.compose.core.state

import com.peldavex.ai.http.api.UserInfoApi

// UserState 读取的用户字段，对应接口返回的 UserInfoApi.Bean；接口不返回的字段为 null（取默认值）。
internal val UserInfoApi.Bean.headImage: String? get() = head_image
internal val UserInfoApi.Bean.isMember: Int? get() = is_member?.toIntOrNull()
internal val UserInfoApi.Bean.isReviewVersion: Any? get() = is_review_version
internal val UserInfoApi.Bean.balance: String? get() = null
internal val UserInfoApi.Bean.isBindPhone: Int? get() = null
internal val UserInfoApi.Bean.isBindWechat: Int? get() = null
internal val UserInfoApi.Bean.isRealName: Int? get() = is_real?.toIntOrNull()
internal val UserInfoApi.Bean.isNewUser: Int? get() = null
internal val UserInfoApi.Bean.isSign: Int? get() = is_sign?.toIntOrNull()
internal val UserInfoApi.Bean.userName: String? get() = null
internal val UserInfoApi.Bean.points: String? get() = null
internal val UserInfoApi.Bean.coin: String? get() = null
internal val UserInfoApi.Bean.memberExpireTime: String? get() = member_end_time
internal val UserInfoApi.Bean.inviteCode: String? get() = code
internal val UserInfoApi.Bean.gender: Int? get() = null
internal val UserInfoApi.Bean.signature: String? get() = personality_signature
internal val UserInfoApi.Bean.memberLevel: Int? get() = null
internal val UserInfoApi.Bean.birthday: String? get() = null
internal val UserInfoApi.Bean.chatCount: String? get() = null
internal val UserInfoApi.Bean.drawCount: String? get() = null
internal val UserInfoApi.Bean.videoCount: String? get() = null
internal val UserInfoApi.Bean.musicCount: String? get() = null
internal val UserInfoApi.Bean.inviteCount: Int? get() = null
internal val UserInfoApi.Bean.freeChatCount: Int? get() = null
internal val UserInfoApi.Bean.freeDrawCount: Int? get() = null
internal val UserInfoApi.Bean.registerTime: String? get() = create_time
