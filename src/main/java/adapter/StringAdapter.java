/*
 * Gson type adapter that reads JSON strings, numbers and booleans as Java strings and writes a
 * String back as a JSON string. Null gives null. Objects, arrays and other tokens are skipped and
 * then rejected.
 */
package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class StringAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader params) throws IOException {
        Object token = params.peek();
        // Numbers keep their source text, so 1.50 reads as "1.50" and is not reformatted. Booleans
        // become "true" or "false".
        if (token==JsonToken.STRING||token== JsonToken.NUMBER){
            String str = params.nextString();
            return str;
        }else if(token==JsonToken.BOOLEAN){
            String str = Boolean.toString(params.nextBoolean());
            return str;
        }else if(token ==JsonToken.NULL){
            params.nextNull();
            return null;
        }
        params.skipValue();
        throw new IllegalArgumentException(("The current parser is of type String, but the data is of type " + token));
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((String) value);
    }
}
