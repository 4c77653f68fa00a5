/*
 * Holds a single string resource ID, assigned once in the static initializer.
 */
package app.titlebar;

public final class TitleBarStrings {

    public static int bar_string_placeholder;


    static {
        bar_string_placeholder = 2131886116;
    }
}
