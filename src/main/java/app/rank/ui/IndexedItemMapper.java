/*
 * Turns a position into a mapped list element, so callers can pass indexes instead of items.
 */
package app.rank.ui;

import app.casedb.CaseLambdaDispatcher;

import fj.l_2;

import java.util.List;

public final class IndexedItemMapper implements l_2 {
    public final CaseLambdaDispatcher mapper;
    public final List items;

    public IndexedItemMapper(CaseLambdaDispatcher mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // A non-Number index fails the cast, and an out-of-range index fails in get.
        Object item = this.items.get(((Number) index).intValue());
        return mapper.invoke(item);
    }
}
