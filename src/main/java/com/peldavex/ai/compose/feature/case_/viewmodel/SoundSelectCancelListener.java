/*
 * Playback callback bound to one sound id: when playback ends it hands
 * SoundLibraryStateKt::singleFinished to the view model's updateState for that id.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel;

import java.util.List;

import com.peldavex.ai.util.AudioPlayer;

public final class SoundSelectCancelListener implements AudioPlayer.PlaybackCallback
{
    public final SoundSelectViewModel viewModel;
    public final String soundId;

    public SoundSelectCancelListener(SoundSelectViewModel viewModel, String soundId) {
        this.viewModel = viewModel;
        this.soundId = soundId;
    }

    @Override
    public final void onFinished(boolean completed) {
        kotlin.jvm.functions.Function1<SoundLibraryState, SoundLibraryState> action = SoundLibraryStateKt::singleFinished;
        List<String> models = SoundSelectViewModel.MODELS;
        viewModel.updateState(soundId, action);
    }
}
