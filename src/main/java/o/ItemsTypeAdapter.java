/*
 * Converts a ChannelGroup to and from a JSON object with two members, channels and id, whose names
 * are encoded as integer indexes by the JsonIntWriter and decoded by the JsonIntReader. write
 * emits channels through an adapter from RuntimeTypeAdapterResolver and then id as a number. read
 * fills a new ChannelGroup by decoded index and skips unknown members.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ItemsTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private JsonIntWriter nameWriter;
   private Gson gson;
   private JsonIntReader nameReader;

   public ItemsTypeAdapter(Gson gson, JsonIntReader nameReader, JsonIntWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null group is written as JSON null, and read maps JSON null back to null.
      if (value == null) {
         writer.nullValue();
      } else {
         ChannelGroup group = (ChannelGroup)value;
         Gson gson = this.gson;
         JsonIntWriter nameWriter = this.nameWriter;
         writer.beginObject();
         // Property names are written as numeric indexes.
         if ((Object)group != group.channels) {
            nameWriter.writeName(writer, 17);
            // The array class is the declared type handed to the resolver together with the actual
            // channels value.
            Class channelsType = Channel[].class;
            Channel[] channels = group.channels;
            RuntimeTypeAdapterResolver.resolve(gson, channelsType, channels).write(writer, channels);
         }

         nameWriter.writeName(writer, 94);
         writer.value(Integer.valueOf(group.id));
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         ChannelGroup group = new ChannelGroup();
         Gson gson = this.gson;
         JsonIntReader nameReader = this.nameReader;
         reader.beginObject();

         while(reader.hasNext()) {
            // Property names are read back as numeric indexes.
            int nameIndex = nameReader.readName(reader);
            // On a null value, channels becomes null and id keeps its default; either way,
            // nextNull consumes the null after the switch.
            boolean hasValue;
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            switch(nameIndex) {
            case 6:
               if (hasValue) {
                  group.channels = (Channel[])gson.getAdapter(Channel[].class).read(reader);
                  continue;
               }

               group.channels = null;
               break;
            case 48:
               if (hasValue) {
                  try {
                     // A non-integral or non-numeric value raises NumberFormatException, which is
                     // rethrown as JsonSyntaxException.
                     group.id = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            default:
               // An unrecognized index skips its value, nested structures included, and continue
               // bypasses nextNull.
               reader.skipValue();
               continue;
            }

            reader.nextNull();
         }

         reader.endObject();
         return group;
      }
   }
}
