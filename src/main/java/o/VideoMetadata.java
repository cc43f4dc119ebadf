/*
 * Reads the duration, bitrate, capture date and display size of a media URI through a metadata
 * retriever. It stores them in fields that the getters read. Each value is parsed only when the
 * retriever returns it, so missing ones keep their defaults. Try-with-resources closes the
 * retriever.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class VideoMetadata extends DateConverter {
    int bitrate;
    int durationSeconds;

    public VideoMetadata(Uri uri, Context context) {
        try {
            try (MetadataRetriever retriever = new MetadataRetriever()) {
                retriever.setDataSource(context, uri);
                String durationMs = retriever.extractMetadata(9);
                String bitrateStr = retriever.extractMetadata(20);
                String dateTaken = retriever.extractMetadata(5);
                if (durationMs != null) {
                    // The millisecond text is rounded to an int and then integer-divided: "5999.6"
                    // gives 6000 and so 6 seconds, while "999" gives 0.
                    this.durationSeconds = Math.round(Float.parseFloat(durationMs)) / 1000;
                }
                if (bitrateStr != null) {
                    this.bitrate = Integer.parseInt(bitrateStr);
                }
                if (dateTaken != null) {
                    // Only the text before the first dot is kept. A value with no dot makes
                    // indexOf return -1, and substring then throws an exception that the
                    // IOException catch does not handle.
                    String firstPart = dateTaken.substring(0, dateTaken.indexOf("."));
                    this.date = DateConverter.parseDate(firstPart.replace("T", " "), "yyyyMMdd HHmmss");
                }
                String width = retriever.extractMetadata(18);
                String height = retriever.extractMetadata(19);
                // Size is set only when both dimensions are present; a missing rotation counts as
                // 0.
                if (height != null && width != null) {
                    String orientation = retriever.extractMetadata(24);
                    int rotation = orientation != null ? Integer.parseInt(orientation) : 0;
                    // A rotated video reports its dimensions swapped.
                    if (rotation == 90 || rotation == 270) {
                        this.width = Integer.parseInt(height);
                        this.height = Integer.parseInt(width);
                    } else {
                        this.width = Integer.parseInt(width);
                        this.height = Integer.parseInt(height);
                    }
                }

            }
        } catch (IOException ioe) {
            // Fields parsed before an IOException stay set.
            ioe.printStackTrace();
        }
    }

    public final String getDate() {
        return this.date;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
