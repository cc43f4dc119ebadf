/*
 * Converts ComponentSpec objects to and from JSON objects whose property names are handled as
 * integer ids, not literal strings. write emits every field under an id passed to
 * JsonIntWriter.writeName. Strings, ints and booleans go straight to JsonWriter, while arrays, the
 * Float, Item and Detail values go through adapters obtained from RuntimeTypeAdapterResolver. read
 * asks JsonKeyReader for the id of each property name, dispatches on it to fill a fresh
 * ComponentSpec, and skips ids it does not handle. The ids differ between the two sides for the
 * same field: text62, for example, is written under 62 but read under 8, so the pairing of names
 * and ids rests entirely on the two helper objects.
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
 * Keeps no per-call state in its fields; write and read hold all working data in locals, so the
 * only shared state is the three collaborators set in the constructor.
 */
public final class ConfigTypeAdapter2 extends TypeAdapter<ComponentSpec> implements GeneratedTypeAdapter {
    /**
     * Supplies the adapters for nested values: object and int arrays, Item, Detail, Float and
     * Boolean in read, and the input to RuntimeTypeAdapterResolver in write.
     */
    private Gson gson;
    /**
     * Maps each property name to the integer id that read switches on; it is called exactly once
     * per property, before the value token is looked at.
     */
    private JsonKeyReader keyReader;
    /**
     * Writes a property name given an integer id; every value written in write is preceded by one
     * writeName call, so names and values alternate as JsonWriter requires.
     */
    private JsonIntWriter intWriter;

