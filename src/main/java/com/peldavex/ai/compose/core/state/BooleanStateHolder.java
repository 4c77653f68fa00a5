package com.peldavex.ai.compose.core.state;

import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.s1_2;

public final class BooleanStateHolder {

    /**
     * Initial value is Boolean.TRUE. Only the f_2.d view is kept as a field.
     */
    public final s1_2 enabled = f_2.d(f_2.a(Boolean.TRUE));
}
