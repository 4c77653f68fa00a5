/*
 * Declares one query for whether an implementing object is in a checked state.
 */
package app.core;

public interface Checkable {
    boolean isChecked();
}
