/*
 * Function object that calls CreatorScreenKt.CreatorContent again with the values captured at
 * construction: the creator, style resource, load status, tags, three selection flags and five
 * callbacks. It passes on the composer it is invoked with.
 */
package com.peldavex.ai.compose.feature.creator.view;

import com.peldavex.ai.compose.feature.creator.model.CreatorInfo;

import fj.p_2;

import java.util.List;

import kotlin.Unit;

import app.state3.LoadStatus;
import app.state3.Resource;

public final class CreatorScreenLambda implements p_2 {
    public final CreatorInfo creator;
    public final Resource style;
    public final LoadStatus status;
    public final List tags;
    public final boolean selectable;
    public final boolean selected;
    public final boolean enabled;
    public final fj.l_2 onClick;
    public final fj.a_2 onFollow;
    public final fj.a_2 onShare;
    public final fj.a_2 onReport;
    public final fj.a_2 onMore;

    /**
     * The trailing changed argument is not stored; invoke always derives the flags from 1 through
     * h.a.
     */
    public CreatorScreenLambda(CreatorInfo creator, Resource style, LoadStatus status, List tags, boolean selectable, boolean selected, boolean enabled, fj.l_2 onClick, fj.a_2 onFollow,
            fj.a_2 onShare, fj.a_2 onReport, fj.a_2 onMore, int changed) {
        this.creator = creator;
        this.style = style;
        this.status = status;
        this.tags = tags;
        this.selectable = selectable;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onFollow = onFollow;
        this.onShare = onShare;
        this.onReport = onReport;
        this.onMore = onMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a composer and the second an Integer; if either cast fails,
        // it throws before CreatorContent runs.
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.h.a(1);
        CreatorScreenKt.CreatorContent(this.creator, this.style, this.status, this.tags, this.selectable, this.selected, this.enabled, this.onClick, this.onFollow, this.onShare, this.onReport, this.onMore, composer, flags);
        return Unit.INSTANCE;
    }
}
