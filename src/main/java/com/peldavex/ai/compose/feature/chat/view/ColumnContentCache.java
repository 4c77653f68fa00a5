/*
 * Creates one shared content value during class initialization by wrapping c_2(6) in an e_2; every
 * reader gets that same instance.
 */
package com.peldavex.ai.compose.feature.chat.view;

/**
 * 文件级 Compose lambda 常量
 */
public final class ColumnContentCache {
    public static final o0.e_2 content;

    static {
        androidx.compose.foundation.layout.c_2 composeLambda = new androidx.compose.foundation.layout.c_2(6);
        content = new o0.e_2(composeLambda, false, -2059756236);
    }
}
