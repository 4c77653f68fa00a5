/*
 * Restarts either a map marker card (variant 0) or a refreshable list of suspects (variant 1), and
 * the constructor used decides which. The untyped fields hold different types per variant, and
 * invoke casts them back. In variant 1 the paged state is read on each composition for its list
 * and refreshing flag. Two objects are remembered in the composer: a refresh function keyed on the
 * view model, and an item lambda keyed on the state, registry, text, flag and payload. Both go to
 * RefreshLayout with padding and spacing resolved from dimension resources.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.case_.model.MapMarker;
import com.peldavex.ai.compose.feature.chat.view.ColumnContentCache;
import com.peldavex.ai.compose.feature.chat.view.RefreshFunction;
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState;
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel;
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectRegistry;
import com.peldavex.ai.http.model.StartPlayPayload;
import dimens.ComposeDimenUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import app.resources.DimenIds;
import compose.theme.DimensionTokens;

public final class SuspectListContent implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    public final Object subject;
    public final boolean flag;
    /**
     * A Function0 in variant 0, and in variant 1 a State whose value is a PagedState.
     */
    public final Object state;
    /**
     * A Function1 in variant 0 and a StartPlayPayload in variant 1.
     */
    public final Object payload;
    /**
     * A Function0 in variant 0 and a SuspectRegistry in variant 1.
     */
    public final Object callback;
    /**
     * A Function0 in variant 0 and a String in variant 1.
     */
    public final Object text;

    public SuspectListContent(final MapMarker subject, final boolean flag, final Function0 state, final Function1 payload, final Function0 callback, final Function0 text, final int changed) {
        this.variant = 0;
        this.subject = subject;
        this.flag = flag;
        this.state = state;
        this.payload = payload;
        this.callback = callback;
        this.text = text;
    }

    public SuspectListContent(final SuspectListViewModel subject, final State state, final SuspectRegistry callback, final String text, final boolean flag, final StartPlayPayload payload) {
        this.variant = 1;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.text = text;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final MapMarker mapMarker = (MapMarker)this.subject;
                final Function0 actionCallback = (Function0)this.state;
                final Function1 function1 = (Function1)this.payload;
                final Function0 actionCallback2 = (Function0)this.callback;
                final Function0 actionCallback3 = (Function0)this.text;
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Any variant other than 1 lands here, and the changed flags are fixed at 1.
                CaseMapViews.drawMarkerCard(mapMarker, this.flag, actionCallback, function1, actionCallback2, actionCallback3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int intValue = ((Number)o2).intValue();
                // Runs the content unless the composer may skip this group.
                if (composer2.B(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final androidx.compose.foundation.layout.k0_2 sizeModifier = androidx.compose.foundation.layout.t2_2.c;
                    final State pagedState = (State)this.state;
                    // Reading getValue during composition ties this group to the state, so a
                    // change in the list or the refreshing flag recomposes it.
                    final List list = ((PagedState)pagedState.getValue()).listData;
                    final boolean loading = ((PagedState)pagedState.getValue()).isRefreshing;
                    final SuspectListViewModel subject = (SuspectListViewModel)this.subject;
                    // The refresh function is rebuilt only when the view model instance changes or
                    // the slot is still empty on first composition. Otherwise the remembered one
                    // is reused, so the callback stays stable across recompositions.
                    final boolean subjectChanged = composer2.changedInstance((Object)subject);
                    Object refreshFunction = composer2.rememberedValue();
                    final Object empty = Composer.Companion.getEmpty();
                    if (subjectChanged || refreshFunction == empty) {
                        refreshFunction = new RefreshFunction(subject);
                        composer2.updateRememberedValue(refreshFunction);
                    }
                    final KFunction function2 = (KFunction)refreshFunction;
                    final float sizeLarge = DimensionTokens.sizeLarge;
                    // The same 16dp resource value pads all four sides, and spacedBy puts 8dp
                    // between items.
                    final float resolveDp = ComposeDimenUtils.resolveDp(composer2, DimenIds.dp_16);
                    final PaddingValuesImpl paddingValues = new PaddingValuesImpl(resolveDp, resolveDp, resolveDp, resolveDp);
                    final Arrangement.e_2 arrangement = Arrangement.a;
                    final Arrangement.HorizontalOrVertical spacedBy = Arrangement.spacedBy(ComposeDimenUtils.resolveDp(composer2, DimenIds.dp_8));
                    final SuspectRegistry callback = (SuspectRegistry)this.callback;
                    final String text = (String)this.text;
                    // Uses | instead of || so every changed call runs on each composition;
                    // stopping early would skip a stored comparison and misalign the values that
                    // later calls check against.
                    final boolean b = composer2.changed((Object)pagedState) | composer2.changedInstance((Object)callback) | composer2.changed((Object)text);
                    final boolean flag = this.flag;
                    final boolean changed = composer2.changed(flag) | b;
                    final StartPlayPayload startPlayPayload = (StartPlayPayload)this.payload;
                    final boolean b2 = changed | composer2.changedInstance((Object)startPlayPayload);
                    Object itemAction = composer2.rememberedValue();
                    // Any changed input, or an empty slot, replaces the item lambda; e.g. a new
                    // text with everything else equal still builds a fresh SuspectTabLambda.
                    if (b2 || itemAction == empty) {
                        itemAction = new SuspectTabLambda(pagedState, callback, text, flag, startPlayPayload);
                        composer2.updateRememberedValue(itemAction);
                    }
                    // The list is drawn with the remembered refresh function as its refresh
                    // callback and the remembered item lambda for each row; the trailing integers
                    // are fixed constants.
                    RefreshLayoutKt.RefreshLayout(sizeModifier, list, false, null, loading, false, false, (Function0)function2, null, paddingValues, spacedBy, null, false, null, ColumnContentCache.content, null, (Function1)itemAction, composer2, 6, 12582912, 386524);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
