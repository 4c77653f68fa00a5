package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem

// Looks the item up (so a bad index still fails) but always reports a null type.
private class NullItemKeyProvider(
    private val items: List<CaseRecordItem?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Null entries pass this lookup; only out-of-range indices throw.
        val item = items[index]
        return null
    }
}
