package com.peldavex.ai.compose.feature.mine.viewModel;

/**
 * Value type: equals, hashCode and toString all use both fields.
 */
public final class SignResult {

    public final int rewardCoins;

    public final boolean isMember;

    public SignResult(int rewardCoins, boolean isMember) {
        this.rewardCoins = rewardCoins;
        this.isMember = isMember;
    }

    /** Coins this sign-in earned (the sign-result dialog reads it as coins). */
    public final int getCoins() {
        return this.rewardCoins;
    }

    /** Whether the user is a member (the sign-result dialog reads it as isVip). */
    public final boolean isVip() {
        return this.isMember;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignResult)) {
            return false;
        }
        SignResult signResult = (SignResult) obj;
        if (this.rewardCoins != signResult.rewardCoins) {
            return false;
        }
        return this.isMember == signResult.isMember;
    }

    @Override
    public final int hashCode() {
        // Example: 10 coins and member gives 10 * 31 + 1231 = 1541.
        return Boolean.hashCode(this.isMember) + (Integer.hashCode(this.rewardCoins) * 31);
    }

    @Override
    public final String toString() {
        return "SignResult(rewardCoins=" + this.rewardCoins + ", isMember=" + this.isMember + ")";
    }
}
