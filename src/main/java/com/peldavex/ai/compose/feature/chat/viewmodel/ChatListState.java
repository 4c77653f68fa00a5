package com.peldavex.ai.compose.feature.chat.viewmodel;

import kotlin.collections.f0_2;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

/**
 * Both lists start from f0_2.b1() and are exposed read-only through items and messages.
 */
public final class ChatListState {
    public final StateFlowImpl _items = kotlinx.coroutines.flow.f_2.a(f0_2.b1());
    public final s1_2 items = kotlinx.coroutines.flow.f_2.d(_items);
    public final StateFlowImpl _messages = kotlinx.coroutines.flow.f_2.a(f0_2.b1());
    public final s1_2 messages = kotlinx.coroutines.flow.f_2.d(_messages);
}
