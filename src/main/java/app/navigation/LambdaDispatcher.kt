/*
 * Runs one of 30 unrelated single-argument behaviours, chosen by selectorIndex, each time invoke
 * is called. Each branch casts the argument to the type it expects, so a wrong type throws
 * ClassCastException. The branches draw a bar shape, read the night-mode flag, find the hosting
 * Activity, convert animation vectors, add link styling, build a navigation transition, format
 * user profile fields, reset sound-library state and open a case detail screen. The only shared
 * state is the immutable selectorIndex, so calls may come in any order.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.compose.animation.a2_2
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.h
import androidx.compose.animation.core.q1_2
import androidx.compose.animation.q0_2
import androidx.compose.animation.s0
import androidx.compose.animation.v_2
import androidx.compose.animation.w0_2
import androidx.compose.animation.w1_2
import androidx.compose.animation.y0_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.runtime.snapshots.s_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.i0_2
import androidx.compose.ui.layout.u1_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.j_2
import androidx.media3.ui.PlayerView
import ai.feature.mvi.CaseTag
import app.casefeature.navigation.CaseDetail
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.NavAnimationSpecs
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.search.model.HotCaseItem
import com.peldavex.ai.http.api.UserInfoApi

// One class serving many small one-argument lambdas, picked by selectorIndex.
class LambdaDispatcher(@JvmField val selectorIndex: Int) : Function1<Any?, Any?> {

    constructor(state: UserState, selectorIndex: Int) : this(selectorIndex)

    /**
     * The result type depends on the branch: some return Unit, some a computed value, and branch
     * 11 may return null. Nothing is written back to the instance.
     */
    override fun invoke(arg: Any?): Any? {
        return when (this.selectorIndex) {
            0 -> {
                // Bar shape with a rounded bump at the top centre, scaled from a 375-wide design.
                val drawScope = arg as DrawScope
                // Design units are scaled by the width. At width 375 the scale is 1, giving edgeY
                // 14.29 and a corner radius of 24. At width 750 the scale is 2, giving about 28.59
                // and 48.
                val scale = drawScope.size.width / 375.0f
                val height = drawScope.size.height
                val edgeY = scale * 14.2939f
                val cornerRadius = 24.0f * scale
                val centerX = drawScope.size.width / 2.0f
                val bumpHalfWidth = 41.241f * scale
                val path = Path()
                // The outline starts at the peak of the bump, on the top edge at y 0. It then goes
                // clockwise down the right half of the bump.
                path.moveTo(centerX, 0.0f)
                val firstControlX = 6.7369995f * scale
                val secondControlX = scale * 13.022995f
                val midX = scale * 18.334f
                val midY = scale * 5.27119f
                val secondControlY = scale * 1.93171f
                path.cubicTo(
                    centerX + firstControlX, 0.0f,
                    centerX + secondControlX, secondControlY,
                    centerX + midX, midY
                )
                val thirdControlX = scale * 25.393997f
                val thirdControlY = scale * 9.70986f
                val fourthControlX = scale * 32.901993f
                // This curve ends at the right foot of the bump, at centerX plus about 41.24 times
                // scale. That matches bumpHalfWidth, so the two feet mirror each other.
                path.cubicTo(
                    centerX + thirdControlX, thirdControlY,
                    centerX + fourthControlX, edgeY,
                    41.240997f * scale + centerX, edgeY
                )
                path.lineTo(drawScope.size.width - cornerRadius, edgeY)
                val sideTop = edgeY + cornerRadius
                // Rounds the top-right corner. The control point sits at the corner itself, and
                // the curve ends one radius below edgeY on the right side.
                path.quadraticTo(drawScope.size.width, edgeY, drawScope.size.width, sideTop)
                path.lineTo(drawScope.size.width, height)
                path.lineTo(0.0f, height)
                path.lineTo(0.0f, sideTop)
                path.quadraticTo(0.0f, edgeY, cornerRadius, edgeY)
                // Back at the left foot of the bump, the next two curves reuse the right-side
                // offsets subtracted from centerX. They close the shape symmetrically at the peak.
                path.lineTo(centerX - bumpHalfWidth, edgeY)
                path.cubicTo(
                    centerX - fourthControlX, edgeY,
                    centerX - thirdControlX, thirdControlY,
                    centerX - midX, midY
                )
                path.cubicTo(
                    centerX - secondControlX, secondControlY,
                    centerX - firstControlX, 0.0f,
                    centerX, 0.0f
                )
                path.close()
                drawScope.drawPath(path, BumpShapePaint.fill)
                // The stroke width equals scale, so the outline thickens in proportion to the
                // drawn width.
                drawScope.drawPath(path, BumpShapePaint.outline, style = Stroke(width = scale))
                Unit
            }

            1 -> {
                val resources = arg as Resources
                // Night flag of the UI mode mask
                (resources.configuration.uiMode and 0x30) == 32
            }

            2 -> {
                var context = (arg as y_2).f(LocalContext) as Context?
                var activity: Activity? = null
                // The loop follows baseContext links until it finds an Activity. An Activity is
                // itself a ContextWrapper, so it is caught on the first check.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // Stays null when the chain ends without an Activity, or when the looked-up
                // context was null.
                activity
            }

            3 -> {
                // Only the cast happens here. A null argument passes, and a non-null value of
                // another type throws.
                arg as h?
                Unit
            }

            4 -> {
                AnimationVector1D((arg as Int).toFloat())
            }

            5 -> {
                val vector = arg as AnimationVector2D
                // The raw bits of v1 go in the high 32 bits and v2 in the low 32 bits. For v1 =
                // 1.0f and v2 = 0f, the packed value is 0x3F80000000000000.
                val packed = (vector.v1.toRawBits().toLong() shl 32) or
                    (vector.v2.toRawBits().toLong() and 0xffffffffL)
                u0.e_2(packed)
            }

            6 -> {
                val rect = arg as u0.c_2
                // Fields a, b, c and d are copied in that order into the four vector slots.
                AnimationVector4D(rect.a, rect.b, rect.c, rect.d)
            }

            7 -> {
                // Returns false only when the event is non-null and its field a equals 2. A null
                // event yields true.
                val event = arg as i0_2?
                !(event != null && event.a == 2)
            }

            8 -> {
                arg as u1_2.a_2?
                Unit
            }

            // Returns the field f unchanged.
            9 -> {
                (arg as l3_2).f
            }

            10 -> {
                // Returns the Long unchanged; the cast rejects any other type.
                arg as Long
            }

            11 -> {
                val selection = arg as v0_2
                // Returns null when c() gives null. Otherwise the second value is the offset minus
                // the low 32 bits of f. For example, offset 10 and low bits 4 give j_2(0, 6).
                selection.c()?.let { offset ->
                    j_2(0, offset.toInt() - (selection.f and 0xffffffffL).toInt())
                }
            }

            12 -> {
                // A styled link gets an extra span carrying its base style.
                val range = arg as AnnotatedString.Range<*>
                val item = range.item
                // Only link annotations that carry at least one of the four styles get the extra
                // span. Other ranges come back alone in a one-item list.
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        // When only focused, hovered or pressed styles exist, the base span falls
                        // back to an empty SpanStyle.
                        val spanStyle = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        // This returns from invoke directly. The added span covers exactly the
                        // same start and end as the link.
                        return listOf(range, AnnotatedString.Range(spanStyle, range.start, range.end))
                    }
                }
                listOf(range)
            }

            // Negating Int.MIN_VALUE wraps back to Int.MIN_VALUE.
            13 -> {
                -(arg as Int)
            }

            14 -> {
                arg as androidx.compose.animation.h
                // The argument is only cast. Enter and exit are both built from the shared
                // slideSpec and returned together.
                val spec = NavAnimationSpecs.slideSpec
                val enterSlide = w1_2(spec, q0_2(q1_2(17)))
                val enter = w0_2(a2_2(null, enterSlide, null, null, null, 125))
                val exitSlide = w1_2(spec, s0(androidx.compose.animation.core.a2_2(16)))
                val exit = y0_2(a2_2(null, exitSlide, null, null, null, 125))
                v_2(enter, exit)
            }

            15 -> {
                val bean = arg as UserInfoApi.Bean
                // A missing nickname becomes an empty string.
                bean.nickname ?: ""
            }

            16 -> {
                val bean = arg as UserInfoApi.Bean
                UserState.displayValue(bean.memberLevel)
            }

            17 -> {
                val bean = arg as UserInfoApi.Bean
                var phone = UserState.displayText(bean.phone)
                // Only exactly 11-character values are masked: "12345678901" becomes
                // "123****8901". Any other length is returned as is.
                if (phone.length == 11) {
                    phone = phone.take(3) + "****" + phone.takeLast(4)
                }
                phone
            }

            18 -> {
                val bean = arg as UserInfoApi.Bean
                // A missing avatar URL becomes an empty string.
                bean.avatarUrl ?: ""
            }

            19 -> {
                val bean = arg as UserInfoApi.Bean
                UserState.displayValue(bean.points)
            }

            20 -> {
                val view = arg as PlayerView
                view.f(null)
                Unit
            }

            21 -> {
                (arg as CaseTag).id
            }

            22 -> {
                arg as u0.b?
                Unit
            }

            23 -> {
                arg as Long
                Unit
            }

            // Only the status is reset; all other fields are copied over.
            24 -> {
                (arg as SoundLibraryState).copy(status = LoadStatus.Idle)
            }

            // Stops playback in state only, keeping every other field.
            25 -> {
                (arg as SoundLibraryState).copy(isPlaying = false)
            }

            26 -> {
                (arg as ChatMessage).id
            }

            27 -> {
                arg as String
                Unit
            }

            28 -> {
                val ids = arg as List<*>
                // A new instance is filled with every element of the list in its original order.
                val idState = s_2<Any?>()
                idState.addAll(ids)
                idState
            }

            else -> {
                val item = arg as HotCaseItem
                // Any selectorIndex other than 0 to 28, including a negative one, lands here. A
                // blank or empty caseId skips navigation and still returns Unit.
                if (!item.caseId.isBlank()) {
                    AppNavigator2.navigate(CaseDetail(item.caseId, 2))
                }
                Unit
            }
        }
    }

}
