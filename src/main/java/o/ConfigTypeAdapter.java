/*
 * Converts a Profile to and from a JSON object whose property names pass through a JsonIntWriter
 * and a JsonIntReader as integer indexes instead of plain strings. write emits the fields in one
 * fixed order. It hands score, channelGroups and extras to adapters obtained through
 * RuntimeTypeAdapterResolver and writes every other field directly. read builds a fresh Profile,
 * loops over the object's members, maps each decoded index to one field and skips any index it
 * does not know. The Gson instance and both name codecs are set once in the constructor and used
 * by every call.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ConfigTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   /**
    * Supplies the nested adapters for score, channelGroups and extras when writing, and the Float,
    * Boolean, array and ProfileExtras adapters when reading.
    */
   private Gson gson;
   /**
    * Turns each integer index passed to writeName into a property name; write emits no name any
    * other way.
    */
   private JsonIntWriter nameWriter;
   /**
    * Decodes each property name into the integer that the read switch dispatches on.
    */
   private JsonIntReader nameReader;

   /**
    * No argument is checked here, so a null collaborator only shows up when read or write first
    * uses it.
    */
   public ConfigTypeAdapter(Gson gson, JsonIntReader nameReader, JsonIntWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null Profile becomes JSON null rather than an empty object, which read maps back to
      // null.
      if (value == null) {
         writer.nullValue();
      } else {
         Profile profile = (Profile)value;
         Gson gson = this.gson;
         JsonIntWriter nameWriter = this.nameWriter;
         writer.beginObject();
         // Property names are written as numeric indexes.
         if ((Object)profile != profile.name) {
            nameWriter.writeName(writer, 55);
            writer.value(profile.name);
         }

         // The boxed int goes through JsonWriter.value(Number) as a JSON number; type, status,
         // count, version, position and flags below are written the same way.
         nameWriter.writeName(writer, 26);
         writer.value(Integer.valueOf(profile.id));
         nameWriter.writeName(writer, 77);
         // score is boxed and paired with the primitive float class, so the resolver receives both
         // the declared type and the value. channelGroups and extras below follow the same pattern
         // with their own classes.
         Class scoreType = Float.TYPE;
         Float score = profile.score;
         RuntimeTypeAdapterResolver.resolve(gson, scoreType, score).write(writer, score);
         if ((Object)profile != profile.channelGroups) {
            nameWriter.writeName(writer, 92);
            Class channelGroupsType = ChannelGroup[].class;
            ChannelGroup[] channelGroups = profile.channelGroups;
            RuntimeTypeAdapterResolver.resolve(gson, channelGroupsType, channelGroups).write(writer, channelGroups);
         }

         nameWriter.writeName(writer, 32);
         // enabled and visible are handed straight to the writer, without an adapter.
         writer.value(profile.enabled);
         nameWriter.writeName(writer, 24);
         writer.value(profile.visible);
         nameWriter.writeName(writer, 88);
         writer.value(Integer.valueOf(profile.type));
         nameWriter.writeName(writer, 80);
         writer.value(Integer.valueOf(profile.status));
         nameWriter.writeName(writer, 43);
         writer.value(Integer.valueOf(profile.count));
         if ((Object)profile != profile.title) {
            nameWriter.writeName(writer, 90);
            writer.value(profile.title);
         }

         nameWriter.writeName(writer, 5);
         writer.value(Integer.valueOf(profile.version));
         if ((Object)profile != profile.description) {
            nameWriter.writeName(writer, 73);
            writer.value(profile.description);
         }

         if ((Object)profile != profile.label) {
            nameWriter.writeName(writer, 39);
            writer.value(profile.label);
         }

         if ((Object)profile != profile.icon) {
            nameWriter.writeName(writer, 102);
            writer.value(profile.icon);
         }

         nameWriter.writeName(writer, 33);
         writer.value(Integer.valueOf(profile.position));
         nameWriter.writeName(writer, 58);
         writer.value(Integer.valueOf(profile.flags));
         if ((Object)profile != profile.language) {
            nameWriter.writeName(writer, 61);
            writer.value(profile.language);
         }

         if ((Object)profile != profile.region) {
            nameWriter.writeName(writer, 31);
            writer.value(profile.region);
         }

         if ((Object)profile != profile.extras) {
            nameWriter.writeName(writer, 6);
            Class extrasType = ProfileExtras.class;
            ProfileExtras extras = profile.extras;
            RuntimeTypeAdapterResolver.resolve(gson, extrasType, extras).write(writer, extras);
         }

         // The members always appear in the sequence above, whatever order read accepted them in.
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      // A JSON null is consumed with skipValue, so the reader sits after it when null is returned.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         // Starts from a default Profile, so any field absent from the JSON keeps whatever the
         // Profile constructor set.
         Profile profile = new Profile();
         Gson gson = this.gson;
         JsonIntReader nameReader = this.nameReader;
         reader.beginObject();

         while(reader.hasNext()) {
            // Property names are read back as numeric indexes.
            int nameIndex = nameReader.readName(reader);
            // hasValue is taken before any case consumes the value, and each case decides what a
            // null means for its own field.
            boolean hasValue;
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            // A case that reads a value continues the loop directly. A case that breaks has met a
            // null, which nextNull consumes after the switch. For example, null under index 3
            // leaves flags unchanged, while null under index 5 sets label to null. If an index
            // appears twice, the later value wins.
            switch(nameIndex) {
            // nextInt accepts a JSON number or a numeric string. A value such as 2.5 or "abc"
            // raises NumberFormatException, which is rethrown as JsonSyntaxException so callers
            // see one Gson parse error type.
            case 3:
               if (hasValue) {
                  try {
                     profile.flags = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            // A boolean is stored as its text, so true becomes "true". Any other token goes to
            // nextString, which takes strings and numbers and throws IllegalStateException for
            // arrays or objects. icon, description, title, language, name and region use the same
            // conversion.
            case 5:
               if (hasValue) {
                  JsonToken labelToken = reader.peek();
                  String label;
                  if (labelToken != JsonToken.BOOLEAN) {
                     label = reader.nextString();
                  } else {
                     label = Boolean.toString(reader.nextBoolean());
                  }

                  profile.label = label;
                  continue;
               }

               // An explicit null clears label, unlike the int fields, which keep their previous
               // value on null.
               profile.label = null;
               break;
            case 10:
               if (hasValue) {
                  JsonToken iconToken = reader.peek();
                  String icon;
                  if (iconToken != JsonToken.BOOLEAN) {
                     icon = reader.nextString();
                  } else {
                     icon = Boolean.toString(reader.nextBoolean());
                  }

                  profile.icon = icon;
                  continue;
               }

               profile.icon = null;
               break;
            case 11:
               if (hasValue) {
                  JsonToken descriptionToken = reader.peek();
                  String description;
                  if (descriptionToken != JsonToken.BOOLEAN) {
                     description = reader.nextString();
                  } else {
                     description = Boolean.toString(reader.nextBoolean());
                  }

                  profile.description = description;
                  continue;
               }

               profile.description = null;
               break;
            case 12:
               if (hasValue) {
                  try {
                     profile.version = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 15:
               if (hasValue) {
                  JsonToken titleToken = reader.peek();
                  String title;
                  if (titleToken != JsonToken.BOOLEAN) {
                     title = reader.nextString();
                  } else {
                     title = Boolean.toString(reader.nextBoolean());
                  }

                  profile.title = title;
                  continue;
               }

               profile.title = null;
               break;
            case 18:
               if (hasValue) {
                  // The hasValue guard means the Float adapter never gets a null here, so unboxing
                  // with floatValue does not meet a null result from a JSON null.
                  profile.score = ((Float)gson.getAdapter(Float.class).read(reader)).floatValue();
                  continue;
               }
               break;
            // An unknown index skips its whole value, nested arrays or objects included. continue
            // bypasses nextNull, which would throw on a non-null value.
            default:
               reader.skipValue();
               continue;
            case 35:
               if (hasValue) {
                  try {
                     profile.position = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 39:
               if (hasValue) {
                  try {
                     profile.status = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 40:
               if (hasValue) {
                  // Read with the Boolean adapter that gson resolves rather than nextBoolean, so
                  // that adapter's parsing rules apply; index 92 fills enabled the same way.
                  profile.visible = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                  continue;
               }
               break;
            case 53:
               if (hasValue) {
                  try {
                     profile.count = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 60:
               if (hasValue) {
                  try {
                     profile.type = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
               break;
            case 79:
               if (hasValue) {
                  // The whole array is delegated to gson's adapter for ChannelGroup[]; extras at
                  // index 80 works the same with ProfileExtras.
                  profile.channelGroups = (ChannelGroup[])gson.getAdapter(ChannelGroup[].class).read(reader);
                  continue;
               }

               profile.channelGroups = null;
               break;
            case 80:
               if (hasValue) {
                  profile.extras = (ProfileExtras)gson.getAdapter(ProfileExtras.class).read(reader);
                  continue;
               }

               profile.extras = null;
               break;
            case 81:
               if (hasValue) {
                  JsonToken languageToken = reader.peek();
                  String language;
                  if (languageToken != JsonToken.BOOLEAN) {
                     language = reader.nextString();
                  } else {
                     language = Boolean.toString(reader.nextBoolean());
                  }

                  profile.language = language;
                  continue;
               }

               profile.language = null;
               break;
            case 83:
               if (hasValue) {
                  JsonToken nameToken = reader.peek();
                  String name;
                  if (nameToken != JsonToken.BOOLEAN) {
                     name = reader.nextString();
                  } else {
                     name = Boolean.toString(reader.nextBoolean());
                  }

                  profile.name = name;
                  continue;
               }

               profile.name = null;
               break;
            case 84:
               if (hasValue) {
                  JsonToken regionToken = reader.peek();
                  String region;
                  if (regionToken != JsonToken.BOOLEAN) {
                     region = reader.nextString();
                  } else {
                     region = Boolean.toString(reader.nextBoolean());
                  }

                  profile.region = region;
                  continue;
               }

               profile.region = null;
               break;
            case 92:
               if (hasValue) {
                  profile.enabled = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                  continue;
               }
               break;
            // As the last case it has no break, so a null falls out of the switch to nextNull like
            // the others.
            case 101:
               if (hasValue) {
                  try {
                     profile.id = reader.nextInt();
                     continue;
                  } catch (NumberFormatException e) {
                     throw new JsonSyntaxException(e);
                  }
               }
            }

            // Only a case that met a null reaches this point, because every non-null path either
            // continues or throws.
            reader.nextNull();
         }

         // endObject needs every member consumed, and the loop ensures that by reading, skipping
         // or nulling each value.
         reader.endObject();
         return profile;
      }
   }
}
