/*
 * Dispatches one argument to one of eleven branches, chosen by the kind fixed at construction.
 * Several branches unpack a List by fixed index. They treat an entry that is null or the Boolean
 * false as absent, pass the others through a function read from a field of w_2, and build the
 * result from what comes back. Casts and !! checks make a wrong type or a required null throw
 * instead of returning a value.
 */
package com.peldavex.ai.compose.feature.share.view.component

import j1.b0_2
import j1.g0_2
import j1.l0_2
import j1.m0_2
import j1.r_2
import j1.w_2
import j1.z_2
import kotlin.collections.t_2
import brush.m_2
import brush.n_2
import t1.o_2

// Several single-argument lambda bodies sharing one class, selected by kind.
class ArgDecoder(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 9, negatives included, falls to the final branch.
        return when (kind) {
            0 -> {
                // The minus applies before the integer division, which truncates toward zero, so
                // 250 gives -25 and 9 gives 0.
                val i = p1 as Int
                -i / 10
            }

            1 -> {
                // The cast only checks the type. A non-Throwable argument throws
                // ClassCastException; otherwise the result is always Unit.
                p1 as Throwable
                Unit
            }

            2 -> {
                // Needs at least four entries. Each slot is filled independently, so any mix of
                // null and restored values can reach g0_2.
                val args = p1 as List<Any?>
                val restore = w_2.h.b as (Any) -> Any?
                val firstValue = args[0]
                val firstStyle = if (firstValue == false || firstValue == null) null else restore(firstValue) as z_2?
                val secondValue = args[1]
                val secondStyle = if (secondValue == false || secondValue == null) null else restore(secondValue) as z_2?
                val thirdValue = args[2]
                val thirdStyle = if (thirdValue == false || thirdValue == null) null else restore(thirdValue) as z_2?
                val fourthValue = args[3]
                val fourthStyle = if (fourthValue == false || fourthValue == null) null else restore(fourthValue) as z_2?
                g0_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }

            3 -> {
                // Unlike kind 2, only null is skipped here, not false. The !! makes a null entry
                // or a null restored value throw NullPointerException.
                val args = p1 as List<Any>
                val restore: (Any) -> Any = w_2.v.b
                val firstValue: Any? = args[0]
                val firstLine = (if (firstValue != null) restore(firstValue) as o_2? else null)!!
                val restValue: Any? = args[1]
                val restLine = (if (restValue != null) restore(restValue) as o_2? else null)!!
                // Only the a property of each restored value reaches m_2.
                m_2(firstLine.a, restLine.a)
            }

            4 -> {
                val args = p1 as List<Any?>
                // The first entry must be a non-null String. The second follows the false-or-null
                // rule, so styles may be null.
                val url = (args[0] as String?)!!
                val stylesValue = args[1]
                val styles = if (stylesValue == false || stylesValue == null) null
                else (w_2.i.b as (Any) -> Any?)(stylesValue) as g0_2?
                j1.h.b(url, styles, null)
            }

            5 -> {
                val args = p1 as List<Any>
                // Fixed layout: index 0 type, 1 item, 2 start, 3 end, 4 tag. A null at 0, 2, 3 or
                // 4 throws NullPointerException.
                val type = (args[0] as j1.e_2?)!!
                val start = (args[2] as Int?)!!
                val end = (args[3] as Int?)!!
                val tag = (args[4] as String?)!!
                val itemValue: Any? = args[1]
                // The type picks which w_2 field's function rebuilds the item. Every branch ends
                // in !!, so a false or null item maps to null first and then throws.
                when (type) {
                    // String items use no w_2 function and are wrapped in b0_2 directly.
                    j1.e_2.String -> j1.b.c_2(
                        b0_2((itemValue as String?)!!),
                        start,
                        end,
                        tag
                    )
                    j1.e_2.Paragraph -> j1.b.c_2(
                        (if (itemValue == false || itemValue == null) null
                        else (w_2.g.b as (Any) -> Any?)(itemValue) as r_2?)!!,
                        start,
                        end,
                        tag
                    )
                    j1.e_2.Span -> j1.b.c_2(
                        (if (itemValue == false || itemValue == null) null
                        else (w_2.h.b as (Any) -> Any?)(itemValue) as z_2?)!!,
                        start,
                        end,
                        tag
                    )
                    j1.e_2.VerbatimTts -> j1.b.c_2(
                        (if (itemValue == false || itemValue == null) null
                        else (w_2.c.b as (Any) -> Any?)(itemValue) as m0_2?)!!,
                        start,
                        end,
                        tag
                    )
                    j1.e_2.Url -> j1.b.c_2(
                        (if (itemValue == false || itemValue == null) null
                        else (w_2.d.b as (Any) -> Any?)(itemValue) as l0_2?)!!,
                        start,
                        end,
                        tag
                    )
                    j1.e_2.Link -> j1.b.c_2(
                        (if (itemValue == false || itemValue == null) null
                        else (w_2.e.b as (Any) -> Any?)(itemValue) as j1.h.b?)!!,
                        start,
                        end,
                        tag
                    )
                    j1.e_2.Clickable -> j1.b.c_2(
                        (if (itemValue == false || itemValue == null) null
                        else (w_2.f.b as (Any) -> Any?)(itemValue) as j1.h.a_2?)!!,
                        start,
                        end,
                        tag
                    )
                }
            }

            6 -> {
                val value = (p1 as String?)!!
                l0_2(value)
            }

            7 -> {
                n_2.a_2(p1 as Int)
            }

            8 -> {
                val argSerializers = p1 as List<*>
                // The list goes through t_2.V1, and the result must cast to sj.b or the call
                // throws ClassCastException.
                l6.n_2(t_2.V1(argSerializers) as sj.b<*>)
            }

            // Kind 9 returns true only for a null argument. The else branch wraps a String in
            // corner brackets, so "abc" becomes 《abc》, and throws on a null or non-String
            // argument.
            9 -> p1 == null
            else -> "《" + (p1 as String) + "》"
        }
    }
}
