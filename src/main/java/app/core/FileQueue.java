/*
 * Stores byte records in a FileBackedQueue file inside a given directory, and moves finished queue
 * files into a subdirectory. Writes, size, emptiness and space checks all go to the current queue.
 * moveQueueFile closes that queue, copies its file into the subdirectory under the given name,
 * deletes the original and opens a fresh queue at the same path. This replaces the queue field, so
 * any queue object obtained before the move is closed. peekFiles, getAllFiles and removeFiles work
 * only on the moved files in the subdirectory.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileQueue implements QueueStorage {
    private final Context context;
    private final File directory;
    private final String subDirName;
    private final File queueFile;
    private FileBackedQueue queue;
    private File subDirectory;

    public FileQueue(Context context, File directory, String queueFileName, String subDirName) throws IOException {
        this.context = context;
        this.directory = directory;
        this.subDirName = subDirName;
        this.queueFile = new File(directory, queueFileName);
        this.queue = new FileBackedQueue(this.queueFile);
        // Moved queue files are kept here, and the subdirectory is created on construction if
        // absent.
        this.subDirectory = new File(directory, subDirName);
        if (!this.subDirectory.exists()) {
            this.subDirectory.mkdirs();

        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        this.queue.add(bArr, bArr.length);
    }

    @Override
    public final int size() {
        // This counts the bytes the queue file uses, not the number of records.
        return this.queue.usedBytes();
    }

    @Override
    public final void moveQueueFile(String str) throws IOException {
        // The queue is closed first so the file is no longer held open while it is copied and
        // deleted.
        this.queue.close();

        File file = this.queueFile;
        File file2 = new File(this.subDirectory, str);

        FileInputStream fileInputStream = null;
        OutputStream fileOutputStream = null;

        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = this.openOutputStream(file2);
            CommonUtils.copyStream(fileInputStream, fileOutputStream, new byte[1024]);
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Failed to close file input stream");
            CommonUtils.closeOrLog(fileOutputStream, "Failed to close output stream");
            file.delete();
        }

        // The original file was deleted above, so the new queue at the same path starts empty.
        this.queue = new FileBackedQueue(this.queueFile);
    }

    /**
     * This is not final, so a subclass can supply a different stream for the moved copy.
     */
    public OutputStream openOutputStream(File file) throws IOException {
        return new FileOutputStream(file);
    }

    @Override
    public final List<File> peekFiles() {
        ArrayList arrayList = new ArrayList();
        for (File file : this.subDirectory.listFiles()) {
            arrayList.add(file);
            // The loop stops after the first file is added, so the list holds at most one file.
            if (arrayList.size() > 0) {
                break;
            }
        }
        return arrayList;
    }

    @Override
    public final void removeFiles(List<File> list) {
        for (File file : list) {
            (new Object[1])[0] = file.getName();
            CommonUtils.log(this.context);
            file.delete();
        }
    }

    @Override
    public final List<File> getAllFiles() {
        return Arrays.asList(this.subDirectory.listFiles());
    }

    @Override
    public final void delete() {
        // A close failure is ignored so that the queue file is still deleted.
        try {
            this.queue.close();
        } catch (IOException e) {

        }
        this.queueFile.delete();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean hasRoomFor(int i, int i2) {
        return this.queue.hasSpaceFor(i, i2);
    }
}
