/*
 * Gson type adapter that reads a long from a JSON null, number or numeric string and writes a Long
 * as a JSON number. Integral input is parsed directly. Other numeric text goes through BigDecimal,
 * which drops any fraction.
 */
package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class LongAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader params) throws IOException {
        long longValue;

        Object token = params.peek();
        if(token==JsonToken.NULL){
            params.nextNull();
            return null;
        }else if(token==JsonToken.NUMBER){
            // When nextLong fails, for example on 12.5 or 1e3, the token is re-read as text and
            // BigDecimal.longValue gives 12 or 1000. Values outside long range keep only their low
            // 64 bits.
            try{
                longValue = params.nextLong();
                return longValue;
            }catch(NumberFormatException e){
                longValue = new BigDecimal(params.nextString()).longValue();
                return longValue;
            }
        }else if(token==JsonToken.STRING){
            String value = params.nextString();
            // An empty string maps to 0 instead of failing. Text that is not numeric throws
            // NumberFormatException from the BigDecimal constructor.
            if (value == null||value.isEmpty()){
                longValue = 0;
            }else{
                try {
                    longValue = Long.parseLong(value);
                    return longValue;
                }catch (NumberFormatException e){
                    longValue = new BigDecimal(value).longValue();
                }
            }
            return longValue;
        }
        params.skipValue();
    throw new IllegalArgumentException("The current parser is of type Long, but the data is of type " + token);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Long) value);
    }

}
