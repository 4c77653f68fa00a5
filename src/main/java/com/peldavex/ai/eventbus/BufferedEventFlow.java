/*
 * Empty generic class that implements kotlinx.coroutines.flow.e_2 and adds no members.
 */
package com.peldavex.ai.eventbus;

public final class BufferedEventFlow<T> implements kotlinx.coroutines.flow.e_2 {
}
