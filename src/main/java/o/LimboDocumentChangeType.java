/*
 * Converts ShaderConfig objects to and from JSON objects whose property names are numeric field
 * ids. The ids are turned into names by fieldNameWriter and back into ids by fieldNameReader.
 * write emits each property as an id followed by its value, and read looks up each incoming id in
 * a switch to choose the ShaderConfig field it fills. Scalars go straight through JsonWriter and
 * JsonReader. Arrays, Boolean flags and the nested successorKey object are handed to adapters
 * obtained from the shared Gson instance. The numbers passed in write and the numbers matched in
 * read's switch are separate lists, so a change to one side does not change the other.
 */
package o;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * It extends the raw TypeAdapter and also implements getCompleteServerSnap, so write and read work
 * with Object and cast to ShaderConfig themselves.
 */
public final class LimboDocumentChangeType extends TypeAdapter implements getCompleteServerSnap {
    /**
     * Used only to get adapters for array types, Boolean and FloatingActionButtonImpl4. It is
     * never asked for ShaderConfig itself.
     */
    private com.google.gson.Gson gson;
    /**
     * Reads each property name and returns the int id that read switches on. Any id it returns
     * that matches no case is skipped.
     */
    private getContentViewOverlay fieldNameReader;
    /**
     * Writes the property name for each numeric id that write passes in, so the JSON key text is
     * decided entirely by this object.
     */
    private JsonIntWriter fieldNameWriter;

