/*
 * Serves two composables from one class, selected by kind, which is set by the constructor used.
 * Kind 0 renders CloseCaseScreen.StatementField from a text value, a change callback, a
 * MentionLookup and a mention callback. Kind 1 renders SearchScreenKt.SearchBar from a String, two
 * callbacks and a search action. text and payload are stored as Object and cast back in invoke
 * according to kind.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.feature.case_.model.MentionLookup;
import com.peldavex.ai.compose.feature.search.view.SearchScreenKt;
import kotlin.Unit;

public final class MentionInputWrapper implements fj.p_2 {
    /**
     * Kind 0 comes from the h0_2 constructor and kind 1 from the String constructor; nothing else
     * sets it.
     */
    public final int kind;
    /**
     * text holds an h0_2 when kind is 0 and a String when kind is 1; invoke casts by kind, so the
     * two must stay paired.
     */
    public final Object text;
    public final fj.l_2 onValueChange;
    /**
     * payload holds the MentionLookup for kind 0 and the search callback for kind 1.
     */
    public final Object payload;
    public final fj.l_2 onMentionChange;
    public final int flags;

    public MentionInputWrapper(
            final androidx.compose.ui.text.input.h0_2 text,
            final fj.l_2 onValueChange,
            final MentionLookup mentionLookup,
            final fj.l_2 onMentionChange,
            final int flags
    ) {
        this.kind = 0;
        this.text = text;
        this.onValueChange = onValueChange;
        this.payload = mentionLookup;
        this.onMentionChange = onMentionChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer;
        // Any kind other than 0 takes the SearchBar branch.
        switch (this.kind) {
            case 0:
                composer = (l_2) composerArg;
                ((Integer) changedArg).intValue();
                CloseCaseScreen.StatementField((androidx.compose.ui.text.input.h0_2) this.text, this.onValueChange, (MentionLookup) this.payload, this.onMentionChange, composer, h.a(this.flags | 1));
                break;
            default:
                composer = (l_2) composerArg;
                ((Integer) changedArg).getClass();
                // onMentionChange fills SearchBar's third slot and payload its fourth, matching
                // the order of the second constructor.
                SearchScreenKt.SearchBar((String) this.text, this.onValueChange, this.onMentionChange, (fj.a_2) this.payload, composer, h.a(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The search action is stored in payload, not in a field of its own.
     */
    public MentionInputWrapper(
            final String text,
            final fj.l_2 onValueChange,
            final fj.l_2 onMentionChange,
            final fj.a_2 onSearch,
            final int flags
    ) {
        this.kind = 1;
        this.text = text;
        this.onValueChange = onValueChange;
        this.onMentionChange = onMentionChange;
        this.payload = onSearch;
        this.flags = flags;
    }
}
