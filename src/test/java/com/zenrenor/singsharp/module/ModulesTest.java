/*
 * Tests the app's React Native modules and view managers one at a time, each built from
 * MainApplication's package list in setUp and looked up by name. Methods are called directly, the
 * way the bridge would call them, with a Result promise that keeps its resolved value or its
 * rejection code and message. Each outcome is read from that promise, from files on disk, from the
 * events collected in RCTDeviceEventEmitter.emitted, or from the activities Robolectric records as
 * started. setUp clears the collected events, and tearDown clears the storage system property and
 * BillingConnection's product list. These are static and would otherwise carry over into the next
 * test.
 */
package com.zenrenor.singsharp.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.firebase.storage.FirebaseStorage;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.zenrenor.singsharp.MainActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.main.breathingFragment.BreathingActivity;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;
import com.zenrenor.singsharp.main.singboardFragment.SingboardActivity;
import com.zenrenor.singsharp.main.vocalPitchTunerFragment.VocalPitchTunerActivity;
import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import o.BillingConnection;
import o.ContentActivity;
import o.FullScreenPlayerActivity;
import o.PlaybackActivity;
import o.PlaybackConstants;
import o.ProductDetails;

/** Each module made from MainApplication's package list and called as JavaScript would. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /** A promise that keeps how it was settled. */
    public static final class Result implements Promise {
        /**
         * value is set only by resolve, and code and message only by a reject, so a test tells the
         * outcome by which of them is set.
         */
        public Object value;
        public String code;
        public String message;

        @Override public void resolve(Object v) { value = v; }
        @Override public void reject(String c, String m) { code = c; message = m; }
        /**
         * Both Throwable forms end in the two-string reject; when no message is given, the
         * throwable's own message is kept.
         */
        @Override public void reject(String c, Throwable t) { reject(c, t.getMessage()); }
        @Override public void reject(String c, String m, Throwable t) { reject(c, m); }
    }

    private MainApplication app;
    private ReactApplicationContext context;
    private final Map<String, NativeModule> modules = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        PlayServicesPresent.install();
        app = (MainApplication) RuntimeEnvironment.getApplication();
        context = app.getReactInstanceManager().getCurrentReactContext();
        for (ReactPackage p : app.getReactInstanceManager().getPackages()) {
            // A later package's module with a duplicate name overwrites the earlier one in the
            // map.
            for (NativeModule m : p.createNativeModules(context)) modules.put(m.getName(), m);
        }
        // The emitted list is static, so clearing it here limits each test's assertions to the
        // events it caused.
        DeviceEventManagerModule.RCTDeviceEventEmitter.emitted.clear();
    }

    @After
    public void tearDown() {
        // The download test points storage at a local folder through this property; clearing it
        // keeps that setting out of the other tests.
        System.clearProperty(FirebaseStorage.SETTING);
        BillingConnection.products.clear();
    }

    @SuppressWarnings("unchecked")
    private <T> T module(String name) {
        return (T) modules.get(name);
    }

    private static Map<String, Object> map(Object readableMap) {
        return ((ReadableMap) readableMap).toHashMap();
    }

    private static void idle() {
        // Runs every message waiting on the main looper, which Robolectric's paused looper holds
        // until told to run them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fileSystemWritesAFileThatReadsBack() throws Exception {
        FileSystemModule fs = module("FileSystemModule");
        File dir = new File(context.getFilesDir(), "Recorded");
        Result made = new Result();
        fs.mkdir("file://" + dir, null, made);
        JavaOnlyMap utf8 = new JavaOnlyMap();
        utf8.putString("encoding", "utf8");
        Result written = new Result();
        fs.writeFile(dir + "/take.json", "{\"score\":80}", utf8, written);
        Result exists = new Result();
        fs.exists(dir + "/take.json", exists);

        // mkdir and writeFile resolve with the number 1 on success, while exists resolves with a
        // boolean.
        assertEquals(1, made.value);
        assertEquals(1, written.value);
        assertEquals(true, exists.value);
        assertEquals("{\"score\":80}", new String(Files.readAllBytes(new File(dir, "take.json").toPath()), StandardCharsets.UTF_8));
        Result unknown = new Result();
        JavaOnlyMap latin1 = new JavaOnlyMap();
        latin1.putString("encoding", "latin1");
        fs.writeFile(dir + "/take.json", "other", latin1, unknown);
        // An encoding other than utf8 resolves with 0 and leaves the file as it was, as the reread
        // shows.
        assertEquals(0, unknown.value);
        assertEquals("{\"score\":80}", new String(Files.readAllBytes(new File(dir, "take.json").toPath()), StandardCharsets.UTF_8));

        Result deleted = new Result();
        fs.delete(dir + "/missing.json", deleted);
        // Deleting a file that does not exist resolves with 0 instead of rejecting.
        assertEquals(0, deleted.value);
    }

    @Test
    public void downloadsTheVersionedSongFromTheStorageFolderAndUploadsATake() throws Exception {
        File bucket = new File(context.getCacheDir(), "bucket");
        File song = new File(bucket, "vocal_song/s1");
        song.mkdirs();
        Files.write(new File(song, "s1_duet_3.m4a").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(song, "s1_duet_3.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseStorage.SETTING, bucket.getPath());
        DownloadFileModule download = module("DownloadFileModule");
        String root = context.getFilesDir().getPath();

        Result byVersion = new Result();
        // Song s1, version 3 and variant Duet give the file name s1_duet_3 with the variant in
        // lower case, matching the files laid out in the bucket above.
        download.downloadVocalSongByVersion(root, "s1", "3", "Duet", PlaybackConstants.Gender.MALE.genderId, byVersion);
        Result missing = new Result();
        // s2 has no folder in the bucket, so this download resolves with result -1.0 and a failure
        // message instead of rejecting.
        download.downloadVocalSongByFilename(root, "s2", "s2_male_1", missing);
        File take = new File(context.getFilesDir(), "Recorded/take.m4a");
        take.getParentFile().mkdirs();
        Files.write(take.toPath(), new byte[]{9});
        Result sync = new Result();
        // The local take under Recorded is copied into the bucket under takes/u1/; the promise's
        // message says the local file exists, and the bucket file is checked below.
        download.syncTrackAndLine("takes/u1/", "take.m4a", sync);
        // Work the three calls posted to the main looper runs once here, before any of the
        // asserts.
        idle();

        assertEquals("update completed", map(byVersion.value).get("message"));
        assertEquals("s1_duet_3", map(byVersion.value).get("filename"));
        // The m4a lands directly under root/vocal_song without the song's own subfolder, and its
        // 3-byte length shows it is the bucket's file.
        assertEquals(3, new File(root, "vocal_song/s1_duet_3.m4a").length());
        assertEquals(-1.0, map(missing.value).get("result"));
        assertEquals("fail to download m4a", map(missing.value).get("message"));
        assertEquals("local file exist", map(sync.value).get("message"));
        assertTrue(new File(bucket, "takes/u1/take.m4a").isFile());
    }

    @Test
    public void savedProgressGoesToJavaScript() {
        SaveProgressModule progress = module("SaveProgressModule");
        progress.saveProgress("{\"hasProgress\":true,\"questionType\":" + PlaybackConstants.QuestionType.TUTORIAL.value
                + ",\"uid\":\"u1\",\"tutorId\":\"t1\",\"packageId\":\"p1\",\"day\":2,\"ordering\":3,\"maxOrdering\":5,"
                + "\"score\":90,\"lessonName\":\"Scales\",\"createTime\":\"1700000000\"}");
        // Called with a null promise, this adds no event of its own: exactly one event is expected
        // below.
        progress.requestInterstitialAds(true, null);

        List<Object[]> emitted = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted;
        assertEquals(1, emitted.size());
        Map<String, Object> event = map(emitted.get(0)[1]);
        // JavaScript receives type 8 with snake_case keys in data, and numbers keep their JSON
        // types, so max_ordering is the integer 5.
        assertEquals(8, event.get("type"));
        Map<String, Object> data = (Map<String, Object>) event.get("data");
        assertEquals("u1", data.get("uid"));
        assertEquals(5, data.get("max_ordering"));
        assertEquals("Scales", data.get("lesson_name"));
    }

    @Test
    public void aPurchaseIsAnsweredUnpaidAndARestoreFindsNothing() throws Exception {
        // A subscription with one offer and one monthly pricing phase is added to
        // BillingConnection's static list, which tearDown clears.
        BillingConnection.products.add(new ProductDetails("{\"productId\":\"com.singsharp.premium.onemonth\",\"type\":\"subs\","
                + "\"title\":\"One month\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer1\",\"offerTags\":[\"basic\"],"
                + "\"pricingPhases\":[{\"formattedPrice\":\"$4.99\",\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1M\","
                + "\"priceAmountMicros\":4990000,\"recurrenceMode\":1}]}]}"));
        // The React context gets a set-up activity as its current activity before any purchase
        // call.
        context.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        IAPHelperModule iap = module("IAPHelperModule");

        Result items = new Result();
        iap.getPurchaseItems(items);
        idle();
        Map<String, Object> item = (Map<String, Object>) ((ReadableArray) items.value).toArrayList().get(0);
        // The item's price reads 4.99 with no currency sign, and its offerToken is the offer's own
        // token.
        assertEquals("4.99", item.get("price"));
        assertEquals("offer1", item.get("offerToken"));

        Result bought = new Result();
        iap.buyItemByType("subs", "com.singsharp.premium.onemonth", "offer1", null, -1, null, null, bought);
        Result unknown = new Result();
        iap.buyItemByType("subs", "com.singsharp.premium.lifetime", "offer1", null, -1, null, null, unknown);
        Result restored = new Result();
        iap.getAvailableItemsByType("subs", restored);
        idle();

        // A listed product ends with E_USER_CANCELLED, an unlisted product id with
        // E_ITEM_UNAVAILABLE, and the restore resolves with an empty array.
        assertEquals("E_USER_CANCELLED", bought.code);
        assertEquals("E_ITEM_UNAVAILABLE", unknown.code);
        assertEquals(0, ((ReadableArray) restored.value).size());
    }

    private static String encrypt(String text) throws Exception {
        // The fixed seed makes the ten-character key, drawn from digits and capital letters, the
        // same on every run.
        Random random = new Random(4481679L);
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 10; i++) key.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(36)));
        Cipher cipher = Cipher.getInstance("DES");
        // DESKeySpec takes only the first eight bytes of the key material, so only the first eight
        // characters of the key matter.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.toString().getBytes(StandardCharsets.UTF_8))));
        // NO_WRAP keeps the Base64 text on one line, the form stored in the database row and the
        // preference below.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void membershipExpiryComesFromTheOlderVersionsData() throws Exception {
        OldVersionModule old = module("OldVersionModule");
        Result none = new Result();
        old.getMembershipExpiry(none);
        // With neither the database nor the preference present, the module resolves with -1.
        assertEquals(-1, none.value);

        String dk = "K3Y0F0LDV3RS10N";
        File path = context.getDatabasePath("soundWave.wav");
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        // The test creates a Setting table with a DK row that holds the encrypted dk string, at
        // user version 3, in the database file the module opens.
        db.execSQL("CREATE TABLE Setting (_id INTEGER PRIMARY KEY, Code TEXT, Value TEXT, ValueDate TEXT)");
        db.execSQL("INSERT INTO Setting (Code, Value) VALUES ('DK', ?)", new Object[]{encrypt(dk)});
        db.setVersion(3);
        db.close();
        context.getSharedPreferences("ACCT", Context.MODE_PRIVATE).edit()
                .putString("MEMBERSHIP_EXPIRY", encrypt(dk + "ABC1234MEMBERSHIP_EXPIRY1700000000000")).commit();
        Result expiry = new Result();
        old.getMembershipExpiry(expiry);
        assertEquals(1700000000, expiry.value);
    }

    @Test
    public void permissionIsCheckedAndRequested() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionModule permissions = module("PermissionModule");
        Result before = new Result();
        permissions.check(Manifest.permission.RECORD_AUDIO, before);
        Result asked = new Result();
        permissions.request(Manifest.permission.RECORD_AUDIO, asked);
        // Robolectric shows no permission dialog, so the result goes to MainActivity directly with
        // grant code 0, which is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1938101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});

        // Before any request the check answers notdetermined, and the grant delivered to the
        // activity settles the pending request with granted.
        assertEquals("notdetermined", before.value);
        assertEquals("granted", asked.value);
        // getConstants returns the insets map directly, without a promise.
        Map<String, Object> insets = ((SafeAreaInsetModule) module("SafeAreaInsetModule")).getConstants();
        assertEquals(0, insets.get("bottom"));
    }

    /** Creates the manager's view and sets one prop, as the React host does for a JavaScript prop. */
    private View viewWithProp(ViewManager<?> manager, Activity activity, String prop, Object value) throws Exception {
        View view = manager.createView(new ThemedReactContext(context, activity));
        for (Method setter : manager.getClass().getMethods()) {
            ReactProp marked = setter.getAnnotation(ReactProp.class);
            // Every setter whose @ReactProp name matches is invoked; a prop with no setter leaves
            // the view as created.
            if (marked != null && marked.name().equals(prop)) setter.invoke(manager, view, value);
        }
        return view;
    }

    private static WebView webView(View view) {
        // A depth-first search that returns the first WebView in the tree, or null when there is
        // none.
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void viewManagersHandTheirPropsToTheViews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, ViewManager<?>> managers = new HashMap<>();
        for (ReactPackage p : app.getReactInstanceManager().getPackages()) {
            for (ViewManager<?> m : p.createViewManagers(context)) managers.put(m.getName(), m);
        }
        // The asset does not exist, so the image view shows its refresh icon and hides its
        // content.
        View image = viewWithProp(managers.get("ReloadableImageView"), activity, "src", "file:///android_asset/none.png");
        assertEquals(View.VISIBLE, image.findViewById(org.pgsqlite.R.id.refresh_icon).getVisibility());
        assertEquals(View.INVISIBLE, image.findViewById(org.pgsqlite.R.id.content).getVisibility());

        View ready = viewWithProp(managers.get("YoutubePlayerTextView"), activity, "videoId", "M7lc1UVf-VE");
        activity.addContentView(ready, new ViewGroup.LayoutParams(400, 400));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calling every registered network callback with the active network reports that a network
        // is available to the views that listen for it.
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onAvailable(cm.getActiveNetwork());
        idle();
        // The YouTube player reaches Java through this JavaScript interface, and calling its ready
        // callbacks by hand does what the page would do once loaded.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView(ready)).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        // Earlier starts are cleared so that the next started activity is the one this button
        // opens.
        shadowOf(app).clearNextStartedActivities();
        View open = ready.findViewById(org.pgsqlite.R.id.buttonRetry);
        assertTrue(open.isShown());
        open.performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("M7lc1UVf-VE", player.getStringExtra("videoId"));

        // With no active network, a new player view shows its not-connected layout and a retry
        // button instead of its content.
        shadowOf(cm).setActiveNetworkInfo(null);
        View video = viewWithProp(managers.get("YoutubePlayerTextView"), activity, "videoId", "M7lc1UVf-VE");
        activity.addContentView(video, new ViewGroup.LayoutParams(400, 400));
        assertEquals(View.VISIBLE, video.findViewById(org.pgsqlite.R.id.notConnect).getVisibility());
        assertEquals(View.INVISIBLE, video.findViewById(org.pgsqlite.R.id.content).getVisibility());
        assertTrue(video.findViewById(org.pgsqlite.R.id.buttonRetry).isShown());
    }

    @Test
    public void deviceInfoKeepsTopicCountdownsAndGogoOpensTheVocalRange() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        DeviceInfoModule info = module("DeviceInfoModule");
        info.setSpecificTopicCountDown("topic1", "lesson2", 1700000000, "lesson1");
        info.setInterfaceLanguage("zh-TW");
        // gogo starts VocalRangeActivity with its argument, unchanged, as the data extra, as the
        // last two asserts show.
        info.gogo("{\"gender\":1}");
        Intent intent = shadowOf(app).getNextStartedActivity();

        assertEquals("1.0", info.getAppVersion());
        assertEquals("lesson2", new org.json.JSONObject(info.getSpecificTopicCountDown("topic1")).getString("lessonId"));
        // An unknown topic gives null.
        assertNull(info.getSpecificTopicCountDown("topic9"));
        assertEquals("zh-TW", info.getInterfaceLanguage());
        assertEquals(VocalRangeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{\"gender\":1}", intent.getStringExtra("data"));
    }

    @Test
    public void navigateStartsTheScreenForEachName() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        NativeNavigationModule navigation = module("NativeNavigationModule");
        // Each name starts one activity with the JSON as its data extra, and only PlaybackActivity
        // also gets isSave set to 1.
        Object[][] screens = {
                {"VocalRangeViewController", VocalRangeActivity.class},
                {"BreathingViewController", BreathingActivity.class},
                {"MusicSenseViewController", MusicSenseActivity.class},
                {"SingboardComponent", SingboardActivity.class},
                {"SingboardPlayRecordComponent", PlaybackActivity.class},
                {"TestingViewController", ContentActivity.class},
                {"VocalPitchTunerComponent", VocalPitchTunerActivity.class},
        };
        for (Object[] screen : screens) {
            navigation.navigate((String) screen[0], "{\"uid\":\"u1\"}");
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the
            // start its own navigate caused.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
            assertEquals("{\"uid\":\"u1\"}", intent.getStringExtra("data"));
            assertEquals(screen[1] == PlaybackActivity.class ? 1 : 0, intent.getIntExtra("isSave", 0));
        }
        // The full-screen video name takes a bare video id, which arrives as the videoId extra
        // instead of data.
        navigation.navigate("YoutubeFullScreenComponent", "M7lc1UVf-VE");
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("M7lc1UVf-VE", video.getStringExtra("videoId"));

        navigation.navigate("NoSuchScreen", "{}");
        // An unknown name starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
