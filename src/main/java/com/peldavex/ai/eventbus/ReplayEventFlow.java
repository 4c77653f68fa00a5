/*
 * Generic class that implements kotlinx.coroutines.flow.e_2 and has an empty body.
 */
package com.peldavex.ai.eventbus;

public final class ReplayEventFlow<T> implements kotlinx.coroutines.flow.e_2 {
}
