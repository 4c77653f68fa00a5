package app.titlebar;

/**
 * Style resource ids for the default style and the ripple-click title bar style.
 */
public final class TitleBarStyles {

    public static int TitleBarDefaultStyle = 2131952490;
    public static int TitleBarRippleClickStyle = 2131952491;
}
