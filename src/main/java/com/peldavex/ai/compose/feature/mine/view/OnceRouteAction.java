/*
 * Starts one user-info refresh in the given coroutine scope, guarded by a Boolean MutableState so
 * calls made while that state is true do nothing. The flag is set before the coroutine block is
 * built, and the repository, the user state and the flag itself are all handed to that block.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class OnceRouteAction implements fj.a_2 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $isRefreshingUserInfo;
    public final com.peldavex.ai.compose.core.user.UserRepository $userRepository;
    public final androidx.compose.runtime.MutableState $user;

    public OnceRouteAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState isRefreshingUserInfo, com.peldavex.ai.compose.core.user.UserRepository userRepository, androidx.compose.runtime.MutableState user) {
        this.$scope = scope;
        this.$isRefreshingUserInfo = isRefreshingUserInfo;
        this.$userRepository = userRepository;
        this.$user = user;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState isRefreshing = this.$isRefreshingUserInfo;
        // The cast assumes the state holds a non-null Boolean; a null value throws on unboxing.
        if (!((Boolean) isRefreshing.getValue()).booleanValue()) {
            // Set before the block is handed off, so a second call arriving before the block runs
            // already sees TRUE and skips.
            isRefreshing.setValue(Boolean.TRUE);
            // The flag goes into the block as well, because this method never sets it back.
            kotlinx.coroutines.e_2.j(this.$scope, null, null, new SettingScreenKt$SettingRoute$16$1$1(this.$userRepository, this.$user, isRefreshing, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
