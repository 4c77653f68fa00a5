/*
 * Holds the loading-text content that the init progress dialog animates.
 */
package com.peldavex.ai.compose.feature.case_.start.component;

public final class ProgressDialogComposables {
    public static final o0.e_2 loadingContent = new o0.e_2(new AnimatedTextContent(), false, 1849718841);
}
