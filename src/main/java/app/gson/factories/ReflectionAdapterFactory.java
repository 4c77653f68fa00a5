package app.gson.factories;

import app.gson.InstanceConstructor;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The app's objects, field by field, named by the naming policy.
 */
public final class ReflectionAdapterFactory implements TypeAdapterFactory {
    private final ReflectiveTypeAdapterFactory delegate;

    public ReflectionAdapterFactory(InstanceConstructor constructor, FieldNamingStrategy naming, Excluder excluder) {
        delegate = new ReflectiveTypeAdapterFactory(constructor.constructors, naming, excluder,
                new JsonAdapterAnnotationTypeAdapterFactory(constructor.constructors), constructor.filters);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Maps, collections and platform classes are left to their own adapters.
        Class<?> raw = type.getRawType();
        String name = raw.getName();
        if (java.util.Map.class.isAssignableFrom(raw) || java.util.Collection.class.isAssignableFrom(raw)
                || name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.")) {
            return null;
        }
        return delegate.create(gson, type);
    }
}
