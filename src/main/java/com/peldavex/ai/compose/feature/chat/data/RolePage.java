/*
 * Pairs a page of Suspect roles with a more-pages flag and gives the pair value equality over both
 * fields.
 */
package com.peldavex.ai.compose.feature.chat.data;

import java.util.ArrayList;

import com.peldavex.ai.compose.feature.chat.model.Suspect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分页结果：角色列表 + 是否还有下一页
 */
public final class RolePage
{
    @NotNull
    public final ArrayList<Suspect> roles;
    public final boolean hasMore;

    public RolePage(@NotNull ArrayList<Suspect> roles, boolean hasMore) {
        // The list is stored as passed, not copied, so later changes by the caller show up here
        // and change equals and hashCode.
        this.roles = roles;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof RolePage) {
                RolePage other2 = (RolePage) other;
                if (roles.equals(other2.roles) && hasMore == other2.hasMore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = roles.hashCode() * 31;
        // Boolean.hashCode is 1231 for true and 1237 for false, so an empty list (hash 1) with
        // hasMore true hashes to 31 + 1231 = 1262.
        return Boolean.hashCode(hasMore) + result;
    }

    @NotNull
    @Override
    public final String toString() {
        return "RolePage(roles=" + roles + ", hasMore=" + hasMore + ")";
    }
}
