package app.gson;

import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.ConstructorConstructor;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Creates the objects that the adapter factories fill: registered instance creators first, then
 * constructors, subject to the reflection filters.
 */
public final class InstanceConstructor {
    public final ConstructorConstructor constructors;
    public final List<ReflectionAccessFilter> filters;

    public InstanceConstructor(Map<Type, InstanceCreator<?>> instanceCreators, List<ReflectionAccessFilter> filters) {
        this.filters = filters;
        this.constructors = new ConstructorConstructor(instanceCreators, true, filters);
    }
}
