/*
 * Single callback that takes a state object and an error and returns a boolean.
 */
package compose.runtime;

public interface ErrorHandler {
  boolean handle(Object state, Throwable error);
}
