/*
 * Empty generic class that implements kotlinx.coroutines.flow.e_2 and declares no members.
 */
package com.peldavex.ai.eventbus;

public final class SharedEventFlow<T> implements kotlinx.coroutines.flow.e_2 {
}
