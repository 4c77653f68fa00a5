/*
 * Keeps one boolean and, on each invoke, returns ai.a_2.v0 applied to it.
 */
package com.peldavex.ai.compose.feature.teen.view;

public final class TeenModeFlagSupplier implements fj.a_2
{
    public final boolean flag;

    public TeenModeFlagSupplier(boolean z)
    {
        this.flag = z;
    }

    @Override
    public final Object invoke()
    {
        return ai.a_2.v0(flag);
    }

}
