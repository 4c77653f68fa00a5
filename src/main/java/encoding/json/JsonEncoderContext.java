/*
 * Encodes Java values as JSON through an android.util.JsonWriter over the given BufferedWriter,
 * using encoder maps supplied by the caller. encodeValue decides how to write a value by testing,
 * in order, for null, Number, arrays, Collection, Map, a registered object encoder, a registered
 * value encoder, Enum, and finally the fallback. Registered encoders receive this context and call
 * back into its a, b, c and d methods, which write to the same writer. Nested values therefore
 * recurse through encodeValue and encodeField.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import yb.f_2;
import yb.g_2;

public final class JsonEncoderContext implements yb.e_2, g_2 {
   /**
    * Guarded by checkActive, which throws IllegalStateException when this is false.
    */
   public final boolean active;
   public final JsonWriter writer;
   public final Map<Class<?>, yb.d_2<?>> objectEncoders;
   public final Map<Class<?>, f_2<?>> valueEncoders;
   public final yb.d_2<Object> fallbackEncoder;
   /**
    * When true, encodeField drops fields whose value is null instead of writing a JSON null.
    */
   public final boolean ignoreNullValues;

   public JsonEncoderContext(BufferedWriter out, HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder, boolean ignoreNullValues) {
      this.active = true;
      this.writer = new JsonWriter(out);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNullValues = ignoreNullValues;
   }

   @Override
   public final yb.e_2 a(yb.c_2 descriptor, long value) throws IOException {
      String name = descriptor.a;
      this.checkActive();
      this.writer.name(name);
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final g_2 b(String value) throws IOException {
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final g_2 c(boolean value) throws IOException {
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final yb.e_2 d(yb.c_2 descriptor, Object value) throws IOException {
      String name = descriptor.a;
      this.encodeField(name, value);
      return this;
   }

   /**
    * Writes one value at the writer's current position. The checks below run in a fixed order and
    * a value takes the first that matches, so a Collection class registered in objectEncoders is
    * still written as an array.
    */
   public final JsonEncoderContext encodeValue(Object value) throws IOException {
      JsonWriter jsonWriter;
      if (value == null) {
         jsonWriter = this.writer;
         jsonWriter.nullValue();
      } else {
         // Numbers skip the encoder maps and go straight to the writer, so Integer or Long values
         // never reach a registered encoder.
         if (value instanceof Number) {
            jsonWriter = this.writer;
            jsonWriter.value((Number)value);
            return this;
         }

         // Arrays open a JSON array, except byte arrays, which become a single Base64 string; for
         // example, new byte[]{1, 2, 3} is written as the string AQID.
         if (value.getClass().isArray()) {
            int index;
            JsonWriter elementWriter;
            if (value instanceof byte[]) {
               byte[] bytes = (byte[])value;
               this.checkActive();
               // 2 = Base64.NO_WRAP
               this.writer.value(Base64.encodeToString(bytes, 2));
            } else {
               this.writer.beginArray();
               double[] doubles;
               int length;
               if (value instanceof int[]) {
                  int[] ints = (int[])value;
                  int intLength = ints.length;
                  index = 0;

                  while (true) {
                     if (index >= intLength) {
                        break;
                     }

                     elementWriter = this.writer;
                     int element = ints[index];
                     elementWriter.value(element);
                     ++index;
                  }
               } else if (value instanceof long[]) {
                  long[] longs = (long[])value;
                  length = longs.length;
                  index = 0;

                  while (true) {
                     if (index >= length) {
                        break;
                     }

                     long element = longs[index];
                     this.checkActive();
                     this.writer.value(element);
                     ++index;
                  }
               } else if (value instanceof double[]) {
                  doubles = (double[])value;
                  length = doubles.length;
                  index = 0;

                  while (true) {
                     if (index >= length) {
                        break;
                     }

                     double element = doubles[index];
                     elementWriter = this.writer;
                     elementWriter.value(element);
                     ++index;
                  }
               } else if (value instanceof boolean[]) {
                  boolean[] booleans = (boolean[])value;
                  length = booleans.length;
                  index = 0;

                  while (true) {
                     if (index >= length) {
                        break;
                     }

                     boolean element = booleans[index];
                     elementWriter = this.writer;
                     elementWriter.value(element);
                     ++index;
                  }
               } else if (value instanceof Number[]) {
                  Number[] numbers = (Number[])value;
                  length = numbers.length;
                  index = 0;

                  while (true) {
                     if (index >= length) {
                        break;
                     }

                     this.encodeValue(numbers[index]);
                     ++index;
                  }
               } else {
                  Object[] objects = (Object[])value;
                  length = objects.length;
                  index = 0;

                  while (true) {
                     if (index >= length) {
                        break;
                     }

                     this.encodeValue(objects[index]);
                     ++index;
                  }
               }

               this.writer.endArray();
            }

            return this;
         }

         if (value instanceof Collection) {
            Collection collection = (Collection)value;
            this.writer.beginArray();
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
               value = iterator.next();
               this.encodeValue(value);
            }

            this.writer.endArray();
         } else {
            yb.a_2 objectEncoder;
            yb.a_2 valueEncoder;
            // Maps become JSON objects whose keys must be Strings; a non-String key throws yb.b
            // naming the key and its class. Values go through encodeField, so with
            // ignoreNullValues set, an entry with a null value is left out.
            if (value instanceof Map) {
               Map map = (Map)value;
               this.writer.beginObject();
               Iterator entries = map.entrySet().iterator();

               while (entries.hasNext()) {
                  Entry entry = (Entry)entries.next();
                  value = entry.getKey();

                  try {
                     this.encodeField((String)value, entry.getValue());
                  } catch (ClassCastException e) {
                     throw new yb.b(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", value, value.getClass()), e);
                  }
               }

               this.writer.endObject();
            } else {
               // Encoders are looked up by the value's exact runtime class, so a subclass of a
               // registered type is not matched. An object encoder writes inside an object opened
               // for it, so it must use named writes such as a and d.
               objectEncoder = this.objectEncoders.get(value.getClass());
               if (objectEncoder != null) {
                  this.writer.beginObject();
                  objectEncoder.a(value, this);
                  this.writer.endObject();
               } else {
                  valueEncoder = this.valueEncoders.get(value.getClass());
                  // A value encoder writes the value itself, with no surrounding object; for
                  // example, STRING_ENCODER calls b to write a plain string.
                  if (valueEncoder != null) {
                     valueEncoder.a(value, this);
                  } else if (value instanceof Enum) {
                     String name = ((Enum)value).name();
                     this.checkActive();
                     this.writer.value(name);
                  } else {
                     // With UnsupportedTypeEncoder as the fallback, reaching this branch throws
                     // yb.b naming the type.
                     this.writer.beginObject();
                     this.fallbackEncoder.a(value, this);
                     this.writer.endObject();
                  }
               }
            }
         }
      }

      return this;
   }

   /**
    * Writes a name-value pair inside the current object. When ignoreNullValues is false, a null
    * value still gets its name followed by a JSON null; non-null values go through encodeValue in
    * both modes.
    */
   public final JsonEncoderContext encodeField(String name, Object value) throws IOException {
      if (this.ignoreNullValues) {
         // null fields are left out entirely
         if (value == null) {
            return this;
         } else {
            this.checkActive();
            this.writer.name(name);
            this.encodeValue(value);
            return this;
         }
      } else {
         this.checkActive();
         this.writer.name(name);
         if (value == null) {
            this.writer.nullValue();
            return this;
         } else {
            this.encodeValue(value);
            return this;
         }
      }
   }

   public final void checkActive() {
      if (!this.active) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }
}
