/*
 * File cache keyed by Glide Keys; put fills files through a Writer callback.
 */
package app;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileCache {

    public interface Factory {
        FileCache get();
    }

    public interface Writer {
        boolean write(File file);
    }

    File get(Key key);

    void clear();

    void put(Key key, Writer writer);
}
