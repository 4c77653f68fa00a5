/*
 * Final subclass of ComposeContext that adds no members of its own.
 */
package compose.runtime;

public final class ComposeLocalContext extends ComposeContext {
}
