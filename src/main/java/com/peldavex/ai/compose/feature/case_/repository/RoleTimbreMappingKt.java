/*
 * Converts a story case's role from CaseStoryInfoApi into the AddSoundBean that carries its voice
 * settings. toAddSoundBean drives the work. It calls collectTimbreIds for the role's timbre ids
 * and matches them against the caller's localTimbreById map. It then builds weight entries and
 * system timbres from the role's own weights, and falls back to the matched local timbres wherever
 * the role supplies nothing. normalizeRoleType supplies the role type, accepting only 1 or 3 and
 * otherwise deferring to a local timbre's model or "3". The methods keep no state and read only
 * the role and map they are given.
 */
package com.peldavex.ai.compose.feature.case_.repository;

import com.peldavex.ai.bean.AddSoundBean;
import com.peldavex.ai.bean.TimberWeightsBean;
import com.peldavex.ai.http.api.CaseStoryInfoApi;
import com.peldavex.ai.http.api.TimbresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class RoleTimbreMappingKt {
    /**
     * Built from the strings "1" and "3", the same two values normalizeRoleType lets through.
     */
    public static final List<String> validRoleTypes = a.a_2.X0(new String[]{"1", "3"});

    /**
     * Takes timbreModel unless it is null or p_2.P is true for it, and then uses timberModel
     * instead. The chosen text goes through p_2.i0 and n_2.u. Only a result of 1 or 3 survives,
     * returned as its decimal string. So "3" gives "3", while "2", a null result or two null
     * fields give null.
     */
    public static final String normalizeRoleType(CaseStoryInfoApi.Role role) {
        String str = role.getTimbreModel();
        if (str == null || kotlin.text.p_2.P(str)) {
            str = null;
        }
        if (str == null) {
            str = role.getTimberModel();
        }
        if (str != null) {
            Integer roleTypeInt = kotlin.text.n_2.u(kotlin.text.p_2.i0(str).toString());
            if (roleTypeInt != null) {
                int intValue = roleTypeInt.intValue();
                // Only role types 1 and 3 are accepted
                Integer numIsValidRoleType = intValue == 1 || intValue == 3 ? roleTypeInt : null;
                if (numIsValidRoleType != null) {
                    return String.valueOf(numIsValidRoleType.intValue());
                }
            }
        }
        return null;
    }

    /**
     * Returns null only when the role yields neither weight entries nor matched local timbres.
     * Otherwise pitch defaults to "0", speed to "1.0", role type to a local model or "3", and
     * timbre type to "0".
     */
    public static final AddSoundBean toAddSoundBean(CaseStoryInfoApi.Role role, Map<Integer, LibraryTimbre> localTimbreById) {
        Integer timbreType = role.getTimbreType();
        List<LibraryTimbre> localTimbres;
        // A timbreType of exactly 1 skips the local lookup, so localTimbres stays empty and none
        // of the later fallbacks to local data can apply. Null or any other type looks up each
        // collected id.
        if (timbreType == null || timbreType.intValue() != 1) {
            List<String> list = collectTimbreIds(role);
            ArrayList<LibraryTimbre> matchedTimbres = new ArrayList<>();
            for (String e : list) {
                // The map is keyed by Integer, so each id goes through n_2.u first. An id whose
                // result is null or has no entry is dropped without error.
                LibraryTimbre libraryTimbre = localTimbreById.get(kotlin.text.n_2.u(e));
                if (libraryTimbre != null) {
                    matchedTimbres.add(libraryTimbre);
                }
            }
            localTimbres = matchedTimbres;
        } else {
            localTimbres = EmptyList.INSTANCE;
        }
        List<CaseStoryInfoApi.TimbreWeight> roleWeights = role.getTimbreWeights();
        ArrayList<CaseStoryInfoApi.TimbreWeight> timberWeights = kotlin.collections.t_2.T1(roleWeights == null ? EmptyList.INSTANCE : roleWeights);
        ArrayList<TimberWeightsBean> timberWeightsList = new ArrayList<>(kotlin.collections.o_2.B1(timberWeights, 10));
        for (CaseStoryInfoApi.TimbreWeight weight : timberWeights) {
            String timbreId = weight.getTimbreId();
            if (timbreId == null) {
                timbreId = "";
            }
            String voiceId = weight.getVoiceId();
            if (voiceId == null) {
                voiceId = "";
            }
            // A voiceId that is null or for which p_2.P holds is replaced from the local timbre
            // with the same id. With no such timbre, or no voice on it, the entry keeps "".
            if (kotlin.text.p_2.P(voiceId)) {
                // Fall back to the voice of the matching local timbre
                LibraryTimbre it = localTimbreById.get(kotlin.text.n_2.u(timbreId));
                String localVoiceId = it != null ? it.timbre.getVoiceId() : null;
                if (localVoiceId != null) {
                    voiceId = localVoiceId;
                } else {
                    voiceId = "";
                }
            }
            String weightText = weight.getWeight();
            if (weightText == null) {
                weightText = "";
            }
            // Whenever n_2.t returns null, including for a missing weight that became "", the
            // entry gets the default "100". Otherwise the value is passed through hj.a_2.b and
            // turned into text.
            Float weightValue = kotlin.text.n_2.t(weightText);
            String normalized = weightValue != null ? String.valueOf(hj.a_2.b(weightValue.floatValue())) : null;
            timberWeightsList.add(new TimberWeightsBean(timbreId, voiceId, normalized != null ? normalized : "100"));
        }
        // At least one source is required; with both empty the method falls through to return
        // null.
        if (!timberWeightsList.isEmpty() || !localTimbres.isEmpty()) {
            ArrayList<TimberWeightsBean> timbreWeightsBean;
            // Weights from the role win outright. Local timbres become weights only when the role
            // gave none, each with its own id and voice and a fixed weight of "100". For example,
            // local timbres 7 and 9 give two entries of "100".
            if (!timberWeightsList.isEmpty()) {
                timbreWeightsBean = new ArrayList<>(timberWeightsList);
            } else {
                ArrayList<TimberWeightsBean> localWeights = new ArrayList<>(kotlin.collections.o_2.B1(localTimbres, 10));
                for (LibraryTimbre it2 : localTimbres) {
                    localWeights.add(new TimberWeightsBean(String.valueOf(it2.timbre.getId()), it2.timbre.getVoiceId(), "100"));
                }
                timbreWeightsBean = new ArrayList<>(localWeights);
            }
            List<CaseStoryInfoApi.TimbreWeight> weights = role.getTimbreWeights();
            if (weights == null) {
                weights = EmptyList.INSTANCE;
            }
            ArrayList<CaseStoryInfoApi.TimbreWeight> weights2 = kotlin.collections.t_2.T1(weights);
            ArrayList<CaseStoryInfoApi.TimbreWeight> namedWeights = new ArrayList<>();
            // Only weights whose name is non-null and fails p_2.P become system timbres. Unnamed
            // weights still count in the weight list built above.
            for (CaseStoryInfoApi.TimbreWeight element : weights2) {
                String name = element.getName();
                if (name != null && !kotlin.text.p_2.P(name)) {
                    namedWeights.add(element);
                }
            }
            ArrayList<TimbresApi.SystemTimbre> systemTimbres = new ArrayList<>(kotlin.collections.o_2.B1(namedWeights, 10));
            for (CaseStoryInfoApi.TimbreWeight weight2 : namedWeights) {
                String timbreId = weight2.getTimbreId();
                if (timbreId == null) {
                    timbreId = "";
                }
                Integer parsedId = kotlin.text.n_2.u(timbreId);
                // An id that n_2.u cannot turn into an Integer becomes 0 rather than failing.
                int id = parsedId != null ? parsedId.intValue() : 0;
                String name2 = weight2.getName();
                if (name2 == null) {
                    name2 = "";
                }
                String sex = weight2.getSex();
                if (sex == null) {
                    sex = "";
                }
                List<String> tags = weight2.getTags();
                if (tags == null) {
                    tags = EmptyList.INSTANCE;
                }
                ArrayList<String> tags2 = kotlin.collections.t_2.T1(tags);
                ArrayList<String> arrayList = new ArrayList<>();
                for (String it3 : tags2) {
                    if (!kotlin.text.p_2.P(it3)) {
                        arrayList.add(it3);
                    }
                }
                String useUrl = weight2.getUseUrl();
                if (useUrl == null) {
                    useUrl = "";
                }
                String level = weight2.getLevel();
                if (level == null) {
                    level = "";
                }
                String trial = weight2.getTrial();
                if (trial == null) {
                    trial = "";
                }
                String voiceId = weight2.getVoiceId();
                if (voiceId == null) {
                    voiceId = "";
                }
                systemTimbres.add(new TimbresApi.SystemTimbre(id, 1792, name2, sex, useUrl, level, trial, voiceId, arrayList));
            }
            // When no weight had a name, the matched local timbres supply their own SystemTimbre
            // objects. If those are empty too, the list stays empty.
            if (systemTimbres.isEmpty()) {
                systemTimbres = new ArrayList<>(kotlin.collections.o_2.B1(localTimbres, 10));
                for (LibraryTimbre it4 : localTimbres) {
                    systemTimbres.add(it4.timbre);
                }
            }
            Integer timbrePitch = role.getTimbrePitch();
            String strV = String.valueOf(timbrePitch != null ? timbrePitch.intValue() : 0);
            Locale locale = Locale.getDefault();
            String str2 = "%.1f";
            Float timbreSpeed = role.getTimbreSpeed();
            // Speed is formatted to one decimal place in the device locale. A missing speed gives
            // "1.0" and 1.5 gives "1.5", or "1,5" in locales with a comma decimal separator.
            String strV2 = String.format(locale, str2, Arrays.copyOf(new Object[]{Float.valueOf(timbreSpeed != null ? timbreSpeed.floatValue() : 1.0f)}, 1));
            ArrayList<TimbresApi.SystemTimbre> systemTimbres3 = kotlin.collections.t_2.w2(systemTimbres);
            String strNormalizeRoleType = normalizeRoleType(role);
            // Without a valid role type, the model of the local timbre that t_2.X1 picks from
            // localTimbres is used, then "3" when there is none or it has no model.
            if (strNormalizeRoleType == null) {
                LibraryTimbre libraryTimbre2 = (LibraryTimbre) kotlin.collections.t_2.X1(localTimbres);
                String model = libraryTimbre2 != null ? libraryTimbre2.model : null;
                strNormalizeRoleType = model != null ? model : "3";
            }
            Integer timbreType2 = role.getTimbreType();
            return new AddSoundBean(strV, strV2, timbreWeightsBean, systemTimbres3, strNormalizeRoleType, String.valueOf(timbreType2 != null ? timbreType2.intValue() : 0), 16);
        }
        return null;
    }

    /**
     * Gathers the ids of the role's weights in list order, skipping null ids and those for which
     * p_2.P holds, and returns the list after t_2.P1. Null weights are treated as an empty list.
     */
    public static final List<String> collectTimbreIds(CaseStoryInfoApi.Role role) {
        List<CaseStoryInfoApi.TimbreWeight> weights = role.getTimbreWeights();
        ArrayList<CaseStoryInfoApi.TimbreWeight> timbreWeights = kotlin.collections.t_2.T1(weights == null ? EmptyList.INSTANCE : weights);
        ArrayList<String> timbreIds = new ArrayList<>();
        for (CaseStoryInfoApi.TimbreWeight weight : timbreWeights) {
            String timbreId = weight.getTimbreId();
            if (timbreId == null || kotlin.text.p_2.P(timbreId)) {
                timbreId = null;
            }
            if (timbreId != null) {
                timbreIds.add(timbreId);
            }
        }
        return kotlin.collections.t_2.P1(timbreIds);
    }
}
