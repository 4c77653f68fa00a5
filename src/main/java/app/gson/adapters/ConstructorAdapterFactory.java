package app.gson.adapters;

import app.gson.InstanceConstructor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Maps; a non-zero mode writes maps with complex keys as arrays of entries.
 */
public final class ConstructorAdapterFactory implements TypeAdapterFactory {
    private final MapTypeAdapterFactory delegate;

    public ConstructorAdapterFactory(InstanceConstructor constructor, int mode) {
        delegate = new MapTypeAdapterFactory(constructor.constructors, mode != 0);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
