/*
 * Converts ValueHolder to and from an index-keyed JSON object holding a count and two nested
 * values: a ChannelGroup array and an ItemInfo. write leaves out the nested values when they are
 * null and hands them to the adapters RuntimeTypeAdapterResolver returns. read passes them to
 * Gson's adapters for the declared types, so those adapters decide the inner format.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ItemGroupAdapter extends TypeAdapter implements GsonAdapterMarker {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private JsonIntWriter indexWriter;

    public ItemGroupAdapter(Gson gson, FieldIndexReader indexReader, JsonIntWriter indexWriter) {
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

        ValueHolder input = (ValueHolder)value;
        Gson gson = this.gson;
        JsonIntWriter inWriter = this.indexWriter;
        out.beginObject();

        // When channels is null the key is absent, and read leaves the field null from the fresh
        // ValueHolder.
        if (input.channels != null) {
            inWriter.writeFieldName(out, 92);
            RuntimeTypeAdapterResolver.resolve(gson, ChannelGroup[].class, input.channels).write(out, input.channels);
        }

        // count has no null form, so it is written on every call.
        inWriter.writeFieldName(out, 88);
        out.value(input.count);

        if (input.info != null) {
            inWriter.writeFieldName(out, 6);
            RuntimeTypeAdapterResolver.resolve(gson, ItemInfo.class, input.info).write(out, input.info);
        }

        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        ValueHolder result = new ValueHolder();
        Gson gson = this.gson;
        FieldIndexReader fieldReader = this.fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // Field names are resolved to indices of the shared name table
            int resolvedKey = fieldReader.readFieldIndex(in);
            // peek does not consume; each case takes the value exactly once before the next key is
            // read.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (resolvedKey) {
                default:
                    in.skipValue();
                    break;

                // count is written under 88 but matched here as 60. A JSON null leaves it at 0,
                // and a non-integer such as 1.5 becomes a JsonSyntaxException.
                case 60:
                    if (hasValue) {
                        try {
                            result.count = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                // The nested object is parsed by the adapter Gson holds for ItemInfo. A null token
                // sets info to null explicitly, overriding any earlier duplicate key.
                case 80:
                    if (!hasValue) {
                        in.nextNull();
                        result.info = null;
                    } else
                        result.info = gson.getAdapter(ItemInfo.class).read(in);
                    break;

                // This is the last case, so no break is needed; the array adapter reads the whole
                // JSON array, one ChannelGroup per element.
                case 79:
                    if (!hasValue) {
                        in.nextNull();
                        result.channels = null;
                    } else
                        result.channels = gson.getAdapter(ChannelGroup[].class).read(in);
            }
        }

        // Consumes the closing brace so the enclosing reader continues after this object.
        in.endObject();
        return result;
    }
}
