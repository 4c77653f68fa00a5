/*
 * Gson type adapter that reads a boxed Double from a JSON null, number or numeric string and
 * writes a Double back as a JSON number. Any other token, such as an object or boolean, is skipped
 * and then rejected with IllegalArgumentException.
 */
package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class DoubleAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader params) throws IOException {
        double doubleValue;

        Object token = params.peek();
        if(token == JsonToken.NULL){
            params.nextNull();
            return null;
        }else if(token == JsonToken.NUMBER){
            doubleValue = params.nextDouble();
            return doubleValue;
        }else if(token == JsonToken.STRING){
            // A quoted "2.5" gives 2.5 and an empty string gives 0.0. Text that is not a number
            // makes parseDouble throw NumberFormatException.
            String value = params.nextString();
            if (value == null||value.isEmpty()){
                doubleValue = 0.0;
            }else{
                doubleValue = Double.parseDouble(value);
            }
            return doubleValue;
        }
        params.skipValue();
        throw new IllegalArgumentException(("The current parser is of type Double, but the data is of type " + token));
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Double) value);
    }
}
