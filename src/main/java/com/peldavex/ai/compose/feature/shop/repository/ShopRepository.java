/*
 * Declares an empty final class that holds no state and no methods.
 */
package com.peldavex.ai.compose.feature.shop.repository;

public final class ShopRepository {
}
