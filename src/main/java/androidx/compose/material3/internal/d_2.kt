package androidx.compose.material3.internal

/**
 * Signals that an anchored drag finished.
 */
class d_2 : r0_2("Anchored drag finished")
