/*
 * SQLiteOpenHelper for a database file named soundWave.wav at schema version 3. A fresh file gets
 * only a Dummy table. onUpgrade migrates one version per loop pass, each inside its own
 * transaction, and those migrations assume Setting and Song tables already exist. The static
 * primaryDb and secondaryDb handles are shared by the class and are closed together with the
 * helper.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class SoundWaveDbHelper extends SQLiteOpenHelper
{
    private Context context;
    /**
     * Not assigned in this class.
     */
    public static SoundWaveDbHelper instance;
    public static SQLiteDatabase primaryDb;
    static SQLiteDatabase secondaryDb;
    
    public SoundWaveDbHelper(Context context)
    {
        // At version 3, SQLiteOpenHelper calls onCreate for a file with no version and onUpgrade
        // when the stored version is lower.
        super(context, "soundWave.wav", null, 3);
        this.context = context;
    }
    
    @Override
    public final void close()
    {
        // Closes the helper's own connection, then the static handles, nulling each so a second
        // close skips it.
        super.close();
        if(primaryDb != null)
        {
            primaryDb.close();
            primaryDb = null;
        }
        if(secondaryDb != null)
        {
            secondaryDb.close();
            secondaryDb = null;
        }
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE IF NOT EXISTS Dummy ( _id INTEGER PRIMARY KEY );");
        Log.e("DBBHElper dummy","dub");
    }
    
    @Override
    public final void onOpen(SQLiteDatabase db) 
    {
        super.onOpen(db);
        // Runs on every open, so connections use the rollback journal instead of write-ahead
        // logging.
        db.disableWriteAheadLogging();
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
        // Each pass applies one step and bumps oldVersion. For example, upgrading 1 to 3 runs case
        // 1 and commits, then runs case 2 and commits, stopping when oldVersion reaches 3.
        while(newVersion > oldVersion)
        {
            // Nested inside the transaction SQLiteOpenHelper opens around onUpgrade.
            db.beginTransaction();
            boolean tran = true;
            switch(oldVersion)
            {
                case 1 :
                    // Setting values are stored as AppUtils.encryptDes output, concatenated
                    // straight into the SQL literal.
                    db.execSQL("UPDATE Setting SET Value = '" + AppUtils.encryptDes("SERVICE_ACCOUNT_EMAIL_PLACEHOLDER") + "' where Code = 'STR_E';");
                    db.execSQL("UPDATE Setting SET Value = '" + AppUtils.encryptDes("KEY_ID_PLACEHOLDER") + "' where Code = 'STR_F';");
                    // Adds license columns to Song, then fills every existing row with 0 and an
                    // empty value so none are left null.
                    db.execSQL("alter table Song add column LicenseViewed INTEGER");
                    db.execSQL("alter table Song add column LicenseContent BLOB");
                    db.execSQL("UPDATE Song SET LicenseViewed = 0;");
                    db.execSQL("UPDATE Song SET LicenseContent = '';");
                    oldVersion ++;
                    break;
                    
                case 2 :
                    // Needs an existing DK Setting row; its decrypted value feeds the token in the
                    // last generated statement below.
                    String DK = AppUtils.decryptDes(new SettingDao(context).findSetting(db, "DK").value);
                    // IF NOT EXISTS lets these creates succeed when the tables are already
                    // present.
                    db.execSQL("CREATE TABLE IF NOT EXISTS TPQuestion ( _id INTEGER PRIMARY KEY AUTOINCREMENT, Level INTEGER, SubLevel INTEGER, IsChord INTEGER, IsRandom INTEGER, QuestionNoteSet1 VARCHAR(50), QuestionNoteSet2 VARCHAR(50), QuestionNumber INTEGER, QuestionStatus INTEGER, QuestionType INTEGER, RanNumberOfNotes INTEGER,RanRangeHighEnd INTEGER,RanRangeLowEnd INTEGER,RanWithHalfNote INTEGER);");
                    db.execSQL("CREATE TABLE IF NOT EXISTS TPLevel ( _id INTEGER PRIMARY KEY AUTOINCREMENT, Level INTEGER, SubLevel INTEGER, Finished INTEGER);");
                    db.execSQL("CREATE TABLE IF NOT EXISTS PRActivity ( _id INTEGER PRIMARY KEY AUTOINCREMENT, ActivityDate DATETIME, ActivityType INTEGER, Score INTEGER, TimeUsed INTEGER);");
                    db.execSQL("CREATE TABLE IF NOT EXISTS PRTrainingProgram ( _id INTEGER PRIMARY KEY AUTOINCREMENT, GpId INTEGER, ActivityDate DATETIME, Level INTEGER, SubLevel INTEGER, QuestionNumber INTEGER, QuestionStatus INTEGER);");
                    db.execSQL("CREATE TABLE IF NOT EXISTS VRActivity ( _id INTEGER PRIMARY KEY AUTOINCREMENT, ActivityDate DATETIME, MinVoice REAL, MaxVoice REAL);");
                    // Values come from AppUtils.decodeNumbers output passed through encryptDes,
                    // like the other encrypted settings.
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('STR_P', '" + AppUtils.encryptDes(AppUtils.decodeNumbers("417453447258432411462447453450483450423468477453462441258465435450429465432411462456258417453435450465258267")) + "', NULL) ;");
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('STR_Q', '" + AppUtils.encryptDes(AppUtils.decodeNumbers("417453447258432411462447453450483450423468477453462441258465435450429465432411462456258417453435450465258279")) + "', NULL) ;");
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('STR_R', '" + AppUtils.encryptDes(AppUtils.decodeNumbers("417453447258432411462447453450483450423468477453462441258465435450429465432411462456258417453435450465258267264")) + "', NULL) ;");
                    // Plain-text defaults for the new-song notification settings.
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('NEW_SONG_NOTIFICATION', 'N', NULL) ;");
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('NEW_SONG_NOTIFICATION_SEQ', '0', NULL) ;");
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('NEW_SONG_NOTIFICATION_ALARM_ID', '', NULL) ;");
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('NEW_SONG_NOTIFICATION_DAY_TIME', 'FRI 12:00:00', NULL) ;");
                    db.execSQL("Insert into Setting ('Code', 'Value', 'ValueDate') VALUES ('REPATCH_SONG_STATUS', '" + AppUtils.encryptDes("1") + "', NULL) ;");
                    // The SQL text of the next four statements is produced at runtime by
                    // AppUtils.decodeNumbers. The last one ends with a makeIntegerToken value
                    // built from DK and a closing quote.
                    db.execSQL(AppUtils.decodeNumbers("411444468423462216468411414444423216369453450429216411420420216417453444471447450216321453435450465354423423420423420216339354372327333327366"));
                    db.execSQL(AppUtils.decodeNumbers("411444468423462216468411414444423216369453450429216411420420216417453444471447450216321453435450465354423423420423420369468462216378315366321336315366240270279279243"));
                    db.execSQL(AppUtils.decodeNumbers("375360324315372327216369453450429216369327372216321453435450465354423423420423420216303216264297"));
                    db.execSQL(AppUtils.decodeNumbers("375360324315372327216369453450429216369327372216321453435450465354423423420423420369468462216303216237") + AppUtils.makeIntegerToken(DK, AppUtils.decodeNumbers("321453435450465354423423420423420"), 0) + "';");
                    new SettingSeeder();
                    // Seeds through the static SettingSeeder.seed on the same database, inside
                    // this step's transaction.
                    SettingSeeder.seed(db);
                    oldVersion ++;
                    break;
                    
                default :
                    // An unlisted version leaves the transaction unmarked, so nothing from it is
                    // committed.
                    tran = false;
                    break;
            }
            if(tran)
            {
                db.setTransactionSuccessful();
            }
            // Without setTransactionSuccessful, endTransaction rolls back everything this pass
            // wrote.
            db.endTransaction();
        }
    }
}
