/*
 * Holds color constants for the login UI as static long values, each computed once at class
 * initialization. Most come from passing a hexadecimal long literal to ai.a_2.l; ColorOnPrimary
 * and ColorOnSurface instead pass an int literal to ai.a_2.b.
 */
package com.peldavex.ai.compose.feature.login.component;

public final class LoginColors {
    public static final long ColorPrimary = ai.a_2.l(0xFF121212L);
    public static final long ColorPrimaryVariant = ai.a_2.l(0xFF201F1FL);
    public static final long ColorOnPrimary = ai.a_2.b(0x1AFFFFFF);
    public static final long ColorOnSurface = ai.a_2.b(0x73949088);
    public static final long ColorError = ai.a_2.l(0xFFF5F5F4L);
    public static final long ColorSurface = ai.a_2.l(0xFF949088L);
    public static final long ColorOutline = ai.a_2.l(0xA6949088L);
    public static final long ColorHint = ai.a_2.l(0xE5E5E2E1L);
    public static final long ColorBackground = ai.a_2.l(0xFFBF996FL);
    public static final long ColorDivider = ai.a_2.l(0xFFBA986FL);
    public static final long ColorLink = ai.a_2.l(0xFF787878L);
    public static final long ColorAccent;

    static {
        // Computed but not stored in any field.
        ai.a_2.l(0xFF717171L);
        // ColorAccent is assigned in the static block, which runs after the field initializers
        // above. Because it is final, this must remain its only assignment.
        ColorAccent = ai.a_2.l(0xFF2C2C2CL);
    }
}
