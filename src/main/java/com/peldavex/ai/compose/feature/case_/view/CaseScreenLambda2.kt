/*
 * Implements several unrelated two-argument callbacks in one class, with _case choosing which body
 * invoke runs. Cases 0 to 4 draw composable content with the Composer passed as the first
 * argument. Case 5 reads a FontWeight's numeric weight, case 8 builds a CaseSaveViewModel from a
 * Koin scope and its parameters, and case 9 makes a new ChatListState. The last case copies every
 * registry's saved state into a saved-state map and returns that map, or null when it ends up
 * empty.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatListState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseSaveViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.mine.view.emptyInviteState
import com.peldavex.ai.compose.feature.mine.view.inviteTitle
import com.peldavex.ai.compose.feature.shop.view.component.ChannelPlaceholderBar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Merged lambda Function objects; [_case] selects the body.
 */
class CaseScreenLambda2(val _case: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored; only _case is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int, _case: Int) : this(_case)

    override fun invoke(p0: Any?, p1: Any?): Any? = when (_case) {
        0 -> { HelpCenterScreen(p0 as Composer, updateChangedFlags(1)) }
        1 -> { CaseBriefing(p0 as Composer, updateChangedFlags(1)) }
        2 -> { val composer = p0 as Composer
                val __changed = (p1 as Int)
                // Runs the body unless the low two bits of the changed flags are 2, in which case
                // the composer may skip to the group end instead.
                if (composer.shouldExecute((__changed and 3) != 2, __changed and 1)) emptyInviteState(composer, 0)
                else composer.skipToGroupEnd() }
        3 -> { inviteTitle(p0 as Composer, updateChangedFlags(1)) }
        4 -> { ChannelPlaceholderBar(p0 as Composer, updateChangedFlags(1)) }
        5 -> { (p1 as FontWeight).weight }
        6 -> { (p1 as s1.f_2.b).a }
        7 -> { kotlinx.coroutines.debug.internal.a_2.b(p0, p1) }
        8 -> { val scope = p0 as Scope
                // The first injected parameter is read as a String and passed along with the two
                // dependencies resolved from the scope.
                val argument = (p1 as ParametersHolder).elementAt<String>(0, String::class)
                CaseSaveViewModel(scope.get<StartPlayRepository>(), scope.get<CloseCaseInfo>(), argument) }
        9 -> { ChatListState() }
        else -> { val holder = p1 as r0.f_2
                val savedStates = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // Metadata holds one long per group of eight slots; with fewer than two longs,
                // lastIndex is negative and nothing is walked.
                val lastIndex = metadata.size - 2
                // Walks every occupied slot of the registry map and stores each registry's saved state
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group is skipped only when all eight of its bytes have the high bit
                        // set and the lowest bit clear; any other group is scanned byte by byte.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before lastIndex and 7 for the group at
                            // lastIndex, since (i - lastIndex).inv() is negative only when i
                            // equals lastIndex; with lastIndex 1, group 0 scans 8 slots and group
                            // 1 scans 7.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A low byte under 128 marks an occupied slot; its index is the
                                // group times eight plus the byte position, so group 1, byte 2 is
                                // index 10.
                                if ((slot and 0xFFL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as r0.g_2).b()
                                    // An empty saved state removes the key from the map rather
                                    // than storing an empty entry.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A short count only happens on the last group, so the walk ends
                            // there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                if (savedStates.isEmpty()) null else savedStates }
    }
}
