/*
 * Declares a generic interface with one method that returns a j_2.
 */
package com.google.gson;

public interface p_2<T> {
    j_2 a();
}
