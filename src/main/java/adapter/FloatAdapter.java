package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import jsonstream.CaseChatRepository;
import jsonstream.CaseDraftMapper;
import jsonstream.ParseFailure;
import jsonstream.TokenType;

public class FloatAdapter extends TypeAdapter {

    @Override
    public final Object read(CaseChatRepository params) throws ParseFailure {
        Float floatValue;
        Object token = params.peek();
        if(token==TokenType.NULL){
            params.nextNull();
            return null;
        }else if(token==TokenType.NUMBER){
            // The value is read as a double and then narrowed. Values beyond float range become
            // infinity, and extra digits are rounded to the nearest float.
            floatValue = (float) params.nextDouble();
            return floatValue;
        }else if(token==TokenType.STRING){
            String val = params.nextString();
            // An empty string yields 0. Float.parseFloat throws NumberFormatException on
            // non-numeric text.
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
    public final void write(CaseDraftMapper out, Object value) throws IOException {
        out.value((Float) value);
    }
}
