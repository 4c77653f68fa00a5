/*
 * Gson type adapter for Float with the same token rules as DoubleAdapter. Null stays null, numbers
 * and numeric strings are converted, and other tokens are skipped and rejected.
 */
package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class FloatAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader params) throws IOException {
        Float floatValue;
        Object token = params.peek();
        if(token==JsonToken.NULL){
            params.nextNull();
            return null;
        }else if(token==JsonToken.NUMBER){
            // The number is parsed as a double and then narrowed, so digits beyond float precision
            // are rounded to the nearest float.
            floatValue = (float) params.nextDouble();
            return floatValue;
        }else if(token==JsonToken.STRING){
            String val = params.nextString();
            // An empty string maps to 0. Non-numeric text makes parseFloat throw
            // NumberFormatException.
            if (val == null||val.isEmpty())
                floatValue = (float) 0.0;
            else
                floatValue=Float.parseFloat(val);
            return floatValue;
        }
        params.skipValue();
        throw new IllegalArgumentException(("The current parser is of type Float, but the data is of type " + token));
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Float) value);
    }
}
