package com.peldavex.ai.util

/** 背景音乐的来源：NONE 未播放，HOME 首页，CASE 案件 */
enum class BgmType {
    NONE,
    HOME,
    CASE
}
