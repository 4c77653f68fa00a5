/*
 * Declares an empty final class with no constants, fields or methods.
 */
package com.peldavex.ai.compose.feature.chat.data;

public final class ChatDataConstants
{
}
