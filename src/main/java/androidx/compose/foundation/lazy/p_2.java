/*
 * Two-argument composable lambda that switches on its id to run one of ten bodies, using two
 * captured objects in c and d and an int in b_3. Id 0 hands a single list item at the stored index
 * to q_2.i. Ids 1 and 3 through 9 call a screen or card composable with the captured data, using
 * change flags recomputed from b_3 with its lowest bit set. Id 2 passes b_3 as an ordinary
 * argument and uses fixed flags instead. Every body passes the given composer straight through and
 * returns Unit.
 */
package androidx.compose.foundation.lazy;

import com.peldavex.ai.compose.feature.case_.model.CaseReportData;
import com.peldavex.ai.compose.feature.case_.view.CaseMapViews;
import com.peldavex.ai.compose.feature.case_.view.CaseReportScreenKt;
import com.peldavex.ai.compose.feature.mine.model.MessageItem;
import com.peldavex.ai.compose.feature.mine.view.MessageCenterScreenKt;
import com.peldavex.ai.compose.feature.mine.view.MineComposables;
import com.peldavex.ai.compose.feature.mine.view.RealNameAuthScreen;
import com.peldavex.ai.compose.feature.mine.view.component.ComponentItem;
import com.peldavex.ai.compose.feature.mine.view.component.FollowUserCards;
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel;
import com.peldavex.ai.compose.feature.square.view.CaseItem;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;

import java.util.List;

public final class p_2 implements fj.p_2 {
    public final int a_5;
    public final int b_3;
    public final Object c;
    public final Object d;

    /**
     * Always builds body 2. The text goes into c and the click handler into d, the reverse of the
     * parameter order, and the second int is not stored.
     */
    public p_2(int changed, int unused, fj.a_2 onClick, String text) {
        this.a_5 = 2;
        this.b_3 = changed;
        this.c = text;
        this.d = onClick;
    }

    /**
     * General form: value goes into b_3, id chooses the body, and first and second fill c and d.
     */
    public p_2(int value, int id, Object first, Object second) {
        this.a_5 = id;
        this.c = first;
        this.d = second;
        this.b_3 = value;
    }

    /**
     * Always builds body 0, storing the item content, the index that case 0 forwards to q_2.i, and
     * the extra object passed along with it.
     */
    public p_2(q_2 itemContent, int index, Object second, int unused) {
        this.a_5 = 0;
        this.c = itemContent;
        this.b_3 = index;
        this.d = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.a_5) {
            case 0: {
                q_2 itemContent = (q_2) this.c;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                // Flags come from the constant 1 rather than from b_3, because in this body b_3
                // holds the item index.
                int changedFlags = androidx.compose.runtime.h.a(1);
                itemContent.i(b_3, this.d, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                CaseReportData reportData = (CaseReportData) this.c;
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                // Recomputes the flags from b_3 with its lowest bit set, the same pattern cases 3
                // through 9 use.
                CaseReportScreenKt.CaseReportContent(reportData, modifier, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String text = (String) this.c;
                fj.a_2 onClick = (fj.a_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                // The constant 49 supplies the flags and b_3 goes in as the first argument.
                // drawIconButton takes its arguments in a different order from the stored fields,
                // so keep this order if either side changes.
                int changedFlags = androidx.compose.runtime.h.a(49);
                CaseMapViews.drawIconButton(b_3, changedFlags, composer, onClick, text);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                MessageItem message = (MessageItem) this.c;
                fj.a_2 onClick = (fj.a_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).intValue();
                MessageCenterScreenKt.MessageItemRow(message, onClick, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                routes.DetailRoute route = (routes.DetailRoute) this.c;
                MessageDetailViewModel viewModel = (MessageDetailViewModel) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                MineComposables.CaseRecordScreen(route, viewModel, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.c;
                fj.a_2 onClick = (fj.a_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                // RealNameAuthContent takes the flags first, and the modifier and click handler
                // after the composer.
                RealNameAuthScreen.RealNameAuthContent(androidx.compose.runtime.h.a(b_3 | 1), composer, modifier, onClick);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                ComponentItem item = (ComponentItem) this.c;
                fj.a_2 onClick = (fj.a_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).intValue();
                FollowUserCards.FollowUserCard(item, onClick, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                CaseItem caseItem = (CaseItem) this.c;
                fj.a_2 onClick = (fj.a_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                SquareScreenKt.drawArticleCard(caseItem, onClick, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                List items = (List) this.c;
                fj.a_2 onClick = (fj.a_2) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).intValue();
                // Passes the whole captured list, not a single element.
                SquareScreenKt.CaseList(items, onClick, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                fd.e_2 first = (fd.e_2) this.c;
                hd.b second = (hd.b) this.d;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                // Covers every id above 8, casting c and d to fd.e_2 and hd.b.
                a.a_2.n0(first, second, composer, androidx.compose.runtime.h.a(b_3 | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
