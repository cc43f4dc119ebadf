/*
 * Converts a Point2f to and from a JSON object holding its x and y floats, with property names
 * passed as integer indexes through JsonIntWriter and JsonIntReader. Both coordinates are written
 * through adapters chosen by RuntimeTypeAdapterResolver and read back through gson's Float
 * adapter. Unknown members are skipped, and a null coordinate leaves the field at its default.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PairTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   private Gson gson;
   private JsonIntReader nameReader;
   private JsonIntWriter nameWriter;

   public PairTypeAdapter(Gson gson, JsonIntReader nameReader, JsonIntWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         Point2f point = (Point2f)value;
         Gson gson = this.gson;
         JsonIntWriter nameWriter = this.nameWriter;
         writer.beginObject();
         // Property names are written as numeric indexes.
         nameWriter.writeName(writer, 54);
         // Each coordinate is boxed and paired with float's primitive class, so the resolver
         // receives both the declared type and the value; x is always written before y.
         Class xType = Float.TYPE;
         Float x = point.x;
         RuntimeTypeAdapterResolver.resolve(gson, xType, x).write(writer, x);
         nameWriter.writeName(writer, 10);
         Class yType = Float.TYPE;
         Float y = point.y;
         RuntimeTypeAdapterResolver.resolve(gson, yType, y).write(writer, y);
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         Point2f point = new Point2f();
         Gson gson = this.gson;
         JsonIntReader nameReader = this.nameReader;
         reader.beginObject();

         while(reader.hasNext()) {
            // Property names are read back as numeric indexes.
            int nameIndex = nameReader.readName(reader);
            boolean hasValue;
            // Checking for null first keeps the Float adapter from being asked to read a null,
            // whose result floatValue could not unbox.
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            switch(nameIndex) {
            case 77:
               if (hasValue) {
                  // Index 77 fills y and index 105 fills x. A null for either breaks to nextNull
                  // and leaves that coordinate unchanged.
                  point.y = ((Float)gson.getAdapter(Float.class).read(reader)).floatValue();
                  continue;
               }
               break;
            case 105:
               if (hasValue) {
                  point.x = ((Float)gson.getAdapter(Float.class).read(reader)).floatValue();
                  continue;
               }
               break;
            default:
               reader.skipValue();
               continue;
            }

            reader.nextNull();
         }

         reader.endObject();
         return point;
      }
   }
}
