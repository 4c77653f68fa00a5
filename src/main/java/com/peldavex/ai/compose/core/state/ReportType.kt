package com.peldavex.ai.compose.core.state

/** 举报类型，来自系统配置 report_type。 */
data class ReportType(val name: String)
