package app.ui.binding;

import anim.AnimStyle;

/**
 * 动画样式管理接口
 */
public interface ToastStyles {

    /**
     * Exposes the holder so callers can write ToastStyles.styles.
     */
    Styles styles = Styles.INSTANCE;

    /**
     * Each constant holds the same int as its AnimStyle counterpart and adds no other value.
     */
    final class Styles {
        public static final Styles INSTANCE = new Styles();

        /**
         * IOS 动画
         */
        public static final int IOS_ANIM = AnimStyle.IOSAnimStyle;

        /**
         * Top 动画
         */
        public static final int TOP_ANIM = AnimStyle.TopAnimStyle;

        /**
         * Bottom 动画
         */
        public static final int BOTTOM_ANIM = AnimStyle.BottomAnimStyle;

        /**
         * Left 动画
         */
        public static final int LEFT_ANIM = AnimStyle.LeftAnimStyle;

        /**
         * Right 动画
         */
        public static final int RIGHT_ANIM = AnimStyle.RightAnimStyle;
    }
}
