/*
 * Exposes Firebase Storage sync calls to React Native JavaScript: one uploads or downloads a
 * single recorded file, and two fetch a vocal song as an .m4a plus .json pair. Each call builds
 * local paths under a folder, answers from disk when it can, and otherwise chains asynchronous
 * Storage tasks whose listeners settle the promise. The sync and download calls only resolve,
 * never reject. They return a map with a numeric result of 1 or -1 and a message, and the download
 * calls also return the chosen base filename. Paths a download writes to are checked with
 * isInsideFolder first, and progress is traced through log.
 */
package com.zenrenor.singsharp.module;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import o.PlaybackConstants;
import o.ReflectionCache;

public class DownloadFileModule extends ReactContextBaseJavaModule {

    /**
     * Set by every constructor call and read by syncTrackAndLine for getFilesDir; being static,
     * the context from the most recently constructed module is the one used.
     */
    private static ReactApplicationContext reactContext;

    public DownloadFileModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    /**
     * Reconciles one file in the app's Recorded folder with serverPath in Storage. If the local
     * copy exists, it is uploaded when the server lookup fails. If it does not exist, it is
     * downloaded. The promise resolves once, from whichever listener ends the chosen path.
     */
    @ReactMethod
    public void syncTrackAndLine(String serverPath, String noteLineFilename, final Promise promise) {

        log("DownloadFileModule", "syncTrackAndLine:called");
        log("DownloadFileModule", "syncTrackAndLine:serverPath:" + serverPath + " noteLineFilename:" + noteLineFilename);

        // The caller's filename is appended as-is, so a name such as "../x" would point outside
        // Recorded; the check below rejects that before any Storage call.
        String noteLineFilePath = reactContext.getFilesDir() + "/" + "Recorded" + "/" + noteLineFilename;
        File noteLineFile = new File(noteLineFilePath);
        log("DownloadFileModule", "syncTrackAndLine:local path:" + noteLineFile.getAbsolutePath());

        // Resolves with result -1 and returns early, so no Storage task is started for a rejected
        // name.
        if(!isInsideFolder(new File(reactContext.getFilesDir(), "Recorded"), noteLineFile))
        {
            log("DownloadFileModule", "syncTrackAndLine:invalid filename");
            WritableMap returnInformation = Arguments.createMap();
            returnInformation.putDouble("result", -1);
            returnInformation.putString("message","invalid filename");
            promise.resolve(returnInformation);
            return;
        }

        // The branch depends only on local presence; server state is learned asynchronously inside
        // the listeners.
        if(noteLineFile.exists())
        {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference().child(serverPath);

            log("DownloadFileModule","file going check uri in server:"+serverPath+noteLineFilename);

            // child() is applied to serverPath and the filename separately here, while the
            // download branch concatenates them into one string.
            final StorageReference fileNameRef = storageRef.child(noteLineFilename);
            // A successful URL lookup is taken as proof that the object exists, and nothing is
            // transferred in that case.
            fileNameRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {

                    log("DownloadFileModule","server file found");

                    WritableMap returnInformation = Arguments.createMap();
                    returnInformation.putDouble("result", 1);
                    returnInformation.putString("message","server file exist");
                    promise.resolve(returnInformation);

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // Any failure of the URL lookup, not only a missing object, is treated as
                    // absence and leads to an upload of the local file.
                    log("DownloadFileModule","server file not exist");

                    //upload file from local to server
                    Uri uri = Uri.fromFile(new File(noteLineFilePath));
                    StorageReference riversRef = storageRef.child(noteLineFilename);
                    log("DownloadFileModule","upload file from:"+uri.getPath()+" to:"+serverPath+noteLineFilename);

                    // The upload outcome only reaches the log; neither listener touches the
                    // promise.
                    riversRef.putFile(uri)
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception exception) {
                                    // Handle unsuccessful uploads
                                    log("DownloadFileModule","failed to upload");

                                }
                            })
                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                    log("DownloadFileModule","upload success");

                                }
                            });

                    // Resolves as soon as the upload is started, so the caller gets result 1
                    // before the transfer finishes.
                    WritableMap returnInformation = Arguments.createMap();
                    returnInformation.putDouble("result", 1);
                    returnInformation.putString("message","local file exist");
                    promise.resolve(returnInformation);
                }
            });
        }
        else
        {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference();

            // serverPath and the filename are joined by plain concatenation with no separator
            // added, e.g. "tracks/12/" + "a.json" gives "tracks/12/a.json", so serverPath must
            // carry its own trailing slash.
            StorageReference fileNameRef = storageRef.child(serverPath+noteLineFilename);

            log("DownloadFileModule","file going to download:"+noteLineFile.getAbsolutePath());

            // getFile writes straight to noteLineFile, the path already confirmed to be inside
            // Recorded.
            fileNameRef.getFile(noteLineFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            log("DownloadFileModule","file download success");

                            WritableMap returnInformation = Arguments.createMap();
                            returnInformation.putDouble("result", 1);
                            returnInformation.putString("message","download success");
                            promise.resolve(returnInformation);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // A failed download still resolves with result 1; callers can tell it from
                    // success only by the message.
                    log("DownloadFileModule","file download failed error:"+exception);
                    WritableMap returnInformation = Arguments.createMap();
                    returnInformation.putDouble("result", 1);
                    returnInformation.putString("message","local and server file not exist");
                    promise.resolve(returnInformation);
                }
            });
        }
    }

    /**
     * Ensures rootpath/vocal_song holds filename.m4a and filename.json, downloading both from
     * vocal_song/<songId>/ unless both are already on disk.
     */
    @ReactMethod
    public void downloadVocalSongByFilename(String rootpath, String songId, String filename, final Promise promise)
    {
        log("downloadByFilename","rootPath:"+rootpath+" songId"+songId+" filename:"+filename);
        // mkdir creates only the last level, so rootpath itself must already exist; its return
        // value is not checked.
        String vocalFilePathName = rootpath+"/vocal_song/";
        File vocalFilePath = new File(vocalFilePathName);
        if(!vocalFilePath.exists())
            vocalFilePath.mkdir();

        File m4aFile = new File(rootpath+"/vocal_song",filename+".m4a");
        File jsonFile = new File(rootpath+"/vocal_song",filename+".json");

        File vocalFolder = new File(rootpath+"/vocal_song");
        // Both names are checked because either could resolve outside vocal_song when filename
        // holds path segments.
        if(!isInsideFolder(vocalFolder, m4aFile) || !isInsideFolder(vocalFolder, jsonFile))
        {
            log("download","invalid filename:"+filename);
            WritableMap returnInformation = Arguments.createMap();
            returnInformation.putDouble("result", -1);
            returnInformation.putString("message","invalid filename");
            promise.resolve(returnInformation);
            return;
        }

        // Only a complete pair counts as up to date. If just one file is present, both are fetched
        // again.
        if(m4aFile.exists() && jsonFile.exists())
        {
            log("download","up to date:"+jsonFile.getAbsolutePath());

            WritableMap returnInformation = Arguments.createMap();
            returnInformation.putDouble("result", 1);
            returnInformation.putString("filename", filename);
            returnInformation.putString("message","up to date");
            promise.resolve(returnInformation);
        }
        else
        {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            // Remote names mirror the local ones, e.g. songId "42" and filename "42_male_3" give
            // vocal_song/42/42_male_3.m4a and .json.
            final StorageReference fileM4ARef = storage.getReference().child("vocal_song/"+songId+"/"+filename+".m4a");
            final StorageReference fileJSONRef = storage.getReference().child("vocal_song/"+songId+"/"+filename+".json");

            // Downloads run one after another: the JSON request is made only from the m4a success
            // listener, so at most one transfer is active.
            fileM4ARef.getFile(m4aFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            log("download","file download success:"+m4aFile.getAbsolutePath());

                            fileJSONRef.getFile(jsonFile)
                                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                        @Override
                                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                            log("download","file download success:"+jsonFile.getAbsolutePath());

                                            WritableMap returnInformation = Arguments.createMap();
                                            returnInformation.putDouble("result", 1);
                                            returnInformation.putString("filename", filename);
                                            returnInformation.putString("message","update completed");
                                            promise.resolve(returnInformation);
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception exception) {
                                    // Removing the m4a after a JSON failure leaves no half pair on
                                    // disk.
                                    if(m4aFile.exists())
                                        m4aFile.delete();

                                    log("download","error:"+exception);
                                    WritableMap returnInformation = Arguments.createMap();
                                    returnInformation.putDouble("result", -1);
                                    returnInformation.putString("message","fail to download json");
                                    promise.resolve(returnInformation);
                                }
                            });
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                // The m4a failed, so the JSON is never requested and the promise resolves with -1
                // here.
                @Override
                public void onFailure(Exception exception) {
                    log("download","error:"+exception);
                    WritableMap returnInformation = Arguments.createMap();
                    returnInformation.putDouble("result", -1);
                    returnInformation.putString("message","fail to download m4a");
                    promise.resolve(returnInformation);
                }
            });
        }
    }

    /**
     * Picks a vocal file for songId and version by listing vocal_song/<songId>/ on the server. A
     * name by singingType is tried first, then one by gender. The pick is compared with what is on
     * disk, and the call downloads, reuses or reports the pair.
     */
    @ReactMethod
    public void downloadVocalSongByVersion(String rootPath, String songId, String version, String singingType, int gender, final Promise promise)
    {
        log("downloadByVersion","rootPath:"+rootPath+" songId:"+songId+" version:"+version+" singerType:"+singingType+" gener:"+gender);

        String vocalFilePathName = rootPath+"/vocal_song/";
        File vocalFilePath = new File(vocalFilePathName);
        if(!vocalFilePath.exists())
            vocalFilePath.mkdir();

        final FirebaseStorage storage = FirebaseStorage.getInstance();
        // listAll returns the items in this one folder; only their names are inspected below.
        StorageReference listRef = storage.getReference().child("vocal_song/"+songId+"/");

        listRef.listAll()
                .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                    @Override
                    public void onSuccess(ListResult listResult)
                    {

                        String fileNameInServer = "";
                        String localFileName;

                        String gen;
                        // Only MALE and FEMALE ids are told apart; any other gender value falls
                        // back to "male".
                        if(gender == PlaybackConstants.Gender.MALE.genderId)
                            gen = "male";
                        else if(gender == PlaybackConstants.Gender.FEMALE.genderId)
                            gen = "female";
                        else
                            gen = "male";


                        // Only .m4a names are matched; the JSON beside it is assumed to share the
                        // base name. Every match sets the same string, so repeats change nothing.
                        for (StorageReference item : listResult.getItems()) {

                            // check file name by singType existing or not

                            String singmp4FileNameByVer = songId+"_"+singingType.toLowerCase()+"_"+version+".m4a";

                            if(item.getName().equals(singmp4FileNameByVer))
                            {
                                fileNameInServer = songId+"_"+singingType.toLowerCase()+"_"+version;
                            }
                        }

                        // The gender name is tried only when no singingType match was found. E.g.
                        // songId "42", singingType "Duet", version "3", gender FEMALE tries
                        // "42_duet_3.m4a" first, then "42_female_3.m4a".
                        if(fileNameInServer.equals(""))
                        {
                            for (StorageReference item : listResult.getItems()) {

                                // check file name by gender existing or not

                                String singmp4FileNameByGender = songId + "_" + gen + "_" + version + ".m4a";

                                if (item.getName().equals(singmp4FileNameByGender)) {
                                    fileNameInServer = songId + "_" + gen + "_" + version;
                                }
                            }
                        }

                        // The local lookup follows the same order, singingType before gender, and
                        // checks only the .m4a file.
                        File singMp4File = new File(rootPath + "/vocal_song/" + songId + "_" + singingType.toLowerCase() + "_" + version + ".m4a");
                        if (singMp4File.exists())
                            localFileName = songId + "_" + singingType.toLowerCase() + "_" + version;
                        else {
                            singMp4File = new File(rootPath + "/vocal_song/" + songId + "_" + gen + "_" + version + ".m4a");
                            if (singMp4File.exists())
                                localFileName = songId + "_" + gen + "_" + version;
                            else
                                localFileName = "";
                        }

                        // A local file is kept only if its name equals the server pick, e.g.
                        // server "42_duet_3" with local "42_female_3" clears the local name and
                        // forces a download.
                        if((!fileNameInServer.equals("")) && (!fileNameInServer.equals(localFileName)))
                        {
                            localFileName = "";
                        }

                        log("download","server file:"+fileNameInServer+" local file:"+localFileName);
                        // Four outcomes: neither found gives -1, only local gives that name, only
                        // server downloads, and both (necessarily equal) report it as current.
                        if(fileNameInServer.equals("") && localFileName.equals(""))
                        {
                            log("download","server file and local file not exist");
                            WritableMap returnInformation = Arguments.createMap();
                            returnInformation.putDouble("result", -1);
                            returnInformation.putString("message","both file not exist");
                            promise.resolve(returnInformation);
                        }
                        else if(fileNameInServer.equals("")&&(!localFileName.equals("")))
                        {
                            log("download","server file not exist and local file exist");
                            WritableMap returnInformation = Arguments.createMap();
                            returnInformation.putDouble("result", 1);
                            returnInformation.putString("filename", localFileName);
                            returnInformation.putString("message","use local file");
                            promise.resolve(returnInformation);
                        }
                        else if((!fileNameInServer.equals(""))&&localFileName.equals(""))
                        {

                            // Remove local files of this song that have another version

                            String rootFilePathName = rootPath+"/vocal_song";
                            // Removes other versions of this song before downloading. E.g. with
                            // version "3", "42_male_2.m4a" is deleted, while "42_male_3.json" and
                            // "42_a_b_3.m4a" are kept.
                            File[] dirFiles = new File(rootFilePathName).listFiles();
                            for (int i = 0; i < dirFiles.length; i++)
                            {
                                if(dirFiles[i].getName().split("\\.").length>0)
                                {
                                    // Get the file name before dot
                                    String filename = dirFiles[i].getName().split("\\.")[0];
                                    // Only names with exactly three underscore parts are
                                    // considered, so a songId that itself contains "_" never
                                    // matches here.
                                    if((filename.split("_").length==3) && (filename.split("_")[0].equals(songId)))
                                    {
                                        if(!filename.split("_")[2].equals(version))
                                        {
                                            File existFile = new File(rootPath + "/vocal_song/" + dirFiles[i].getName());
                                            if(existFile.exists())
                                                existFile.delete();
                                        }
                                    }
                                }
                            }

                            log("download","server file exist and local file not exist");

                            // The server pick is built from songId and version, so it is checked
                            // for containment like a caller-supplied filename.
                            File m4aFile = new File(rootPath+"/vocal_song",fileNameInServer+".m4a");
                            File jsonFile = new File(rootPath+"/vocal_song",fileNameInServer+".json");

                            File vocalFolder = new File(rootPath+"/vocal_song");
                            if(!isInsideFolder(vocalFolder, m4aFile) || !isInsideFolder(vocalFolder, jsonFile))
                            {
                                log("download","invalid filename:"+fileNameInServer);
                                WritableMap returnInformation = Arguments.createMap();
                                returnInformation.putDouble("result", -1);
                                returnInformation.putString("message","invalid filename");
                                promise.resolve(returnInformation);
                                return;
                            }

                            final StorageReference fileM4ARef = storage.getReference().child("vocal_song/"+songId+"/"+fileNameInServer+".m4a");
                            final StorageReference fileJSONRef = storage.getReference().child("vocal_song/"+songId+"/"+fileNameInServer+".json");


                            // Anonymous listeners may capture only effectively final locals, and
                            // fileNameInServer is reassigned above, so this copy is what the
                            // success listener reads.
                            final String finalfileNameInServer = fileNameInServer;

                            // Same m4a-then-JSON chain as downloadVocalSongByFilename, with the
                            // server pick as the base name.
                            fileM4ARef.getFile(m4aFile)
                                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                        @Override
                                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                            log("download","file download success:"+m4aFile.getAbsolutePath());

                                            fileJSONRef.getFile(jsonFile)
                                                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                        @Override
                                                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                                            log("download","file download success:"+jsonFile.getAbsolutePath());

                                                            WritableMap returnInformation = Arguments.createMap();
                                                            returnInformation.putDouble("result", 1);
                                                            returnInformation.putString("filename", finalfileNameInServer);
                                                            returnInformation.putString("message","update completed");
                                                            promise.resolve(returnInformation);

                                                        }
                                                    }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception exception) {

                                                    // Removing the m4a after a JSON failure means the
                                                    // next call finds no local file for this version and
                                                    // downloads the pair again.
                                                    if(m4aFile.exists())
                                                        m4aFile.delete();

                                                    log("download","error:"+exception);
                                                    WritableMap returnInformation = Arguments.createMap();
                                                    returnInformation.putDouble("result", -1);
                                                    returnInformation.putString("message","fail to download json");
                                                    promise.resolve(returnInformation);
                                                }
                                            });

                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception exception) {
                                    log("download","error:"+exception);
                                    WritableMap returnInformation = Arguments.createMap();
                                    returnInformation.putDouble("result", -1);
                                    returnInformation.putString("message","fail to download m4a");
                                    promise.resolve(returnInformation);
                                }
                            });

                        }
                        else
                        {
                            // Reached only when both names are non-empty and equal, since an
                            // unequal local name was cleared earlier; this result alone also
                            // carries a code entry.
                            log("download","server file local file are exist");
                            WritableMap returnInformation = Arguments.createMap();
                            returnInformation.putDouble("result", 1);
                            returnInformation.putDouble("code", 1);
                            returnInformation.putString("filename",fileNameInServer);
                            returnInformation.putString("message","update to date");
                            promise.resolve(returnInformation);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e)
            {
                // A failed listing resolves -1 without consulting local files, even if a usable
                // copy exists on disk.
                WritableMap returnInformation = Arguments.createMap();
                returnInformation.putDouble("result", -1);
                returnInformation.putString("message","do not have any file");
                promise.resolve(returnInformation);
            }
        });

    }

    /**
     * Exercises both promise outcomes: data 1 resolves a fixed map, any other value rejects with
     * code "2".
     */
    @ReactMethod
    public void downloadTest(int data, final Promise promise)
    {
        if(data == 1)
        {
            WritableMap returnInformation = Arguments.createMap();
            returnInformation.putDouble("code", 1);
            returnInformation.putString("message","what");
            promise.resolve(returnInformation);

        }
        else
        {
            promise.reject("2", "errr");
        }
    }



    /**
     * React Native registers the module under this string, and JavaScript reaches it by the same
     * name.
     */
    @Override
    public String getName()
    {
        return "DownloadFileModule";
    }

    /**
     * Canonical paths resolve "." and ".." before comparing. The trailing separator keeps a
     * sibling such as "Recorded2" from matching "Recorded", and the folder itself from matching.
     */
    private static boolean isInsideFolder(File folder, File file)
    {
        try {
            // E.g. folder /data/files/Recorded gives the prefix "/data/files/Recorded/", and
            // "../x" inside it resolves to "/data/files/x", which fails the test.
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            // A path that cannot be made canonical is reported as outside, so callers reject it.
            return false;
        }
    }

    // Writes a log line through the logger method looked up by reflection; the method is cached after the first lookup.
    private static void log(String tag, String message)
    {
        try {
            Object[] args = {tag, message};
            // The Method is stored in ReflectionCache.isLayoutRequested under a fixed integer key,
            // so reflection runs only on the first call.
            Object logMethod = ReflectionCache.isLayoutRequested.get(1099811729);
            if (logMethod == null) {
                // The static method jitterDelayMs taking two Strings is looked up on the class
                // returned by ReflectionCache.isValidPerfMetric and invoked with a null receiver.
                logMethod = ((Class) ReflectionCache.isValidPerfMetric(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.isLayoutRequested.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps what the target throws in InvocationTargetException, so the
            // cause is rethrown when present to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * Throws its argument without wrapping. The cast to T is erased, so checked exceptions pass
     * unchecked. The RuntimeException return type lets callers write "throw rethrow(e)", but the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
