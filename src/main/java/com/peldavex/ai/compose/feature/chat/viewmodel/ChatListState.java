/*
 * Holds two string-to-string maps as state flows. They are read through items and messages and
 * written through the mutable flows that getItemsState and getMessagesState hand out.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Both maps start empty and are exposed read-only through items and messages.
 */
public final class ChatListState {
    public final MutableStateFlow<Map<String, String>> _items = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public final StateFlow<Map<String, String>> items = FlowKt.asStateFlow(_items);
    public final MutableStateFlow<Map<String, String>> _messages = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public final StateFlow<Map<String, String>> messages = FlowKt.asStateFlow(_messages);

    /**
     * Returns the writable flow behind items, so a holder of it can replace the map and collectors
     * of items see the latest value.
     */
    public final MutableStateFlow<Map<String, String>> getItemsState() { return _items; }

    public final MutableStateFlow<Map<String, String>> getMessagesState() { return _messages; }
}
