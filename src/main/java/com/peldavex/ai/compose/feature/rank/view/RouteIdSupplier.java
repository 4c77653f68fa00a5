/*
 * Captures an int and returns Util.wrap of it on each invoke, so a fixed value can be passed
 * wherever a no-argument ActionCallback is expected.
 */
package com.peldavex.ai.compose.feature.rank.view;

import ai.Util;

import fj.ActionCallback;

public final class RouteIdSupplier implements ActionCallback {
    public final int $value;

    public RouteIdSupplier(int value) {
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        return Util.wrap(this.$value);
    }
}
