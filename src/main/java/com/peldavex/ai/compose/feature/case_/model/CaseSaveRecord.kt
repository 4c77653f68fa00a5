/*
 * Saved game record; isVictory reads winText before the numeric isWin flag.
 */
package com.peldavex.ai.compose.feature.case_.model

data class CaseSaveRecord(
    val saveId: String,
    val isWin: Int,
    val winText: String,
    val round: Int,
    val updatedAt: String
) {
    /**
     * 是否胜利：winText 含「胜利」「成功」「赢」即为胜利，含「失败」「输」即为失败，
     * 否则以 isWin == 1 为准。
     */
    val isVictory: Boolean
        get() = when {
            // Win words are checked first, so a text containing both a win word and a loss word
            // counts as a win.
            winText.contains("胜利") || winText.contains("成功") || winText.contains("赢") -> true
            winText.contains("失败") || winText.contains("输") -> false
            else -> isWin == 1
        }
}
