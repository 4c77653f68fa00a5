package app.gson.adapters;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes plain Gson JSON trees (JsonElement).
 */
public final class RepositoryResult extends TypeAdapter<JsonElement> {

    public static JsonElement parseElement(JsonReader reader) {
        return Streams.parse(reader);
    }

    public static void writeElement(JsonElement element, JsonWriter writer) throws IOException {
        Streams.write(element, writer);
    }

    @Override
    public JsonElement read(JsonReader in) throws IOException {
        return TypeAdapters.JSON_ELEMENT.read(in);
    }

    @Override
    public void write(JsonWriter out, JsonElement value) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(out, value);
    }
}
