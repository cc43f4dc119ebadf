/*
 * Callback that writes one int value to a Gson JsonWriter stream.
 */
package o;

import com.google.gson.stream.JsonWriter;

public interface JsonIntWriter {
    void write(JsonWriter out, int value);
}
