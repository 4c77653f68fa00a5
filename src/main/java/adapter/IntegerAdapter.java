/*
 * Gson type adapter that reads an int from a JSON null, number or numeric string and writes an
 * Integer as a JSON number. Fractional input is accepted and truncated toward zero rather than
 * rejected.
 */
package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class IntegerAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader params) throws IOException {
        int m;

        Object token = params.peek();
        if (token == JsonToken.NULL) {
            params.nextNull();
            return null;
        } else if (token == JsonToken.NUMBER) {
            // nextInt rejects values such as 3.7 or values beyond int range. The fallback re-reads
            // the same token as a double and casts it, so 3.7 gives 3, and values out of range
            // saturate at Integer.MAX_VALUE or MIN_VALUE.
            try {
                m = params.nextInt();
                return m;
            } catch (NumberFormatException e) {
                m = (int) params.nextDouble();
                return m;
            }
        } else if (token == JsonToken.STRING) {
            String val = params.nextString();
            if (val == null || val.isEmpty()) {
                m = 0;
            } else {
                // A string such as "12.9" fails parseInt and goes through BigDecimal, then double,
                // giving 12. Text that is not a number at all still throws NumberFormatException
                // from the BigDecimal constructor.
                try {
                    m = Integer.parseInt(val);
                    return m;
                } catch (NumberFormatException ex) {
                    m = (int) new BigDecimal(val).doubleValue();
                    return m;
                }
            }
            return m;
        }
        params.skipValue();
        throw new IllegalArgumentException("The current parser is of type Integer, but the data is of type " + token);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Integer) value);
    }
}
