/*
 * Converts RgbValues to and from an index-keyed JSON object: three float channels, an int alpha
 * and bit count, an opaque flag and an optional alias. write emits every field except a null
 * alias, passing the floats through the adapter RuntimeTypeAdapterResolver returns. read maps each
 * key through the FieldIndexReader, fills the matching field and skips any other key. Where
 * positions coincide, the numbers match HeaderTextAdapter's: written 20, 27, 82, 54 and 105 are
 * read as 50, 67, 87, 105 and 41 in both adapters.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RgbValuesAdapter extends TypeAdapter implements GsonAdapterMarker {
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    private JsonIntWriter indexWriter;

    public RgbValuesAdapter(Gson gson, FieldIndexReader indexReader, JsonIntWriter indexWriter) {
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

        // Throws ClassCastException for any value that is not an RgbValues.
        RgbValues input = (RgbValues)value;
        Gson gson = this.gson;
        JsonIntWriter inWriter = this.indexWriter;
        out.beginObject();
        inWriter.writeFieldName(out, 97);
        RuntimeTypeAdapterResolver.resolve(gson, float.class, input.red).write(out, input.red);
        inWriter.writeFieldName(out, 20);
        RuntimeTypeAdapterResolver.resolve(gson, float.class, input.green).write(out, input.green);

        if (input.alias != null) {
            inWriter.writeFieldName(out, 27);
            out.value(input.alias);
        }

        inWriter.writeFieldName(out, 82);
        out.value(input.opaque);
        inWriter.writeFieldName(out, 54);
        out.value(input.alpha);
        // bits is written under 5 and read back under 12, the same pair ConfigAdapter uses for
        // score.
        inWriter.writeFieldName(out, 5);
        out.value(input.bits);
        inWriter.writeFieldName(out, 105);
        RuntimeTypeAdapterResolver.resolve(gson, float.class, input.blue).write(out, input.blue);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        // Missing or null keys leave the channels and counts at their Java defaults and alias at
        // null.
        RgbValues result = new RgbValues();
        Gson gson = this.gson;
        FieldIndexReader fieldReader = this.fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // Field names are resolved to indices of the shared name table
            int resolvedKey = fieldReader.readFieldIndex(in);
            // hasValue is taken before dispatch; peek leaves the token in place for the case to
            // consume.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (resolvedKey) {
                default:
                    in.skipValue();
                    break;

                // Index 105 here reads alpha as an int, while write puts blue under 105, because
                // the two numberings are separate. Values such as 0.5 or 3000000000 raise
                // NumberFormatException, which is wrapped as JsonSyntaxException.
                case 105:
                    if (hasValue) {
                        try {
                            result.alpha = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                // The Boolean adapter's result is unboxed into opaque; hasValue keeps a null token
                // from reaching it.
                case 87:
                    if (hasValue) {
                        result.opaque = gson.getAdapter(Boolean.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                case 41:
                    if (hasValue) {
                        result.blue = gson.getAdapter(Float.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                case 50:
                    if (hasValue) {
                        result.green = gson.getAdapter(Float.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                case 12:
                    if (hasValue) {
                        try {
                            result.bits = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                // A null token sets alias to null explicitly. A boolean token is stored as "true"
                // or "false", and other scalars are read through nextString.
                case 67:
                    if (!hasValue) {
                        in.nextNull();
                        result.alias = null;
                    } else {
                        result.alias = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                // This is the final case, so it leaves the switch without a break.
                case 85:
                    if (hasValue) {
                        result.red = gson.getAdapter(Float.class).read(in);
                        break;
                    }
                    in.nextNull();
            }
        }

        // Consumes the closing brace so the enclosing reader continues after this object.
        in.endObject();
        return result;
    }
}
