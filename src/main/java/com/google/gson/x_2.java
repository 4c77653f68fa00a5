/*
 * Declares a method that, given an e_2 and a TypeDescriptor, returns a w_2 for that type.
 */
package com.google.gson;

import types.TypeDescriptor;

public interface x_2 {
    <T> w_2<T> b(e_2 gson, TypeDescriptor<T> type);
}
