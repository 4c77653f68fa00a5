/*
 * Holds two static int resource ids; they are not final, so they can be reassigned at runtime.
 */
package androidx.activity;

public final class k0_2 {
    public static int report_drawn = 2131362316;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362527;
}
