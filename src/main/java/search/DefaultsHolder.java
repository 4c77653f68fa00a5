/*
 * Holds one shared Config, built once when the class loads, with the flag false and a fixed
 * integer argument.
 */
package search;

import androidx.compose.foundation.text.y_2;

import runtime.Config;

public final class DefaultsHolder {
    public static final Config defaultConfig;

    static {
        y_2 fn = new y_2(9);
        defaultConfig = new Config(fn, false, -2141468097);
    }
}
