/*
 * Toggles the case's background music when the stored action is invoked, using the playing state
 * captured at construction. If no track name is configured, it only shows a toast. Otherwise it
 * first records the paused flag for the case in CasePlaySettingsStore, then stops playback or sets
 * the volume and starts the track through the shared BackgroundMusic object.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings;
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore;
import com.peldavex.ai.util.BackgroundMusic;
import com.peldavex.ai.util.BgmType;
import kotlin.Unit;

/**
 * Each instance is a one-shot snapshot: musicName, enabled and caseId are fixed when it is built,
 * so a new instance is needed whenever any of them changes.
 */
public final class BackgroundMusicAction implements fj.a_2 {
    public final String musicName;
    public final boolean enabled;
    public final CasePlaySettingsStore settingsStore;
    public final String caseId;
    public final androidx.compose.runtime.i3_2 settingsState;

    public BackgroundMusicAction(
            final String musicName,
            final boolean enabled,
            final CasePlaySettingsStore settingsStore,
            final String caseId,
            final androidx.compose.runtime.l1_2 settingsState
    ) {
        this.musicName = musicName;
        this.enabled = enabled;
        this.settingsStore = settingsStore;
        this.caseId = caseId;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        String musicName = this.musicName;
        // A null or blank name ends here with only a toast, so neither the store nor the player is
        // touched.
        if (musicName == null || kotlin.text.p_2.P(musicName)) {
            app.toast.ToastUtil.show("暂未配置背景音乐");
        } else {
            BackgroundMusic backgroundMusic = BackgroundMusic.INSTANCE;
            boolean isNow = this.enabled;
            String caseId = this.caseId;
            CasePlaySettingsStore settingsStore = this.settingsStore;
            // The captured enabled flag is treated as "currently playing", so true pauses and
            // false resumes; the paused flag is saved before the player call in both branches.
            if (isNow) {
                settingsStore.setBgmPaused(caseId, true);
                backgroundMusic.getClass();
                BackgroundMusic.stop();
            } else {
                settingsStore.setBgmPaused(caseId, false);
                // Stored volume is a percentage
                float volume = (float) ((CasePlaySettings) this.settingsState.getValue()).getBgmVolume() / (float) 100;
                backgroundMusic.getClass();
                BackgroundMusic.setVolume(volume);
                // The volume is set before play so the track starts at the stored level, tagged as
                // BgmType.CASE.
                BackgroundMusic.play(musicName, BgmType.CASE);
            }
        }
        return Unit.INSTANCE;
    }
}
