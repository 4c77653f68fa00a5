/*
 * Gson type adapter that turns a JSON null, number or numeric string into a BigDecimal and writes
 * a BigDecimal back as a JSON number. Reading peeks at the next token to choose a branch. Any
 * other token is consumed and then rejected.
 */
package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class BigDecimalAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader params) throws IOException {
        BigDecimal bigDecimal;

        // Peeking does not consume the token, so each branch has to consume the value itself.
        Object token = params.peek();
        if(token== JsonToken.NULL){
            params.nextNull();
            return null;
        }else if(token == JsonToken.NUMBER || token == JsonToken.STRING){
            // Numbers are read as text, so no precision is lost through a double. An empty string
            // gives zero instead of failing.
            String value = params.nextString();
            if (value == null||value.isEmpty())
                bigDecimal = new BigDecimal(0);
            else
                bigDecimal = new BigDecimal(value);
            return bigDecimal;
        }
        // The bad value is skipped before the throw, which leaves the reader positioned after it.
        params.skipValue();
    throw new IllegalArgumentException(("The current parser is of type BigDecimal, but the data is of type " + token));
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((BigDecimal) value);
    }
}
