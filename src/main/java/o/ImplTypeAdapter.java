/*
 * Gson TypeAdapter that converts a DocumentRecord to and from a JSON object whose member names are
 * numeric field ids, encoded by the injected JsonIntWriter and decoded by FieldIdReader. write
 * emits each field after its id, passing arrays and the scale through adapters that
 * RuntimeAdapters picks from the gson instance. read walks the object member by member and
 * dispatches on the decoded id. It skips the values of ids it does not handle, so unknown members
 * do not cause a failure. A JSON null on either side stands for a null record.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ImplTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private JsonIntWriter fieldWriter;
    private FieldIdReader fieldReader;

    public ImplTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonIntWriter jsonIntWriter) {
        this.gson = gson;
        this.fieldReader = fieldIdReader;
        this.fieldWriter = jsonIntWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null record is written as JSON null, and read turns that token back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        DocumentRecord documentRecord = (DocumentRecord) obj;
        Gson gson = this.gson;
        JsonIntWriter jsonIntWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // A record is never its own field, so these generated checks always pass.
        if (documentRecord != (Object) documentRecord.title) {
            jsonIntWriter.writeFieldId(jsonWriter, 7);
            jsonWriter.value(documentRecord.title);
        }
        // Both int arrays, the request and the scale are written without an identity guard, so
        // their ids always appear.
        jsonIntWriter.writeFieldId(jsonWriter, 89);
        int[] firstValues = documentRecord.firstValues;
        RuntimeAdapters.adapterFor(gson, int[].class, firstValues).write(jsonWriter, firstValues);
        jsonIntWriter.writeFieldId(jsonWriter, 8);
        int[] secondValues = documentRecord.secondValues;
        RuntimeAdapters.adapterFor(gson, int[].class, secondValues).write(jsonWriter, secondValues);
        if (documentRecord != (Object) documentRecord.points) {
            jsonIntWriter.writeFieldId(jsonWriter, 4);
            Point2f[] points = documentRecord.points;
            RuntimeAdapters.adapterFor(gson, Point2f[].class, points).write(jsonWriter, points);
        }
        jsonIntWriter.writeFieldId(jsonWriter, 75);
        // request is boxed so that the Number overload of value writes it.
        jsonWriter.value(Integer.valueOf(documentRecord.request));
        jsonIntWriter.writeFieldId(jsonWriter, 44);
        Float scale = documentRecord.scale;
        // scale is auto-boxed to Float and handed to the adapter that RuntimeAdapters returns for
        // float.class.
        RuntimeAdapters.adapterFor(gson, float.class, scale).write(jsonWriter, scale);
        if (documentRecord != (Object) documentRecord.entries) {
            jsonIntWriter.writeFieldId(jsonWriter, 78);
            RecordEntry[] entries = documentRecord.entries;
            RuntimeAdapters.adapterFor(gson, RecordEntry[].class, entries).write(jsonWriter, entries);
        }
        if (documentRecord != (Object) documentRecord.values) {
            jsonIntWriter.writeFieldId(jsonWriter, 99);
            jsonWriter.value(documentRecord.values);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token, leaving the reader positioned after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DocumentRecord documentRecord = new DocumentRecord();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Decoded ids map as follows: 1 is entries, 7 is values, 9 is firstValues, 24 is
            // request, 29 is secondValues, 45 is title, 52 is points and 63 is scale; every other
            // id falls through to skipValue.
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            if (fieldId != 1) {
                if (fieldId != 7) {
                    if (fieldId != 9) {
                        if (fieldId != 24) {
                            if (fieldId != 29) {
                                if (fieldId != 45) {
                                    if (fieldId != 52) {
                                        if (fieldId != 63) {
                                            // skipValue drops the whole value, including any
                                            // nested array or object, so the loop resumes at the
                                            // next member.
                                            jsonReader.skipValue();
                                        } else if (jsonReader.peek() != JsonToken.NULL) {
                                            // Unlike the reference fields, a null scale is only
                                            // consumed and not assigned, so scale keeps whatever
                                            // value the new record already had.
                                            documentRecord.scale = ((Float) gson.getAdapter(Float.class).read(jsonReader)).floatValue();
                                        } else {
                                            jsonReader.nextNull();
                                        }
                                    } else if (jsonReader.peek() != JsonToken.NULL) {
                                        documentRecord.points = (Point2f[]) gson.getAdapter(Point2f[].class).read(jsonReader);
                                    } else {
                                        jsonReader.nextNull();
                                        documentRecord.points = null;
                                    }
                                } else if (jsonReader.peek() != JsonToken.NULL) {
                                    // A boolean token is stored as text, so true becomes "true";
                                    // any other token goes through nextString, which Gson also
                                    // lets read numbers.
                                    documentRecord.title = jsonReader.peek() == JsonToken.BOOLEAN ? Boolean.toString(jsonReader.nextBoolean()) : jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                    documentRecord.title = null;
                                }
                            } else if (jsonReader.peek() != JsonToken.NULL) {
                                documentRecord.secondValues = (int[]) gson.getAdapter(int[].class).read(jsonReader);
                            } else {
                                jsonReader.nextNull();
                                documentRecord.secondValues = null;
                            }
                        } else if (jsonReader.peek() != JsonToken.NULL) {
                            try {
                                // If nextInt cannot parse the value, for example a string that is
                                // not a number, the NumberFormatException is rethrown as
                                // JsonSyntaxException.
                                documentRecord.request = jsonReader.nextInt();
                            } catch (NumberFormatException e) {
                                throw new JsonSyntaxException(e);
                            }
                        } else {
                            // A null request leaves the field at the value the freshly built
                            // record already holds.
                            jsonReader.nextNull();
                        }
                    } else if (jsonReader.peek() != JsonToken.NULL) {
                        documentRecord.firstValues = (int[]) gson.getAdapter(int[].class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                        documentRecord.firstValues = null;
                    }
                } else if (jsonReader.peek() != JsonToken.NULL) {
                    documentRecord.values = jsonReader.peek() == JsonToken.BOOLEAN ? Boolean.toString(jsonReader.nextBoolean()) : jsonReader.nextString();
                } else {
                    jsonReader.nextNull();
                    documentRecord.values = null;
                }
            } else if (jsonReader.peek() != JsonToken.NULL) {
                documentRecord.entries = (RecordEntry[]) gson.getAdapter(RecordEntry[].class).read(jsonReader);
            } else {
                jsonReader.nextNull();
                documentRecord.entries = null;
            }
        }
        // The loop has consumed every member by this point, which endObject requires.
        jsonReader.endObject();
        return documentRecord;
    }
}
