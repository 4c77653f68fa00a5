/*
 * Resolves a font for a family, weight, style and synthesis through the owner's resolver and
 * returns the resulting Typeface. A ready f0_2.a_2 result yields its value directly. Any other
 * result is wrapped in an r1_2 linked to the owner's current head, which becomes the new head, so
 * calls share and extend that chain. The casts throw if the value is not a Typeface.
 */
package app.form

import android.graphics.Typeface
import androidx.compose.foundation.lazy.layout.r1_2
import androidx.compose.ui.text.font.f0_2
import androidx.compose.ui.text.font.j_2
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.q_2

class TypefaceLoader(@JvmField val owner: FontLoaderState) :
    fj.r_2<j_2, androidx.compose.ui.text.font.r_2, p_2, q_2, Any> {
    override fun invoke(
        familyArg: j_2,
        weightArg: androidx.compose.ui.text.font.r_2,
        styleArg: p_2,
        synthesisArg: q_2
    ): Any {
        val family: j_2 = familyArg
        val weight: androidx.compose.ui.text.font.r_2 = weightArg
        val resolveResult =
            owner.resolver.a(family, weight, styleArg.a, synthesisArg.a)
        val typefaceResult: Typeface = if (resolveResult is f0_2.a_2) {
            resolveResult.a as Typeface
        } else {
            // Keep the pending result chained to the previous head.
            val cached = r1_2(resolveResult, owner.head)
            owner.head = cached
            cached.b as Typeface
        }
        return typefaceResult
    }

}
