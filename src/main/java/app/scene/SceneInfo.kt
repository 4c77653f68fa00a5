/*
 * Wraps one Scene as a SceneInfoBase, with equality and copying based only on that scene.
 */
package app.scene

import app.scenebase.SceneInfoBase

data class SceneInfo<T : Any>(
    val scene: Scene<T>
) : SceneInfoBase()
