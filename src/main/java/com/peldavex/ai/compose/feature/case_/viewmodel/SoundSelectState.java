package com.peldavex.ai.compose.feature.case_.viewmodel;

import com.peldavex.ai.bean.AddSoundBean;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

import org.jetbrains.annotations.Nullable;

public final class SoundSelectState
{
    public final s1_2 sounds;
    public final StateFlowImpl mutableSounds;

    /**
     * Starts from an empty map, so getSoundById returns null until a map is stored.
     */
    public SoundSelectState() { super(); this.mutableSounds = kotlinx.coroutines.flow.f_2.a(MapsKt.emptyMap());
        this.sounds = kotlinx.coroutines.flow.f_2.d(mutableSounds);
    }

    @Nullable
    public final AddSoundBean getSoundById(long id) {
        // id is boxed to Long, so a lookup matches only Long keys; an unknown id gives null.
        return (AddSoundBean) ((Map) this.mutableSounds.getValue()).get(id);
    }
}
