/*
 * Renders a panel whose visibility follows a stored flag. Each invoke unboxes the flag word and
 * then takes one of two paths. One path calls androidx.compose.animation.l_2.b with the sheet
 * flag, matching enter and exit arguments and a content block. The other path calls composer.u and
 * nothing else. The content block is an AnimatedProfileContent that receives every captured value,
 * so the close callback, the four counts, the two states, the context, the scope and the QR-code
 * MutableState are forwarded unchanged and never mutated here.
 */
package com.peldavex.ai.compose.feature.mine.view;

import android.content.Context;

public final class AnimatedPanelContent implements fj.p_2 {
    /**
     * Used twice per pass: as the first argument to l_2.b and again inside AnimatedProfileContent.
     */
    public final boolean $sheetVisible;
    public final fj.a_2 $onClose;
    public final String albumUnreadCount;
    public final String commentCount;
    public final String newWorkCount;
    public final String likeCount;
    public final androidx.compose.ui.graphics.layer.b $graphicsLayer;
    /**
     * Typed as State, though the constructor is given a MutableState, so this class only holds the
     * read-only view.
     */
    public final androidx.compose.runtime.State $phoneVerificationStatus;
    public final androidx.compose.runtime.State $hasPassword;
    public final Context $context;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $showWechatQRCode;

    public AnimatedPanelContent(boolean sheetVisible, fj.a_2 onClose, String albumUnreadCount, String commentCount, String newWorkCount, String likeCount, androidx.compose.ui.graphics.layer.b graphicsLayer, androidx.compose.runtime.MutableState phoneVerificationStatus, androidx.compose.runtime.MutableState hasPassword, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState showWechatQRCode) {
        this.$sheetVisible = sheetVisible;
        this.$onClose = onClose;
        this.albumUnreadCount = albumUnreadCount;
        this.commentCount = commentCount;
        this.newWorkCount = newWorkCount;
        this.likeCount = likeCount;
        this.$graphicsLayer = graphicsLayer;
        this.$phoneVerificationStatus = phoneVerificationStatus;
        this.$hasPassword = hasPassword;
        this.$context = context;
        this.$scope = scope;
        this.$showWechatQRCode = showWechatQRCode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Both arguments come from the low two bits of the flag word: a flag of 3 gives B(1,
        // true), a flag of 2 gives B(0, false), and 0 or 1 make the second argument true.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            // Enter and exit are each built from an identical j_2.c(260, 0, null, 6) call, so both
            // directions get the same timing arguments. AnimatedProfileContent takes $onClose
            // before $sheetVisible, the reverse of this class's field order, so match that order
            // if either constructor changes.
            androidx.compose.animation.l_2.b(this.$sheetVisible, null, androidx.compose.animation.a0_2.b(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2), androidx.compose.animation.a0_2.c(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2), null, o0.f_2.c(-1898101598, new AnimatedProfileContent(this.$onClose, this.$sheetVisible, this.albumUnreadCount, this.commentCount, this.newWorkCount, this.likeCount, this.$graphicsLayer, this.$phoneVerificationStatus, this.$hasPassword, this.$context, this.$scope, this.$showWechatQRCode), composer), composer, 200064, 18);
        } else {
            // Reached when the B check fails; no panel content is emitted on this pass.
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}
