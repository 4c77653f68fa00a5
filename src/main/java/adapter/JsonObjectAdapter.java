/*
 * Gson type adapter that maps JSON objects to org.json JSONObject by converting through text in
 * both directions. Reading parses the next element as a Gson tree and rebuilds it as a JSONObject.
 * Writing parses the object's text with the shared RepositoryResult helper and writes the
 * resulting element.
 */
package adapter;

import app.gson.adapters.AdapterDefaults;
import app.gson.adapters.RepositoryResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectAdapter extends TypeAdapter {
    public static final RepositoryResult jsonHelper  = AdapterDefaults.JSON_HELPER;

    @Override
    public  final Object read(JsonReader cp) throws IOException{
        JsonElement jsonElement = RepositoryResult.parseElement(cp);
            // Non-object elements, including arrays, primitives and null, give null. A
            // JSONException from the rebuild is printed and also gives null.
            if (jsonElement instanceof JsonObject) {
                try {
                    return new JSONObject(jsonElement.toString());
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        return null;
    }

    @Override
    public final void write(JsonWriter mapper, Object value) throws IOException{
        String json;
        if (value == null) {
            mapper.nullValue();
        } else {
            json = (((JSONObject)value).toString());
            // The object is emitted as a nested JSON structure, not as an escaped string, because
            // its text is parsed first.
            RepositoryResult.writeElement((JsonElement) jsonHelper.read(new JsonReader(new StringReader(json))), mapper);
        }
    }
}
