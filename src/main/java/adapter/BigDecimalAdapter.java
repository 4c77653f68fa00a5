package adapter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;

import jsonstream.CaseChatRepository;
import jsonstream.CaseDraftMapper;
import jsonstream.ParseFailure;
import jsonstream.TokenType;

public class BigDecimalAdapter extends TypeAdapter {

    @Override
    public final Object read(CaseChatRepository params) throws ParseFailure {
        BigDecimal bigDecimal;

        Object token = params.peek();
        if(token== TokenType.NULL){
            params.nextNull();
            return null;
        }else if(token == TokenType.NUMBER || token == TokenType.STRING){
            String value = params.nextString();
            if (value == null||value.isEmpty())
                bigDecimal = new BigDecimal(0);
            else
                bigDecimal = new BigDecimal(value);
            return bigDecimal;
        }
        // The unsupported value is skipped before the throw.
        params.skipValue();
    throw new IllegalArgumentException(("The current parser is of type BigDecimal, but the data is of type " + token));
    }

    @Override
    public final void write(CaseDraftMapper out, Object value) throws IOException {
        out.value((BigDecimal) value);
    }
}
