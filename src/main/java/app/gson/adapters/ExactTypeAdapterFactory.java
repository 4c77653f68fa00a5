/*
 * Gson factory that returns one fixed adapter only when the requested raw class is exactly the
 * configured class; subclasses and all other types get null, so Gson goes on to its next factory.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter typeAdapter;
    public final Class type;
    public ExactTypeAdapterFactory(Class type, TypeAdapter typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }
    @Override
    public final <T1> TypeAdapter<T1> create(Gson gson, TypeToken<T1> typeInfo) {
        // Identity check on the raw type: List<String> and List<Integer> both match List.class,
        // while ArrayList does not.
        if (typeInfo.getRawType() == type)
            return (TypeAdapter<T1>)typeAdapter;
        return null;
    }
    @Override
    public final String toString() {
        return "Factory[type="+type.getName()+",adapter="+typeAdapter+"]";
    }
}
