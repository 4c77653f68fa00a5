/*
 * Turns a page index into a coroutine block run in the captured scope against a pager state. Kind
 * 0 uses the follow list screen's block, and any other kind uses the message center screen's
 * block. Each invoke creates a new block with the given index.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class PageScrollHandler implements fj.l_2 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.foundation.pager.b $pagerState;

    public PageScrollHandler(kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.pager.b pagerState, int kind) {
        this.kind = kind;
        this.$scope = scope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The argument must be a non-null Integer; anything else throws before any block is
        // created.
        int intValue = ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                kotlinx.coroutines.e_2.j(this.$scope, null, null, new FollowListScreenKt$FollowListScreen$8$1$1$1(this.$pagerState, intValue, null), 3);
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.e_2.j(this.$scope, null, null, new MessageCenterScreenKt$MessageCenterScreen$8$2$1$1(this.$pagerState, intValue, null), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
