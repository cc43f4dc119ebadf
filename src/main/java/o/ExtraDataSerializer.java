package o;

import android.util.JsonWriter;

import com.facebook.react.bridge.JsonWriterHelper;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Serialize a ReadableMap's extraData entry to a JSON string using React Native's JsonWriterHelper.
 */
public final class ExtraDataSerializer {

    /**
     * Convert the "extraData" entry of the map to a JSON string, or null if absent or on error
     */
    public static String extraDataToJson(ReadableMap extraData) {
        // A null map or a null "extraData" entry returns null before any writer is created.
        if (extraData == null || !extraData.hasKey("extraData")
                || extraData.getType("extraData") == ReadableType.Null) {
            return null;
        }

        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            JsonWriterHelper.value(jsonWriter, extraData.getDynamic("extraData"));
            // Closing the JsonWriter flushes output into the StringWriter before toString reads
            // it.
            jsonWriter.close();
            stringWriter.close();
            return stringWriter.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
