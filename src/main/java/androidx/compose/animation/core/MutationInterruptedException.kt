/*
 * Defines an exception whose message is always "Mutation interrupted"; it extends t.a_2.
 */
package androidx.compose.animation.core

class MutationInterruptedException : t.a_2("Mutation interrupted")
