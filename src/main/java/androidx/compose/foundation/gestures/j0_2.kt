/*
 * Exception type carrying a fixed message for a cancelled fling animation.
 */
package androidx.compose.foundation.gestures

class j0_2 : x.e_2("The fling animation was cancelled")
