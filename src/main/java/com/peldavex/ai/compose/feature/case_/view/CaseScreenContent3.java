/*
 * Composable callback that redraws SoundSelectScreen from a fixed set of captured values: two
 * indices, the sound library state and fourteen callbacks. Every call passes all of them in
 * constructor order, followed by the Composer and flags derived from changedFlags. Nothing is read
 * from the arguments given to invoke except the Composer.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState;

import kotlin.Unit;

public final class CaseScreenContent3 implements fj.p_2 {

    public final int selectedIndex;

    public final int pageIndex;

    public final SoundLibraryState libraryState;

    public final fj.a_2 onBack;

    public final fj.l_2 onCategorySelect;

    public final fj.l_2 onSoundSelect;

    public final fj.l_2 onSoundPreview;

    public final fj.l_2 onFavoriteToggle;

    public final fj.l_2 onSearchChange;

    public final fj.l_2 onFilterChange;

    /**
     * onItemAction is the only callback held with the two-argument type, matching its slot in
     * SoundSelectScreen.
     */
    public final fj.p_2 onItemAction;

    public final fj.l_2 onVolumeChange;

    public final fj.l_2 onUpload;

    public final fj.l_2 onRemove;

    public final fj.a_2 onApply;

    public final fj.a_2 onCancel;

    public final fj.a_2 onClose;

    public final int changedFlags;

    /**
     * Parameter order matches the argument order of SoundSelectScreen in invoke. Swapping two
     * callbacks of the same type, such as onCancel and onClose, would still compile but would wire
     * the wrong handler.
     */
    public CaseScreenContent3(int selectedIndex, int pageIndex, SoundLibraryState libraryState, fj.a_2 onBack, fj.l_2 onCategorySelect, fj.l_2 onSoundSelect, fj.l_2 onSoundPreview, fj.l_2 onFavoriteToggle, fj.l_2 onSearchChange, fj.l_2 onFilterChange, fj.p_2 onItemAction, fj.l_2 onVolumeChange, fj.l_2 onUpload, fj.l_2 onRemove, fj.a_2 onApply, fj.a_2 onCancel, fj.a_2 onClose, int changedFlags) {
        this.selectedIndex = selectedIndex;
        this.pageIndex = pageIndex;
        this.libraryState = libraryState;
        this.onBack = onBack;
        this.onCategorySelect = onCategorySelect;
        this.onSoundSelect = onSoundSelect;
        this.onSoundPreview = onSoundPreview;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onSearchChange = onSearchChange;
        this.onFilterChange = onFilterChange;
        this.onItemAction = onItemAction;
        this.onVolumeChange = onVolumeChange;
        this.onUpload = onUpload;
        this.onRemove = onRemove;
        this.onApply = onApply;
        this.onCancel = onCancel;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Each call sets the lowest bit of the captured changedFlags and passes the result through
        // updateChangedFlags; the integer given to invoke plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SoundSelectComponents.SoundSelectScreen(this.selectedIndex, this.pageIndex, this.libraryState, this.onBack, this.onCategorySelect, this.onSoundSelect, this.onSoundPreview, this.onFavoriteToggle, this.onSearchChange, this.onFilterChange, this.onItemAction, this.onVolumeChange, this.onUpload, this.onRemove, this.onApply, this.onCancel, this.onClose, composer, flags);
        return Unit.INSTANCE;
    }
}
