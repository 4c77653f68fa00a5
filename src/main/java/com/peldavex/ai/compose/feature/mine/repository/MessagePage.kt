/*
 * Pairs a list of items of any type with an integer total.
 */
package com.peldavex.ai.compose.feature.mine.repository

data class MessagePage<T>(val total: Int, val list: List<T>)
