/*
 * Draws one entry of an author list for a lazy layout. invoke receives a scope, an index, the
 * Composer and an int of changed bits, then looks up the AuthorItem at that index. It draws
 * SearchScreenKt.AuthorCard for that item, followed by a 12 dp spacing element. The two click
 * functions given to the constructor are wrapped per item into PickActionCallback and
 * AuthorNameCallback objects. Each wrapper is rebuilt only when a composer.M check on its function
 * or on the item returns true, or when the stored value is Composer.a_2.a.
 */
package com.peldavex.ai.compose.feature.search.view;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.lazy.e_2;
import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.feature.case_.view.AuthorNameCallback;
import com.peldavex.ai.compose.feature.case_.view.PickActionCallback;
import com.peldavex.ai.compose.feature.search.model.AuthorItem;

import compose.theme.DimensionTokens;

import fj.a_2;
import fj.l_2;
import fj.r_2;

import java.util.List;

import kotlin.Unit;

import app.resources.DimenIds;

import dimens.ComposeDimenUtils;

public final class AuthorItemComposable implements r_2 {
    public final List authors;
    public final l_2 onAuthorClick;
    public final l_2 onFollowClick;

    public AuthorItemComposable(List list, l_2 function1, l_2 function12) {
        this.authors = list;
        this.onAuthorClick = function1;
        this.onFollowClick = function12;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        e_2 scope = (e_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        int i;
        // Bits 6 and 48 are filled in only when the caller left them zero: first 4 or 2 from
        // composer.M(scope), then 32 or 16 from composer.i(index).
        if ((intValue2 & 6) == 0) {
            i = (composer.M(scope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.i(intValue) ? 32 : 16;
        }
        // Example: changed 0 with both checks false gives i = 2 | 16 = 18, and 18 & 147 = 18, so
        // the second argument is true. Changed 146 keeps i = 146, gives false and takes the
        // composer.u() branch.
        if (composer.B(i & 1, (i & 147) != 146)) {
            // Throws IndexOutOfBoundsException for an index outside 0..authors.size()-1, and
            // ClassCastException if the element is not an AuthorItem.
            AuthorItem authorItem = (AuthorItem) this.authors.get(intValue);
            composer.N(-594301284);
            l_2 authorClick = this.onAuthorClick;
            // The non-short-circuit | makes both M calls run every time, even when the first
            // already returns true.
            boolean clickChanged = composer.M(authorClick) | composer.M(authorItem);
            Object clickLambda = composer.g();
            Object empty = Composer.a_2.a;
            // When this test is false, the object returned by composer.g() is reused unchanged.
            if (clickChanged || clickLambda == empty) {
                clickLambda = new PickActionCallback(authorClick, 2, authorItem);
                composer.E(clickLambda);
            }
            a_2 onClick = (a_2) clickLambda;
            l_2 followClick = this.onFollowClick;
            boolean followChanged = composer.M(followClick) | composer.M(authorItem);
            Object followLambda = composer.g();
            if (followChanged || followLambda == empty) {
                followLambda = new AuthorNameCallback(followClick, authorItem, 1);
                composer.E(followLambda);
            }
            SearchScreenKt.AuthorCard(authorItem, onClick, (a_2) followLambda, composer, 0);
            float sizeLarge = DimensionTokens.sizeLarge;
            float spacing = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12);
            // The 12 dp value comes from the dp_12 dimension resource and goes through t2_2.f into
            // e2_2.c after every card, the last one included.
            e2_2.c(composer, t2_2.f(androidx.compose.ui.i_2.a_2.a, spacing));
            // Everything this item emits sits between composer.N(...) and this call.
            composer.C();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
