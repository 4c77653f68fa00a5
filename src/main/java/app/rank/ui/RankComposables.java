/*
 * Holds a single static o0.e_2 instance, built once when the class loads.
 */
package app.rank.ui;

public final class RankComposables {
    public static final o0.e_2 rankItemLambda = new o0.e_2(new androidx.compose.foundation.layout.c_2(18), false, -732137768);
}
