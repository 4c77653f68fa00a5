/*
 * Generic class with no members that only implements kotlinx.coroutines.flow.e_2.
 */
package com.peldavex.ai.eventbus;

public final class StateEventFlow<T> implements kotlinx.coroutines.flow.e_2 {
}
