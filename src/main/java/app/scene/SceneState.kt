/*
 * Holds one navigation snapshot: the entries, the overlay scenes, the current scene and earlier
 * scenes, with value equality and hashing over all four.
 */
package app.scene

import java.util.ArrayList

class SceneState<T : Any>(
    val entries: ArrayList<NavEntry<T>>,
    val overlayScenes: ArrayList<Scene<T>>,
    val currentScene: Scene<T>,
    val previousScenes: ArrayList<Scene<T>>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never equals a SceneState.
        if (other == null || SceneState::class.java != other.javaClass) return false
        other as SceneState<*>
        return entries == other.entries &&
            overlayScenes == other.overlayScenes &&
            currentScene == other.currentScene &&
            previousScenes == other.previousScenes
    }

    override fun hashCode(): Int {
        val entriesHash = entries.hashCode() * 31
        val overlayHash = overlayScenes.hashCode() * 31 + entriesHash
        val currentHash = currentScene.hashCode() * 31 + overlayHash
        // Combines the four hashes in field order with multiplier 31, matching the fields equals
        // compares.
        return previousScenes.hashCode() * 31 + currentHash
    }

    override fun toString(): String =
        "SceneState(entries=" + entries + ", overlayScenes=" + overlayScenes + ", currentScene=" + currentScene +
            ", previousScenes=" + previousScenes + ")"
}
