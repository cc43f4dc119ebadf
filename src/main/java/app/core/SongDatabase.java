/*
 * Stores and serves the song catalogue, per-song note and lyric timing, and user recordings in a
 * local SQLite database, and fills that database from song files listed on Google Drive. Every
 * query starts by reusing the static readable or writable connection held on SoundWaveDbHelper, so
 * all instances share those two connections. repatchSongs drives the import path: it matches each
 * Drive file's title against stored songs and deletes outdated ones. It then parses the file
 * through importSongFile into Song, Note and Lyric rows and resolves the audio through
 * findOrDownloadSong. Purchase and membership values are stored twice, as a plain integer and as a
 * token built with the key from AppUtils.loadKey, and getPurchaseKeys and getSongsByTypeLevelGroup
 * decide from the token form.
 */
package app.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.StrictMode;
import android.util.Log;

import com.facebook.appevents.if_;
import com.facebook.internal.AUX;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Extends BaseDao, which supplies the context, dbHelper and database fields and the initHelper
 * call that every query here uses.
 */
public final class SongDatabase extends BaseDao {

    /**
     * Static, so one Drive client is built once and then shared by every SongDatabase instance; it
     * stays null until getDriveService succeeds.
     */
    public static Drive drive;
    /**
     * Created lazily by getDriveService or downloadSongFile the first time either needs it.
     */
    public DriveClient driveFactory;

    /**
     * Source of the encrypted settings read here: the Drive credentials, the song folder and the
     * REPATCH_SONG_STATUS flag.
     */
    private SettingDao settings;
    /**
     * Built in the constructor; only the Activity-taking constructor hands an activity on to
     * MembershipManager.
     */
    public MembershipManager membership;

    /**
     * Use this constructor when no Activity is at hand; MembershipManager then receives only the
     * context.
     */
    public SongDatabase(Context context) {
        this.context = context;
        this.settings = new SettingDao(this.context);
        this.membership = new MembershipManager(this.context);
    }

    /**
     * Same setup as the context-only constructor, except that MembershipManager also receives the
     * activity.
     */
    public SongDatabase(Context context, Activity activity) {
        this.context = context;
        this.settings = new SettingDao(this.context);
        this.membership = new MembershipManager(activity, this.context);
    }

    /**
     * Returns the shared Drive client and builds it on first use from two settings decrypted with
     * AppUtils.decryptDes and the full Drive scope. If building throws a GeneralSecurityException,
     * IOException or URISyntaxException, the trace is printed and null is returned. Because drive
     * then stays null, the next call tries again, and callers receive null whenever building
     * failed.
     */
    public final Drive getDriveService() {
        if (this.driveFactory == null)
            this.driveFactory = new DriveClient();

        // Accessed through this, but the field is static, so a client built by any instance is
        // reused here.
        if (this.drive == null) {
            try {
                this.drive = this.driveFactory.createDriveService(AppUtils.decryptDes(this.settings.getSetting("STR_E").value),
                        Arrays.asList("https://www.googleapis.com/auth/drive"), this.context,
                        AppUtils.decryptDes(this.settings.getSetting("STR_F").value), "");
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        return this.drive;
    }

    // Read methods

    public final SongInfo getSong(int songId) {
        // Loads one Song row by id into a SongInfo built with the current key. Columns are read by
        // position, so the column order of Song must match the indexes below, from 0 for the id to
        // 23 for CoinsNeededStr. If no row matches, none of these fields is assigned, and callers
        // test id != null to detect that. If several rows matched, the last one would win.
        this.initHelper();

        // Reuse the shared read connection, reopening it when it was closed
        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        // The inherited database field is overwritten on every call, so it always points to
        // whichever shared connection the most recent method used.
        this.database = SoundWaveDbHelper.readableDatabase;
        SongInfo result = new SongInfo(AppUtils.loadKey(this.settings));
        // songId is an int, so concatenating it into the SQL text can only produce a number.
        String query = "select * from Song where _Id = " + Integer.toString(songId);
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                result.id = cursor.getInt(0);
                result.versionNo = cursor.getInt(1);
                result.name = cursor.getString(2);
                result.fileName = cursor.getString(3);
                result.fileExtension = cursor.getString(4);
                result.artist = cursor.getString(5);
                result.type = cursor.getInt(6);
                result.level = cursor.getInt(7);
                result.membershipReq = cursor.getInt(8);
                // Columns 9, 11, 13 and 23 hold the token forms that insertSong builds, and they
                // go through setters rather than plain field assignment.
                result.setMembershipReqStr(cursor.getString(9));
                result.purchaseGp = cursor.getInt(10);
                result.setPurchaseGpStr(cursor.getString(11));
                result.isBought = cursor.getInt(12);
                result.setIsBoughtStr(cursor.getString(13));
                result.filePath = cursor.getString(14);
                result.background = cursor.getString(15);
                cursor.getFloat(16);
                result.songEnd = cursor.getFloat(17);
                result.isBundleSong = cursor.getInt(18);
                result.displaySeq = cursor.getInt(19);
                result.licenseViewed = cursor.getInt(20);
                result.licenseContent = cursor.getString(21);

                result.coinsNeeded = cursor.getInt(22);
                result.setCoinsNeededStr(cursor.getString(23));
            }
        } finally {
            // Closed in finally so the cursor is released even when a column read throws.
            cursor.close();
        }

        return result;
    }

    /**
     * Loads one Record row the same way getSong loads a song; with no match the returned
     * RecordingEntry keeps its defaults.
     */
    public final RecordingEntry getRecord(int recordId) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        RecordingEntry result = new RecordingEntry();

