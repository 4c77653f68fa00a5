/*
 * Keeps one process-wide Gson and the registries used to build it. getGson builds it on the first
 * call from createGsonBuilder. That builder adds the excluder, fixed adapters for strings,
 * primitives and their boxed types, BigDecimal and org.json types, and basic, reflection and
 * constructor factories. It then appends every factory in typeAdapterFactories. Factories added
 * after the first getGson call never reach the cached instance; only a fresh createGsonBuilder
 * picks them up.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapterFactory;

import callback.ComposeColorUtils;

import app.form.JsonExcluder;
import app.gson.InstanceConstructor;
import app.gson.adapters.ConstructorAdapterFactory;
import app.gson.adapters.ExactTypeAdapterFactory;
import app.gson.adapters.TwoTypeAdapterFactory;
import app.gson.factories.BasicAdapterFactory;
import app.gson.factories.ReflectionAdapterFactory;
import adapter.BigDecimalAdapter;
import app.gson.types.BooleanAdapter;
import adapter.DoubleAdapter;
import adapter.FloatAdapter;
import adapter.IntegerAdapter;
import adapter.JsonArrayAdapter;
import adapter.JsonObjectAdapter;
import adapter.LongAdapter;
import adapter.StringAdapter;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GsonProvider {
    /**
     * Thread-Safe (CopyOnWriteArrayList / ConcurrentHashMap)
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>(0);
    /**
     * Thread-Safe (CopyOnWriteArrayList / ConcurrentHashMap)
     */
    public static final CopyOnWriteArrayList<TypeAdapterFactory> typeAdapterFactories = new CopyOnWriteArrayList<>();
    /**
     * Thread-Safe (CopyOnWriteArrayList / ConcurrentHashMap)
     */
    public static final CopyOnWriteArrayList<ReflectionAccessFilter> typeHierarchyFactories = new CopyOnWriteArrayList<>();
    public static final JsonExcluder excluder = new JsonExcluder();
    /**
     * volatile, so a thread reading it outside the lock in getGson sees the reference only after
     * it is fully assigned.
     */
    public static volatile Gson gson;
    public static ComposeColorUtils jsonCallback;

    public static Gson getGson() {
        // Double-checked lazy creation of the shared instance.
        if (gson == null) {
            synchronized (GsonProvider.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (gson == null) {
                    GsonBuilder builder = createGsonBuilder();
                    gson = builder.create();
                }
            }
        }
        return gson;
    }

    /**
     * Builds a new instance of {@code GsonBuilder}.
     *
     * @return new instance of {@code GsonBuilder}
     */
    public static GsonBuilder createGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        // One InstanceConstructor is shared by the basic, reflection and constructor factories
        // below.
        InstanceConstructor constructorConstructor = new InstanceConstructor(cache, typeHierarchyFactories);
        if (excluder != null) {
            builder.setExclusionStrategies(excluder);
        }

        // builtin type adapters
        builder.registerTypeAdapterFactory(new ExactTypeAdapterFactory(String.class, new StringAdapter()));
        // Each two-type factory maps both a primitive and its boxed class to one adapter. Example:
        // int and Integer both use IntegerAdapter.
        builder.registerTypeAdapterFactory(new TwoTypeAdapterFactory(boolean.class, Boolean.class, new BooleanAdapter()));
        builder.registerTypeAdapterFactory(new TwoTypeAdapterFactory(int.class, Integer.class, new IntegerAdapter()));
        builder.registerTypeAdapterFactory(new TwoTypeAdapterFactory(long.class, Long.class, new LongAdapter()));
        builder.registerTypeAdapterFactory(new TwoTypeAdapterFactory(float.class, Float.class, new FloatAdapter()));
        builder.registerTypeAdapterFactory(new TwoTypeAdapterFactory(double.class, Double.class, new DoubleAdapter()));
        builder.registerTypeAdapterFactory(new ExactTypeAdapterFactory(BigDecimal.class, new BigDecimalAdapter()));
        builder.registerTypeAdapterFactory(new BasicAdapterFactory(constructorConstructor));

        // Identity naming keeps JSON keys the same as Java field names, and Gson's default
        // Excluder is applied.
        builder.registerTypeAdapterFactory(new ReflectionAdapterFactory(constructorConstructor, com.google.gson.FieldNamingPolicy.IDENTITY, com.google.gson.internal.Excluder.DEFAULT));
        builder.registerTypeAdapterFactory(new ConstructorAdapterFactory(constructorConstructor, 1));
        builder.registerTypeAdapterFactory(new ExactTypeAdapterFactory(JSONObject.class, new JsonObjectAdapter()));
        builder.registerTypeAdapterFactory(new ExactTypeAdapterFactory(JSONArray.class, new JsonArrayAdapter()));
        // GsonBuilder gives later-registered factories priority, so these extra factories are
        // consulted before the built-ins above.
        for (TypeAdapterFactory typeAdapterFactory : typeAdapterFactories) {
            // A null entry throws NullPointerException here, which aborts the whole build and so
            // also getGson.
            Objects.requireNonNull(typeAdapterFactory);
            builder.registerTypeAdapterFactory(typeAdapterFactory);
        }
        return builder;
    }
}
