package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.UserCaseStoryLevelRuleApi

/** 等级规则的一项：即 user/caseStoryLevelRule 返回的 [UserCaseStoryLevelRuleApi.Data]。 */
typealias DetectiveRuleItem = UserCaseStoryLevelRuleApi.Data
