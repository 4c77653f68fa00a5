/*
 * Holds the selectable sounds as a map from Long id to AddSoundBean in a MutableStateFlow that
 * starts empty, and exposes the same flow read-only through sounds.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel;

import com.peldavex.ai.bean.AddSoundBean;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.Nullable;

public final class SoundSelectState
{
    public final StateFlow<Map<Long, AddSoundBean>> sounds;
    public final MutableStateFlow<Map<Long, AddSoundBean>> mutableSounds;

    public SoundSelectState() { super(); this.mutableSounds = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.sounds = FlowKt.asStateFlow(mutableSounds);
    }

    @Nullable
    public final AddSoundBean getSoundById(long id) {
        // The long id is boxed to a Long, which matches the map's key type; an id missing from the
        // current snapshot returns null.
        return (AddSoundBean) ((Map) this.mutableSounds.getValue()).get(id);
    }
}
