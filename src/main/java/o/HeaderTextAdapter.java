/*
 * Converts HeaderText to and from an index-keyed JSON object in the same pattern as ConfigAdapter.
 * write always emits scale, visible, level and offset, and leaves out title when it is null. read
 * takes each key's index from the FieldIndexReader, fills the matching field and skips any key it
 * does not recognise.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HeaderTextAdapter extends TypeAdapter implements GsonAdapterMarker {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private JsonIntWriter indexWriter;

    public HeaderTextAdapter(Gson gson, FieldIndexReader indexReader, JsonIntWriter indexWriter) {
        super();
        this.gson = gson;
        this.fieldIndexReader = indexReader;
        this.indexWriter = indexWriter;
    }

    @Override
    public final void write(JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        HeaderText input = (HeaderText)value;
        Gson gson = this.gson;
        JsonIntWriter inWriter = this.indexWriter;
        out.beginObject();
        inWriter.writeFieldName(out, 20);
        // Unlike visible and level, the two floats are written through the adapter
        // RuntimeTypeAdapterResolver returns for float.class and the value, not through out.value.
        RuntimeTypeAdapterResolver.resolve(gson, float.class, input.scale).write(out, input.scale);

        if (input.title != null) {
            inWriter.writeFieldName(out, 27);
            out.value(input.title);
        }

        inWriter.writeFieldName(out, 82);
        out.value(input.visible);
        inWriter.writeFieldName(out, 54);
        out.value(input.level);
        inWriter.writeFieldName(out, 105);
        RuntimeTypeAdapterResolver.resolve(gson, float.class, input.offset).write(out, input.offset);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        // Absent or null keys leave scale, visible, level and offset at their Java defaults and
        // title at null.
        HeaderText result = new HeaderText();
        Gson gson = this.gson;
        FieldIndexReader fieldReader = this.fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // Field names are resolved to indices of the shared name table
            int resolvedKey = fieldReader.readFieldIndex(in);
            // The read keys are a separate numbering from the write indices: scale is written
            // under 20 but matched here as 50, the same pair RgbValuesAdapter uses for green.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (resolvedKey) {
                default:
                    in.skipValue();
                    break;

                // A null token is consumed and scale keeps its default; a non-null one is read by
                // Gson's Float adapter and unboxed.
                case 50:
                    if (hasValue) {
                        result.scale = gson.getAdapter(Float.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                // A boolean token becomes "true" or "false"; any other scalar is taken through
                // nextString.
                case 67:
                    if (!hasValue) {
                        in.nextNull();
                        result.title = null;
                    } else {
                        result.title = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                case 87:
                    if (hasValue) {
                        result.visible = gson.getAdapter(Boolean.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                // nextInt rejects fractional or out-of-range numbers such as 2.5, and the
                // NumberFormatException is rethrown as JsonSyntaxException.
                case 105:
                    if (hasValue) {
                        try {
                            result.level = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                // This is the last case, so falling out after nextNull needs no break.
                case 41:
                    if (hasValue) {
                        result.offset = gson.getAdapter(Float.class).read(in);
                        break;
                    }
                    in.nextNull();
            }
        }

        // Consumes the closing brace so the caller's reader continues after this object.
        in.endObject();
        return result;
    }
}
