/*
 * Provides a LifecycleOwner, with a shared static instance, whose lifecycle is the
 * LifecycleRegistry it creates for itself. getLifecycle hands out that same registry, so state
 * changes are made through lifecycleRegistry.
 */
package app.cancel2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleOwnerHolder implements LifecycleOwner {
    public static final LifecycleOwnerHolder instance = new LifecycleOwnerHolder();
    public final LifecycleRegistry lifecycleRegistry;

    public LifecycleOwnerHolder() {
        // The registry is given this as its owner, so it has to be created in the constructor,
        // after the object exists.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
