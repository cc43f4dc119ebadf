/*
 * Converts ConfigData to and from a JSON object whose keys are numeric field indices rather than
 * names. write emits each field through the JsonIntWriter, leaving out null strings but always
 * emitting the int and boolean fields. read walks the object once, asks the FieldIndexReader for
 * each key's index and switches on it, so absent fields keep their Java defaults. Keys may arrive
 * in any order, and a key seen twice keeps its last value.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for ConfigData, using the same index-keyed format as the other adapters. The write
 * and read indices differ per field; for example, maxOrdering is written under 26 but read under 101.
 */
public final class ConfigAdapter extends TypeAdapter implements GsonAdapterMarker {
    /**
     * Supplies the Boolean adapter for hasProgress and debug while reading; write never touches
     * it.
     */
    private Gson gson;
    private FieldIndexReader fieldIndexReader;
    /**
     * Emits the key for each index write hands it; read does not switch on these numbers, so a
     * change to one side does not carry to the other.
     */
    private JsonIntWriter indexWriter;

    /**
     * The three collaborators are set only here, and write and read only read them afterward.
     */
    public ConfigAdapter(Gson gson, FieldIndexReader indexReader, JsonIntWriter indexWriter) {
        super();
        this.gson = gson;
        this.fieldIndexReader = indexReader;
        this.indexWriter = indexWriter;
    }

    @Override
    public final void write(JsonWriter out, final Object value) throws IOException {
        // A null ConfigData becomes a JSON null rather than an empty object, and read turns that
        // back into null.
        if (value == null) {
            out.nullValue();
            return;
        }

        // Because the raw TypeAdapter accepts any Object, anything other than a ConfigData fails
        // here with ClassCastException.
        ConfigData input = (ConfigData) value;
        JsonIntWriter inWriter = this.indexWriter;
        out.beginObject();

        // A null string is left out entirely, so on read the field simply stays null; the
        // primitive fields below have no null form and are always written.
        if (input.createTime != null) {
            inWriter.writeFieldName(out, 29);
            out.value(input.createTime);
        }

        // Each writeFieldName must be followed by exactly one value call, or JsonWriter rejects
        // the name/value sequence.
        inWriter.writeFieldName(out, 26);
        out.value(input.maxOrdering);
        inWriter.writeFieldName(out, 32);
        out.value(input.debug);
        inWriter.writeFieldName(out, 24);
        out.value(input.hasProgress);

        if (input.tutorId != null) {
            inWriter.writeFieldName(out, 3);
            out.value(input.tutorId);
        }

        inWriter.writeFieldName(out, 43);
        out.value(input.packageVersion);
        inWriter.writeFieldName(out, 5);
        out.value(input.score);

        if (input.lessonName != null) {
            inWriter.writeFieldName(out, 39);
            out.value(input.lessonName);
        }

        inWriter.writeFieldName(out, 33);
        out.value(input.reset);
        inWriter.writeFieldName(out, 15);
        out.value(input.day);
        inWriter.writeFieldName(out, 58);
        out.value(input.questionType);
        inWriter.writeFieldName(out, 95);
        out.value(input.ordering);

        if (input.packageId != null) {
            inWriter.writeFieldName(out, 61);
            out.value(input.packageId);
        }

        if (input.uid != null) {
            inWriter.writeFieldName(out, 31);
            out.value(input.uid);
        }

        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // peek does not consume, so skipValue moves past the null token before returning.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        // Starts with ints at 0, booleans false and strings null, which is what missing or
        // null-valued keys leave behind.
        ConfigData result = new ConfigData();
        Gson gson = this.gson;
        FieldIndexReader fieldReader = this.fieldIndexReader;
        in.beginObject();
        while (in.hasNext()) {
            // Field names are resolved to indices of the shared name table
            int resolvedKey = fieldReader.readFieldIndex(in);
            // peek leaves the value in place; every case below must consume it exactly once, by
            // reading it or by nextNull, or the next readFieldIndex would land on a value instead
            // of a name.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (resolvedKey) {
                // A key mapped to any other index is skipped whole, nested objects and arrays
                // included, so unknown fields do not fail the parse.
                default:
                    in.skipValue();
                    break;

                // A JSON null is consumed and score keeps 0. nextInt also takes a quoted number
                // such as "42", but 3.7 or 3000000000 raise NumberFormatException, rethrown as
                // JsonSyntaxException so callers see one Gson error type.
                case 12:
                    if (hasValue) {
                        try {
                            result.score = in.nextInt();
                            // The break inside try leaves the switch on success, so nextNull below
                            // runs only for a null token.
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                // The Boolean adapter's result is unboxed into the field; the hasValue check keeps
                // a null token, and so a null result, away from it.
                case 40:
                    if (hasValue) {
                        result.hasProgress = gson.getAdapter(Boolean.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                // A string or number token is stored as its text and a boolean token as "true" or
                // "false"; a null token sets uid to null explicitly, overriding any earlier
                // duplicate key.
                case 84:
                    if (!hasValue) {
                        in.nextNull();
                        result.uid = null;
                    } else {
                        result.uid = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                case 98:
                    if (!hasValue) {
                        in.nextNull();
                        result.tutorId = null;
                    } else {
                        result.tutorId = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                case 81:
                    if (!hasValue) {
                        in.nextNull();
                        result.packageId = null;
                    } else {
                        result.packageId = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                case 35:
                    if (hasValue) {
                        try {
                            result.reset = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                case 92:
                    if (hasValue) {
                        // debug is package-private in ConfigData, reachable here because both
                        // classes sit in package o.
                        result.debug = gson.getAdapter(Boolean.class).read(in);
                        break;
                    }
                    in.nextNull();
                    break;

                case 53:
                    if (hasValue) {
                        try {
                            result.packageVersion = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                case 101:
                    if (hasValue) {
                        try {
                            result.maxOrdering = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                case 17:
                    if (hasValue) {
                        try {
                            result.day = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                case 5:
                    if (!hasValue) {
                        in.nextNull();
                        result.lessonName = null;
                    } else {
                        result.lessonName = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                case 36:
                    if (!hasValue) {
                        in.nextNull();
                        result.createTime = null;
                    } else {
                        result.createTime = in.peek() != JsonToken.BOOLEAN?
                                in.nextString():Boolean.toString(in.nextBoolean());
                    }
                    break;

                case 74:
                    if (hasValue) {
                        try {
                            result.ordering = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
                    break;

                // questionType is the last case, so it leaves the switch after nextNull without a
                // break.
                case 3:
                    if (hasValue) {
                        try {
                            result.questionType = in.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    in.nextNull();
            }
        }

        // Consumes the closing brace; without it the enclosing reader would still be inside this
        // object.
        in.endObject();
        return result;
    }
}