    /**
     * All three collaborators are stored as given with no null check, so a null argument only
     * shows up on the first write or read.
     */
    public LimboDocumentChangeType(com.google.gson.Gson gson, getContentViewOverlay fieldNameReader, JsonIntWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null object becomes a JSON null rather than an empty object, which is the same case
        // read turns back into null.
        if (obj == null) {
            out.nullValue();

        } else {

            ShaderConfig value = (ShaderConfig) obj;

            // The Gson instance and the writer are copied into locals once and then reused for
            // every property below.
            com.google.gson.Gson delegate = this.gson;
            JsonIntWriter adapter = this.fieldNameWriter;
            out.beginObject();
            // Each property is a writeFieldId call followed by exactly one value. The id call has
            // to come first, because a JsonWriter inside an object expects a name before each
            // value.
            adapter.writeFieldId(out, 66);
            // Arrays are written by whatever adapter TypeAdapterLookup.adapterFor returns for the
            // declared array type, and that adapter also receives the value.
            TypeAdapterLookup.adapterFor(delegate, int[].class, value.intValues).write(out, value.intValues);

            if ((Object) value != value.tagName) {
                adapter.writeFieldId(out, 55);
                out.value(value.tagName);
            }

            adapter.writeFieldId(out, 56);
            // Int fields are boxed so that the JsonWriter.value(Number) overload writes them as
            // plain JSON numbers. A zero is still written rather than left out.
            out.value(Integer.valueOf(value.delayMs));

            adapter.writeFieldId(out, 62);
            out.value(Integer.valueOf(value.perfMetric));

            adapter.writeFieldId(out, 26);
            out.value(Integer.valueOf(value.translationCount));

            adapter.writeFieldId(out, 41);
            TypeAdapterLookup.adapterFor(delegate, float[].class, value.floatValues).write(out, value.floatValues);

            adapter.writeFieldId(out, 35);
            TypeAdapterLookup.adapterFor(delegate, int[].class, value.extraIntValues).write(out, value.extraIntValues);

            if ((Object) value != value.channelGroups) {
                adapter.writeFieldId(out, 92);
                TypeAdapterLookup.adapterFor(delegate, ChannelGroup[].class, value.channelGroups).write(out, value.channelGroups);
            }

            adapter.writeFieldId(out, 28);
            out.value(Integer.valueOf(value.skipCount));

            adapter.writeFieldId(out, 32);
            // Flags are passed straight to JsonWriter.value with no id-dependent handling.
            out.value(value.enabledFlag);

            adapter.writeFieldId(out, 101);
            TypeAdapterLookup.adapterFor(delegate, float[].class, value.extraFloatValues).write(out, value.extraFloatValues);
            if ((Object) value != value.suffixText) {
                adapter.writeFieldId(out, 30);
                out.value(value.suffixText);
            }

            adapter.writeFieldId(out, 21);
            out.value(value.visibleFlag);

            adapter.writeFieldId(out, 24);
            out.value(value.registryFlag);

            adapter.writeFieldId(out, 88);
            out.value(Integer.valueOf(value.lookAheadCount));

            adapter.writeFieldId(out, 80);
            out.value(Integer.valueOf(value.bufferSize));

            adapter.writeFieldId(out, 43);
            out.value(Integer.valueOf(value.stackDepth));

            adapter.writeFieldId(out, 59);
            out.value(Integer.valueOf(value.cacheHits));

            if ((Object) value != value.stringValues) {
                adapter.writeFieldId(out, 67);
                TypeAdapterLookup.adapterFor(delegate, String[].class, value.stringValues).write(out, value.stringValues);
            }

            adapter.writeFieldId(out, 5);
            out.value(Integer.valueOf(value.count));

            if ((Object) value != value.label) {
                adapter.writeFieldId(out, 39);
                out.value(value.label);
            }

            adapter.writeFieldId(out, 33);
            out.value(Integer.valueOf(value.referenceId));

            adapter.writeFieldId(out, 58);
            out.value(Integer.valueOf(value.layoutMode));

            adapter.writeFieldId(out, 38);
            TypeAdapterLookup.adapterFor(delegate, int[].class, value.endValues).write(out, value.endValues);

            adapter.writeFieldId(out, 104);
            TypeAdapterLookup.adapterFor(delegate, int[].class, value.sortedValues).write(out, value.sortedValues);

            if ((Object) value != value.promiseText) {
                adapter.writeFieldId(out, 61);
                out.value(value.promiseText);
            }

            if ((Object) value != value.builderText) {
                adapter.writeFieldId(out, 31);
                out.value(value.builderText);
            }

            if ((Object) value != value.successorKey) {
                adapter.writeFieldId(out, 6);
                // The nested successorKey object is written by the adapter for
                // FloatingActionButtonImpl4, so its inner shape is defined there, not here.
                TypeAdapterLookup.adapterFor(delegate, FloatingActionButtonImpl4.class, value.successorKey).write(out, value.successorKey);
            }

            // Ends the object. read consumes the same shape between beginObject and endObject.
            out.endObject();
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A top-level JSON null gives null instead of a ShaderConfig. skipValue consumes the null
        // token so the enclosing reader stays in step.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        // Starts from a new instance, so any property that is missing from the input, and any int
        // or Boolean property that is null, keeps the value ShaderConfig starts with.
        ShaderConfig value = new ShaderConfig();
        com.google.gson.Gson delegate = this.gson;
        getContentViewOverlay adapter = this.fieldNameReader;

        in.beginObject();
        while (in.hasNext()) {
            boolean hasValue;
            // The id is read before the value is peeked. hasValue is false only when the value is
            // a JSON null.
            int _field = adapter.readFieldId(in);

            if (in.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }

            // Every case that stores a value ends with continue. Every path that meets a JSON null
            // ends with break and falls through to nextNull after the switch.
            switch (_field) {

                // Int fields use JsonReader.nextInt, which also accepts a numeric string such as
                // "7". A value like 7.5, or a number that does not fit an int, throws
                // NumberFormatException, which is rethrown as JsonSyntaxException. A null leaves
                // the field unchanged.
                case 3:
                    if (hasValue) {
                        try {
                            value.layoutMode = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                // String fields store a JSON boolean as its text, so true becomes "true". Strings
                // and numbers go through nextString. Unlike the int fields, a JSON null sets the
                // field to null explicitly.
                case 5:
                    if (hasValue) {
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value.label = Boolean.toString(in.nextBoolean());
                        } else {
                            value.label = in.nextString();
                        }
                        continue;
                    } else {
                        value.label = null;
                        break;
                    }

                case 8:
                    if (hasValue) {
                        try {
                            value.perfMetric = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                case 12:
                    if (hasValue) {
                        try {
                            value.count = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                // Array fields are read by Gson's adapter for the array type, which consumes the
                // whole JSON array. A JSON null clears the field to null.
                case 16:
                    if (hasValue) {
                        value.extraIntValues = (int[]) delegate.getAdapter(int[].class).read(in);
                        continue;
                    } else {
                        value.extraIntValues = null;
                        break;
                    }

                case 35:
                    if (hasValue) {
                        try {
                            value.referenceId = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                case 39:
                    if (hasValue) {
                        try {
                            value.bufferSize = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                // Flags are read with Gson's Boolean adapter. On a JSON null the field is not
                // assigned at all, unlike the string and array fields, which are cleared.
                case 40:
                    if (hasValue) {
                        value.registryFlag = (Boolean) delegate.getAdapter(Boolean.class).read(in);
                        continue;
                    }
                    break;

                case 51:
                    if (hasValue) {
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value.suffixText = Boolean.toString(in.nextBoolean());
                        } else {
                            value.suffixText = in.nextString();
                        }
                        continue;
                    } else {
                        value.suffixText = null;
                        break;
                    }

                case 53:
                    if (hasValue) {
                        try {
                            value.stackDepth = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                case 58:
                    if (hasValue) {
                        value.endValues = (int[]) delegate.getAdapter(int[].class).read(in);
                        continue;
                    } else {
                        value.endValues = null;
                        break;
                    }

                case 60:
                    if (hasValue) {
                        try {
                            value.lookAheadCount = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }

                    }
                    break;

                case 64:
                    if (hasValue) {
                        value.intValues = (int[]) delegate.getAdapter(int[].class).read(in);
                        continue;
                    } else {
                        value.intValues = null;
                        break;
                    }

                case 65:
                    if (hasValue) {
                        value.floatValues = (float[]) delegate.getAdapter(float[].class).read(in);
                        continue;
                    } else {
                        value.floatValues = null;
                        break;
                    }

                case 69:
                    if (hasValue) {
                        value.sortedValues = (int[]) delegate.getAdapter(int[].class).read(in);
                        continue;
                    } else {
                        value.sortedValues = null;
                        break;
                    }

                case 79:
                    if (hasValue) {
                        value.channelGroups = (ChannelGroup[]) delegate.getAdapter(ChannelGroup[].class).read(in);
                        continue;
                    } else {
                        value.channelGroups = null;
                        break;
                    }

                // The nested object is parsed by Gson's adapter for FloatingActionButtonImpl4. A
                // null clears the reference.
                case 80:
                    if (hasValue) {
                        value.successorKey = (FloatingActionButtonImpl4) delegate.getAdapter(FloatingActionButtonImpl4.class).read(in);
                        continue;
                    } else {
                        value.successorKey = null;
                        break;
                    }

                case 81:
                    if (hasValue) {
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value.promiseText = Boolean.toString(in.nextBoolean());
                        } else {
                            value.promiseText = in.nextString();
                        }
                        continue;
                    } else {
                        value.promiseText = null;
                        break;
                    }

                case 83:
                    if (hasValue) {
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value.tagName = Boolean.toString(in.nextBoolean());
                        } else {
                            value.tagName = in.nextString();
                        }
                        continue;
                    } else {
                        value.tagName = null;
                        break;
                    }

                case 84:
                    if (hasValue) {
                        if (in.peek() == JsonToken.BOOLEAN) {
                            value.builderText = Boolean.toString(in.nextBoolean());
                        } else {
                            value.builderText = in.nextString();
                        }
                        continue;
                    } else {
                        value.builderText = null;
                        break;
                    }

                case 86:
                    if (hasValue) {
                        try {
                            value.delayMs = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                case 92:
                    if (hasValue) {
                        value.enabledFlag = (Boolean) delegate.getAdapter(Boolean.class).read(in);
                        continue;
                    }
                    break;

                case 93:
                    if (hasValue) {
                        value.extraFloatValues = (float[]) delegate.getAdapter(float[].class).read(in);
                        continue;
                    } else {
                        value.extraFloatValues = null;
                        break;
                    }

                case 94:
                    if (hasValue) {
                        value.stringValues = (String[]) delegate.getAdapter(String[].class).read(in);
                        continue;
                    } else {
                        value.stringValues = null;
                        break;
                    }

                case 96:
                    if (hasValue) {
                        try {
                            value.skipCount = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);

                        }

                    }
                    break;

                case 101:
                    if (hasValue) {
                        try {
                            value.translationCount = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }

                    }
                    break;

                case 102:
                    if (hasValue) {
                        try {
                            value.cacheHits = in.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;

                case 103:
                    if (hasValue) {
                        value.visibleFlag = (Boolean) delegate.getAdapter(Boolean.class).read(in);
                        continue;
                    }
                    break;

                // Unknown ids skip their whole value, including nested arrays or objects, so extra
                // properties are ignored instead of causing a failure.
                default:
                    in.skipValue();
                    continue;
            }
            // Reached only through break, which means the current value is a JSON null. Consuming
            // it here is required, because otherwise the next readFieldId would find a value where
            // a name is expected.
            in.nextNull();
        }
        // endObject needs every property consumed, and the hasNext loop ensures that before
        // returning the filled instance.
        in.endObject();
        return value;
    }
}
