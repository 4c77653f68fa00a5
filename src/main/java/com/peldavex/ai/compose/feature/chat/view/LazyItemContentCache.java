/*
 * Builds one shared value during class initialization from g0_2(3) wrapped in an e_2, so every
 * reader gets that same instance.
 */
package com.peldavex.ai.compose.feature.chat.view;

/**
 * 文件级 Compose lambda 常量
 */
public final class LazyItemContentCache {
    public static final o0.e_2 content;

    static {
        androidx.compose.foundation.lazy.g0_2 switchFunction = new androidx.compose.foundation.lazy.g0_2(3);
        content = new o0.e_2(switchFunction, false, 122850915);
    }
}
