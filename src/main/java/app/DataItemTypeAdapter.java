/*
 * Serializes DataItem to JSON and back through Gson's streaming API, with property names handled
 * as numeric ids instead of strings. write gets each name from JsonIntWriter.writeFieldName, and
 * read asks FieldIdReader for the id of each name and switches on it. Text fields may be absent or
 * null, int fields are always written, and unknown ids are skipped so that extra properties do not
 * fail a read.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DataItemTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private FieldIdReader fieldIdReader;
    private JsonIntWriter intWriter;
    private Gson gson;

    public DataItemTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonIntWriter intWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value)
            throws IOException {
        // A null item becomes a JSON null, which read turns back into a null result.
        if (value == null) {
            writer.nullValue();
            return;
        }
        DataItem item = (DataItem) value;
        JsonIntWriter intWriter = this.intWriter;
        writer.beginObject();
        // A null text field is left out entirely, so a read of this output keeps whatever the new
        // DataItem starts with.
        if (item.primaryText != null) {
            intWriter.writeFieldName(writer, 17);
            writer.value(item.primaryText);
        }
        intWriter.writeFieldName(writer, 18);
        // Int fields are written every time, and boxing selects the writer.value(Number) overload.
        writer.value(Integer.valueOf(item.primaryValue));
        if (item.secondaryText != null) {
            intWriter.writeFieldName(writer, 65);
            writer.value(item.secondaryText);
        }
        intWriter.writeFieldName(writer, 81);
        writer.value(Integer.valueOf(item.secondaryValue));
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so that the reader sits past this value for the caller.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DataItem item = new DataItem();
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Property names are mapped to numeric ids
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            // Each case must consume its value exactly once, through a next call or nextNull, or
            // the next readFieldId would land on a value instead of a name.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 6:
                    if (hasValue) {
                        // A boolean token is kept as text, so true becomes "true"; Gson's
                        // nextString also returns a number token as its literal text.
                        item.primaryText = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        item.primaryText = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 46:
                    if (hasValue) {
                        item.secondaryText = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        item.secondaryText = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 55:
                    if (hasValue) {
                        try {
                            // nextInt throws NumberFormatException for values that do not fit an
                            // int, such as 1.5, and that exception is rethrown as
                            // JsonSyntaxException.
                            item.primaryValue = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // An explicit null for an int leaves the field at the value the new
                        // DataItem began with.
                        jsonReader.nextNull();
                        break;
                    }
                case 57:
                    if (hasValue) {
                        try {
                            item.secondaryValue = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                // skipValue consumes an entire nested object or array as well.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return item;
    }
}
