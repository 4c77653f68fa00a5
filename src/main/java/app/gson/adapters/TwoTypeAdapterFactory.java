/*
 * Gson factory that hands out one shared adapter when the requested raw class is exactly either
 * configured class, and null otherwise so Gson keeps searching.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class TwoTypeAdapterFactory implements TypeAdapterFactory {
  public final TypeAdapter typeAdapter;
  public final Class baseType;
  public final Class subType;
  public TwoTypeAdapterFactory(Class baseType, Class subType, TypeAdapter typeAdapter) {
    this.baseType = baseType;
    this.subType = subType;
    this.typeAdapter = typeAdapter;
  }
  @Override
  public final <T1> TypeAdapter<T1> create(Gson gson, TypeToken<T1> typeInfo) {
    Class<? super T1> cls = typeInfo.getRawType();
    // Both checks compare identity, so a class between baseType and subType in the hierarchy, or
    // any other subclass, gets no adapter.
    if (cls != baseType && cls != subType)
      return null;
    return (TypeAdapter<T1>)typeAdapter;
  }
  @Override
  public final String toString() {
    // Lists subType before baseType, joined by a plus sign.
    return "Factory[type="+subType.getName()+"+"+baseType.getName()+",adapter="+typeAdapter+"]";
  }
}
