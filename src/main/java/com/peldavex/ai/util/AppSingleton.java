/*
 * Holds a single instance plus a volatile static x3.p_2 field that callers read and write
 * directly.
 */
package com.peldavex.ai.util;

public final class AppSingleton {

    public static final AppSingleton INSTANCE = new AppSingleton();

    public static volatile x3.p_2 instance;
}
