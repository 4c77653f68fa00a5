/*
 * Holds three drawable resource IDs as non-final static ints set in a static initializer, so they
 * are not compile-time constants.
 */
package app.titlebar;

public final class TitleBarDrawables {

    public static int bar_arrows_left_black;
    public static int bar_arrows_left_white;
    public static int bar_drawable_placeholder;


    static {
        bar_arrows_left_black = 2131230867;
        bar_arrows_left_white = 2131230868;
        bar_drawable_placeholder = 2131230869;
    }
}
