/*
 * A no-argument action whose behaviour depends on screenId. In case 0 it stops AudioPlayer
 * playback, sets the shared state to false and sends ChangeBgm(null) through onEvent. Any other id
 * sends the state's current value, cast to CaseDifficulty, through onEvent.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty;
import com.peldavex.ai.util.AudioPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ai.feature.mvi.CaseCreateAction;

public final class DifficultySelectAction implements Function0 {
  public final int screenId;
   public final Function1 onEvent;
   /**
    * Case 0 writes false here, while the default branch casts its value to CaseDifficulty. Each
    * instance therefore relies on its screenId being paired with the matching kind of state.
    */
   public final MutableState selectedDifficulty;

    public DifficultySelectAction(int screenId, MutableState node, Function1 onEvent) {
        this.screenId = screenId;
        this.onEvent = onEvent;
        this.selectedDifficulty = node;
    }

    @Override
    public final Object invoke() {
        switch (screenId) {
            case 0: {
                AudioPlayer player = AudioPlayer.Companion.getInstance();
                player.stopPlayback();
                selectedDifficulty.setValue(false);
                onEvent.invoke(new CaseCreateAction.ChangeBgm(null));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                onEvent.invoke((CaseDifficulty) selectedDifficulty.getValue());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
