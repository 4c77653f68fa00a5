/*
 * Wraps many small, unrelated function bodies in one Function1 type and picks the body from a case
 * index fixed at construction. The bodies cover a content-swap animation, navigation click
 * handlers, a label selector, Koin module declarations, and rebuilding Compose text styles
 * (TextDecoration, Shadow, TextUnit, SpanStyle) from positional lists. Other bodies test a
 * character, take an iterator, narrow a coroutine context element, and fill in a JSON element
 * serial descriptor. Each body casts the untyped argument to the type it expects, so passing the
 * wrong type throws ClassCastException. Bodies with nothing to return yield Unit.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import activity.ActivityRoute
import com.peldavex.ai.compose.core.config.SystemConfigRepository
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.BooleanStateHolder
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.user.UserRepository
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.mine.repository.BanRepository
import com.peldavex.ai.compose.feature.mine.repository.CaseRecordRepository
import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository
import com.peldavex.ai.compose.feature.mine.repository.FollowRepository
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.repository.MyCaseRepository
import com.peldavex.ai.compose.feature.mine.repository.ProfileRepository
import com.peldavex.ai.compose.feature.mine.repository.RealNameRepository
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.DetectiveLevelRuleViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel
import com.peldavex.ai.compose.feature.rank.repository.RankRepository
import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankCreatorViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankPlayerViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankTabViewModel
import com.peldavex.ai.http.api.SpreadActivityListApi
import feedback.navigation.ReportRoute
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import square.SquareContract

/**
 * Indexes 0 to 17 select their own body, and any other value, for example 18 or -1, falls through
 * to the else branch that describes the JSON element kinds.
 */
class ComponentLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?) : Any? = when (caseIndex) {
         0-> {
            // The incoming content rises from one full height below, and the outgoing content
            // moves one full height upward while fading out. For 300 px tall content, it enters at
            // y=300 and leaves toward y=-300, and the exit uses a spring of stiffness 400 that
            // settles within 1 px on each axis.
            val scope=arg as AnimatedContentTransitionScope<*>
            (fadeIn() + slideInVertically(initialOffsetY = { it })) togetherWith
                (fadeOut() + slideOutVertically(
                    animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                    targetOffsetY = { -it }
                ))
        }
         1-> {
            // The cast throws for anything that is not a Long, and the body then returns Unit.
            arg as Long
            Unit
        }
         2-> {
            val it=arg as HomeDetail
            // The HomeDetail's id, background URL, title and author are passed in that order to
            // the report route.
            AppNavigator.navigate(ReportRoute(it.id, it.backgroundUrl, it.title, it.author))
            Unit
        }
         3-> {
            val item=arg as SpreadActivityListApi.Item
            // Navigation still happens when the item id is null, and the route then gets an empty
            // id.
            AppNavigator.navigate(ActivityRoute(item.id ?: ""))
            Unit
        }
         4-> {
            val it=arg as SquareContract.FilterOption
            // The option's label is the result, so this instance maps each filter option to its
            // text.
            it.label
        }
         5-> {
            // singleOf keeps one instance per Koin container, so every consumer that resolves one
            // of these repositories or CaseFilterHolder shares it. Constructor parameters are
            // resolved from the container by type when the instance is first requested.
            val module=arg as Module
            module.singleOf(::InviteRepository)
            module.singleOf(::RealNameRepository)
            module.singleOf(::ProfileRepository)
            module.singleOf(::MyCaseRepository)
            module.singleOf(::FollowRepository)
            module.singleOf(::BanRepository)
            module.singleOf(::CaseRecordRepository)
            module.singleOf(::DetectiveLevelRuleRepository)
            module.singleOf(::MessageRepository)
            module.singleOf(::SignRepository)
            module.singleOf(::CaseFilterHolder)
            // viewModelOf creates view models scoped to their ViewModelStoreOwner, so each screen
            // owner gets its own instance instead of a shared one.
            module.viewModelOf(::MineViewModel)
            module.viewModelOf(::MineReviewViewModel)
            module.viewModelOf(::FollowFollowingViewModel)
            module.viewModelOf(::FollowFansViewModel)
            module.viewModelOf(::BanListViewModel)
            module.viewModelOf(::MessageViewModel)
            module.viewModelOf(::MessageDetailViewModel)
            module.viewModelOf(::InviteFriendViewModel)
            module.viewModelOf(::InviteCodeViewModel)
            module.viewModelOf(::RealNameAuthViewModel)
            module.viewModelOf(::EditProfileViewModel)
            module.viewModelOf(::ChangePasswordViewModel)
            module.viewModelOf(::DetectiveLevelRuleViewModel)
            module.viewModelOf(::CaseRecordViewModel)
            Unit
        }
         6-> {
            val mask=arg as Int
            // The saved Int is the decoration's mask and goes straight back to the constructor, so
            // a combined decoration is restored from one value.
            TextDecoration(mask)
        }
         7-> {
            val array=arg as List<Any>
            // A color is saved as false when it is unspecified, else as its ARGB int
            val colorValue=array[0]
            // A null entry throws NullPointerException through the !!, so the list must always
            // hold false or an Int here.
            val color=(if (colorValue != null) {
                if (colorValue == false) Color.Unspecified else Color(colorValue as Int)
            } else {
                null
            })!!
            val offsetValue=array[1]
            // The list layout is [color, offset, blur radius]; the offset entry is converted and
            // cast to Offset, and a null throws.
            val offset=(if (offsetValue != null) j1.w_2.x.b(offsetValue) as Offset else null)!!
            // The blur radius must be a non-null Float; a missing value throws rather than
            // defaulting to zero.
            val blurRadius=(array[2] as Float?)!!
            Shadow(color, offset, blurRadius)
        }
         8-> {
            val value=arg as Int
            s1.d_2(value)
        }
         9-> {
            // The value false marks an unspecified size; any other value is the list [value, unit
            // type], so [16f, u] becomes TextUnit(16f, u).
            if (arg == false) {
                TextUnit.Unspecified
            } else {
                val array=arg as List<Any>
                val fontSize=(array[0] as Float?)!!
                val unitValue=array[1]
                // A null unit entry throws through the !!, so a saved size always carries its
                // unit.
                val fontSizeUnit=(if (unitValue != null) j1.w_2.w.b(unitValue) as TextUnitType else null)!!
                TextUnit(fontSize, fontSizeUnit)
            }
        }
         10-> {
            // Positions hold, in order: 0 color, 1 font size, 2 weight, 3 style, 4 synthesis, 6
            // feature settings, 7 letter spacing, 8 baseline shift, 9 geometric transform, 10
            // locale list, 11 background, 12 decoration and 13 shadow.
            val array=arg as List<Any?>
            val colorValue=array[0]
            val color=(if (colorValue != null) {
                if (colorValue == false) Color.Unspecified else Color(colorValue as Int)
            } else {
                null
            })!!
            val fontSizeValue=array[1]
            // Font size is required, and a null at position 1 throws instead of producing an
            // unspecified size.
            val fontSize=(if (fontSizeValue != null) j1.w_2.v.b(fontSizeValue) as TextUnit else null)!!
            val fontWeightValue=array[2]
            // For optional fields, both false and null become null, which SpanStyle treats the
            // same as leaving that parameter unset.
            val fontWeight=if (fontWeightValue == false || fontWeightValue == null) null
                else (j1.w_2.m.b as (Any) -> Any?)(fontWeightValue) as FontWeight
            val fontStyleValue=array[3]
            val fontStyle=if (fontStyleValue == false || fontStyleValue == null) null
                else (j1.w_2.t.b as (Any) -> Any?)(fontStyleValue) as FontStyle
            val fontSynthesisValue=array[4]
            val fontSynthesis=if (fontSynthesisValue == false || fontSynthesisValue == null) null
                else (j1.w_2.u.b as (Any) -> Any?)(fontSynthesisValue) as FontSynthesis
            // Feature settings are stored as a plain string or null and need no conversion.
            val fontFeatureSettings=array[6] as String?
            val letterSpacingValue=array[7]
            // Letter spacing, like font size, is required and goes through the same conversion to
            // TextUnit.
            val letterSpacing=(if (letterSpacingValue != null) j1.w_2.v.b(letterSpacingValue) as TextUnit else null)!!
            val baselineShiftValue=array[8]
            val baselineShift=if (baselineShiftValue == false || baselineShiftValue == null) null
                else (j1.w_2.n.b as (Any) -> Any?)(baselineShiftValue) as BaselineShift
            val transformValue=array[9]
            val textGeometricTransform=if (transformValue == false || transformValue == null) null
                else (j1.w_2.k.b as (Any) -> Any?)(transformValue) as TextGeometricTransform
            val localeListValue=array[10]
            val localeList=if (localeListValue == false || localeListValue == null) null
                else (j1.w_2.y.b as (Any) -> Any?)(localeListValue) as LocaleList
            val backgroundValue=array[11]
            // Background follows the same rule as the text color: false gives Color.Unspecified,
            // an Int gives that color, and null throws.
            val background=(if (backgroundValue != null) {
                if (backgroundValue == false) Color.Unspecified else Color(backgroundValue as Int)
            } else {
                null
            })!!
            val decorationValue=array[12]
            val textDecoration=if (decorationValue == false || decorationValue == null) null
                else (j1.w_2.j.b as (Any) -> Any?)(decorationValue) as TextDecoration
            val shadowValue=array[13]
            // A saved shadow is rebuilt into a Shadow object, while false or null leaves the style
            // without one.
            val shadow=if (shadowValue == false || shadowValue == null) null
                else (j1.w_2.o.b as (Any) -> Any?)(shadowValue) as Shadow
            // Named arguments keep each restored value on the matching SpanStyle parameter
            // whatever the list order.
            SpanStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontSynthesis = fontSynthesis,
                fontFeatureSettings = fontFeatureSettings,
                letterSpacing = letterSpacing,
                baselineShift = baselineShift,
                textGeometricTransform = textGeometricTransform,
                localeList = localeList,
                background = background,
                textDecoration = textDecoration,
                shadow = shadow,
            )
        }
         11-> {
            val value=arg as Int
            s1.e_2(value)
        }
         12-> {
            val module=arg as Module
            // The rank feature's repository is one shared instance, while each of the four rank
            // view models is created per owner.
            module.singleOf(::RankRepository)
            module.viewModelOf(::RankTabViewModel)
            module.viewModelOf(::RankPlayerViewModel)
            module.viewModelOf(::RankCaseViewModel)
            module.viewModelOf(::RankCreatorViewModel)
            Unit
        }
         13-> {
            val it=arg as Sequence<*>
            // Each call starts a fresh iteration, and a sequence limited to one pass throws on a
            // second call.
            it.iterator()
        }
         14-> {
            // The safe cast returns the element only when it has that type; any other element, or
            // a null argument, gives null.
            val it=arg as CoroutineContext.Element?
            it as? kotlinx.coroutines.v_2
        }
         15-> {
            val ch=arg as Char
            // The test ignores case for this one letter, so 'T' and 't' give true and any other
            // character, such as 'x', gives false.
            ch=='T' || ch=='t'
        }
         16-> {
            arg as ClassSerialDescriptorBuilder
            Unit
        }
         17-> {
            val module=arg as Module
            module.single<kotlinx.coroutines.z_2>(definition = androidx.compose.foundation.layout.c_2(21))
            // User and system-config repositories and their state holders are singletons, so
            // app-wide state lives in one instance of each.
            module.singleOf(::UserRepository)
            module.singleOf(::UserState)
            module.singleOf(::SystemConfigRepository)
            module.singleOf(::SystemConfigState)
            module.singleOf(::BooleanStateHolder)
            Unit
        }
        else-> {
            // Elements get indexes in the order they are added, so primitive, null, literal,
            // object and array take indexes 0 through 4.
            val builder=arg as ClassSerialDescriptorBuilder
            builder.element(
                "JsonPrimitive",
                xj.m_2 {
                    // Each child descriptor is supplied inside a lambda rather than read when the
                    // element is added.
                    JsonPrimitiveSerializer.descriptor
                }
            )
            builder.element(
                "JsonNull",
                xj.m_2 {
                    JsonNullSerializer.descriptor
                }
            )
            builder.element(
                "JsonLiteral",
                xj.m_2 {
                    JsonLiteralSerializer.descriptor
                }
            )
            builder.element(
                "JsonObject",
                xj.m_2 {
                    JsonObjectSerializer.descriptor
                }
            )
            builder.element(
                "JsonArray",
                xj.m_2 {
                    JsonArraySerializer.descriptor
                }
            )
            // The builder is changed in place, so this body has no value of its own to return.
            Unit
        }
    }
}
