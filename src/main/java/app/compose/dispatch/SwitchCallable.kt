/*
 * Bundles many unrelated zero-argument actions into one callable type. Each instance stores a
 * target object and an integer kind, and invoke casts the target to the type that kind expects,
 * runs that branch and returns its result. Branches that only act return Unit. A target that does
 * not match its kind fails with ClassCastException at the cast. Kinds 0 through 28 each have a
 * branch, every other kind falls to the last branch, and the window extensions loader builds kind
 * 0 for its reflective check.
 */
package app.compose.dispatch

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.k_2
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.b1_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.selection.e_2
import androidx.compose.foundation.text.o2_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.s_2
import androidx.compose.foundation.u0_2
import androidx.compose.foundation.x0_2
import androidx.compose.material3.SliderState
import androidx.compose.material3.internal.h
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.l2
import androidx.compose.ui.focus.a0_2
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.node.i_2
import casefeature.ImageLibraryEvent
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import com.peldavex.ai.util.AppUtils
import g0.r_2
import java.lang.reflect.Modifier
import kotlin.collections.t_2
import loginfeature.ForgotPasswordEvent
import loginfeature.LoginEvent
import minefeature.MineEvent
import shopfeature.ShopEvent
import app.cancel.d_2

// Runs one of several no-argument actions on [target], selected by [kind].
class SwitchCallable(@JvmField val target: Any?, @JvmField val kind: Int) : fj.a_2 {
    /**
     * The result type is Any? because branches return Boolean, Int, Float, Unit or other values,
     * so a caller must know which kind it built to read the result.
     */
    override fun invoke(): Any? {
        when(kind){
            0 -> return (target as WindowExtensionsLoader).run {
                val cl: ClassLoader? = classLoader
                // The class loader must be non-null. loadClass throws ClassNotFoundException when
                // the class is absent, and getDeclaredMethod throws NoSuchMethodException when the
                // method is missing, so the caller has to handle failure.
                val clazz = cl!!.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val method = clazz.getDeclaredMethod("getWindowExtensions")
                val returnType = cl.loadClass("androidx.window.extensions.WindowExtensions")

                // This is true only when the declared return type is the same Class object loaded
                // through this loader and the method is public. A same-named type from another
                // loader does not match.
                method.returnType == returnType && Modifier.isPublic(method.modifiers)
            }

            1 -> return (target as k_2).run {
                f = false
                Unit
            }

            2 -> return (target as Transition<*>).run {
                // This is true when d.value differs from a.a(), or when h() or h.value is true.
                // Evaluation stops at the first true term, so h() runs only when the two values
                // are equal.
                !(d.value == a.a()) || h() || h.value as Boolean
            }

            3 -> return (target as AbstractClickableNode).run {
                // A resolved value that is not b1_2 is passed to d_2.a with the message. The b1_2
                // cast below still throws for any other type.
                val resolvedIndication = i_2.a(this, x0_2.a) as u0_2
                if (resolvedIndication !is b1_2) {
                    d_2.a("clickable only supports IndicationNodeFactory instances provided to " +
                           "LocalIndication, but Indication was provided instead. Either migrate the " +
                           "Indication implementation to implement IndicationNodeFactory, or use the other " +
                           "clickable overload that takes an Indication parameter, and explicitly pass " +
                           "LocalIndication.current there. The Indication instance provided here was: " +
                           resolvedIndication)
                }
                val prevInteractionSource = y
                val currentIndication = resolvedIndication as b1_2
                y = currentIndication
                // The reset runs only when y changes from one non-null value to a different one.
                // The first assignment, made while y is still null, skips it.
                if (prevInteractionSource != null && currentIndication != prevInteractionSource) {
                    val element = A
                    // The reset runs when A is set, or when A is null and X is false. With A null
                    // and X true nothing happens. A is cleared before A2 is called.
                    if (element != null || !X) {
                        if (element != null) {
                            r2(element)
                        }
                        A = null
                        A2()
                    }
                }
                Unit
            }

            4 -> {
                // The code subtracts p.c() from p.a() first and then converts the difference to
                // Float.
                return (target as LazyLayoutSemanticsModifierNode).let {
                    (it.p.a() - it.p.c()).toFloat()
                }
            }

            // This throws IndexOutOfBoundsException when the list has fewer than three elements,
            // and ClassCastException when the third element is not an Int.
            5 -> return (target as List<*>)[2] as Int

            6 -> return (target as o2_2).run {
                // The comparison is strict, so exactly 0f gives false.
                a.q() > 0f
            }

            7 -> return androidx.compose.ui.node.k_2.f(target as androidx.compose.foundation.text.input.internal.i_2).run {
                // K is called on the node only while v is false.
                if (!v) {
                    g0_2.a(this).K(this)
                }

                Unit
            }

            8 -> {
                target as e_2
                throw NullPointerException()
            }

            // The mask clears the top bit of each 32-bit half before comparing with the fixed
            // constant, so values that differ only in those bits give the same answer.
            9 -> return (target as s_2).run {
                (a() and 0x7fffffff7fffffffL) != 9205357640488583168L
            }

            10 -> return (target as TextFieldSelectionManager).run {
                x()
                Unit
            }

            11 -> return (target as SliderState).run {
                l.value as Boolean
                Unit
            }

            12 -> return ((target as h).run {
                val lastKnownDiscreteKeyValue = l
                val currentKeyValue = g
                var newKeyValue: Any? = lastKnownDiscreteKeyValue.value

                // A non-null last known value is returned as it is. The search below runs only
                // when that value is null.
                if (newKeyValue == null) {
                    val fraction = j.q()

                    // When j.q() gives NaN, the anchor search is skipped and g.value is returned
                    // directly.
                    if (!fraction.isNaN()) {

                        val currentFraction = currentKeyValue.value
                        val anchors = e()
                        val discreteKeyValue = anchors.d(currentFraction)

                        // The search runs only when the value anchors.d gives for g.value differs
                        // from the fraction and is not NaN. Example: if d gives 0.2 and the
                        // fraction is 0.6, b(0.6, true) is tried; if d gives 0.8, b(0.6, false) is
                        // tried instead.
                        if (discreteKeyValue != fraction && !discreteKeyValue.isNaN()) {

                            if (discreteKeyValue < fraction) {
                                val fractionChangeUp = anchors.b(fraction, true)
                                if (fractionChangeUp != null) {
                                    return fractionChangeUp
                                }
                            } else {
                                val fractionChangeDown = anchors.b(fraction, false)
                                if (fractionChangeDown != null) {
                                    return fractionChangeDown
                                }
                            }
                        }
                        // When the search is skipped or b returns null, g.value itself becomes the
                        // result.
                        newKeyValue = currentFraction
                    } else {
                        newKeyValue = currentKeyValue.value
                    }
                }

                newKeyValue
            })

            13 -> return (target as l2).run {
                N()
                Unit
            }

            14 -> {
                target as androidx.room.h
                return Unit
            }

            15 -> return (target as ImageLibraryViewModel).run{
                onEvent(ImageLibraryEvent.Close)
                Unit
            }

            // This returns the index of the element t_2.e2 picks from it.g(), or -1 when that
            // element is null.
            16 -> return (target as LazyGridState).i().let { t_2.e2(it.g()) }?.index ?: -1

            17 -> return (target as CaseViewModel).run{
                // Navigation is requested before refresh, so the reload starts only after
                // navigateBack returns.
                AppNavigator.navigateBack()
                refresh()
                Unit
            }

            18 -> return  (target as IdentitySelectViewModel).run {
                submit()
                Unit
            }

            19 -> return (target as a0_2).run {
                a0_2.a(this)
                Unit
            }

            20 -> return (target as InvestigateViewModel).run {
                selectTab(1)
                Unit
            }

            21 -> return  ((target as InterrogateViewModel).run {
                // The view model's json field is handed to AppUtils.process.
                AppUtils.process(json)
                Unit
            })

            // The comparison is strict, so exactly 0.5 gives false.
            22 -> return (target as i1_2).q() > 0.5f

            23 -> return (target as HomeViewModel).run {
                loadData()
                Unit
            }

            24 -> return (target as ForgotPasswordViewModel).run{
                onEvent(ForgotPasswordEvent.Back)
                Unit
            }

            25 -> return (target as LoginViewModel).run {
                onEvent(LoginEvent.Back)
                Unit
            }

            26 -> return (target as MineViewModel).run {
                onEvent(MineEvent.Refresh)
                Unit
            }

            27 -> return (target as ShopViewModel).run {
                onEvent(ShopEvent.Refresh)
                Unit
            }

            28 -> return (target as g0.i_2).d.a

            else -> return (target as r_2).run {
                // This branch handles kind 29 and any kind outside 0 to 28, including negative
                // ones. It clears z before the three node calls and always returns true.
                z = null

                androidx.compose.ui.node.k_2.f(this).T()
                androidx.compose.ui.node.k_2.f(this).S()
                androidx.compose.ui.node.r_2.a(this)
                true
            }
        }
    }
}
