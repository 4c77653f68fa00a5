/*
 * Implements several single-method callback interfaces in one class. The constructor's int picks a
 * body where one method serves more than one case, and b holds the single captured object. f
 * evaluates a color-space transfer function, either by clamping the input into a range before
 * delegating (index 1) or by a piecewise power and linear curve (every other index). The remaining
 * methods forward volume changes, integer changes to a player, subtitle cues, listener events and
 * activity results to whatever b holds.
 */
package androidx.activity.compose;

import androidx.compose.runtime.l1_2;
import androidx.compose.ui.graphics.colorspace.s_2;
import androidx.compose.ui.graphics.colorspace.t_2;
import androidx.media3.common.v_2;
import androidx.media3.exoplayer.a0_2;
import androidx.media3.exoplayer.e0_2;

import analytics.PlaybackListener;

import audio.PlaybackAudio;
import audio.VolumeControl;
import audio.VolumeState;

import com.google.common.collect.f2_2;

import functions.Function1;

import java.io.IOException;
import java.util.List;

import math.MathUtils;

import media.EventLoop;
import media.ListenerEvent;
import media.ListenerRegistry;

import result.ResultCallback;

import source.LoadData;
import source.LoadInfo;

import subtitle.SubtitleCue;

public final class d_2 implements ResultCallback, androidx.compose.ui.graphics.colorspace.i_2, ListenerRegistry.Listener,
        EventLoop.Callback, ListenerEvent, VolumeControl.Listener {
    public final int a;
    public final Object b;

    public d_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public double f(double x) {
        switch (this.a) {
            case 1:
                s_2 clamped = (s_2) this.b;
                // Example: with e = 0 and f = 1, an input of 1.5 is coerced to 1.0 before n.f sees
                // it, while an input inside the range passes unchanged.
                return clamped.n.f(MathUtils.coerceIn(x, clamped.e, clamped.f));
            default:
                // Piecewise transfer function: power segment from the threshold up, linear below it.
                t_2 params = (t_2) this.b;
                double scale = params.b;
                double offset = params.c;
                double linearScale = params.d;
                double threshold = params.e;
                double powerOffset = params.f;
                double linearOffset = params.g;
                double exponent = params.a;
                // Example: with threshold 0.04, scale 1, offset 0, exponent 2 and powerOffset 0, x
                // = 0.5 gives 0.25 through the power branch, while x = 0.02 returns linearScale *
                // 0.02 + linearOffset. Because the test is >=, x equal to the threshold takes the
                // power branch.
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) + powerOffset : (linearScale * x) + linearOffset;
        }
    }

    @Override
    public void onVolumeChanged(float volume) {
        VolumeState state = ((PlaybackAudio) this.b).volumeState;
        // An unchanged volume returns early without calling apply. Otherwise the new value is
        // stored before apply(false) runs.
        if (state.volume != volume) {
            state.volume = volume;
            state.apply(false);
        }
    }

    @Override
    public void onChanged(Object oldValue, Object newValue) {
        e0_2 player = (e0_2) this.b;
        ((Integer) oldValue).intValue();
        int intValue = ((Integer) newValue).intValue();
        // z0 runs first. The new value then goes both into message 40 as its first integer
        // argument and into the a0_2 event dispatched with code 21.
        player.z0();
        player.l.g.b(40, intValue, 0).b();
        player.m.d(21, new a0_2(intValue));
    }

    @Override
    public void accept(Object cue) {
        ((f2_2.a_2) this.b).d((SubtitleCue) cue);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.a) {
            // Index 4 treats b as a list handed to each listener's R. Every other index treats b
            // as LoadData.
            case 4:
                ((v_2.c_2) listener).R((List) this.b);
                return;
            default:
                ((PlaybackListener) listener).onLoadData((LoadData) this.b);
                return;
        }
    }

    @Override
    public void onResult(Object result) {
        ((Function1) ((l1_2) this.b).getValue()).invoke(result);
    }

    /**
     * Only loadData is kept. Index 8 sends invoke down its default branch, so each
     * PlaybackListener receives onLoadData with this data.
     */
    public d_2(PlaybackListener.EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.a = 8;
        this.b = loadData;
    }
}
