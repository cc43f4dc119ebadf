package com.zenrenor.singsharp.module;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import common.FileAccessException;

public class FileSystemModule extends ReactContextBaseJavaModule {
    private int mRadius = 20;
    private float mBrightness = 0.0F;
    private float mFactor = 1.0F;
    /**
     * Used for its content resolver, through which getInputStream and getOutputStream open their
     * streams.
     */
    private final ReactApplicationContext reactContext;

    public FileSystemModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;

    }
    @ReactMethod
    public void mkdir(String filepath, final ReadableMap options, final Promise promise) {
        try {
            String tempFilePath = normalizeFilePath(filepath);
            File f = new File(tempFilePath);

            // The boolean from mkdirs is ignored and success is judged by whether the path exists
            // afterwards, so an already existing directory also resolves 1.
            f.mkdirs();
            if (!f.exists()) {
                throw new Exception("Directory could not be created");
            }
            promise.resolve(1);

        } catch (Exception e) {
            e.printStackTrace();
            promise.resolve(0);
        }
    }

    @ReactMethod
    public void moveFile(String filepath, String destPath, final ReadableMap options, final Promise promise) {
        try
        {
            String tempFromFile = normalizeFilePath(filepath);
            String tempToFile = normalizeFilePath(destPath);

            File inFile =new  File(tempFromFile);
            File outFile = new File(tempToFile);

            // A rename is tried first; when it returns false the file is copied in the background,
            // and the source is deleted only after a copy that produced no exception.
            boolean successful = inFile.renameTo(outFile);
            if (successful) {
                promise.resolve(true);
            }
            else
            {
                new CopyFileTask() {
                    @Override
                    protected void onPostExecute(Exception res) {
                        if (res == null) {
                            inFile.delete();
                            // This branch resolves 1, while a successful rename resolves true.
                            promise.resolve(1);
                        } else {
                            res.printStackTrace();
                            promise.resolve(0);
                        }
                    }
                }.execute(tempFromFile, tempToFile);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            promise.resolve(0);
        }
    }

    @ReactMethod
    public void copyFile(String filepath, String destPath, final ReadableMap options, final Promise promise) {
        new CopyFileTask() {
            @Override
            protected void onPostExecute(Exception res) {
                if (res == null) {

                    promise.resolve(1);
                }
                else
                {
                    res.printStackTrace();
                    promise.resolve(0);
                }
            }
        }.execute(normalizeFilePath(filepath), destPath);
    }

    @ReactMethod
    public void exists(String filepath, final Promise promise) {
        try {
            String tempFilePath = normalizeFilePath(filepath);
            File f = new File(tempFilePath);
            boolean exists = f.exists();
            promise.resolve(exists);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the promise resolves 0 instead of a boolean.
            promise.resolve(0);
        }
    }


    @ReactMethod
    public void writeFile(String filepath, String base64Content, final ReadableMap options,
                                      final Promise promise) {
        byte[] bytes;
        try {
            // The encoding option decides how content becomes base64: "utf8" and "ascii" text is
            // encoded first, "base64" is used as given, and any other value resolves 0 without
            // writing. For example, "hi" with utf8 is encoded and then decoded back to the bytes
            // 104 and 105.
            switch (options.getString("encoding")) {
                case "utf8":
                    base64Content = Base64.encodeToString(base64Content.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    break;
                case "ascii":
                    base64Content = Base64.encodeToString(base64Content.getBytes(StandardCharsets.US_ASCII), Base64.DEFAULT);
                    break;
                case "base64":

                    break;
                default:
                    promise.resolve(0);
                    return;
            }

            bytes = Base64.decode(base64Content, Base64.DEFAULT);

            // With append false the stream truncates existing content, and try-with-resources
            // closes it before the promise resolves.
            try (OutputStream outputStream = getOutputStream(filepath, false)) {
                outputStream.write(bytes);
            }
            promise.resolve(1);
        } catch (Exception ex) {
            ex.printStackTrace();
            promise.resolve(0);
        }
    }

    @ReactMethod
    public void delete(String filepath, final Promise promise) {
        try {
            String tempFilePath = normalizeFilePath(filepath);
            File file = new File(tempFilePath);
            // A missing path resolves 0 instead of counting as already deleted.
            if (!file.exists()) {
                promise.resolve(0);
                return;
            }

            DeleteRecursive(file);
            promise.resolve(1);
        } catch (Exception ex) {
            ex.printStackTrace();
            promise.resolve(0);
        }
    }

    private void DeleteRecursive(File fileOrDirectory)
    {
        // Children are removed before their directory because File.delete fails on a non-empty
        // directory; the results of the delete calls are not checked.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }



    /**
     * Creates an InputStream from a URI.
     *
     * @param uriStr the URI string from which to create an InputStream.
     * @return an InputStream.
     * @throws FileAccessException
     */
    private InputStream getInputStream(String uriStr) throws FileAccessException {
        Uri uri = getFileUri(uriStr, false);
        InputStream stream = null;
        try {
            stream = reactContext.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException ex) {
            throw new FileAccessException("ENOENT", "ENOENT: " + ex.getMessage() + ", open '" + uriStr + "'");
        }
        // A null stream from the resolver is reported as ENOENT, the same as a
        // FileNotFoundException.
        if (stream == null) {
            throw new FileAccessException("ENOENT", "ENOENT: could not open an input stream for '" + uriStr + "'");
        }
        return stream;
    }

    private String getWriteAccessByAPILevel() {
        // Up to API 28 (P) the mode is "w"; later versions use "rwt", which opens read-write and
        // truncates existing content.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "w" : "rwt";
    }

    private OutputStream getOutputStream(String uriStr, boolean append) throws FileAccessException {
        Uri uri = getFileUri(uriStr, false);
        OutputStream stream = null;
        try {
            // A true append picks "wa", but both callers here pass false.
            stream = reactContext.getContentResolver().openOutputStream(uri, append ? "wa" : getWriteAccessByAPILevel());
        } catch (FileNotFoundException ex) {
            throw new FileAccessException("ENOENT", "ENOENT: " + ex.getMessage() + ", open '" + uriStr + "'");
        }
        if (stream == null) {
            throw new FileAccessException("ENOENT", "ENOENT: could not open an output stream for '" + uriStr + "'");
        }
        return stream;
    }


    /**
     * Creates a URI from a URI string. In the case the string contains a file path
     * (has no scheme), we assume it may be an absolute path and add "file://".
     *
     * @param uriStr    the URI string from which to create a URI.
     * @param isDirectory whether uriStr may name a directory.
     * @return the URI.
     * @throws FileAccessException
     */
    private Uri getFileUri(String uriStr, boolean isDirectory) throws FileAccessException {
        Uri uri = Uri.parse(uriStr);
        if (uri.getScheme() == null) {
            // got a file path, create URI with file scheme
            File file = new File(uriStr);
            // Callers pass false, so a scheme-less path naming a directory fails with EISDIR;
            // strings that already have a scheme skip this check.
            if (!isDirectory && file.isDirectory()) {
                throw new FileAccessException("EISDIR", "EISDIR: illegal operation on a directory, read '" + uriStr + "'");
            }
            uri = Uri.fromFile(file);
        }
        return uri;
    }
    public String normalizeFilePath(String path) {
        if(path.startsWith("file://"))
        {
           return path.substring("file://".length());
        }

        return path;
    }

    class CopyFileTask extends AsyncTask<String, Void, Exception> {
        /**
         * The outer class can still create anonymous subclasses through this private constructor.
         */
        private CopyFileTask() {
        }

        @Override
        protected Exception doInBackground(String... args) {
            try {
                String filePath = args[0];
                String destPath = args[1];
                // Both streams are closed even when reading or writing throws.
                try (InputStream inputStream = getInputStream(filePath);
                     OutputStream outputStream = getOutputStream(destPath, false)) {
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the loop; each chunk of up to
                    // 1024 bytes is written as it is read, and the thread yields between chunks.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                        Thread.yield();
                    }
                }

            } catch (Exception ex) {
                // pass exception object forward
                return ex;
            }
            // null tells onPostExecute, which runs on the main thread, that the copy succeeded.
            return null;
        }
    }




    @Override
    public String getName() {
        // JavaScript finds the module by this name.
        return "FileSystemModule";
    }

}
