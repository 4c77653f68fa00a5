package app.json;

import com.google.gson.e_2;
import com.google.gson.f_2;
import com.google.gson.s_2;
import com.google.gson.x_2;

import ai.ComposeColorUtils;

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
    public static final CopyOnWriteArrayList<x_2> typeAdapterFactories = new CopyOnWriteArrayList<>();
    /**
     * Thread-Safe (CopyOnWriteArrayList / ConcurrentHashMap)
     */
    public static final CopyOnWriteArrayList<s_2> typeHierarchyFactories = new CopyOnWriteArrayList<>();
    public static final JsonExcluder excluder = new JsonExcluder();
    /**
     * volatile is required for the double-checked locking in getGson. Without it, another thread
     * could see a reference to a partly built instance.
     */
    public static volatile e_2 gson;
    public static ComposeColorUtils colorUtils;

    public static e_2 getGson() {
        // Double-checked lazy creation of the shared instance.
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    f_2 builder = createGsonBuilder();
                    // The builder is read only once. Factories added to typeAdapterFactories after
                    // the first getGson call do not reach this cached instance.
                    gson = new e_2(builder);
                }
            }
        }
        return gson;
    }

    /**
     * Builds a new instance of {@code f_2}.
     *
     * @return new instance of {@code f_2}
     */
    public static f_2 createGsonBuilder() {
        f_2 builder = new f_2();
        // One InstanceConstructor is shared by every factory below, so all of them create objects
        // the same way.
        InstanceConstructor constructorConstructor = new InstanceConstructor(cache, typeHierarchyFactories);
        if (excluder != null) {
            builder.l = excluder;
        }

        // builtin type adapters
        builder.e.add(new ExactTypeAdapterFactory(String.class, new StringAdapter()));
        // Each two-type factory covers both the primitive and the boxed class, for example int and
        // Integer.
        builder.e.add(new TwoTypeAdapterFactory(boolean.class, Boolean.class, new BooleanAdapter()));
        builder.e.add(new TwoTypeAdapterFactory(int.class, Integer.class, new IntegerAdapter()));
        builder.e.add(new TwoTypeAdapterFactory(long.class, Long.class, new LongAdapter()));
        builder.e.add(new TwoTypeAdapterFactory(float.class, Float.class, new FloatAdapter()));
        builder.e.add(new TwoTypeAdapterFactory(double.class, Double.class, new DoubleAdapter()));
        builder.e.add(new ExactTypeAdapterFactory(BigDecimal.class, new BigDecimalAdapter()));
        builder.e.add(new BasicAdapterFactory(constructorConstructor));

        // IDENTITY keeps Java field names unchanged as JSON keys.
        builder.e.add(new ReflectionAdapterFactory(constructorConstructor, com.google.gson.FieldNamingPolicy.IDENTITY, com.google.gson.internal.b.c));
        builder.e.add(new ConstructorAdapterFactory(constructorConstructor, 1));
        builder.e.add(new ExactTypeAdapterFactory(JSONObject.class, new JsonObjectAdapter()));
        builder.e.add(new ExactTypeAdapterFactory(JSONArray.class, new JsonArrayAdapter()));
        // Custom factories are added last, after all the built-in ones. Iterating a
        // CopyOnWriteArrayList walks a snapshot, so a concurrent add cannot throw
        // ConcurrentModificationException.
        for (x_2 typeAdapterFactory : typeAdapterFactories) {
            // A null entry throws NullPointerException and aborts the whole build.
            Objects.requireNonNull(typeAdapterFactory);
            builder.e.add(typeAdapterFactory);
        }
        return builder;
    }
}
