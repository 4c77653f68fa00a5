/*
 * A Scene that holds exactly one overlay chain entry, with the entries before it kept in
 * previousEntries. Its content renders that entry through SceneLambda kind 0, and its equality and
 * hash cover the key and all three entry fields.
 */
package app.scene

import app.compose.state.OverlayChain

internal class SinglePaneScene<T : Any>(
    override val key: Any,
    val entry: OverlayChain<T>,
    override val previousEntries: List<OverlayChain<T>>,
) : Scene<T> {
    override val entries =
        listOf(entry)
    override val content: o0.e_2 =
        o0.e_2(
            SceneLambda(
                this,
                0,
            ),
            true,
            -322904035,
        )

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a SinglePaneScene, even
        // when all fields match.
        if (
            other ==
            null ||
            SinglePaneScene::class !=
            other::class
        ) {
            return false
        }
        other as SinglePaneScene<*>
        return key ==
            other.key &&
            entry ==
            other.entry &&
            previousEntries ==
            other.previousEntries &&
            entries ==
            other.entries
    }

    override fun hashCode(): Int {
        var result =
            key.hashCode() *
                31
        result =
            entry.hashCode() *
                31 +
                result
        result =
            previousEntries.hashCode() *
                31 +
                result
        return entries.hashCode() *
            31 +
            result
    }

    override fun toString(): String {
        return "SinglePaneScene(key=$key, entry=$entry, previousEntries=$previousEntries, entries=$entries)"
    }
}
