/*
 * Builds an AddSoundBean from the sound library state the view model currently holds. If one is
 * built, it is stored under this sound's id and handed to the confirm callback. Two view-model
 * values choose the path: firstFlag picks the sound type and which library state to read, and
 * secondFlag picks single-timbre or multi-timbre mode. A failed check shows a toast and leaves
 * both the stored sounds and the callback untouched.
 */
package com.peldavex.ai.compose.feature.case_.view;

import app.toast.ToastUtil;
import com.peldavex.ai.bean.AddSoundBean;
import com.peldavex.ai.bean.TimberWeightsBean;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel;
import com.peldavex.ai.http.api.TimbresApi;
import fj.a_2;
import fj.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.t_2;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ConfirmTimbreAction implements a_2 {
    public final SoundSelectViewModel viewModel;
    public final SoundSelectState state;
    public final long id;
    public final l_2 onConfirm;

    public ConfirmTimbreAction(SoundSelectViewModel soundSelectViewModel, SoundSelectState soundSelectState, long soundId, l_2 onConfirm) {
        this.viewModel = soundSelectViewModel;
        this.state = soundSelectState;
        this.id = soundId;
        this.onConfirm = onConfirm;
    }

    @Override // fj.a_2
    public final Object invoke() {
        SoundSelectViewModel viewModel = this.viewModel;
        Object value = viewModel.firstFlag.getValue();
        // A firstFlag of 0 gives type "1" and reads sampleStateOne. Every other value gives type
        // "3" and reads sampleStateThree.
        String soundType = ((Number) value).intValue() == 0 ? "1" : "3";
        SoundLibraryState libraryState = (SoundLibraryState) (soundType.equals("1") ? viewModel.sampleStateOne : viewModel.sampleStateThree).getValue();
        AddSoundBean addSoundBean = null;
        Object modeValue = viewModel.secondFlag.getValue();
        // Mode 0 uses the first system timbre whose id matches selectedSystemTimbreId. When that
        // id is null or matches nothing, the search ends with found null, and a toast asks the
        // user to choose a timbre.
        if (((Number) modeValue).intValue() == 0) {
            Iterator<TimbresApi.SystemTimbre> it = libraryState.allTimbres.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                int id = ((TimbresApi.SystemTimbre) found).getId();
                Integer selectedId = libraryState.selectedSystemTimbreId;
                if (selectedId != null && id == selectedId.intValue()) {
                    break;
                }
            }
            TimbresApi.SystemTimbre systemTimbre = (TimbresApi.SystemTimbre) found;
            if (systemTimbre != null) {
                ArrayList weights = new ArrayList();
                // In mode 0 the single chosen timbre always gets the full weight "100".
                weights.add(new TimberWeightsBean(String.valueOf(systemTimbre.getId()), systemTimbre.getVoiceId(), "100"));
                addSoundBean = new AddSoundBean("0", "1.0", weights, a.a_2.a1(new TimbresApi.SystemTimbre[]{systemTimbre}), soundType, "0", 16);
            } else {
                ToastUtil.show("请先选择音色");
            }
        } else {
            List<TimbresApi.SystemTimbre> list = libraryState.selectedTimbres;
            Map<Integer, Integer> map = libraryState.timbreWeights;
            if (!list.isEmpty()) {
                // Only type "1" with two or more selected timbres checks that their weights add up
                // to 100, counting a timbre missing from the map as 0. For example, weights 60 and
                // 30 sum to 90, so a toast is shown and invoke returns before anything is stored.
                // Type "3" skips this check.
                if (soundType.equals("1") && list.size() > 1) {
                    Iterator<TimbresApi.SystemTimbre> timbreIterator = list.iterator();
                    int weightSum = 0;
                    while (timbreIterator.hasNext()) {
                        Integer weight = map.get(Integer.valueOf(((TimbresApi.SystemTimbre) timbreIterator.next()).getId()));
                        weightSum += weight != null ? weight.intValue() : 0;
                    }
                    if (weightSum != 100) {
                        ToastUtil.show("选中的音色权重之和必须为 100%");
                        return Unit.INSTANCE;
                    }
                }
                ArrayList weightList = new ArrayList();
                // One selected timbre gets "100" whatever the map holds. With several, each gets
                // its map weight as a string, or "0" if it has none.
                if (list.size() == 1) {
                    TimbresApi.SystemTimbre onlyTimbre = (TimbresApi.SystemTimbre) t_2.V1(list);
                    weightList.add(new TimberWeightsBean(String.valueOf(onlyTimbre.getId()), onlyTimbre.getVoiceId(), "100"));
                } else {
                    for (TimbresApi.SystemTimbre timbre : list) {
                        Integer timbreWeight = map.get(Integer.valueOf(timbre.getId()));
                        weightList.add(new TimberWeightsBean(String.valueOf(timbre.getId()), timbre.getVoiceId(), String.valueOf(timbreWeight != null ? timbreWeight.intValue() : 0)));
                    }
                }
                // pitch is cast to int, so any fraction is dropped. speed gets one decimal with a
                // dot as the decimal separator, whatever the device locale.
                addSoundBean = new AddSoundBean(String.valueOf((int) libraryState.pitch), String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(libraryState.speed)}, 1)), weightList, t_2.w2(list), soundType, "1", 16);
            } else {
                ToastUtil.show("请先选择音色");
            }
        }
        if (addSoundBean != null) {
            SoundSelectState soundSelectState = this.state;
            // getClass() throws a NullPointerException here if state is null, before the sounds
            // map is touched.
            soundSelectState.getClass();
            StateFlowImpl stateFlowImpl = soundSelectState.mutableSounds;
            // The new map is the current one plus the pair (id, bean), so a sound already stored
            // under this id is replaced. The store is updated before onConfirm runs.
            stateFlowImpl.l(null, MapsKt.plus((Map) stateFlowImpl.getValue(), new Pair<>(this.id, addSoundBean)));
            this.onConfirm.invoke(addSoundBean);
        }
        return Unit.INSTANCE;
    }
}
