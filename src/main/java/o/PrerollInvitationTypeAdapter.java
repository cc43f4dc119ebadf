/*
 * Converts PrerollInvitation objects to and from JSON for Gson, carrying one boolean field.
 * Writing emits an object whose single name comes from intWriter for id 32. Reading maps each
 * incoming name to an id through fieldIdReader and fills the field only for id 92.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PrerollInvitationTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private JsonIntWriter intWriter;
    private Gson gson;
    private FieldIdReader fieldIdReader;

    public PrerollInvitationTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonIntWriter intWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        PrerollInvitation data;

        // A null object is written as JSON null rather than as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        data = (PrerollInvitation) value;
        JsonWriter localWriter = out;
        JsonIntWriter writer = this.intWriter;
        localWriter.beginObject();
        writer.writeName(localWriter, 32);
        localWriter.value(data.value);
        localWriter.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed and returned as null, so the reader ends up positioned
        // after it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        PrerollInvitation data = new PrerollInvitation();
        Gson localGson = this.gson;
        FieldIdReader fieldRead = this.fieldIdReader;
        reader.beginObject();
        while (reader.hasNext()) {
            boolean jsonToken;
            int fieldIdInt = fieldRead.readFieldId(reader);
            // Null-ness is checked first because the value must be consumed on every branch: by
            // the Boolean adapter, by nextNull, or by skipValue.
            if (reader.peek() != JsonToken.NULL) {
                jsonToken = true;
            } else {
                jsonToken = false;
            }

            // Only field id 92 is mapped; any other field is skipped.
            if (fieldIdInt != 92) {
                reader.skipValue();
            } else if (jsonToken) {
                // If id 92 appears more than once, each occurrence is read and the last one wins.
                TypeAdapter<Boolean> localTypeAdapter = localGson.getAdapter(Boolean.class);
                data.value = (Boolean) localTypeAdapter.read(reader);
            } else {
                // An explicit null leaves data.value unchanged.
                reader.nextNull();
            }
        }
        reader.endObject();

        return data;
    }
}
