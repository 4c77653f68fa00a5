/*
 * Declares push, pop, pop to a route with an inclusive flag, replace with NavigationOptions, and
 * navigate taking a NavResultKey with a value of its type.
 */
package com.peldavex.ai.compose.core.navigation;

import androidx.navigation3.runtime.NavKey;

public interface Navigator {

    void push(NavKey route);

    void pop();

    void popInclusive(NavKey route, boolean inclusive);

    void replace(NavKey r, NavigationOptions o);

    <T> void navigate(NavResultKey<T> k, T v);

}
