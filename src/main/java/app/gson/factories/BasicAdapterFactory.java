package app.gson.factories;

import app.gson.InstanceConstructor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Collections.
 */
public final class BasicAdapterFactory implements TypeAdapterFactory {
    private final CollectionTypeAdapterFactory delegate;

    public BasicAdapterFactory(InstanceConstructor constructor) {
        delegate = new CollectionTypeAdapterFactory(constructor.constructors);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
