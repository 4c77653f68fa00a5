/*
 * Defines the attribute table for a title bar: a 47-entry int array of attribute IDs plus one
 * index field per entry naming its slot in that array. A static initializer fills both when the
 * class loads, so a reader takes an index field, such as TitleBar_leftIcon, and looks up that slot
 * in TitleBar or in values obtained against it. The array and the index fields must stay in step.
 */
package app.titlebar;

public final class TitleBarAttrs {

    /**
     * The index fields below are positions in this array, so its length must exceed the largest
     * index, 46.
     */
    public static int[] TitleBar;
    /**
     * Index fields are non-final statics set in the static block, so they are not compile-time
     * constants and cannot serve as switch case labels.
     */
    public static int TitleBar_android_background;
    public static int TitleBar_barStyle;
    public static int TitleBar_childVerticalPadding;
    public static int TitleBar_leftBackground;
    public static int TitleBar_leftForeground;
    public static int TitleBar_leftHorizontalPadding;
    public static int TitleBar_leftIcon;
    public static int TitleBar_leftIconGravity;
    public static int TitleBar_leftIconHeight;
    public static int TitleBar_leftIconPadding;
    public static int TitleBar_leftIconTint;
    public static int TitleBar_leftIconWidth;
    public static int TitleBar_leftTitle;
    public static int TitleBar_leftTitleColor;
    public static int TitleBar_leftTitleOverflowMode;
    public static int TitleBar_leftTitleSize;
    public static int TitleBar_leftTitleStyle;
    public static int TitleBar_lineDrawable;
    public static int TitleBar_lineSize;
    public static int TitleBar_lineVisible;
    public static int TitleBar_rightBackground;
    public static int TitleBar_rightForeground;
    public static int TitleBar_rightHorizontalPadding;
    public static int TitleBar_rightIcon;
    public static int TitleBar_rightIconGravity;
    public static int TitleBar_rightIconHeight;
    public static int TitleBar_rightIconPadding;
    public static int TitleBar_rightIconTint;
    public static int TitleBar_rightIconWidth;
    public static int TitleBar_rightTitle;
    public static int TitleBar_rightTitleColor;
    public static int TitleBar_rightTitleOverflowMode;
    public static int TitleBar_rightTitleSize;
    public static int TitleBar_rightTitleStyle;
    public static int TitleBar_title;
    public static int TitleBar_titleColor;
    public static int TitleBar_titleGravity;
    public static int TitleBar_titleHorizontalPadding;
    public static int TitleBar_titleIcon;
    public static int TitleBar_titleIconGravity;
    public static int TitleBar_titleIconHeight;
    public static int TitleBar_titleIconPadding;
    public static int TitleBar_titleIconTint;
    public static int TitleBar_titleIconWidth;
    public static int TitleBar_titleOverflowMode;
    public static int TitleBar_titleSize;
    public static int TitleBar_titleStyle;


    static {
        // The size 47 equals the number of index fields, which run from 0 through 46 with no gaps.
        int[] iArr = new int[47];
        // Each entry is larger than the one before, so the array stays in ascending order; a new
        // ID must go where its value fits, and every index after it shifts by one.
        iArr[0] = 16842964;
        iArr[1] = 2130968689;
        iArr[2] = 2130968807;
        iArr[3] = 2130969425;
        iArr[4] = 2130969426;
        iArr[5] = 2130969427;
        iArr[6] = 2130969428;
        iArr[7] = 2130969429;
        iArr[8] = 2130969430;
        iArr[9] = 2130969431;
        iArr[10] = 2130969432;
        iArr[11] = 2130969433;
        iArr[12] = 2130969434;
        iArr[13] = 2130969435;
        iArr[14] = 2130969436;
        iArr[15] = 2130969437;
        iArr[16] = 2130969438;
        // IDs are not contiguous (slot 16 to slot 17 jumps by five), but indices count array
        // slots, not steps between IDs.
        iArr[17] = 2130969443;
        iArr[18] = 2130969445;
        iArr[19] = 2130969447;
        iArr[20] = 2130969755;
        iArr[21] = 2130969756;
        iArr[22] = 2130969757;
        iArr[23] = 2130969758;
        iArr[24] = 2130969759;
        iArr[25] = 2130969760;
        iArr[26] = 2130969761;
        iArr[27] = 2130969762;
        iArr[28] = 2130969763;
        iArr[29] = 2130969764;
        iArr[30] = 2130969765;
        iArr[31] = 2130969766;
        iArr[32] = 2130969767;
        iArr[33] = 2130969768;
        iArr[34] = 2130970206;
        iArr[35] = 2130970209;
        iArr[36] = 2130970211;
        iArr[37] = 2130970212;
        iArr[38] = 2130970213;
        iArr[39] = 2130970214;
        iArr[40] = 2130970215;
        iArr[41] = 2130970216;
        iArr[42] = 2130970217;
        iArr[43] = 2130970218;
        iArr[44] = 2130970226;
        iArr[45] = 2130970228;
        iArr[46] = 2130970229;
        // Publishing the array before the indices is harmless, because the JVM finishes the whole
        // static block before other threads can use the class.
        TitleBar = iArr;
        // Worked example: TitleBar_android_background is 0, so its ID is TitleBar[0];
        // TitleBar_titleStyle is 46, the last slot.
        TitleBar_android_background = 0;
        TitleBar_barStyle = 1;
        TitleBar_childVerticalPadding = 2;
        TitleBar_leftBackground = 3;
        TitleBar_leftForeground = 4;
        TitleBar_leftHorizontalPadding = 5;
        TitleBar_leftIcon = 6;
        TitleBar_leftIconGravity = 7;
        TitleBar_leftIconHeight = 8;
        TitleBar_leftIconPadding = 9;
        TitleBar_leftIconTint = 10;
        TitleBar_leftIconWidth = 11;
        TitleBar_leftTitle = 12;
        TitleBar_leftTitleColor = 13;
        TitleBar_leftTitleOverflowMode = 14;
        TitleBar_leftTitleSize = 15;
        TitleBar_leftTitleStyle = 16;
        TitleBar_lineDrawable = 17;
        TitleBar_lineSize = 18;
        TitleBar_lineVisible = 19;
        // Right-side fields take slots 20 to 33, in the same attribute order as the left-side
        // group at 3 to 16.
        TitleBar_rightBackground = 20;
        TitleBar_rightForeground = 21;
        TitleBar_rightHorizontalPadding = 22;
        TitleBar_rightIcon = 23;
        TitleBar_rightIconGravity = 24;
        TitleBar_rightIconHeight = 25;
        TitleBar_rightIconPadding = 26;
        TitleBar_rightIconTint = 27;
        TitleBar_rightIconWidth = 28;
        TitleBar_rightTitle = 29;
        TitleBar_rightTitleColor = 30;
        TitleBar_rightTitleOverflowMode = 31;
        TitleBar_rightTitleSize = 32;
        TitleBar_rightTitleStyle = 33;
        // Title fields take the last thirteen slots, 34 to 46.
        TitleBar_title = 34;
        TitleBar_titleColor = 35;
        TitleBar_titleGravity = 36;
        TitleBar_titleHorizontalPadding = 37;
        TitleBar_titleIcon = 38;
        TitleBar_titleIconGravity = 39;
        TitleBar_titleIconHeight = 40;
        TitleBar_titleIconPadding = 41;
        TitleBar_titleIconTint = 42;
        TitleBar_titleIconWidth = 43;
        TitleBar_titleOverflowMode = 44;
        TitleBar_titleSize = 45;
        TitleBar_titleStyle = 46;
    }
}
