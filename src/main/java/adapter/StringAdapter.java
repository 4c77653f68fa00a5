package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import jsonstream.CaseChatRepository;
import jsonstream.CaseDraftMapper;
import jsonstream.ParseFailure;
import jsonstream.TokenType;

public class StringAdapter extends TypeAdapter {

    @Override
    public final Object read(CaseChatRepository params) throws ParseFailure {
        Object token = params.peek();
        // Numbers come back as their literal text and booleans as "true" or "false", so string
        // fields accept loosely typed values.
        if (token==TokenType.STRING||token== TokenType.NUMBER){
            String str = params.nextString();
            return str;
        }else if(token==TokenType.BOOLEAN){
            String str = Boolean.toString(params.nextBoolean());
            return str;
        }else if(token ==TokenType.NULL){
            params.nextNull();
            return null;
        }
        // Arrays and objects are skipped, then rejected with IllegalArgumentException.
        params.skipValue();
        throw new IllegalArgumentException(("The current parser is of type String, but the data is of type " + token));
    }

    @Override
    public final void write(CaseDraftMapper out, Object value) throws IOException {
        out.value((String) value);
    }
}
