/*
 * Generic class that implements kotlinx.coroutines.flow.e_2 and declares no members of its own.
 */
package com.peldavex.ai.util;

public final class FlowCollectorAdapter<T> implements kotlinx.coroutines.flow.e_2 {
}
