/*
 * Turns one record from the case-play role-chat history API into the chat messages the view shows.
 * A player message is built from the record's message and its sub-evidence, and a suspect message
 * from the reply, read content and read time. Null strings from the record count as empty, and a
 * side whose trimmed text is empty is left out, so a record yields zero, one or two messages.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel;

import com.peldavex.ai.compose.feature.chat.model.ChatMessage;
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem;
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceRewardDialogKt;
import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class ChatHistoryMapper {
    // Formats a positive number of seconds as a duration label, otherwise returns the generic voice label.
    public static final String formatAudioDuration(String str) {
        if (str != null) {
            // The string is trimmed before parsing, so " 12 " reads as 12, while "abc", "0" or
            // "-3" fall through to the fallback label.
            Integer seconds = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) str).toString());
            if (seconds != null && seconds.intValue() > 0) {
                // For 12 seconds this returns "12" followed by the double-prime sign U+2033.
                return seconds.intValue() + "\u2033";
            }
        }
        return "语音";
    }

    /**
     * When present, the player message always comes before the suspect message in the returned
     * list.
     */
    public static final ArrayList toChatMessages(CasePlayRoleChatHistoryApi.Record record) {
        String id = record.getId();
        if (id == null) {
            id = "";
        }
        ArrayList arrayList = new ArrayList();
        CharSequence message = record.getMessage();
        if (message == null) {
            message = "";
        }
        String string = StringsKt.trim(message).toString();
        if (string.length() > 0) {
            // The suffixes keep the two messages from one record apart. Record id "r1" gives
            // "r1-p" here and "r1-s" for the reply, and a null id gives just "-p" and "-s".
            String str = id + "-p";
            Iterable subEvidence = record.getSubEvidence();
            if (subEvidence == null) {
                subEvidence = EmptyList.INSTANCE;
            }
            // Evidence keeps the order of the sub-evidence list, and a null list yields a player
            // message with no evidence.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(subEvidence, 10));
            Iterator it = subEvidence.iterator();
            while (it.hasNext()) {
                CasePlayRoleChatHistoryApi.SubEvidence evidence = (CasePlayRoleChatHistoryApi.SubEvidence) it.next();
                String id2 = evidence.getId();
                String str2 = id2 == null ? "" : id2;
                String evidenceId = evidence.getEvidenceId();
                String str3 = evidenceId == null ? "" : evidenceId;
                String name = evidence.getName();
                String str4 = name == null ? "" : name;
                String description = evidence.getDescription();
                String str5 = description == null ? "" : description;
                String from = evidence.getFrom();
                if (from == null) {
                    from = "";
                }
                // A missing or blank source falls back to the label that
                // EvidenceRewardDialogKt.sourceLabel gives for the evidence type.
                if (StringsKt.isBlank(from)) {
                    from = EvidenceRewardDialogKt.sourceLabel(evidence.getType());
                }
                String str6 = from;
                String iconUrl = evidence.getIconUrl();
                if (iconUrl == null) {
                    iconUrl = "";
                }
                // A blank icon URL becomes null rather than an empty string, so the EvidenceItem
                // carries no icon.
                String str7 = StringsKt.isBlank(iconUrl) ? null : iconUrl;
                arrayList2.add(new EvidenceItem(str2, str4, str5, str6, str7, str3));
            }
            arrayList.add(new ChatMessage.PlayerMessage(8, str, string, arrayList2));
        }
        CharSequence reply = record.getReply();
        if (reply == null) {
            reply = "";
        }
        String string2 = StringsKt.trim(reply).toString();
        if (string2.length() > 0) {
            String str8 = id + "-s";
            CharSequence readContent = record.getReadContent();
            // Read content is trimmed, with null treated as empty, and the read time goes through
            // formatAudioDuration, so an unparsable time still yields a label.
            arrayList.add(new ChatMessage.SuspectMessage(16, str8, string2, StringsKt.trim(readContent != null ? readContent : "").toString(), formatAudioDuration(record.getReadTime())));
        }
        return arrayList;
    }
}
