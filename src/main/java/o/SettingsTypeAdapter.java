/*
 * Converts an Item to and from a JSON object with six members (id, enabled, name, value, type and
 * order), each keyed by an integer index through JsonIntWriter and JsonIntReader. write puts every
 * member straight onto the JsonWriter without nested adapters, so the name writer is the only
 * state it reads. read creates an Item and assigns fields by decoded index, using gson only for
 * the enabled field. Members whose index the switch lacks are skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SettingsTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private JsonIntReader nameReader;
   private Gson gson;
   private JsonIntWriter nameWriter;

   public SettingsTypeAdapter(Gson gson, JsonIntReader nameReader, JsonIntWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         // Passing anything other than an Item makes this cast throw ClassCastException.
         Item item = (Item)value;
         JsonIntWriter nameWriter = this.nameWriter;
         writer.beginObject();
         // Property names are written as numeric indexes.
         nameWriter.writeName(writer, 37);
         // Boxed int fields go through JsonWriter.value(Number) as JSON numbers; type and order
         // below are written the same way.
         writer.value(Integer.valueOf(item.id));
         nameWriter.writeName(writer, 14);
         writer.value(item.enabled);
         if ((Object)item != item.name) {
            nameWriter.writeName(writer, 48);
            writer.value(item.name);
         }

         if ((Object)item != item.value) {
            nameWriter.writeName(writer, 83);
            writer.value(item.value);
         }

         nameWriter.writeName(writer, 36);
         writer.value(Integer.valueOf(item.type));
         nameWriter.writeName(writer, 93);
         writer.value(Integer.valueOf(item.order));
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         // A new Item is made per call, so fields missing from the JSON keep whatever the Item
         // constructor leaves.
         Item item = new Item();
         Gson gson = this.gson;
         JsonIntReader nameReader = this.nameReader;
         reader.beginObject();

         while(reader.hasNext()) {
            // Property names are read back as numeric indexes.
            int nameIndex = nameReader.readName(reader);
            boolean hasValue;
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            // Example: if index 28 arrives with 7 and then index 30 with null, id becomes 7, while
            // enabled keeps its default once nextNull consumes the null.
            switch(nameIndex) {
            case 25:
               if (hasValue) {
                  // A boolean is kept as its text, so false becomes "false". Numbers and strings
                  // come through nextString, and value at index 89 is converted the same way.
                  JsonToken nameToken = reader.peek();
                  String name;
                  if (nameToken != JsonToken.BOOLEAN) {
                     name = reader.nextString();
                  } else {
                     name = Boolean.toString(reader.nextBoolean());
                  }

                  item.name = name;
                  continue;
               }

               // An explicit null clears name, whereas the int fields keep their previous value on
               // null.
               item.name = null;
               break;
            case 26:
               if (hasValue) {
                  try {
                     // Input such as 1.5 raises NumberFormatException, which is rethrown as
                     // JsonSyntaxException; id and order follow the same rule.
                     item.type = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 28:
               if (hasValue) {
                  try {
                     item.id = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 30:
               if (hasValue) {
                  // Parsed by gson's Boolean adapter rather than nextBoolean, so that adapter's
                  // accepted forms apply.
                  item.enabled = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                  continue;
               }
               break;
            case 73:
               if (hasValue) {
                  try {
                     item.order = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 89:
               if (hasValue) {
                  JsonToken valueToken = reader.peek();
                  String text;
                  if (valueToken != JsonToken.BOOLEAN) {
                     text = reader.nextString();
                  } else {
                     text = Boolean.toString(reader.nextBoolean());
                  }

                  item.value = text;
                  continue;
               }

               item.value = null;
               break;
            default:
               // Skipping and then continuing bypasses nextNull, which would throw on a non-null
               // value.
               reader.skipValue();
               continue;
            }

            // Only a case that met a null gets here, and this consumes that null before the next
            // member.
            reader.nextNull();
         }

         reader.endObject();
         return item;
      }
   }
}
