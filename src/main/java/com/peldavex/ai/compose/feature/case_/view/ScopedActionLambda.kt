/*
 * Packs three unrelated two-argument callables into one class, and the constructor used picks
 * which. The first is a composable that shows the text through LabelText. The second is a fold
 * step that merges coroutine context elements. The third is a composable that may show a surface
 * wired to an action. kind is set only by the constructors, so payload always has the type its
 * branch casts to.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.ui.compose.SurfaceRenderer

class ScopedActionLambda private constructor(
    val kind: Int,
    val payload: Any?,
    val flag: Boolean
) : (Any?, Any?) -> Any {

    /**
     * The Int argument is dropped; it only tells this overload apart from the others.
     */
    constructor(text: String, ignored: Int, flag: Boolean) : this(0, text, flag)

    constructor(leftoverContext: Ref.ObjectRef<CoroutineContext>, flag: Boolean) : this(1, leftoverContext, flag)

    constructor(flag: Boolean, action: () -> Unit) : this(2, action, flag)

    override fun invoke(first: Any?, second: Any?): Any {

        when (kind) {
            0 -> {
                val text = payload as String
                val composer = first as Composer
                LabelText(text, flag, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val leftoverContext = payload as Ref.ObjectRef<CoroutineContext>
                val result = first as CoroutineContext
                val element = second as CoroutineContext.Element
                val folded: CoroutineContext
                // Used as a fold step. Elements that are not t_2 are simply added. A t_2 element
                // whose key leftoverContext lacks is added as is, or through j0 when flag is set.
                // Otherwise its key is removed from leftoverContext and x0's result is added, so
                // after a full fold leftoverContext holds only the keys no element matched.
                if (element !is kotlinx.coroutines.t_2) {
                    folded = result.plus(element)
                } else if (leftoverContext.element.get(element.key) == null) {
                    var copied: kotlinx.coroutines.t_2? = element
                    if (flag) {
                        copied = element.j0()
                    }
                    folded = result.plus(copied!!)
                } else {
                    leftoverContext.element = leftoverContext.element.minusKey(element.key)
                    folded = result.plus(element.x0())
                }
                return folded
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = payload as () -> Unit
                val composer = first as Composer
                val changed = second as Int

                if (composer.B(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    if (flag) {
                        // Each branch uses a different group key, so when flag changes the group's
                        // content is replaced instead of reused.
                        composer.startReplaceGroup(-512701972)
                        SurfaceRenderer.surface(null, 0L, action, composer, 0)
                    } else {
                        composer.startReplaceGroup(1286139767)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
