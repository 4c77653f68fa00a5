package com.peldavex.ai.compose.feature.mine.view

class ItemIndexLookup(
    private val items: List<Any?>
) : (Any?) -> Any? {
    // Every item shares the same (null) content type
    override fun invoke(index: Any?): Any? {
        // Read only so an out-of-range index throws instead of returning null.
        items[(index as Number).toInt()]
        return null
    }
}
