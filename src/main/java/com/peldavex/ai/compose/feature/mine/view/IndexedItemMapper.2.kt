/*
 * Turns a numeric key into mapper applied to items at that index; non-numbers or out-of-range
 * indices throw.
 */
package com.peldavex.ai.compose.feature.mine.view

class IndexedItemMapper(
    private val mapper: androidx.activity.l0_2,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        val itemIndex = (key as Number).toInt()
        return mapper.invoke(items[itemIndex])
    }
}
