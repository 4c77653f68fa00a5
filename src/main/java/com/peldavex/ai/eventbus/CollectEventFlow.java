/*
 * Generic class that implements kotlinx.coroutines.flow.e_2 and declares nothing of its own.
 */
package com.peldavex.ai.eventbus;

public final class CollectEventFlow<T> implements kotlinx.coroutines.flow.e_2 {
}
