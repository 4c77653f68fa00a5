/*
 * Listens for the delete key in a text field that holds mentions. When the field's current text is
 * empty and the last segment is a Mention, it cuts that mention's token range out of fieldValue's
 * text and puts the cursor where the token started. It returns true only in that case, and false
 * for every other key or state, so the event goes on to normal handling.
 */
package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.runtime.l1_2
import androidx.compose.ui.text.input.TextFieldValue

import input.KeyEventHolder
import input.KeyMapping
import input.Keys
import input.TextRanges

/**
 * 提及标记键盘处理器：输入为空时按删除键，整体删除最后一个提及。
 */
internal class MentionKeyHandler(
    private val segments: List<InputSegment>,
    private val fieldValue: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val valueState: l1_2<TextFieldValue>,
) : (KeyEventHolder) -> Boolean {
    override fun invoke(event: KeyEventHolder): Boolean {
        val keyEvent = event.nativeEvent

        if (Keys.same(KeyMapping.fromNativeCode(keyEvent.keyCode), Keys.deleteKey)) {
            val currentValue = valueState.value
            val rawText = currentValue.text
            // 输入为空时检查最后分段是否是 Mention
            if (rawText.isEmpty() && segments.isNotEmpty()) {
                val lastSeg = segments.last()
                if (lastSeg is InputSegment.Mention) {
                    // 删除 raw 中该 Mention token 对应的字符，光标置于原 token 起点
                    val newRaw = fieldValue.text
                        .removeRange(lastSeg.tokenStart, lastSeg.tokenEnd)
                        .toString()
                    // This clamps the cursor into the new text. For example, removing token 3..8
                    // from an 8-character text leaves 3 characters, so the cursor goes to 3.
                    val cursor = lastSeg.tokenStart.coerceIn(0, newRaw.length)
                    onValueChange(TextFieldValue(newRaw, TextRanges.range(cursor, cursor)))
                    return true
                }
            }
            // 否则不消费该按键
            return false
        }
        return false
    }

}
