/*
 * Immutable value for the sign-in state: whether today's sign-in is done, the reward coin count
 * and membership. The no-argument constructor delegates to SignInUiState(int). The static copy
 * keeps the coins of a given state and replaces both flags. equals and hashCode both use all three
 * fields.
 */
package com.peldavex.ai.compose.feature.mine.viewModel;

import app.audio.processing.HashCodes;
import app.audio.processing.StringBuilders;

public final class SignInUiState {

    public final boolean hasSignedToday;

    public final int rewardCoins;

    public final boolean isMember;

    public SignInUiState() {
        this(0);
    }

    /**
     * The parameter order is coins first, unlike the field order and toString output, which start
     * with hasSignedToday; passing the booleans in the wrong slots still compiles.
     */
    public SignInUiState(int rewardCoins, boolean hasSignedToday, boolean isMember) {
        this.hasSignedToday = hasSignedToday;
        this.rewardCoins = rewardCoins;
        this.isMember = isMember;
    }

    /**
     * Pass the state whose rewardCoins should carry over; a null state throws NullPointerException
     * when rewardCoins is read.
     */
    public static SignInUiState copy(SignInUiState state, boolean hasSignedToday, boolean isMember) {
        int rewardCoins = state.rewardCoins;
        return new SignInUiState(rewardCoins, hasSignedToday, isMember);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInUiState)) {
            return false;
        }
        SignInUiState signInUiState = (SignInUiState) obj;
        // Returns false at the first field that differs; the order of the checks does not change
        // the result.
        if (this.hasSignedToday != signInUiState.hasSignedToday) {
            return false;
        }
        if (this.rewardCoins != signInUiState.rewardCoins) {
            return false;
        }
        return this.isMember == signInUiState.isMember;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares.
        return Boolean.hashCode(this.isMember) + HashCodes.combine(this.rewardCoins, Boolean.hashCode(this.hasSignedToday) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SignInUiState(hasSignedToday=");
        sb.append(this.hasSignedToday);
        sb.append(", rewardCoins=");
        sb.append(this.rewardCoins);
        sb.append(", isMember=");
        return StringBuilders.appendClosing(sb, this.isMember, ")");
    }

    // Default state: 10 reward coins, not signed, not a member.
    public SignInUiState(int mask) {
        this(10, false, false);
    }
}