        String query = "select * from Record where _Id = " + Integer.toString(recordId);

        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                result.id = cursor.getInt(0);
                result.name = cursor.getString(1);
                result.type = cursor.getInt(2);
                result.songId = cursor.getInt(3);
                // Both path columns are returned exactly as stored, which is the
                // AppUtils.encryptDes form written by insertRecord. Callers must decrypt them, and
                // updateRecord writes them back unchanged.
                result.recordFilePath = cursor.getString(4);
                result.songFilePath = cursor.getString(5);
                // insertRecord stores CreatedDate as epoch milliseconds, so the date is rebuilt
                // here with new Date(long).
                result.createdDate = new Date(cursor.getLong(6));
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * Builds the list shown to the user from songs, in input order, and gives each kept song a
     * sortKey that says how it is offered. Free songs and songs unlocked by a valid membership or
     * hasAccess get S plus the id. Locked membership songs collapse into one G entry per
     * membershipLevel, whose name collects all their names. Locked coin songs get C plus the id,
     * and any other song is dropped. The input SongInfo objects are changed in place, not copied.
     */
    public final ArrayList<SongInfo> filterSongs(ArrayList<SongInfo> songs, MembershipManager.MembershipStatus memberStatus) {
        AppUtils.loadKey(this.settings);

        ArrayList<SongInfo> filterSongs = new ArrayList<>();

        // Matches entries already in the output whose membershipLevel string equals the given key
        // and whose sortKey starts with G, which makes them the group entry for that level.
        Matcher<SongInfo> matcher = new Matcher<SongInfo>() {
            public boolean matches(SongInfo song, String groupNumKey) {
                return matchGroup(song, groupNumKey);
            }

            private boolean matchGroup(SongInfo song, String groupNumStr) {
                // -999 is the key given to a song with no membershipLevel, so such a song never
                // finds a group.
                if (groupNumStr.equals("-999")) {
                    return false;
                }
                if (song.membershipLevel.toString().equals(groupNumStr)
                        && song.sortKey.substring(0, 1).equals("G")) {
                    return true;
                }
                return false;
            }
        };

        Log.e("SSEXCEPTIONDEBUG", "S1");
        for (SongInfo song : songs) {
            if (song != null) {
                Log.e("SSEXCEPTIONDEBUG", "S2");

                String purchaseGpStr = "";
                // A null membershipLevel becomes the key -999, which the matcher always rejects,
                // so groupItems is then empty.
                if (song.membershipLevel == null) {
                    Log.e("SSEXCEPTIONDEBUG", "S2null");
                    purchaseGpStr = "-999";
                } else {
                    purchaseGpStr = song.membershipLevel.toString();
                }

                // Searched before this song is added, so groupItems can only hold an earlier song
                // of the same membershipLevel that became a G entry.
                Collection<SongInfo> groupItems = filterCollection(filterSongs, matcher, purchaseGpStr);

                Log.e("SSEXCEPTIONDEBUG", "S3");
                // Kept as a normal entry when the song is free or already usable. Example:
                // membershipLevel 0 with coinCost 0 gives sortKey S12 for id 12, and so does
                // membershipLevel 2 with a ValidMember status.
                if ((song.membershipLevel == 0 && song.coinCost == 0)
                        || (song.membershipLevel > 0 && memberStatus == MembershipManager.MembershipStatus.ValidMember)
                        || (song.membershipLevel > 0 && song.hasAccess())
                        || (song.coinCost > 0 && song.hasAccess())) {
                    song.sortKey = "S" + song.id.toString();
                    song.name = song.name;
                    filterSongs.add(song);
                } else {
                    // A locked membership song: the first one of its level becomes the group
                    // entry, and later ones only add their names to it.
                    if ((song.membershipLevel > 0
                            && song.hasAccess() == false
                            && memberStatus != MembershipManager.MembershipStatus.ValidMember)) {

                        if (groupItems.size() == 0) {
                            Log.e("SSEXCEPTIONDEBUG", "S6");
                            song.name = song.name;
                            // Example: type 3 and level 1 give G31, followed by the song's
                            // purchaseGpStr token.
                            song.sortKey = "G" + song.type.toString() + song.level.toString() + song.purchaseGpStr;

                            filterSongs.add(song);

                        } else {
                            // Example: locked songs A and then B with the same membershipLevel
                            // yield one entry whose name is A, a line break, then B; B itself is
                            // not added.
                            SongInfo groupItem = (SongInfo) groupItems.toArray()[0];

                            groupItem.name = groupItem.name
                                    + System.getProperty("line.separator") + song.name;
                        }
                    } else {
                        // Reached only for songs the membership branch above did not take; a song
                        // that fails this test as well is left out of the result.
                        if ((song.coinCost > 0
                                && song.hasAccess() == false)) {
                            Log.e("SSEXCEPTIONDEBUG", "S4");
                            song.name = song.name;
                            song.sortKey = "C" + song.id.toString();
                            filterSongs.add(song);
                        }
                    }
                }
            }
        }

        return filterSongs;
    }

    /**
     * Loads every Song row ordered by DisplaySeq. importSongFile assigns DisplaySeq at random from
     * 0 to 999, so this order is not the import order. The key is loaded once for the whole loop.
     */
    public final ArrayList<SongInfo> getAllSongs() {
        ArrayList<SongInfo> songs = new ArrayList<SongInfo>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String getSongByIdSql = "select * from Song  ORDER BY DisplaySeq ASC";
        Cursor cursor = this.database.rawQuery(getSongByIdSql, null);

        try {
            String key = AppUtils.loadKey(this.settings);

            while (cursor.moveToNext()) {
                SongInfo result = new SongInfo(key);
                result.id = cursor.getInt(0);
                result.versionNo = cursor.getInt(1);
                result.name = cursor.getString(2);
                result.fileName = cursor.getString(3);
                result.fileExtension = cursor.getString(4);
                result.artist = cursor.getString(5);
                result.type = cursor.getInt(6);
                result.level = cursor.getInt(7);
                result.membershipReq = cursor.getInt(8);

                result.setMembershipReqStr(cursor.getString(9));

                result.purchaseGp = cursor.getInt(10);
                result.setPurchaseGpStr(cursor.getString(11));

                result.isBought = cursor.getInt(12);
                result.setIsBoughtStr(cursor.getString(13));

                result.filePath = cursor.getString(14);
                result.background = cursor.getString(15);
                cursor.getFloat(16);
                result.songEnd = cursor.getFloat(17);
                result.isBundleSong = cursor.getInt(18);
                result.displaySeq = cursor.getInt(19);
                result.licenseViewed = cursor.getInt(20);
                result.licenseContent = cursor.getString(21);

                result.coinsNeeded = cursor.getInt(22);
                result.setCoinsNeededStr(cursor.getString(23));

                songs.add(result);
            }
        } finally {
            cursor.close();
        }

        return songs;
    }

    /**
     * Returns column 0 of every DeleteSong row, which holds the ids written by insertDeletedSong;
     * the list is empty after clearDeletedSongs.
     */
    public final ArrayList<Integer> getDeletedSongIds() {
        ArrayList<Integer> songIds = new ArrayList<>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select * from DeleteSong ";
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                songIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }

