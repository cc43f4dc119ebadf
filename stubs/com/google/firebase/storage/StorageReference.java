/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage): its server can't be had here, so objects are files in the folder the setting firebase.storage.dir names (README). */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An object path in the bucket; the object is the file at that path under the bucket folder. */
public final class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    /** The reference below this one; slashes at either end and repeated slashes are dropped. */
    public StorageReference child(String pathString) {
        String joined = (path.isEmpty() ? "" : path + "/") + pathString;
        return new StorageReference(root, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    private File file() throws StorageException {
        if (root == null) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, "No storage folder: set " + FirebaseStorage.SETTING, null);
        }
        File file = new File(root, path);
        try {
            if (!(file.getCanonicalPath() + File.separator).startsWith(root.getCanonicalPath() + File.separator)) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "Path leaves the bucket: " + path, null);
            }
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e);
        }
        return file;
    }

    private File existing() throws StorageException {
        File file = file();
        if (!file.isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path, null);
        }
        return file;
    }

    private static long copy(File from, File to) throws IOException {
        long total = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; total += n) {
                out.write(buffer, 0, n);
            }
        }
        return total;
    }

    /** The object's address: its file's URI. Fails when there is no such object. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        try {
            source.setResult(Uri.fromFile(existing()));
        } catch (StorageException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Downloads the object into the given file. */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(() -> {
            File from = existing();
            try {
                return new FileDownloadTask.TaskSnapshot(copy(from, destination));
            } catch (IOException e) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e);
            }
        });
    }

    /** Uploads the file the URI names to this object. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(() -> {
            File to = file();
            try {
                to.getParentFile().mkdirs();
                return new UploadTask.TaskSnapshot(copy(new File(uri.getPath()), to));
            } catch (IOException e) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e);
            }
        });
    }

    /** Lists the objects and folders directly under this reference; none when it holds nothing. */
    public Task<ListResult> listAll() {
        TaskCompletionSource<ListResult> source = new TaskCompletionSource<>();
        try {
            List<StorageReference> items = new ArrayList<>();
            List<StorageReference> prefixes = new ArrayList<>();
            File[] files = file().listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File f : files) {
                    (f.isDirectory() ? prefixes : items).add(child(f.getName()));
                }
            }
            source.setResult(new ListResult(items, prefixes));
        } catch (StorageException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
