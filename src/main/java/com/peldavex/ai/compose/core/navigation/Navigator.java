package com.peldavex.ai.compose.core.navigation;

import route.Route;

/**
 * Operations for moving between routes; all behaviour lives in implementations.
 */
public interface Navigator {

    void push(Route route);

    void pop();

    void popInclusive(Route route, boolean inclusive);

    void replace(Route r, NavigationOptions o);

    <T> void navigate(NavResultKey<T> k, T v);

}