        return songIds;
    }

    /**
     * Uses the same row mapping as getAllSongs but keeps only songs whose FilePath is NULL or
     * empty; fixMissingFiles uses it to find songs that still lack audio.
     */
    private ArrayList<SongInfo> getSongsWithoutFilePath() {
        ArrayList<SongInfo> songs = new ArrayList<SongInfo>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String getSongByIdSql = "select * from Song  where FilePath is null or LENGTH(FilePath) = 0";
        Cursor cursor = this.database.rawQuery(getSongByIdSql, null);

        try {
            String key = AppUtils.loadKey(this.settings);

            while (cursor.moveToNext()) {
                SongInfo result = new SongInfo(key);
                result.id = cursor.getInt(0);
                result.versionNo = cursor.getInt(1);
                result.name = cursor.getString(2);
                result.fileName = cursor.getString(3);
                result.fileExtension = cursor.getString(4);
                result.artist = cursor.getString(5);
                result.type = cursor.getInt(6);
                result.level = cursor.getInt(7);
                result.membershipReq = cursor.getInt(8);

                result.setMembershipReqStr(cursor.getString(9));

                result.purchaseGp = cursor.getInt(10);
                result.setPurchaseGpStr(cursor.getString(11));

                result.isBought = cursor.getInt(12);
                result.setIsBoughtStr(cursor.getString(13));

                result.filePath = cursor.getString(14);
                result.background = cursor.getString(15);
                cursor.getFloat(16);
                result.songEnd = cursor.getFloat(17);
                result.isBundleSong = cursor.getInt(18);
                result.displaySeq = cursor.getInt(19);
                result.licenseViewed = cursor.getInt(20);
                result.licenseContent = cursor.getString(21);

                result.coinsNeeded = cursor.getInt(22);
                result.setCoinsNeededStr(cursor.getString(23));

                songs.add(result);
            }
        } finally {
            cursor.close();
        }

        return songs;
    }

    /**
     * Builds group keys by concatenating the type, the level and the purchase group decoded from
     * the PurchaseGpStr token. With extractBought false every Song row counts. With true, only
     * rows whose IsBoughtStr token verifies against the label IsBought plus the row's id count.
     * Example: type 3, level 1 and group 5 give 315, and a group of 0 adds nothing.
     */
    public final ArrayList<String> getPurchaseKeys(boolean extractBought) {
        ArrayList<String> result = new ArrayList<String>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select * from Song ";
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                boolean eligible = !extractBought;
                if (extractBought) {
                    String key = AppUtils.loadKey(this.settings);
                    // Column 13 is IsBoughtStr and column 0 is the id, so this label matches the
                    // one insertSong and markSongBought use when they create the token.
                    eligible = AppUtils.verifyFlagToken(
                            key,
                            "IsBought" + String.valueOf(cursor.getInt(0)),
                            cursor.getString(13));
                }

                if (eligible) {
                    // Column 11 is PurchaseGpStr; the plain PurchaseGp column is not consulted
                    // here.
                    Integer purchaseGp = AppUtils.extractInteger(AppUtils.loadKey(this.settings),
                            "PurchaseGp",
                            cursor.getString(11));

                    if (!result.contains(purchaseGp.toString()) && !purchaseGp.toString().equals("0")) {
                        result.add(String.valueOf(cursor.getInt(6)) + String.valueOf(cursor.getInt(7)) + purchaseGp.toString());
                    }
                }
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * Returns the songs of one type and difficulty, ordered by sortCol. The enum codes and sortCol
     * are spliced into the SQL text, so sortCol must be a valid ORDER BY expression such as
     * DisplaySeq. Example: SongType.SING_SONG with Difficulty.BEGINNER queries Type = 3 and Level
     * = 1.
     */
    public final ArrayList<SongInfo> getSongsByTypeAndLevel(SongType songType, Difficulty diff, String sortCol) {
        ArrayList<SongInfo> songs = new ArrayList<SongInfo>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String sql = "select * from Song where Type = " + songType.code + " and Level = " + diff.code;
        sql += " ORDER BY " + sortCol;
        Cursor cursor = this.database.rawQuery(sql, null);

        try {
            String key = AppUtils.loadKey(this.settings);

            while (cursor.moveToNext()) {
                SongInfo result = new SongInfo(key);
                result.id = cursor.getInt(0);
                result.versionNo = cursor.getInt(1);
                result.name = cursor.getString(2);
                result.fileName = cursor.getString(3);
                result.fileExtension = cursor.getString(4);
                result.artist = cursor.getString(5);
                result.type = cursor.getInt(6);
                result.level = cursor.getInt(7);
                result.membershipReq = cursor.getInt(8);

                result.setMembershipReqStr(cursor.getString(9));

                result.purchaseGp = cursor.getInt(10);
                result.setPurchaseGpStr(cursor.getString(11));

                result.isBought = cursor.getInt(12);
                result.setIsBoughtStr(cursor.getString(13));

                result.filePath = cursor.getString(14);
                result.background = cursor.getString(15);
                cursor.getFloat(16);
                result.songEnd = cursor.getFloat(17);
                result.isBundleSong = cursor.getInt(18);
                result.displaySeq = cursor.getInt(19);
                result.licenseViewed = cursor.getInt(20);
                result.licenseContent = cursor.getString(21);

                result.coinsNeeded = cursor.getInt(22);
                result.setCoinsNeededStr(cursor.getString(23));

                songs.add(result);
            }
        } finally {
            cursor.close();
        }

        return songs;
    }

    /**
     * Returns the songs of one type and level whose PurchaseGpStr token decodes to the same
     * integer as group. group is therefore expected to be a PurchaseGpStr token, not a bare
     * number. type and level are spliced into the SQL text, so they must be numeric strings.
     * markBoughtGroup uses this method to find every song of a purchase group.
     */
    private ArrayList<SongInfo> getSongsByTypeLevelGroup(String type, String level, String group) {
        ArrayList<SongInfo> songs = new ArrayList<>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String sql = "select * from Song where Type = " + type + " and Level = " + level;
        Cursor cursor = this.database.rawQuery(sql, null);

        try {
            String key = AppUtils.loadKey(this.settings);

            while (cursor.moveToNext()) {
                // Both tokens are decoded with the same key and the same PurchaseGp label that
                // insertSong used when it built them.
                Integer purchaseGp = AppUtils.extractInteger(key, "PurchaseGp", cursor.getString(11));
                Integer filterGp = AppUtils.extractInteger(key, "PurchaseGp", group);

                if (purchaseGp == filterGp) {
                    SongInfo result = new SongInfo(key);
                    result.id = cursor.getInt(0);
                    result.versionNo = cursor.getInt(1);
                    result.name = cursor.getString(2);
                    result.fileName = cursor.getString(3);
                    result.fileExtension = cursor.getString(4);
                    result.artist = cursor.getString(5);
                    result.type = cursor.getInt(6);
                    result.level = cursor.getInt(7);
                    result.membershipReq = cursor.getInt(8);

                    result.setMembershipReqStr(cursor.getString(9));

                    result.purchaseGp = cursor.getInt(10);
                    result.setPurchaseGpStr(cursor.getString(11));

                    result.isBought = cursor.getInt(12);
                    result.setIsBoughtStr(cursor.getString(13));

                    result.filePath = cursor.getString(14);
                    result.background = cursor.getString(15);
                    cursor.getFloat(16);
                    result.songEnd = cursor.getFloat(17);
                    result.isBundleSong = cursor.getInt(18);
                    result.displaySeq = cursor.getInt(19);
                    result.licenseViewed = cursor.getInt(20);
                    result.licenseContent = cursor.getString(21);

                    result.coinsNeeded = cursor.getInt(22);
                    result.setCoinsNeededStr(cursor.getString(23));

                    songs.add(result);
                }
            }
        } finally {
            cursor.close();
        }

        return songs;
    }

    /**
     * Reports whether any Song row has exactly this FilePath. Stored paths are AppUtils.encryptDes
     * output, so callers must pass the encrypted form. String.valueOf turns a null argument into
     * the text null.
     */
    public final boolean hasSongFile(String filePath) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select * from Song where FilePath = ?";
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(filePath)});

        try {
            if (cursor.moveToNext()) {
                return true;
            }
        } finally {
            cursor.close();
        }

        return false;
    }

    /**
     * Same check on Record.RecordFilePath; insertRecord stores that column encrypted, so the
     * argument must be encrypted as well.
     */
    public final boolean hasRecordFile(String filePath) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select * from Record where RecordFilePath = ?";
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(filePath)});

        try {
            if (cursor.moveToNext()) {
                return true;
            }
        } finally {
            cursor.close();
        }

        return false;
    }

    /**
     * Returns a song's notes in DisplaySeq order, each as an AUX built from X, Y and Speed. These
     * values are read with getInt, which drops any fraction, so an X of 1.2 written by insertNote
     * arrives as 1.0.
     */
    public final ArrayList<AUX> getNotes(int songId) {
        ArrayList<AUX> notes = new ArrayList<>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select X, Y, Speed, Duration from Note ";
        query += " where SongId = " + Integer.toString(songId);
        query += " order by DisplaySeq ASC";
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                float x = cursor.getInt(0);
                float y = cursor.getInt(1);
                float speed = cursor.getInt(2);
                cursor.getInt(3);

                AUX point = new AUX(x, y, speed);
                notes.add(point);
            }
        } finally {
            cursor.close();
        }

        return notes;
    }

    /**
     * Returns a song's notes ordered by start time. NoteIndex, NoteStartTime and NoteEndTime are
     * passed as floats into the same three-argument AUX constructor that getNotes fills with X, Y
     * and Speed. Example: a row with index 5, start 1.2 and end 1.8 becomes AUX(5.0, 1.2, 1.8).
     */
    public final ArrayList<AUX> getNotesSorted(int songId) {
        ArrayList<AUX> notes = new ArrayList<>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select NoteIndex, NoteStartTime, NoteEndTime from Note ";
        query += " where SongId = " + Integer.toString(songId);
        query += " order by NoteStartTime ASC";
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                float x = cursor.getFloat(0);
                float y = cursor.getFloat(1);
                float speed = cursor.getFloat(2);

                AUX point = new AUX(x, y, speed);
                notes.add(point);
            }
        } finally {
            cursor.close();
        }

        return notes;
    }

    /**
     * Returns a song's lyric lines in DisplaySeq order as if_ objects built from X, Y, Duration
     * and Sentence; the numbers are read through getInt, so any fraction is dropped.
     */
    public final ArrayList<if_> getLyrics(int songId) {
        ArrayList<if_> lyrics = new ArrayList<if_>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select X, Y, Speed, Duration, Sentence from Lyric ";
        query += " where SongId = " + Integer.toString(songId);
        query += " order by DisplaySeq ASC";
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                float x = cursor.getInt(0);
                float y = cursor.getInt(1);
                cursor.getInt(2);
                float duration = cursor.getInt(3);
                String sentence = cursor.getString(4);

                if_ lyric = new if_(x, y, duration, sentence);
                lyrics.add(lyric);
            }
        } finally {
            cursor.close();
        }

        return lyrics;
    }

    /**
     * Returns the lyric lines ordered by LyricsStartTime, each as an if_ built from the sentence,
     * its start time and the LyricsHighLow value written by importSongFile.
     */
    public final ArrayList<if_> getLyricsSorted(int songId) {
        ArrayList<if_> lyrics = new ArrayList<if_>();
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
            SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
        }
        this.database = SoundWaveDbHelper.readableDatabase;

        String query = "select Sentence, LyricsStartTime, LyricsHighLow from Lyric ";
        query += " where SongId = " + Integer.toString(songId);
        query += " order by LyricsStartTime ASC";
        Cursor cursor = this.database.rawQuery(query, null);

        try {
            while (cursor.moveToNext()) {
                String sentence = cursor.getString(0);
                float startTime = cursor.getFloat(1);
                int highLow = cursor.getInt(2);

                if_ lyric = new if_(sentence, startTime, highLow);
                lyrics.add(lyric);
            }
        } finally {
            cursor.close();
        }

        return lyrics;
    }

    // Write methods

    private long insertSong(Integer songId, String name, String fileName, String fileExtension,
                            String artist, int versionNo, int type, int level, int membershipReq,
                            int purchaseGp, int isBought, String filePath, String background,
                            int displaySeq, float songStart, float songEnd, int isBundleSong,
                            String licenseContent, int coinsNeeded) {
        // Writes one Song row with an explicit _id and returns the row id. When insertOrThrow
        // fails, for example on a constraint violation, the exception is swallowed and -1 is
        // returned. Each flag and count is stored twice: as the plain column and as a token built
        // with the current key, which the readers in this class decode.
        this.initHelper();

        // Reuse the shared write connection, reopening it when it was closed
        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();
        cv.put("_id", songId);
        cv.put("Name", name);
        cv.put("FileName", fileName);
        cv.put("FileExtension", fileExtension);
        cv.put("Artist", artist);

        cv.put("VersionNo", versionNo);
        cv.put("Type", type);
        cv.put("Level", level);
        cv.put("MembershipReq", membershipReq);
        // The MembershipReq token is a true/false flag bound to the label MembershipReq plus the
        // song id, so it belongs to this one song; any membershipReq other than 1 is stored as
        // false.
        cv.put("MembershipReqStr",
                AppUtils.makeFlagToken(AppUtils.loadKey(this.settings),
                        "MembershipReq" + songId.toString(),
                        membershipReq == 1));

        cv.put("PurchaseGp", purchaseGp);
        // This label carries no song id, unlike the flag tokens; getPurchaseKeys and
        // getSongsByTypeLevelGroup decode the token with the same PurchaseGp label.
        cv.put("PurchaseGpStr",
                AppUtils.makeIntegerToken(AppUtils.loadKey(this.settings), "PurchaseGp", purchaseGp));

        cv.put("IsBought", isBought);
        // Built the same way as MembershipReqStr. getPurchaseKeys verifies it with the label
        // IsBought plus the id, so both sides must keep that label format.
        cv.put("IsBoughtStr", AppUtils.makeFlagToken(AppUtils.loadKey(this.settings),
                "IsBought" + songId.toString(),
                isBought == 1));

        cv.put("FilePath", filePath);
        cv.put("Background", background);
        cv.put("DisplaySeq", displaySeq);
        // A new song always starts with LicenseViewed 0; only updateSong can change it later.
        cv.put("LicenseViewed", 0);
        // SongStart and SongEnd are written only here; updateSong does not include them.
        cv.put("SongStart", songStart);
        cv.put("SongEnd", songEnd);
        cv.put("IsBundleSong", isBundleSong);
        cv.put("LicenseContent", licenseContent);

        cv.put("CoinsNeeded", coinsNeeded);
        cv.put("CoinsNeededStr", AppUtils.makeIntegerToken(AppUtils.loadKey(this.settings), "CoinsNeeded", coinsNeeded));

        long result = -1L;
        try {
            // insertOrThrow reports a failure as an exception, which the empty catch turns into
            // the -1 result.
            result = this.database.insertOrThrow("Song", "", cv);
            Log.e("insert", "insert:" + result + " ");
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Writes one Note row and returns its row id, or -1 if the insert throws. Speed is always
     * stored as 40, whatever the input. importSongFile passes the note's start time as X, its
     * index as Y, and end minus start as Duration.
     */
    private long insertNote(int songId, Double x, Double y, Double duration, int dispSeq,
                            Double noteIndex, Double noteStart, Double noteEnd) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();
        cv.put("SongId", songId);
        cv.put("X", x);
        cv.put("Y", y);
        cv.put("NoteIndex", noteIndex);
        cv.put("NoteStartTime", noteStart);
        cv.put("NoteEndTime", noteEnd);
        cv.put("Duration", duration);
        cv.put("Speed", 40);
        cv.put("DisplaySeq", dispSeq);

        long result = -1L;
        try {
            result = this.database.insertOrThrow("Note", "", cv);
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Writes one Lyric row with the same fixed Speed of 40 and returns its row id, or -1 on
     * failure. importSongFile passes the line's start time as X and the high/low value, converted
     * to double, as Y.
     */
    private long insertLyric(int songId, Double x, Double y, Double duration, String sentence,
                             Double lyricStart, int lyricHighLow, int dispSeq) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();
        cv.put("SongId", songId);
        cv.put("X", x);
        cv.put("Y", y);
        cv.put("Duration", duration);
        cv.put("Speed", 40);
        cv.put("Sentence", sentence);
        cv.put("LyricsStartTime", lyricStart);
        cv.put("LyricsHighLow", lyricHighLow);
        cv.put("DisplaySeq", dispSeq);

        long result = -1L;
        try {
            result = this.database.insertOrThrow("Lyric", "", cv);
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Writes one Record row and returns its id, or -1 on failure. Both paths are encrypted with
     * AppUtils.encryptDes before storage, and createdDt becomes epoch milliseconds; getRecord
     * reverses only the date. No _id is supplied.
     */
    public final long insertRecord(String name, RecordingSession.GameMode type, Integer songId,
                                   String recordingPath, String songPath, Date createdDt) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();
        cv.put("Name", name);
        cv.put("Type", type.code);
        cv.put("SongId", songId);
        cv.put("RecordFilePath", AppUtils.encryptDes(recordingPath));
        cv.put("SongFilePath", AppUtils.encryptDes(songPath));
        cv.put("CreatedDate", createdDt.getTime());

        long result = -1L;
        try {
            result = this.database.insertOrThrow("Record", "", cv);
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Overwrites every column except _id, SongStart and SongEnd for the row whose _id equals
     * song.id. Token columns are copied from the object as they are, so a caller that changes
     * isBought or another flag must also set the matching token, as markSongBought does. Errors
     * are swallowed, so a failed update is silent.
     */
    public final void updateSong(SongInfo song) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();

        cv.put("Name", song.name);
        cv.put("FileName", song.fileName);
        cv.put("FileExtension", song.fileExtension);
        cv.put("Artist", song.artist);
        cv.put("VersionNo", song.versionNo);

        cv.put("Type", song.type);
        cv.put("Level", song.level);
        cv.put("MembershipReq", song.membershipReq);
        cv.put("MembershipReqStr", song.membershipReqStr);
        cv.put("PurchaseGp", song.purchaseGp);
        cv.put("PurchaseGpStr", song.purchaseGpStr);
        cv.put("IsBought", song.isBought);
        cv.put("IsBoughtStr", song.isBoughtStr);
        cv.put("FilePath", song.filePath);
        cv.put("Background", song.background);
        cv.put("DisplaySeq", song.displaySeq);
        cv.put("IsBundleSong", song.isBundleSong);
        cv.put("LicenseViewed", song.licenseViewed);
        cv.put("LicenseContent", song.licenseContent);

        cv.put("CoinsNeeded", song.coinsNeeded);
        cv.put("CoinsNeededStr", song.coinsNeededStr);

        try {
            // A null song.id throws inside the try, where the exception is swallowed and no row is
            // updated.
            this.database.update("Song", cv, "_id =" + song.id.toString(), null);
        } catch (Exception ex) {
        }

    }

    /**
     * Writes every Record column back for record.id. The path fields are stored as given, so they
     * must still be in the encrypted form that getRecord returned. createdDate must not be null,
     * because getTime is called outside the try.
     */
    public final void updateRecord(RecordingEntry record) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();
        cv.put("Name", record.name);
        cv.put("Type", record.type);
        cv.put("SongId", record.songId);
        cv.put("RecordFilePath", record.recordFilePath);
        cv.put("SongFilePath", record.songFilePath);
        cv.put("CreatedDate", record.createdDate.getTime());

        try {
            this.database.update("Record", cv, "_id =" + record.id.toString(), null);
        } catch (Exception ex) {
        }

    }

    /**
     * Removes a song completely: first its local audio file, then its Note, Lyric and Song rows.
     * The file is located by decrypting the stored FilePath. Any exception while locating or
     * deleting the file is swallowed, and the rows are still deleted.
     */
    private void deleteSong(int songId) {
        SongInfo song = this.getSong(songId);

        try {
            File file = new File(AppUtils.decryptDes(song.filePath));
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ex) {

        }

        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        try {
            // Child rows keyed by SongId go first and the song row last; if one delete throws, the
            // deletes after it are skipped.
            this.database.delete("Note", "SongId =" + String.valueOf(songId), null);
            this.database.delete("Lyric", "SongId =" + String.valueOf(songId), null);
            this.database.delete("Song", "_id =" + String.valueOf(songId), null);
        } catch (Exception ex) {

        }

    }

    /**
     * Records a song id in DeleteSong, where getDeletedSongIds later reads it; returns the row id,
     * or -1 if the insert throws.
     */
    public final long insertDeletedSong(Integer songId) {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        ContentValues cv = new ContentValues();
        cv.put("_id", songId);

        long result = -1L;
        try {
            result = this.database.insertOrThrow("DeleteSong", "", cv);
            Log.e("insert", "insert:" + result + " ");
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Empties DeleteSong; the null where clause deletes every row.
     */
    public final void clearDeletedSongs() {
        this.initHelper();

        SQLiteOpenHelper helper = this.dbHelper;
        if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
            SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
        }
        this.database = SoundWaveDbHelper.writableDatabase;

        try {
            this.database.delete("DeleteSong", null, null);
        } catch (Exception ex) {

        }
    }

    /**
     * Marks every song of a type, level and purchase group as bought and rebuilds each IsBoughtStr
     * token with the song's own id, so getPurchaseKeys accepts it. Returns true once the loop
     * finishes, an empty group included. updateSong swallows its own errors, so true does not
     * prove that rows changed. Any other exception is logged and false is returned.
     */
    public final boolean markBoughtGroup(String type, String level, String purchaseGpStr) {
        try {
            ArrayList<SongInfo> songs = this.getSongsByTypeLevelGroup(type, level, purchaseGpStr);
            for (SongInfo song : songs) {
                song.isBought = 1;
                song.setIsBoughtStr(AppUtils.makeFlagToken(AppUtils.loadKey(this.settings),
                        "IsBought" + song.id.toString(),
                        true));
                this.updateSong(song);
            }

            return true;
        } catch (Exception ex) {
            Log.e("SongLibrary", Log.getStackTraceString(ex));
        }

        return false;
    }

    /**
     * Marks a single song as bought the same way. If the id has no row, song.id is null, so
     * building the token label throws; that exception is logged and the method returns false.
     */
    public final boolean markSongBought(int songId) {
        try {
            SongInfo song = this.getSong(songId);
            song.isBought = 1;
            song.setIsBoughtStr(AppUtils.makeFlagToken(AppUtils.loadKey(this.settings),
                    "IsBought" + song.id.toString(),
                    true));
            this.updateSong(song);

            return true;
        } catch (Exception ex) {
            Log.e("SongLibrary", Log.getStackTraceString(ex));
        }

        return false;
    }

    /**
     * Syncs the local catalogue with the Drive files, each titled id_version.ext, and skips every
     * id in deletedSongIds. A file is imported when its id is unknown locally, or when exactly one
     * stored song has that id and the file's version is higher. It is also imported at an equal
     * version while REPATCH_SONG_STATUS decrypts to 1. In both update cases the old song is
     * deleted first and its access carried over as isBought. Each import reports T<type>L<level>
     * through task.reportProgress.
     */
    public final void repatchSongs(DriveTask task, List<com.google.api.services.drive.model.File> files,
                                   ArrayList<Integer> deletedSongIds, MembershipManager.MembershipStatus memberStatus) {
        // Matches songs whose id string equals the given id; used to find the stored copy of a
        // Drive file's song.
        Matcher<SongInfo> idMatcher = new Matcher<SongInfo>() {
            public boolean matches(SongInfo song, String idStr) {
                return matchId(song, idStr);
            }

            private boolean matchId(SongInfo song, String pivotId) {
                if (song.id.toString().equals(pivotId)) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        ArrayList<SongInfo> songs = this.getAllSongs();

        for (com.google.api.services.drive.model.File driveFile : files) {
            try {
                // Example: the title 12_3.txt gives song id 12. A title whose first part is not a
                // number throws, the exception is logged, and only that file is skipped.
                int songId = Integer.parseInt(driveFile.getTitle().split("_")[0]);
                if (!deletedSongIds.contains(songId)) {
                    Collection<SongInfo> songsFound = filterCollection(songs, idMatcher, driveFile.getTitle().split("_")[0]);
                    Integer isBought = 0;

                    // An unknown id always imports; a known id imports only if the version check
                    // below passes.
                    Boolean importName = songsFound.size() == 0;

                    if (songsFound.size() != 0) {
                        if (songsFound.size() == 1) {
                            // The version is the text between the underscore and the first dot, so
                            // 12_3.txt gives 3. A second part with no dot makes substring throw,
                            // and the file is skipped.
                            Number patchVer = Integer.parseInt(driveFile.getTitle().split("_")[1].substring(0, driveFile.getTitle().split("_")[1].indexOf(".")));

                            // A newer version, or a forced repatch of the same version, replaces the stored song
                            if ((Integer) patchVer > ((SongInfo) songsFound.toArray()[0]).versionNo ||
                                    (AppUtils.decryptDes(this.settings.getSetting("REPATCH_SONG_STATUS").value).equals("1")
                                            && patchVer == ((SongInfo) songsFound.toArray()[0]).versionNo)) {
                                importName = true;

                                // Access is read before deleteSong removes the row, so a replaced
                                // song keeps its bought state.
                                isBought = ((SongInfo) songsFound.toArray()[0]).hasAccess() ? 1 : 0;

                                this.deleteSong(Integer.parseInt(driveFile.getTitle().split("_")[0]));
                            }
                        }
                    }

                    if (importName) {
                        int purchaseGp = -1;
                        String fileExtension = "";
                        int coinsNeeded = 0;

                        InputStream in = AppUtils.openDownloadStream(this.getDriveService(), driveFile);
                        ArrayList<String> lines = AppUtils.readLines(in);
                        String line = lines.get(1);
                        // A /, in the data is an escaped comma; it is hidden as COMMA_DATA before
                        // splitting so that it does not end a field.
                        line = line.replace("/,", "COMMA_DATA");
                        String[] tokens = line.split(",");

                        // With fewer than 19 fields, purchaseGp stays -1 and coinsNeeded stays 0,
                        // which matches neither branch below, so the song is imported with an
                        // empty file path.
                        if (tokens.length >= 19) {
                            // An empty extension defaults to m4a, the same default that
                            // importSongFile applies.
                            fileExtension = tokens[3].length() == 0 ? "m4a" : tokens[3];
                            purchaseGp = Integer.parseInt(tokens[17]);
                        }

                        // String.split drops trailing empty fields, so a missing coin count can
                        // shorten the array; both the length check and the empty check guard index
                        // 20.
                        if (tokens.length >= 21 && tokens[20].length() > 0) {
                            coinsNeeded = Integer.parseInt(tokens[20]);
                        }

                        String filePath = "";
                        // download is false in both calls, so only an audio file bundled in the
                        // app's assets can supply a path here. Paid songs are looked up only for a
                        // ValidMember; any other song keeps an empty path.
                        if (purchaseGp == 0 && coinsNeeded == 0) {
                            filePath = findOrDownloadSong(driveFile.getTitle().split("_")[0], fileExtension, false);
                        } else {
                            if (purchaseGp > 0 || coinsNeeded > 0) {
                                if (memberStatus == MembershipManager.MembershipStatus.ValidMember) {
                                    filePath = findOrDownloadSong(driveFile.getTitle().split("_")[0], fileExtension, false);
                                }
                            }
                        }

                        // importSongFile returns the id from the title. If insertSong failed,
                        // getSong finds no row, id stays null, and nothing is reported.
                        SongInfo repatchedSong = this.getSong(this.importSongFile(driveFile, filePath, isBought));
                        if (repatchedSong.id != null) {
                            // Example: a song of type 3 and level 1 reports T3L1.
                            String songId0 = "T" + repatchedSong.type + "L" + repatchedSong.level;
                            task.reportProgress(songId0);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("SongLibrary", Log.getStackTraceString(ex));
            }

            // Reloaded after every file, so a later file with the same id sees the song that was
            // just imported or deleted.
            songs = this.getAllSongs();
        }

        // Cleared only after the whole list is processed, so a forced same-version repatch applies
        // to one run.
        this.settings.updateSetting("REPATCH_SONG_STATUS", AppUtils.encryptDes("0"));
    }

    /**
     * Deletes each listed song that still exists and reports T<type>L<level> for it; ids without a
     * Song row are skipped silently. The report key is built before deleteSong because the row is
     * gone afterwards.
     */
    public final void deleteSongsAndNotify(DriveTask task, ArrayList<Integer> deletedSongIds) {
        for (Number deletedSongId : deletedSongIds) {
            SongInfo song = this.getSong(deletedSongId.intValue());
            if (song.id != null) {
                String songId0 = "T" + song.type + "L" + song.level;

                this.deleteSong(deletedSongId.intValue());

                task.reportProgress(songId0);
            }
        }
    }

    /**
     * Retries the audio lookup for songs with no stored FilePath, using the same eligibility as
     * repatchSongs. Free songs always qualify; membership or coin songs qualify only for a
     * ValidMember or when hasAccess is true. download is false, so only bundled assets can fill in
     * the path.
     */
    public final void fixMissingFiles(MembershipManager.MembershipStatus memberStatus) {
        List<SongInfo> songs = this.getSongsWithoutFilePath();

        for (SongInfo song : songs) {
            Log.e("SongLibrary", "No File Path Song: " + song.id);

            boolean eligible = song.membershipLevel == 0 && song.coinCost == 0;

            if (!eligible) {
                eligible = (song.membershipLevel > 0 || song.coinCost > 0) && (memberStatus == MembershipManager.MembershipStatus.ValidMember || song.hasAccess());
            }

            if (eligible) {
                this.findOrDownloadSong(String.valueOf(song.id), song.fileExtension, false);
            }
        }
    }

    /**
     * Finds a song's audio and, when it is found, stores the encrypted path on the Song row. It
     * first tests for the asset bundle/songs/<id>.<ext>, for example bundle/songs/12.m4a, and
     * returns that relative asset path. Otherwise it downloads only when download is true and the
     * network is up. It returns an empty string, without touching the row, when offline or when
     * download is false. songId must parse as an int.
     */
    public final String findOrDownloadSong(String songId, String fileExtension, boolean download) {
        boolean bundleFileExist = false;
        String filePath = "bundle/songs/" + songId + "." + fileExtension;

        try {
            AssetManager am = this.context.getAssets();
            // Opened and closed only to test that the asset exists; a missing asset throws
            // IOException, which is logged and leaves bundleFileExist false.
            InputStream istr = am.open(filePath);
            istr.close();
            bundleFileExist = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("SongLibrary", "findOrDownloadSong: e " + e.getMessage());
        }

        SongInfo song = this.getSong(Integer.valueOf(songId).intValue());
        if (bundleFileExist) {
            if (song.id != null) {
                // isBundleSong is set on the loaded object only; it reaches the database through
                // the updateSong below, which runs only when a path was found.
                song.isBundleSong = 1;
            }
        } else {
            if (song.id != null) {
                song.isBundleSong = 0;
            }

            if (download) {
                if (AppUtils.isNetworkAvailable(this.context)) {
                    File newFile = this.downloadSongFile(songId, fileExtension);
                    if (newFile != null) {
                        filePath = newFile.getAbsolutePath();
                    } else {
                        filePath = "";
                    }
                } else {
                    return "";
                }
            } else {
                filePath = "";
            }
        }

        // A song without a row, or an empty path, changes nothing in the database.
        if (song.id != null && filePath.length() > 0) {
            song.filePath = AppUtils.encryptDes(filePath);
            this.updateSong(song);
        }

        // The returned path is unencrypted; importSongFile checks it for the bundle prefix to
        // decide IsBundleSong.
        return filePath;
    }

    /**
     * Runs a Drive file listing for the song and then takes the local file from getSongFile; when
     * that file has content, its encrypted path is saved on the Song row. Any exception, a failed
     * listing included, is logged and null is returned.
     */
    private File downloadSongFile(String songId, String fileExtension) {
        try {
            // Permits everything under StrictMode for the calling thread so that the blocking
            // Drive call below is not flagged; the policy stays in force for that thread after
            // this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if (this.driveFactory == null) {
                this.driveFactory = new DriveClient();
            }

            Drive.Files.List request = this.getDriveService().files().list();
            // The query text is assembled from two strings expanded by AppUtils.decodeNumbers,
            // placed around the file name id.ext.
            String queryPrefix = AppUtils.decodeNumbers("468435468444423216303216237");
            String querySuffix = AppUtils.decodeNumbers("237216411450420216447435447423372483456423303237411471420435453261447456423429237216411450420216468462411465432423420303426411444465423");

            String queryStr = queryPrefix + songId + "." + fileExtension + querySuffix;
            request.setQ(queryStr);

            FileList result = request.execute();
            // A response without an item list aborts the download
            result.getItems().size();

            SongInfo song = this.getSong(Integer.valueOf(songId).intValue());
            // getSongFile returns null when the local file is empty, and in that case the Song row
            // is left unchanged.
            File downloadFile = this.getSongFile(songId, fileExtension);

            if (downloadFile != null) {
                song.filePath = AppUtils.encryptDes(downloadFile.getAbsolutePath());
                this.updateSong(song);
            }

            return downloadFile;
        } catch (Exception ex) {
            Log.e("SongLibrary", Log.getStackTraceString(ex));
        }

        return null;
    }

    /**
     * Returns the local file songId.ext inside the folder named by the decrypted SONG_FOLDER
     * setting, or null when that file has no content. The folder is made with mkdir, so its parent
     * must already exist. A missing file is created empty; such a file stays on disk but still
     * yields null.
     */
    private File getSongFile(String songId, String fileExtension) {
        String folderPath = AppUtils.decryptDes(this.settings.getSetting("SONG_FOLDER").value);
        File newFolder = new File(folderPath);
        if (!newFolder.exists()) {
            try {
                newFolder.mkdir();
            } catch (SecurityException se) {

            }
        }

        File newFile = new File(folderPath, songId + "." + fileExtension);
        if (!newFile.exists()) {
            try {
                newFile.createNewFile();
            } catch (IOException ex) {
                Log.e("SongLibrary", Log.getStackTraceString(ex));
            }
        }

        long downloadedSize = newFile.length();

        // Example: a freshly created file has length 0 and yields null, while a file of 5000 bytes
        // is returned.
        if (downloadedSize <= 0) {
            return null;
        }

        return newFile;
    }

    private int importSongFile(com.google.api.services.drive.model.File driveFile, String dbFilePath, Integer isBought) {
        Integer songId = -1;

        try {
            songId = Integer.parseInt(driveFile.getTitle().split("_")[0]);
            // arrangeNo is the same version number that repatchSongs compares, and it is stored as
            // VersionNo.
            Number arrangeNo = Integer.parseInt(driveFile.getTitle().split("_")[1].substring(0, driveFile.getTitle().split("_")[1].indexOf(".")));

            InputStream in = AppUtils.openDownloadStream(this.getDriveService(), driveFile);
            ArrayList<String> lines = AppUtils.readLines(in);
            // dbFilePath comes from findOrDownloadSong, whose bundled result starts with bundle;
            // an empty path counts as not bundled.
            boolean isBundleSong = dbFilePath.startsWith("bundle");

            String name = "";
            String fileName = "";
            String extension = "";
            String artist = "";
            String licenseContent = "";
            int type = -1;
            int level = -1;
            int membershipReq = -1;
            int purchaseGp = -1;
            float songStart = -1.0F;
            float songEnd = -1.0F;
            int coinsNeeded = 0;

            int i = 1;
            while (i < lines.size()) {

                if (i == 1) {
                    String songInfo = lines.get(i);
                    songInfo = songInfo.replace("/,", "COMMA_DATA");
                    String[] tokens = songInfo.split(",");

                    // Field positions: 0 name, 2 file name, 3 extension, 4 type, 7 start, 8 end,
                    // 11 artist, 16 membership flag, 17 purchase group, 18 level. With fewer than
                    // 19 fields the defaults, -1 or empty, remain.
                    if (tokens.length >= 19) {
                        // Escaped commas are restored only in the name, the license text and the
                        // lyric sentences. Example: Rock/, Roll becomes Rock, Roll.
                        name = tokens[0].replace("COMMA_DATA", ",");
                        fileName = tokens[2];
                        extension = tokens[3];
                        artist = tokens[11];
                        type = Integer.parseInt(tokens[4]);
                        level = Integer.parseInt(tokens[18]);
                        membershipReq = Integer.parseInt(tokens[16]);
                        purchaseGp = Integer.parseInt(tokens[17]);

                        songStart = Float.parseFloat(tokens[7]);
                        songEnd = Float.parseFloat(tokens[8]);
                    }

                    if (tokens.length >= 20) {
                        licenseContent = tokens[19].replace("COMMA_DATA", ",");
                    }

                    // Field 20 must be numeric when present; split drops trailing empty fields, so
                    // an empty last field is simply absent.
                    if (tokens.length >= 21) {
                        coinsNeeded = Integer.parseInt(tokens[20]);
                    }
                } else {
                    String noteInfo = lines.get(i);
                    noteInfo = noteInfo.replace("/,", "COMMA_DATA");
                    String[] tokens = noteInfo.split(",");

                    // Lines with fewer than 6 fields, counted after split drops trailing empty
                    // fields, are skipped entirely.
                    if (tokens.length >= 6) {
                        // Field 0 is the note index, field 1 the start time and field 2 the end
                        // time.
                        double dog = Double.parseDouble(tokens[0]);
                        double cw = Double.parseDouble(tokens[1]);
                        double hz = Double.parseDouble(tokens[2]);

                        // A line with an index of 0 or less carries no note but may still carry a
                        // lyric. Example: 5,1.2,1.8,,hi,1 gives a note with X 1.2, Y 5, Duration
                        // about 0.6 and DisplaySeq equal to the line's position.
                        if (dog > 0.0D) {
                            this.insertNote(songId.intValue(),
                                    Double.parseDouble(tokens[1]),
                                    Double.parseDouble(tokens[0]),
                                    Double.parseDouble(tokens[2]) - Double.parseDouble(tokens[1]), i,
                                    dog, cw, hz);
                        }

                        // Field 4 is the lyric sentence and field 5 its high/low value, which is 0
                        // when empty. The same example line gives the lyric hi, starting at 1.2
                        // with high/low 1, and that 1 is also stored as Y.
                        if (tokens[4].toString().length() > 0) {
                            int lyricsHighLow = 0;
                            if (tokens[5].toString().length() > 0) {
                                lyricsHighLow = Integer.parseInt(tokens[5]);
                            }

                            this.insertLyric(songId.intValue(),
                                    Double.parseDouble(tokens[1]),
                                    (double) lyricsHighLow,
                                    Double.parseDouble(tokens[2])
                                            - Double.parseDouble(tokens[1]),
                                    tokens[4].replace("COMMA_DATA", ",").toString(), cw,
                                    lyricsHighLow, i);
                        }
                    }
                }

                ++i;
            }

            // The extension again defaults to m4a, the audio path is stored encrypted, the
            // background is always gameBg.png, and DisplaySeq is a random value from 0 to 999.
            this.insertSong(songId, name, fileName, extension.length() == 0 ? "m4a" : extension, artist, arrangeNo.intValue(), type, level,
                    membershipReq, purchaseGp, isBought,
                    AppUtils.encryptDes(dbFilePath), "gameBg.png",
                    new Random().nextInt(1000),
                    songStart, songEnd,
                    isBundleSong ? 1 : 0,
                    licenseContent, coinsNeeded);

            in.close();
        } catch (IOException ex) {
            Log.e("SongLibrary", Log.getStackTraceString(ex));
        }

        // Returns the id from the title even when an IOException stopped the import partway.
        return songId.intValue();
    }

    /**
     * Returns a new list of the elements for which condition matches value, in iteration order.
     * The source collection is not changed, and an empty result is an empty list, never null.
     */
    private static <T> Collection<T> filterCollection(Collection<T> targetColl, Matcher<T> condition, String value) {
        Collection<T> results = new ArrayList<T>();

        for (T object : targetColl)
            if (condition.matches(object, value))
                results.add(object);

        return results;
    }

    /**
     * These codes are the Level values that getSongsByTypeAndLevel splices into its SQL; code here
     * is package-private, unlike SongType.code.
     */
    public enum Difficulty {
        SING_SONG("0"),
        BEGINNER("1"),
        INTERMEDIATE("2"),
        ADVANCED("3"),
        MELODIC("4");

        final String code;

        Difficulty(String code) {
            this.code = code;
        }
    }

    /**
     * These codes are spliced into SQL as the Type value. SongType.SING_SONG has code 3 while
     * Difficulty.SING_SONG has 0, so the two enums must not be mixed up.
     */
    public enum SongType {
        WARM_UP("1"),
        SING_SONG("3"),
        MY_SONG("4");

        public final String code;

        SongType(String code) {
            this.code = code;
        }
    }

    /**
     * Single-method predicate used by filterCollection; the value is always a string, so ids and
     * levels are compared in their toString form.
     */
    public interface Matcher<T> {
        boolean matches(T element, String value);
    }


}
