/*
 * CounterScreen settles the view model and count and calls CounterList, which hands a cached
 * CounterListContent to lazy.d_2.a with padding and spacing from DimensionTokens; each CounterCard
 * wraps a CounterCardContent. Every function opens with composer.p and its own number, derives
 * dirty flags from changed, calls u() when composer.B returns false, and finally stores an object
 * holding its arguments on scope.d if Y() returns a scope.
 */
package counter

import androidx.compose.foundation.layout.i2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.peldavex.ai.compose.demo.demo.viewmodel.CounterViewModel
import com.peldavex.ai.compose.feature.rank.view.RankScreenContent
import compose.theme.DimensionTokens
import fj.l_2

/**
 * 计数器页面
 */
fun CounterScreen(
    viewModel: CounterViewModel?,
    count: Int,
    composer: Composer,
    changed: Int
) {
    var currentViewModel = viewModel
    var currentCount = count
    val composerImpl = composer.p(549543885)
    // OR-ing 0x30 means dirty always carries those bits; the check below reads only dirty and 1
    // and dirty and 0x11.
    val dirty = changed or 0x30
    if (composerImpl.B(dirty and 1, (dirty and 0x11) != 16)) {
        composerImpl.x0()
        // When the lowest bit of changed is set and e0() is false, the caller's viewModel and
        // count are kept, so viewModel can stay null.
        if ((changed and 1) != 0 && !composerImpl.e0()) {
            composerImpl.u()
        } else {
            // Default arguments: resolve the view model from the current store owner, start at 10
            composerImpl.f(-1614864554)
            // Without an owner the screen throws IllegalStateException instead of composing.
            val owner = m3.b.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = hl.a_2.a(owner)
            val koinScope = sk.a_2.a(composerImpl)
            val resolved = hl.b.a(CounterViewModel::class, owner.viewModelStore, null, extras, koinScope, null)
            composerImpl.W(false)
            currentViewModel = resolved as CounterViewModel
            currentCount = 10
        }
        composerImpl.X()
        // 传递计数给列表（函数调用）
        CounterList(currentCount, 6, composerImpl)
    } else {
        composerImpl.u()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The stored object gets the chosen view model and count but the original changed, not
        // dirty.
        scope.d = RankScreenContent(currentViewModel, currentCount, changed)
    }
}

fun CounterList(count: Int, changed: Int, composer: Composer) {
    val composerImpl = composer.p(885168145)
    // Example: CounterScreen passes 6, so (6 and 6) is nonzero, composer.i is not called and dirty
    // stays 6; with changed 0, dirty becomes 4 or 2 depending on composer.i(count).
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(count)) 4 else 2) or changed
    } else {
        changed
    }
    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        val modifier = m3_2.d(t2_2.c)
        val padding = DimensionTokens.paddingMedium
        val contentPadding = i2_2(padding, padding, padding, padding)
        val verticalArrangement = androidx.compose.foundation.layout.d_2.h(DimensionTokens.sizeSmall)
        // Reuse the cached list content unless the count changed
        val countChanged = (dirty and 0xe) == 4
        var content = composerImpl.g()
        if (countChanged || content === Composer.a_2.a) {
            content = CounterListContent(count)
            composerImpl.E(content)
        }
        androidx.compose.foundation.lazy.d_2.a(
            modifier, null, contentPadding, verticalArrangement, null, null, false, null, content as l_2,
            composerImpl, 24960, 490
        )
    } else {
        composerImpl.u()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = CounterListRestart(count, changed)
    }
}

/**
 * 计数卡片项（函数调用）
 */
fun CounterCard(count: Int, changed: Int, composer: Composer) {
    val composerImpl = composer.p(-1216778734)
    // Unlike CounterList, this always calls composer.i(count); with changed 0 a result of 2 makes
    // (dirty and 3) equal 2, so B gets false.
    val dirty = (if (composerImpl.i(count)) 4 else 2) or changed
    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        o0_2.a(
            t2_2.d(Modifier, 1.0f),
            null,
            null,
            null,
            o0.f_2.c(-1186611452, CounterCardContent(count), composerImpl),
            composerImpl,
            196614
        )
    } else {
        composerImpl.u()
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = CounterCardRestart(count, changed)
    }
}
