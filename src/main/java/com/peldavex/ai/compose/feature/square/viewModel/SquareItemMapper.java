/*
 * Turns a list of id and label pairs into filter options, then returns t_2.h2 applied to those
 * options and to a list built from SquareContract.DEFAULT_OPTIONS.
 */
package com.peldavex.ai.compose.feature.square.viewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.t_2;
import kotlin.n_2;
import kotlin.text.p_2;

public final class SquareItemMapper
{
    /**
     * Each element must be an n_2 whose first component is an Integer and whose second is a
     * String, or the casts throw ClassCastException. Options are collected in input order.
     */
    public static final ArrayList buildItems(ArrayList pairs) {
        List list = a.a_2.W0(filters.SquareContract.DEFAULT_OPTIONS);
        ArrayList filterOptions = new ArrayList();
        for (n_2 component1 : (ArrayList<n_2>) pairs) {
            Integer pair = (Integer) component1.component1();
            String x = (String) component1.component2();
            filters.SquareContract.FilterOption filterOption = null;
            if (pair != null) {
                int intValue = pair.intValue();
                // Only positive ids produce an option.
                Integer componentState = intValue > 0 ? Integer.valueOf(intValue) : null;
                if (componentState != null) {
                    String valueOf = String.valueOf(componentState);
                    if (valueOf != null) {
                        // A null label becomes empty, so p_2.P always receives a non-null string.
                        if (x == null) {
                            x = "";
                        }
                        if (!p_2.P(x)) {
                            // Example: the pair (7, "Art") gives FilterOption("7", "Art") when
                            // p_2.P returns false, while (0, "Art") and (null, "Art") add nothing.
                            filterOption = new filters.SquareContract.FilterOption(valueOf, x);
                        }
                        else {
                            filterOption = null;
                        }
                    }
                }
            }
            if (filterOption != null) {
                filterOptions.add(filterOption);
            }
        }
        return t_2.h2(filterOptions, list);
    }
}