    /**
     * Stores the collaborators as given with no null checks, so a null argument only shows up as a
     * failure when write or read first uses that field.
     */
    public ConfigTypeAdapter2(Gson gson, JsonKeyReader keyReader, JsonIntWriter intWriter) {
        this.gson = gson;
        this.keyReader = keyReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(final JsonWriter writer, ComponentSpec spec) throws IOException {
        // A null spec becomes a bare JSON null instead of an empty object, which the first check
        // in read turns back into null.
        if (spec == null) {
            writer.nullValue();
            return;
        }
        // Copies the two collaborators into locals once, since they are used by nearly every
        // statement below.
        Gson gson = this.gson;
        JsonIntWriter jsonIntWriter = this.intWriter;
        writer.beginObject();
        // A spec is never the same reference as one of its own fields, so the guarded fields are always written.
        if ((Object) spec != spec.text45) {
            // A null text45 is still written, because the guard only compares references;
            // JsonWriter.value(String) with null emits a JSON null for it.
            jsonIntWriter.writeName(writer, 45);
            writer.value(spec.text45);
        }
        if ((Object) spec != spec.text55) {
            jsonIntWriter.writeName(writer, 55);
            writer.value(spec.text55);
        }
        // Object arrays are not written element by element here; the resolver is given the
        // declared Track2[] class together with the current value and returns the adapter that
        // writes the whole array.
        if ((Object) spec != spec.tracks) {
            jsonIntWriter.writeName(writer, 64);
            Class clazz = Track2[].class;
            final Track2[] tracks = spec.tracks;
            RuntimeTypeAdapterResolver.resolve(gson, clazz, tracks).write(writer, tracks);
        }
        if ((Object) spec != spec.text62) {
            jsonIntWriter.writeName(writer, 62);
            writer.value(spec.text62);
        }
        // The int arrays carry no reference guard at all and are always written, even when null,
        // through the adapter the resolver returns for int[].
        jsonIntWriter.writeName(writer, 0);
        int[] values0 = spec.values0;
        // Fetched once here and reused for values89 and values8 further down.
        Class intArrayClass = int[].class;
        RuntimeTypeAdapterResolver.resolve(gson, intArrayClass, values0).write(writer, values0);
        jsonIntWriter.writeName(writer, 89);
        int[] values = spec.values89;
        RuntimeTypeAdapterResolver.resolve(gson, intArrayClass, values).write(writer, values);
        if ((Object) spec != spec.text16) {
            jsonIntWriter.writeName(writer, 16);
            writer.value(spec.text16);
        }
        // Primitive ints are boxed with Integer.valueOf so that JsonWriter.value(Number) writes
        // them as plain JSON numbers, e.g. 7 is written as 7, never as a string.
        jsonIntWriter.writeName(writer, 25);
        writer.value(Integer.valueOf(spec.number25));
        jsonIntWriter.writeName(writer, 26);
        writer.value(Integer.valueOf(spec.number26));
        jsonIntWriter.writeName(writer, 77);
        // The declared class is the primitive float.class while the value is a boxed Float that
        // may be null; the resolver receives both and returns the adapter that writes decimal77.
        Class<Float> floatClass = float.class;
        Float decimal = spec.decimal77;
        RuntimeTypeAdapterResolver.resolve(gson, floatClass, decimal).write(writer, decimal);
        // The first of two ChannelGroup[] fields; both are written the same way but under
        // different ids, 92 here and 57 near the end.
        if ((Object) spec != spec.channelGroups92) {
            jsonIntWriter.writeName(writer, 92);
            Class channelGroupArrayClass = ChannelGroup[].class;
            ChannelGroup[] channelGroups = spec.channelGroups92;
            RuntimeTypeAdapterResolver.resolve(gson, channelGroupArrayClass, channelGroups).write(writer, channelGroups);
        }
        if ((Object) spec != spec.text69) {
            jsonIntWriter.writeName(writer, 69);
            writer.value(spec.text69);
        }
        // flag32 is written with no guard through JsonWriter.value, giving a JSON boolean; read
        // restores it through Gson's Boolean adapter.
        jsonIntWriter.writeName(writer, 32);
        writer.value(spec.flag32);
        jsonIntWriter.writeName(writer, 60);
        writer.value(Integer.valueOf(spec.number60));
        if ((Object) spec != spec.text87) {
            jsonIntWriter.writeName(writer, 87);
            writer.value(spec.text87);
        }
        // flag24 follows the same pattern as flag32, written unguarded and read back through the
        // Boolean adapter.
        jsonIntWriter.writeName(writer, 24);
        writer.value(spec.flag24);
        jsonIntWriter.writeName(writer, 49);
        writer.value(Integer.valueOf(spec.number49));
        if ((Object) spec != spec.text48) {
            jsonIntWriter.writeName(writer, 48);
            writer.value(spec.text48);
        }
        // The nested Item is delegated like the arrays, so how its own fields are laid out is
        // decided by the adapter the resolver returns for Item.
        if ((Object) spec != spec.item) {
            jsonIntWriter.writeName(writer, 34);
            Class<Item> itemClass = Item.class;
            final Item item = spec.item;
            RuntimeTypeAdapterResolver.resolve(gson, itemClass, item).write(writer, item);
        }
        // values8 reuses the int[].class reference fetched for values0.
        jsonIntWriter.writeName(writer, 8);
        int[] values8 = spec.values8;
        RuntimeTypeAdapterResolver.resolve(gson, intArrayClass, values8).write(writer, values8);
        if ((Object) spec != spec.text2) {
            jsonIntWriter.writeName(writer, 2);
            writer.value(spec.text2);
        }
        jsonIntWriter.writeName(writer, 80);
        writer.value(Integer.valueOf(spec.number80));
        jsonIntWriter.writeName(writer, 11);
        writer.value(Integer.valueOf(spec.number11));
        jsonIntWriter.writeName(writer, 43);
        writer.value(Integer.valueOf(spec.number43));
        // Like every text field, text90 is read back as a string, or as "true" or "false" if the
        // JSON holds a boolean there.
        if ((Object) spec != spec.text90) {
            jsonIntWriter.writeName(writer, 90);
            writer.value(spec.text90);
        }
        // Entry[] is written through the resolver; read restores it with
        // gson.getAdapter(Entry[].class) under id 61.
        if ((Object) spec != spec.entries) {
            jsonIntWriter.writeName(writer, 12);
            Class entryArrayClass = Entry[].class;
            final Entry[] entries = spec.entries;
            RuntimeTypeAdapterResolver.resolve(gson, entryArrayClass, entries).write(writer, entries);
        }
        // number5 is written under id 5, while read fills it from id 12.
        jsonIntWriter.writeName(writer, 5);
        writer.value(Integer.valueOf(spec.number5));
        if ((Object) spec != spec.text23) {
            jsonIntWriter.writeName(writer, 23);
            writer.value(spec.text23);
        }
        if ((Object) spec != spec.text68) {
            jsonIntWriter.writeName(writer, 68);
            writer.value(spec.text68);
        }
        if ((Object) spec != spec.text73) {
            jsonIntWriter.writeName(writer, 73);
            writer.value(spec.text73);
        }
        if ((Object) spec != spec.text39) {
            jsonIntWriter.writeName(writer, 39);
            writer.value(spec.text39);
        }
        if ((Object) spec != spec.text102) {
            jsonIntWriter.writeName(writer, 102);
            writer.value(spec.text102);
        }
        // Three int fields in a row, each written as one writeName call followed by one number.
        jsonIntWriter.writeName(writer, 33);
        writer.value(Integer.valueOf(spec.number33));
        jsonIntWriter.writeName(writer, 71);
        writer.value(Integer.valueOf(spec.number71));
        jsonIntWriter.writeName(writer, 15);
        writer.value(Integer.valueOf(spec.number15));
        if ((Object) spec != spec.text74) {
            jsonIntWriter.writeName(writer, 74);
            writer.value(spec.text74);
        }
        // Five more int fields written back to back; none of them is guarded, so each always
        // appears in the output.
        jsonIntWriter.writeName(writer, 98);
        writer.value(Integer.valueOf(spec.number98));
        jsonIntWriter.writeName(writer, 58);
        writer.value(Integer.valueOf(spec.number58));
        jsonIntWriter.writeName(writer, 13);
        writer.value(Integer.valueOf(spec.number13));
        jsonIntWriter.writeName(writer, 47);
        writer.value(Integer.valueOf(spec.number47));
        jsonIntWriter.writeName(writer, 63);
        writer.value(Integer.valueOf(spec.number63));
        // text61 is written under 61, while read fills it from id 81, and the entries array is the
        // field read from id 61.
        if ((Object) spec != spec.text61) {
            jsonIntWriter.writeName(writer, 61);
            writer.value(spec.text61);
        }
        if ((Object) spec != spec.text91) {
            jsonIntWriter.writeName(writer, 91);
            writer.value(spec.text91);
        }
        if ((Object) spec != spec.text31) {
            jsonIntWriter.writeName(writer, 31);
            writer.value(spec.text31);
        }
        // The nested Detail object is written through the resolver like Item; read restores it
        // with gson.getAdapter(Detail.class) under id 80.
        if ((Object) spec != spec.detail) {
            jsonIntWriter.writeName(writer, 6);
            Class<Detail> detailClass = Detail.class;
            final Detail detail = spec.detail;
            RuntimeTypeAdapterResolver.resolve(gson, detailClass, detail).write(writer, detail);
        }
        // number40 is written under 40, while read takes it from id 4, one of the ids tested
        // before the switch cascade.
        jsonIntWriter.writeName(writer, 40);
        writer.value(Integer.valueOf(spec.number40));
        // The second ChannelGroup[] field; read restores it from id 72 with a plain
        // gson.getAdapter lookup, not through the resolver used here.
        if ((Object) spec != spec.channelGroups57) {
            jsonIntWriter.writeName(writer, 57);
            Class channelGroupArrayClass = ChannelGroup[].class;
            final ChannelGroup[] channelGroups = spec.channelGroups57;
            RuntimeTypeAdapterResolver.resolve(gson, channelGroupArrayClass, channelGroups).write(writer, channelGroups);
        }
        // Closes the object opened by beginObject; leaving it out would leave the JsonWriter with
        // an unclosed object and produce an incomplete document.
        writer.endObject();
    }

    @Override
    public final ComponentSpec read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed with skipValue and yields null, matching the null
        // branch of write.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Starts from a default ComponentSpec; fields whose ids never appear keep its defaults,
        // and a repeated id simply overwrites the value read earlier.
        ComponentSpec spec = new ComponentSpec();
        Gson gson = this.gson;
        JsonKeyReader keyReader = this.keyReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // The id returned here drives all dispatch below; this method never sees the property
            // name itself.
            int key = keyReader.readKey(reader);
            // Computed once before dispatch, so every branch can choose between reading a value
            // and leaving the null token for the shared nextNull call at the bottom of the loop.
            boolean notNull = reader.peek() != JsonToken.NULL;
            // Ids 3, 4, 5, 61, 62, 75 and 76 are tested one at a time and handled in the else
            // branches near the end of the loop; every other id goes into the switch cascade.
            if (key != 3) {
                if (key != 4) {
                    if (key != 5) {
                        if (key != 61) {
                            if (key != 62) {
                                if (key != 75) {
                                    if (key != 76) {
                                        // Shared by the three int[] cases (9, 29 and 44), each of
                                        // which reads through Gson's int[] adapter.
                                        Class clazz = int[].class;
                                        switch (key) {
                                            case 8:
                                                if (notNull) {
                                                    // Text fields also accept JSON booleans, turned into
                                                    // "true" or "false"; a JSON number comes back from
                                                    // nextString as its text, e.g. 42 becomes "42",
                                                    // while an object or array here makes nextString
                                                    // throw.
                                                    spec.text62 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                    // continue skips the trailing nextNull, because the
                                                    // value has already been consumed.
                                                    continue;
                                                }
                                                // On a JSON null the field is cleared, and break
                                                // leads to reader.nextNull(), which consumes the
                                                // null token so the next property can be read.
                                                spec.text62 = null;
                                                break;
                                            case 9:
                                                if (notNull) {
                                                    // values89 is read from id 9 through the int[]
                                                    // adapter obtained with the shared clazz.
                                                    spec.values89 = (int[]) gson.getAdapter(clazz).read(reader);
                                                    continue;
                                                }
                                                spec.values89 = null;
                                                break;
                                            case 10:
                                                if (notNull) {
                                                    spec.text102 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                    continue;
                                                }
                                                spec.text102 = null;
                                                break;
                                            case 11:
                                                if (notNull) {
                                                    spec.text73 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                    continue;
                                                }
                                                spec.text73 = null;
                                                break;
                                            case 12:
                                                if (notNull) {
                                                    try {
                                                        // nextInt takes a JSON number or a quoted number,
                                                        // e.g. 12 or "12", but throws NumberFormatException
                                                        // for 1.5 or a value outside the int range; it is
                                                        // rethrown as JsonSyntaxException so callers see
                                                        // Gson's parse error type.
                                                        spec.number5 = reader.nextInt();
                                                        continue;
                                                    } catch (NumberFormatException e) {
                                                        throw new JsonSyntaxException(e);
                                                    }
                                                }
                                                // For int fields a JSON null assigns nothing:
                                                // number5 keeps its prior value, and only the null
                                                // token is consumed by nextNull.
                                                break;
                                            case 13:
                                                if (notNull) {
                                                    try {
                                                        spec.number11 = reader.nextInt();
                                                        continue;
                                                    } catch (NumberFormatException e) {
                                                        throw new JsonSyntaxException(e);
                                                    }
                                                }
                                                break;
                                            // Ids missing from one switch fall into the next
                                            // through its default branch, e.g. id 80 passes the
                                            // first four switches and lands in the fifth as
                                            // detail; every case ends in continue, or in break to
                                            // reach nextNull.
                                            default:
                                                switch (key) {
                                                    case 15:
                                                        if (notNull) {
                                                            // text90 comes from id 15; a null clears it, unlike
                                                            // the int fields.
                                                            spec.text90 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                            continue;
                                                        }
                                                        spec.text90 = null;
                                                        break;
                                                    case 22:
                                                        if (notNull) {
                                                            try {
                                                                // number71 comes from id 22; a non-integer value
                                                                // fails with JsonSyntaxException and ends the whole
                                                                // read.
                                                                spec.number71 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 25:
                                                        if (notNull) {
                                                            spec.text48 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                            continue;
                                                        }
                                                        spec.text48 = null;
                                                        break;
                                                    case 29:
                                                        if (notNull) {
                                                            // values8 is read from id 29 through the shared
                                                            // int[] adapter.
                                                            spec.values8 = (int[]) gson.getAdapter(clazz).read(reader);
                                                            continue;
                                                        }
                                                        spec.values8 = null;
                                                        break;
                                                    case 31:
                                                        if (notNull) {
                                                            // The nested Item is read with Gson's adapter for
                                                            // Item.class, which consumes the complete nested
                                                            // value before the loop moves on.
                                                            spec.item = gson.getAdapter(Item.class).read(reader);
                                                            continue;
                                                        }
                                                        spec.item = null;
                                                        break;
                                                    case 33:
                                                        if (notNull) {
                                                            try {
                                                                spec.number13 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 35:
                                                        if (notNull) {
                                                            try {
                                                                spec.number33 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 42:
                                                        if (notNull) {
                                                            try {
                                                                spec.number47 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 44:
                                                        if (notNull) {
                                                            // values0 comes from id 44, the last of the three
                                                            // int[] cases.
                                                            spec.values0 = (int[]) gson.getAdapter(clazz).read(reader);
                                                            continue;
                                                        }
                                                        spec.values0 = null;
                                                        break;
                                                    case 53:
                                                        if (notNull) {
                                                            try {
                                                                spec.number43 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 56:
                                                        if (notNull) {
                                                            spec.text74 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                            continue;
                                                        }
                                                        spec.text74 = null;
                                                        break;
                                                    case 66:
                                                        if (notNull) {
                                                            try {
                                                                spec.number63 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 68:
                                                        if (notNull) {
                                                            try {
                                                                spec.number49 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 72:
                                                        if (notNull) {
                                                            // channelGroups57 is read with gson.getAdapter
                                                            // directly, not through the resolver that write uses
                                                            // for it.
                                                            spec.channelGroups57 = gson.getAdapter(ChannelGroup[].class).read(reader);
                                                            continue;
                                                        }
                                                        spec.channelGroups57 = null;
                                                        break;
                                                    case 88:
                                                        if (notNull) {
                                                            spec.text69 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                            continue;
                                                        }
                                                        spec.text69 = null;
                                                        break;
                                                    case 92:
                                                        if (notNull) {
                                                            // flag32 is read through Gson's Boolean adapter; on
                                                            // a JSON null nothing is assigned, so flag32 keeps
                                                            // its previous value and only the null is consumed.
                                                            spec.flag32 = gson.getAdapter(Boolean.class).read(reader);
                                                            continue;
                                                        }
                                                        break;
                                                    case 95:
                                                        if (notNull) {
                                                            try {
                                                                spec.number25 = reader.nextInt();
                                                                continue;
                                                            } catch (NumberFormatException e) {
                                                                throw new JsonSyntaxException(e);
                                                            }
                                                        }
                                                        break;
                                                    case 97:
                                                        if (notNull) {
                                                            // text68 comes from id 97, the last case of this
                                                            // switch; any id not listed here moves on to the
                                                            // next switch.
                                                            spec.text68 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                            continue;
                                                        }
                                                        spec.text68 = null;
                                                        break;
                                                    default:
                                                        // Only ids 17, 18 and 19 are handled at this level;
                                                        // all others fall through to the next switch.
                                                        switch (key) {
                                                            case 17:
                                                                if (notNull) {
                                                                    try {
                                                                        spec.number15 = reader.nextInt();
                                                                        continue;
                                                                    } catch (NumberFormatException e) {
                                                                        throw new JsonSyntaxException(e);
                                                                    }
                                                                }
                                                                break;
                                                            case 18:
                                                                if (notNull) {
                                                                    // decimal77 is read through the Float adapter; on a
                                                                    // JSON null nothing is assigned, so unlike the text
                                                                    // fields decimal77 keeps its previous value.
                                                                    spec.decimal77 = gson.getAdapter(Float.class).read(reader);
                                                                    continue;
                                                                }
                                                                break;
                                                            case 19:
                                                                if (notNull) {
                                                                    spec.text2 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                    continue;
                                                                }
                                                                spec.text2 = null;
                                                                break;
                                                            default:
                                                                // Handles ids 38, 39 and 40; any other id continues
                                                                // down the cascade.
                                                                switch (key) {
                                                                    case 38:
                                                                        if (notNull) {
                                                                            spec.text16 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                            continue;
                                                                        }
                                                                        spec.text16 = null;
                                                                        break;
                                                                    case 39:
                                                                        if (notNull) {
                                                                            try {
                                                                                spec.number80 = reader.nextInt();
                                                                                continue;
                                                                            } catch (NumberFormatException e) {
                                                                                throw new JsonSyntaxException(e);
                                                                            }
                                                                        }
                                                                        break;
                                                                    case 40:
                                                                        if (notNull) {
                                                                            // flag24 mirrors flag32: a JSON null leaves it
                                                                            // unchanged.
                                                                            spec.flag24 = gson.getAdapter(Boolean.class).read(reader);
                                                                            continue;
                                                                        }
                                                                        break;
                                                                    default:
                                                                        // Handles ids 78 to 84, which cover text23, both
                                                                        // nested Detail and ChannelGroup[] values, and three
                                                                        // more text fields.
                                                                        switch (key) {
                                                                            case 78:
                                                                                if (notNull) {
                                                                                    spec.text23 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                                    continue;
                                                                                }
                                                                                spec.text23 = null;
                                                                                break;
                                                                            case 79:
                                                                                if (notNull) {
                                                                                    // channelGroups92 comes from id 79, while write
                                                                                    // emits it under 92.
                                                                                    spec.channelGroups92 = gson.getAdapter(ChannelGroup[].class).read(reader);
                                                                                    continue;
                                                                                }
                                                                                spec.channelGroups92 = null;
                                                                                break;
                                                                            case 80:
                                                                                if (notNull) {
                                                                                    // The nested Detail is read through Gson's Detail
                                                                                    // adapter; a JSON null clears the field, and
                                                                                    // nextNull then consumes the token.
                                                                                    spec.detail = gson.getAdapter(Detail.class).read(reader);
                                                                                    continue;
                                                                                }
                                                                                spec.detail = null;
                                                                                break;
                                                                            case 81:
                                                                                if (notNull) {
                                                                                    spec.text61 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                                    continue;
                                                                                }
                                                                                spec.text61 = null;
                                                                                break;
                                                                            case 82:
                                                                                if (notNull) {
                                                                                    spec.text45 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                                    continue;
                                                                                }
                                                                                spec.text45 = null;
                                                                                break;
                                                                            case 83:
                                                                                if (notNull) {
                                                                                    spec.text55 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                                    continue;
                                                                                }
                                                                                spec.text55 = null;
                                                                                break;
                                                                            case 84:
                                                                                if (notNull) {
                                                                                    spec.text31 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                                                                    continue;
                                                                                }
                                                                                spec.text31 = null;
                                                                                break;
                                                                            default:
                                                                                // The last level handles ids 99, 100 and 101, all
                                                                                // int fields; anything else is treated as an unknown
                                                                                // property.
                                                                                switch (key) {
                                                                                    case 99:
                                                                                        if (notNull) {
                                                                                            try {
                                                                                                spec.number60 = reader.nextInt();
                                                                                                continue;
                                                                                            } catch (NumberFormatException e) {
                                                                                                throw new JsonSyntaxException(e);
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                    case 100:
                                                                                        if (notNull) {
                                                                                            try {
                                                                                                spec.number98 = reader.nextInt();
                                                                                                continue;
                                                                                            } catch (NumberFormatException e) {
                                                                                                throw new JsonSyntaxException(e);
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                    case 101:
                                                                                        if (notNull) {
                                                                                            try {
                                                                                                spec.number26 = reader.nextInt();
                                                                                                continue;
                                                                                            } catch (NumberFormatException e) {
                                                                                                throw new JsonSyntaxException(e);
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                    default:
                                                                                        // An id matched nowhere has its whole value skipped,
                                                                                        // nested objects and arrays included, and continue
                                                                                        // bypasses nextNull because skipValue has already
                                                                                        // consumed the value.
                                                                                        reader.skipValue();
                                                                                        continue;
                                                                                }
                                                                                // Reached only after a case's null branch breaks;
                                                                                // these chained breaks carry control out of each
                                                                                // enclosing switch to nextNull.
                                                                                break;
                                                                        }
                                                                        break;
                                                                }
                                                                break;
                                                        }
                                                        break;
                                                }
                                                break;
                                        }
                                    } else {
                                        // Id 76 fills text91 the same way as the text cases in the
                                        // switches: string or boolean text on a value, cleared on
                                        // null.
                                        if (notNull) {
                                            spec.text91 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                            continue;
                                        }
                                        spec.text91 = null;
                                    }
                                } else {
                                    if (notNull) {
                                        // Id 75 reads the Track2[] array with gson.getAdapter,
                                        // while write obtains its adapter through the resolver.
                                        spec.tracks = gson.getAdapter(Track2[].class).read(reader);
                                        continue;
                                    }
                                    spec.tracks = null;
                                }
                            } else {
                                if (notNull) {
                                    // Id 62 fills text87, not text62; text62 is read from id 8.
                                    spec.text87 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                                    continue;
                                }
                                spec.text87 = null;
                            }
                        } else {
                            if (notNull) {
                                // Id 61 reads the Entry[] array; a JSON null clears it before
                                // nextNull consumes the token.
                                spec.entries = gson.getAdapter(Entry[].class).read(reader);
                                continue;
                            }
                            spec.entries = null;
                        }
                    } else {
                        if (notNull) {
                            // Id 5 fills text39, while number5 is read from id 12.
                            spec.text39 = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                            continue;
                        }
                        spec.text39 = null;
                    }
                } else {
                    if (notNull) {
                        try {
                            // Id 4 fills number40; a JSON null assigns nothing and falls through
                            // to nextNull.
                            spec.number40 = reader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                }
            } else {
                if (notNull) {
                    try {
                        // Id 3 fills number58; a value that is not an int ends the read with
                        // JsonSyntaxException.
                        spec.number58 = reader.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            }
            // Known key with a JSON null value.
            reader.nextNull();
        }

        // The loop ends only when hasNext reports no more properties, so this consumes the closing
        // brace of the object opened above.
        reader.endObject();
        // Each call returns a new instance, so specs returned by earlier reads are never changed
        // by later ones.
        return spec;
    }
}
