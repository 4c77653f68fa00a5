/*
 * Replays MineReviewScreenKt.ProfileHeader with the stored title and subtitle, four labels,
 * highlight and enabled flags, and click action. The composer comes from the first argument and
 * the second is ignored.
 */
package com.peldavex.ai.compose.feature.mine.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineTitleRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean highlighted;
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final String fourthLabel;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public MineTitleRowLambda(String title, String subtitle, boolean highlighted, String firstLabel, String secondLabel, String thirdLabel, String fourthLabel, boolean enabled, Function0 onClick, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags | 1 forces bit 0 on before h.a, so a stored 6 becomes 7 and a stored 7 stays 7.
        MineReviewScreenKt.ProfileHeader(this.title, this.subtitle, this.highlighted, this.firstLabel, this.secondLabel, this.thirdLabel, this.fourthLabel, this.enabled, this.onClick, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
