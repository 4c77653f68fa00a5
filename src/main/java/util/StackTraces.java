/*
 * Shares one zero-length StackTraceElement array, so callers need not allocate their own empty
 * one.
 */
package util;

public final class StackTraces
{
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
