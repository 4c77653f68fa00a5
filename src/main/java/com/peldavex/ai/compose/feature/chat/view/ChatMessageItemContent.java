/*
 * Item callback: given an item scope, an index, a composer and change bits, it reads the message
 * at that index and renders it by subtype. Player messages get a remembered submit action bound to
 * the view model and the message unless loading is true. Action options get a remembered chooser
 * bound to the view model and a clickable flag taken from two state holders. The sender string
 * reaches only player messages, and intro messages render nothing.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l_2$a_2$a;

import com.peldavex.ai.compose.feature.chat.model.ChatMessage;
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem;
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState;
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt;
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

/**
 * 消息列表条目内容：按索引取出消息并按消息类型渲染
 */
public final class ChatMessageItemContent implements Function4
{
    public final List messages;
    public final String sender;
    public final InvestigateViewModel viewModel;
    public final i3_2 loadingState;
    public final i3_2 optionsEnabled;

    public ChatMessageItemContent(List messages, String sender, InvestigateViewModel viewModel, i3_2 loadingState, i3_2 optionsEnabled) {
        this.messages = messages;
        this.sender = sender;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.optionsEnabled = optionsEnabled;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object obj, Object composerObj, Object obj3) {
        androidx.compose.foundation.lazy.e_2 OptIn = (androidx.compose.foundation.lazy.e_2) lazyItemScope;
        int i2 = ((Number) obj).intValue();
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        int composerInt = ((Number) obj3).intValue();
        int n = composerInt;
        // Mask 6 covers the scope and mask 48 the index; only when the caller left those bits
        // unset do M and i fill them, with 4 or 2 and 32 or 16. Example: mask 0 with M false and i
        // true gives n = 2 | 32 = 34.
        if ((composerInt & 6) == 0) {
            n = composerInt | (composer.M(OptIn) ? 4 : 2);
        }
        if ((composerInt & 48) == 0) {
            n |= composer.i(i2) ? 32 : 16;
        }
        final int n3 = n;
        // B receives bit 0 and whether n & 147 differs from 146. For n = 34, 34 & 147 = 2, which
        // gives true. For n = 146 (caller bit 128 with M and i both false), it gives false.
        if (composer.B(n3 & 1, (n3 & 147) != 146)) {
            // get throws IndexOutOfBoundsException for an index outside messages, so the index has
            // to come from this same list's size.
            final ChatMessage message = (ChatMessage)this.messages.get(i2);
            // Every branch opens with N and its own key and closes with C; the player branch nests
            // an extra N/C pair whose key depends on loading.
            composer.N(580780498);
            if (message instanceof ChatMessage.InterrogateIntro) {
                composer.N(-1782377929);
                composer.C();
            }
            else if (message instanceof ChatMessage.Narration) {
                composer.N(-1782375925);
                InvestChatComponentsKt.NarrationItem((ChatMessage.Narration)message, composer, 0);
                composer.C();
            }
            else if (message instanceof ChatMessage.PlayerMessage) {
                composer.N(-1782372720);
                final ChatMessage.PlayerMessage playerMessage = (ChatMessage.PlayerMessage)message;
                final String content = playerMessage.getContent();
                final List<EvidenceItem> evidences = playerMessage.getEvidences();
                final PlayerSendState sendState = playerMessage.getSendState();
                final l_2$a_2$a emptyMarker = androidx.compose.runtime.l_2.a_2.a;
                final InvestigateViewModel vm = this.viewModel;
                final i3_2 loadingState = this.loadingState;
                Function0 onClick = null;
                // While isTrue(loadingState) holds, onClick stays null, so EvidenceMessage gets no
                // action for this message.
                if (InvestigateScreenKt.isTrue(loadingState)) {
                    composer.N(581435402);
                }
                else {
                    composer.N(581447214);
                    final boolean vmChanged = composer.l(vm);
                    final boolean changed = composer.M(message) | vmChanged;
                    Object remembered = composer.g();
                    // A new PlayerMessageSubmitAction is built only when vm or message report a
                    // change or g returned the empty marker; otherwise the object from g is
                    // reused, and only a newly built one is passed to E.
                    if (changed || remembered == emptyMarker) {
                        remembered = new PlayerMessageSubmitAction(vm, playerMessage);
                        composer.E(remembered);
                    }
                    onClick = (Function0)remembered;
                }
                composer.C();
                InvestChatComponentsKt.EvidenceMessage(content, evidences, this.sender, sendState, onClick, null, composer, 0);
                composer.C();
            }
            else if (message instanceof ChatMessage.SuspectMessage) {
                composer.N(-1782354708);
                final ChatMessage.SuspectMessage suspectMessage = (ChatMessage.SuspectMessage)message;
                InvestChatComponentsKt.VoiceMessage(suspectMessage.getContent(), null, suspectMessage.getVoiceDuration(), null, null, false, null, composer, 48, 120);
                composer.C();
            }
            else if (message instanceof ChatMessage.ActionOptions) {
                composer.N(-1782341838);
                final List<String> options = ((ChatMessage.ActionOptions)message).getOptions();
                final l_2$a_2$a emptyMarker = androidx.compose.runtime.l_2.a_2.a;
                final InvestigateViewModel vmLocal = this.viewModel;
                boolean optionsClickable = true;
                // The options are clickable only when both holders are false; a true
                // optionsEnabled value or a true loading state turns clicks off.
                if ((Boolean)this.optionsEnabled.getValue() || InvestigateScreenKt.isTrue(this.loadingState)) {
                    optionsClickable = false;
                }
                final boolean vmChanged = composer.l(vmLocal);
                Object chooser = composer.g();
                // The ActionChooser depends only on the view model, so it is rebuilt only when vm
                // changed or g returned the empty marker.
                if (vmChanged || chooser == emptyMarker) {
                    chooser = new ActionChooser(vmLocal);
                    composer.E(chooser);
                }
                InvestChatComponentsKt.ActionOptions(options, optionsClickable, (Function1)(KFunction)chooser, composer, 0);
                composer.C();
            }
            else if (message instanceof ChatMessage.ActionOptionsSkeleton) {
                composer.N(-1782328815);
                InvestChatComponentsKt.ActionOptionsSkeleton((ChatMessage.ActionOptionsSkeleton)message, composer, 0);
                composer.C();
            }
            else if (message instanceof ChatMessage.AttributeChange) {
                composer.N(-1782325807);
                InvestChatComponentsKt.AttributeChangeItem((ChatMessage.AttributeChange)message, composer, 0);
                composer.C();
            }
            else if (message instanceof ChatMessage.TypingIndicator) {
                composer.N(-1782322798);
                InvestChatComponentsKt.SceneStatusPlaceholder(((ChatMessage.TypingIndicator)message).getScene(), null, composer, 0, 2);
                composer.C();
            }
            else {
                composer.N(-1782380463);
                composer.C();
                // A ChatMessage subtype with no branch above throws after closing its own group,
                // so the outer C is skipped.
                throw new NoWhenBranchMatchedException();
            }
            composer.C();
        }
        else {
            // Reached when B returns false; nothing is rendered on this path.
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
