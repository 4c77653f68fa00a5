/*
 * Implements one `Function1` whose behaviour is picked by an integer `kind` fixed at construction.
 * Each `invoke` call runs only the branch for that kind. The branches cover navigation callbacks
 * for list items and user ids, small value mappers, drawing a triangle, counting rows in a
 * database table, building locale, brush, font and encoding values, and blocks that pass
 * definitions for the case, chat, creator and teen features to a receiver. Most branches first
 * cast the untyped argument to the type that kind expects, so passing the wrong type throws
 * `ClassCastException`. No state is shared between calls beyond `kind`.
 */
package com.peldavex.ai.compose.feature.mine.view

import android.util.Log
import androidx.compose.foundation.lazy.g0_2
import androidx.compose.foundation.lazy.grid.l_2
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.text.n2_2
import androidx.compose.foundation.x1_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import brush.BrushValues
import app.casefeature.navigation.CaseResult
import casedi.CaseModule
import chatdi.ChatModule
import ai.ComposeColorUtils
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.case_.view.CaseScreenLambda2
import creatordi.CreatorModule
import encoding.Converters
import encoding.Encoded
import encoding.Header
import java.net.URLEncoder
import java.util.Locale
import localization.LocaleWrapper
import modulecontext.ModuleContext
import moduledefaults.DefaultDependencies
import pathutil.FilePaths
import teendi.TeenModule
import userroute.UserIdRoute

/**
 * `kind` is public and final, so one class serves many call sites. Each instance keeps the single
 * behaviour chosen by its `kind` for its whole life. Kinds 0 to 19 have their own branches, and
 * every other value, negative ones included, falls into the last branch.
 */
class DispatchLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The return type is `Any?`, so callers must know what their kind yields. It is `Unit` for the
     * navigation, drawing and definition kinds, a `String` for kinds 3, 5 and 19, a `Boolean` for
     * kind 15, an `Int?` for kind 7, and the built object for the other mapping kinds.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 reacts to a tapped case record by opening its result screen through
            // `AppNavigator2`, passing the record's id in a `CaseResult`.
            val p0 = p1 as com.peldavex.ai.compose.feature.mine.model.CaseRecordItem

            // `isBlank` treats both "" and "   " as missing, so a record without a usable id does
            // nothing rather than navigating with an empty id.
            if (!p0.id.isBlank()) {
                AppNavigator2.navigate(CaseResult(p0.id))
            }

            // `Unit` is returned whether or not navigation happened, so the caller cannot tell the
            // two cases apart.
            Unit
        }
        1 -> {
            val p0 = p1 as com.peldavex.ai.compose.feature.mine.model.FollowUserItem

            // Kind 1 performs no side effect. It maps a `FollowUserItem` to its `id` value and
            // returns it unchanged.
            p0.id
        }
        2 -> {
            val p0 = p1 as androidx.compose.ui.graphics.drawscope.DrawScope

            // The path is a triangle with its flat edge along the top and its point at the bottom
            // centre. For a 20 by 10 draw area the corners are (0,0), (20,0) and (10,10).
            // `close()` draws the edge back to the start.
            Path().apply {
                moveTo(0f, 0f)
                lineTo(p0.size.width, 0f)
                lineTo(p0.size.width / 2f, p0.size.height)
                close()
            }.let {
                // The triangle is filled with the colour built from the hex literal. The value of
                // `drawPath`, which is `Unit`, becomes the branch result.
                p0.drawPath(it, ComposeColorUtils.color(0xffbbc6fc))
            }
        }
        3 -> {
            // Kind 3 prefixes the string with a hash sign, so "news" becomes "#news" and ""
            // becomes "#".
            val p0 = p1 as String

            "#$p0"
        }
        4 -> {
            val p0 = p1 as String

            // Kind 4 navigates with the given string as a `UserIdRoute`. Unlike kind 0 it does not
            // check the string for blankness before navigating.
            AppNavigator2.navigate(UserIdRoute(p0))

            Unit
        }
        5 -> {
            val p0 = p1 as Map.Entry<*, *>

            // Key and value are each URL-encoded as UTF-8 before being passed with "=" between
            // them. For the entry "a b" to "x&y" the three arguments are "a+b", "=" and "x%26y". A
            // key or value that is null or not a `String` fails at the cast.
            FilePaths.joinPair(
                URLEncoder.encode(p0.key as String, "UTF-8"),
                "=",
                URLEncoder.encode(p0.value as String, "UTF-8")
            )
        }
        6 -> { val p0 = p1 as com.peldavex.ai.http.api.GetConfigsApi.Bean; Unit }
        7 -> {
            val p0 = p1 as database.SqlDatabase

            // Kind 7 counts the rows of the `case_drafts` table. `COUNT(*)` yields one row with
            // one column, so only column 0 of the first row is read.
            val cursor = p0.rawQuery("SELECT COUNT(*) FROM case_drafts")
            try {
                // `moveToFirst` is false when the query produced no row, and `isNull(0)` guards a
                // null column. Either case returns null instead of a count. With three drafts
                // stored the branch returns 3.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    cursor.getLong(0).toInt()
                } else {
                    null
                }
            } finally {
                // The `finally` block closes the cursor even when reading the column throws, so no
                // cursor is left open.
                cursor.close()
            }
        }
        8 -> {
            val p0 = p1 as Int

            // Kind 8 wraps an integer weight in Compose's `FontWeight`, which only accepts weights
            // from 1 to 1000 and throws `IllegalArgumentException` outside that range. For
            // example, 700 is accepted and 0 is rejected.
            FontWeight(p0)
        }
        9 -> {
            // Kind 9 does not cast `p1`. It compares it by equality, so a boxed 0 or 1 selects the
            // first two values and anything else, including null or a non-`Int`, falls through to
            // `LongValue(0)`.
            if (p1 == 0) {
                unitvalue.LongValue(8589934592)
            } else if (p1 == 1) {
                unitvalue.LongValue(4294967296)
            } else {
                unitvalue.LongValue(0)
            }
        }
        10 -> {
            val p0 = p1 as String

            // `forLanguageTag` does not throw on bad input. For an ill-formed tag it returns a
            // locale whose tag is "und", so that string is how failure is detected.
            val o = Locale.forLanguageTag(p0)
            // An underscore tag such as "en_US" resolves to "und" and triggers the log, while
            // "en-US" does not. An empty string also yields "und" and is logged.
            if (o.toLanguageTag() == "und") {
                Log.e(
                    "Locale",
                    "The language tag " + p0 + " is not well-formed." +
                        " Locale is resolved to Undetermined." +
                        " Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                )
            }

            // The wrapper is built even for an undetermined locale. The log is the only sign of a
            // bad tag, and callers receive a usable `LocaleWrapper` either way.
            o.let { LocaleWrapper(it) }
        }
        11 -> {
            val p0 = p1 as Int

            BrushValues.IntBrushValue(p0)
        }
        12 -> {
            val p0 = p1 as List<Any>

            // Kind 12 rebuilds an `Encoded` from a saved two-element list. The first element must
            // be a non-null `Boolean`, or `!!` throws `NullPointerException`.
            val p00 = (p0[0] as Boolean?)!!
            val p01: Any? = p0[1]
            val holder = Converters.holder
            // A saved "false" stands for a missing value
            val header = if (p01 != false && p01 != null) {
                (holder.b as Function1<Any, Any?>).invoke(p01) as Header?
            } else {
                null
            }

            // `header!!` requires the second element to be neither null nor false and its
            // conversion to return a non-null `Header`. Otherwise this line throws
            // `NullPointerException` instead of returning a value. Only the header's `length` is
            // kept.
            Encoded(
                header!!.length,
                p00
            )
        }
        13 -> {
            val p0 = p1 as List<*>

            // `first()` throws `NoSuchElementException` on an empty list. The first element must
            // be an `sj.b` or the cast fails.
            val p00 = p0.first() as sj.b<*>

            l6.h(p00)
        }
        14 -> {
            val p0 = p1 as al.a_2

            // Kind 14 passes 30 definitions for the case feature to the receiver `p0`, one per
            // `run` block. Each block builds a definition from the class, its factory object, a
            // kind from `wk.b` and an empty list, then wraps it and hands it to `p0.a`.
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.BgmRepository::class,
                    CaseModule.BgmRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                // Each definition marked `wk.b.Singleton` is wrapped with `yk.e_2`. The 17
                // repository, store, starter, binder and helper classes here all take that path.
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.CaseApiRepository::class,
                    CaseModule.CaseApiRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository::class,
                    CaseModule.CaseDraftRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.RoleRepository::class,
                    CaseModule.RoleRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.CaseRepository::class,
                    CaseModule.CaseRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.CaseRepositoryWrapper::class,
                    CaseModule.CaseRepositoryWrapperFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.MapRepository::class,
                    CaseModule.MapRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.MapRouteRepository::class,
                    CaseModule.MapRouteRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.CaseMiscRepository::class,
                    CaseModule.CaseMiscRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.CaseSupportRepository::class,
                    CaseModule.CaseSupportRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.start.repository.StartRepository::class,
                    CaseModule.StartRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore::class,
                    CaseModule.StartPlayStoreFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.start.CasePlayStarter::class,
                    CaseModule.CasePlayStarterFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.repository.IdentityRepository::class,
                    CaseModule.IdentityRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseStore::class,
                    CaseModule.CaseStoreFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseBinder::class,
                    CaseModule.CaseBinderFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseHelper::class,
                    CaseModule.CaseHelperFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel::class,
                    CaseModule.CaseViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                // Each definition marked `wk.b.Factory` is wrapped with `yk.a_2` instead. The 13
                // view model classes in this block all take that path.
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                // This definition's third argument comes from a `g0_2` built with 14 rather than
                // from a `CaseModule` factory. The same pattern appears for the definitions using
                // `CaseScreenLambda2`, `j1_2` and `x1_2`.
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel::class,
                    g0_2(14),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseDetailViewModel::class,
                    CaseScreenLambda2(8),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel::class,
                    CaseModule.CreateCaseViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel::class,
                    CaseModule.RoleSetupViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel::class,
                    CaseModule.MapSetupViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel::class,
                    CaseModule.DraftsViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel::class,
                    CaseModule.IdentitySelectViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel::class,
                    CaseModule.StartPlayViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel::class,
                    CaseModule.SoundSelectViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel::class,
                    CaseModule.BgmSelectViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel::class,
                    j1_2(16),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel::class,
                    x1_2(0.toByte(), 14),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }

            // The branch returns `Unit`, and its only effect is the calls made on `p0`.
            Unit
        }
        // Kind 15 checks a character against the ASCII range '0'..'9' only. '7' gives true, while
        // letters and non-ASCII digits such as '٣' give false.
        15 -> (p1 as Char) in '0'..'9'
        16 -> {
            val p0 = p1 as al.a_2

            // Kind 16 follows the same build, wrap and pass pattern for the chat feature. It
            // covers six `Singleton` definitions (repositories and stores) and five `Factory`
            // definitions (view models).
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.data.ChatRepository::class,
                    ChatModule.ChatRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.ChatSessionStore::class,
                    g0_2(15),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.ChatMessageStore::class,
                    CaseScreenLambda2(9),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.ChatStateHolder::class,
                    j1_2(17),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository::class,
                    ChatModule.CasePlaySettingsFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore::class,
                    x1_2(0.toByte(), 15),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel::class,
                    ChatModule.InvestigateViewModelFactory(),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel::class,
                    c_2(19),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel::class,
                    n2_2(23),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel::class,
                    l_2(24),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel::class,
                    g0_2(16),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }

            Unit
        }
        17 -> {
            // The cast is kept only as a type check, and the context itself is not used. Each call
            // returns a new `DefaultDependencies` instance.
            p1 as ModuleContext

            DefaultDependencies()
        }
        18 -> {
            val p0 = p1 as al.a_2

            // Kind 18 passes two creator definitions: the repository as `Singleton` with `yk.e_2`
            // and the view model as `Factory` with `yk.a_2`.
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.creator.repository.CreatorRepository::class,
                    CreatorModule.CreatorRepositoryFactory(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel::class,
                    g0_2(17),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }

            Unit
        }
        // Kind 19 labels a `Resource` by its state. The `when` has no else branch, so it relies on
        // `Resource` having exactly these three subtypes. Adding a subtype without a label here
        // would stop this from compiling.
        19 -> when (p1 as app.state3.Resource<*>) {
            is app.state3.Resource.Success -> "success"
            is app.state3.Resource.Error -> "error"
            is app.state3.Resource.Loading -> "loading"
        }
        else -> {
            // Any kind not matched above, such as 20 or -1, passes the two teen feature
            // definitions to the receiver: the repository as `Singleton` and the view model as
            // `Factory`.
            val p0 = p1 as al.a_2

            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.teen.repository.TeenRepository::class,
                    TeenModule.TeenRepositoryDefinition(),
                    wk.b.Singleton,
                    emptyList()
                )
                val singleInstanceFactory = yk.e_2(def)
                p0.a(singleInstanceFactory)
            }
            run {
                val def = wk.a_2(
                    el.b.c,
                    com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel::class,
                    g0_2(19),
                    wk.b.Factory,
                    emptyList()
                )
                val instanceFactory = yk.a_2(def)
                p0.a(instanceFactory)
            }

            Unit
        }
    }
}
