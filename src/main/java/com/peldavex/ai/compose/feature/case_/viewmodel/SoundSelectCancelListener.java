package com.peldavex.ai.compose.feature.case_.viewmodel;

import androidx.compose.animation.core.q1_2;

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
        q1_2 action = new q1_2(28);
        List<String> models = SoundSelectViewModel.MODELS;
        viewModel.updateState(soundId, action);
    }
}
