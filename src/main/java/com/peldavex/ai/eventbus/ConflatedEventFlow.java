/*
 * Empty generic type that implements kotlinx.coroutines.flow.e_2, with no fields or methods.
 */
package com.peldavex.ai.eventbus;

public final class ConflatedEventFlow<T> implements kotlinx.coroutines.flow.e_2 {
}
