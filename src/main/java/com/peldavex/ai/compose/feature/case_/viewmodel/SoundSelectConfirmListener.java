package com.peldavex.ai.compose.feature.case_.viewmodel;

import androidx.compose.animation.core.c2_2;

import java.util.List;

import com.peldavex.ai.util.AudioPlayer;

public final class SoundSelectConfirmListener implements AudioPlayer.PlaybackCallback
{
    public final SoundSelectViewModel viewModel;
    public final String soundId;

    public SoundSelectConfirmListener(SoundSelectViewModel viewModel, String soundId) {
        this.viewModel = viewModel;
        this.soundId = soundId;
    }

    @Override
    public final void onFinished(boolean completed) {
        c2_2 action = new c2_2(24);
        List<String> models = SoundSelectViewModel.MODELS;
        viewModel.updateState(soundId, action);
    }
}
