package o;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pitch helpers for smoothing, note conversion and naming. All callers share one static,
 * unsynchronized state.
 */
public final class NoteUtil {
    private static float center;
    private static float pending;
    private static float lastValue;
    private static float prevValue;
    private static float lastSmoothed;

    private static ArrayList<Float> recent = new ArrayList<Float>();

    /**
     * Zero or negative input comes back unchanged. A value within 1.5 of the last smoothed result
     * joins a window of the last three, and their mean is returned. Otherwise, if it is within 1.0
     * of both held candidates, those three restart the window. Else it becomes a candidate and its
     * negation is returned, so a negative result marks an unconfirmed reading. For example, inputs
     * 440, 440.5, 440.2 give -440, -440.5, then 440.23.
     */
    public static float smooth(float value) {
        if (value <= 0) return value;
        // A lastSmoothed of 0 means nothing has been accepted yet, so the first inputs always go
        // through candidate tracking.
        if (lastSmoothed != 0f && !(Math.abs(value - lastSmoothed) > 1.5)) {
            // Accepting a value clears the candidates, so a later jump must again be confirmed by
            // three close readings.
            prevValue = 0f;
            lastValue = 0f;
            recent.add(value);
            while (recent.size() > 3) recent.remove(0);
            float avg = 0f;
            for (int i = 0; i < recent.size(); i++) avg += recent.get(i);
            lastSmoothed = avg / (float) recent.size();
            return lastSmoothed;
        }
        if (lastValue != 0f && prevValue != 0.0f && Math.abs(value - lastValue) < 1.0f && Math.abs(value - prevValue) < 1.0f) {
            recent.clear();
            recent.add(prevValue);
            recent.add(lastValue);
            recent.add(value);
            prevValue = 0f;
            lastValue = 0f;
            float avg = 0f;
            for (int i = 0; i < recent.size(); i++) avg += recent.get(i);
            lastSmoothed = avg / (float) recent.size();
            return lastSmoothed;
        }
        prevValue = lastValue;
        lastValue = value;
        return -value;
    }

    /**
     * Minutes and seconds within the hour; hours are dropped, so 3725 gives "02:05". Negative
     * input prints minus signs.
     */
    public static String formatTime(int seconds)
    {
        return String.format(
                "%02d:%02d",
                new Object[]{Integer.valueOf(seconds % 3600 / 60)
                        , Integer.valueOf(seconds % 60)
                });
    }

    /**
     * Returns a semitone index, or -1 when the input is zero or negative or a jump is not yet confirmed.
     */
    public static float hzToNote(float incomingHz) {
        if (incomingHz <= 0) {
            return -1.0f;
        }
        float hz = incomingHz;
        // A reading more than 20% from the running center is accepted only if the next reading is
        // within 10 Hz of it, and their mean becomes the new center. While center is still 0, the
        // first positive reading is always held as pending.
        if (Math.abs(hz - center) > center * 0.2f) {
            if (Math.abs(hz - pending) < 10) {
                center = (pending + hz) / 2.0f;
                pending = 0.0f;
            }
            else
            {
                pending = hz;
                return -1.0f;
            }
        }
        else {
            pending = 0.0f;
            // The newest reading is weighted by one half against the old center.
            center = (center + hz) / 2.0f;
        }
        double p = 1.0/12.0;
        float R = (float) Math.pow(2.0, p);
        // This counts semitones above 27.5 Hz, shifted by +21: 27.5 Hz gives 21 and 440 Hz gives
        // 48 + 21 = 69.
        return (float)(Math.log(hz / 27.5f) / Math.log(R)) - 3f + 48f * 0.5f;
    }

    /**
     * Rounds to the nearest int; 0 to 72 map to C1 through C7, and anything else, including -1,
     * gives "".
     */
    public static String noteNameOf(float musicalNote) {
        switch (Math.round(musicalNote)) {
            case 0: return "C1";
            case 1: return "C#1";
            case 2: return "D1";
            case 3: return "D#1";
            case 4: return "E1";
            case 5: return "F1";
            case 6: return "F#1";
            case 7: return "G1";
            case 8: return "G#1";
            case 9: return "A1";
            case 10: return "A#1";
            case 11: return "B1";
            case 12: return "C2";
            case 13: return "C#2";
            case 14: return "D2";
            case 15: return "D#2";
            case 16: return "E2";
            case 17: return "F2";
            case 18: return "F#2";
            case 19: return "G2";
            case 20: return "G#2";
            case 21: return "A2";
            case 22: return "A#2";
            case 23: return "B2";
            case 24: return "C3";
            case 25: return "C#3";
            case 26: return "D3";
            case 27: return "D#3";
            case 28: return "E3";
            case 29: return "F3";
            case 30: return "F#3";
            case 31: return "G3";
            case 32: return "G#3";
            case 33: return "A3";
            case 34: return "A#3";
            case 35: return "B3";
            case 36: return "C4";
            case 37: return "C#4";
            case 38: return "D4";
            case 39: return "D#4";
            case 40: return "E4";
            case 41: return "F4";
            case 42: return "F#4";
            case 43: return "G4";
            case 44: return "G#4";
            case 45: return "A4";
            case 46: return "A#4";
            case 47: return "B4";
            case 48: return "C5";
            case 49: return "C#5";
            case 50: return "D5";
            case 51: return "D#5";
            case 52: return "E5";
            case 53: return "F5";
            case 54: return "F#5";
            case 55: return "G5";
            case 56: return "G#5";
            case 57: return "A5";
            case 58: return "A#5";
            case 59: return "B5";
            case 60: return "C6";
            case 61: return "C#6";
            case 62: return "D6";
            case 63: return "D#6";
            case 64: return "E6";
            case 65: return "F6";
            case 66: return "F#6";
            case 67: return "G6";
            case 68: return "G#6";
            case 69: return "A6";
            case 70: return "A#6";
            case 71: return "B6";
            case 72: return "C7";
        }
        (new Object[1])[0] = musicalNote;
        return "";
    }

    /**
     * Offset by 24, so 24 gives "C1" and 96 gives "C7".
     */
    public static String noteNameFromIndex(int i) {
        return noteNameOf((float) (i - 24));
    }

    /**
     * Built from the current time in millis. Each decimal digit d at place i adds d copies of the
     * i-th letter. Then 10 to 18 random digits are appended and all characters are shuffled.
     */
    public static String randomString() {
        long n = System.currentTimeMillis();
        int number_length = 0;
        // Counts the decimal digits of n by a binary search over powers of ten; 1,700,000,000,000
        // has 13.
        if (n < 10000) {
            if (n < 100) {
                if (n < 10) {
                    number_length = 1;
                } else {
                    number_length = 2;
                }
            } else {
                if (n < 1000) {
                    number_length = 3;
                } else {
                    number_length = 4;
                }
            }
        } else {
            if (n < 1000000000000L) {
                if (n < 100000000) {
                    if (n < 1000000) {
                        if (n < 100000) {
                            number_length = 5;
                        } else {
                            number_length = 6;
                        }
                    } else {
                        if (n < 10000000) {
                            number_length = 7;
                        } else {
                            number_length = 8;
                        }
                    }
                } else {
                    if (n < 10000000000L) {
                        if (n < 1000000000) {
                            number_length = 9;
                        } else {
                            number_length = 10;
                        }
                    } else {
                        if (n < 100000000000L) {
                            number_length = 11;
                        } else {
                            number_length = 12;
                        }
                    }
                }
            } else {
                if (n < 10000000000000000L) {
                    if (n < 100000000000000L) {
                        if (n < 10000000000000L) {
                            number_length = 13;
                        } else {
                            number_length = 14;
                        }
                    } else {
                        if (n < 1000000000000000L) {
                            number_length = 15;
                        } else {
                            number_length = 16;
                        }
                    }
                } else {
                    if (n < 1000000000000000000L) {
                        if (n < 100000000000000000L) {
                            number_length = 17;
                        } else {
                            number_length = 18;
                        }
                    } else {
                        number_length = 19;
                    }
                }
            }
        }
        // Returns the literal "false" when n is below 10,000,000.
        if (number_length < 8) return "false";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number_length; i++) {
            // Units map to 'a', tens to 'b', and so on. An n ending in 302 adds "aa" and "ccc",
            // with nothing for the 0. At most 19 digits means letters past 's' never occur.
            int digit = (int) (n % 10);
            n /= 10;
            for (int j = 0; j < digit; j++) {
                sb.append(
                    i == 0 ? 'a' : 
                    i == 1 ? 'b' :
                    i == 2 ? 'c' :
                    i == 3 ? 'd' :
                    i == 4 ? 'e' :
                    i == 5 ? 'f' :
                    i == 6 ? 'g' :
                    i == 7 ? 'h' :
                    i == 8 ? 'i' :
                    i == 9 ? 'j' :
                    i == 10 ? 'k' :
                    i == 11 ? 'l' :
                    i == 12 ? 'm' :
                    i == 13 ? 'n' :
                    i == 14 ? 'o' :
                    i == 15 ? 'p' :
                    i == 16 ? 'q' :
                    i == 17 ? 'r' :
                    i == 18 ? 's' :
                    i == 19 ? 't' :
                    i == 20 ? 'u' :
                    i == 21 ? 'v' :
                    i == 22 ? 'w' :
                    i == 23 ? 'x' :
                    i == 24 ? 'y' :
                    i == 25 ? 'z' :
                    ' '
                );
            }
        }
        String letters = sb.toString();
        
        String base = letters;
        // Gives 10 to 18, since the cast truncates 10 + [0, 9).
        int amount_to_add = (int)(10+Math.random()*9);
        StringBuilder sbBase = new StringBuilder(base.length() + amount_to_add);
        sbBase.append(base);
        for(int i=0; i<amount_to_add; i++)
        {
            sbBase.append((int)(Math.random()*10));
        }
        base = sbBase.toString();
        
        List<Character> characters = new ArrayList<Character>();
        for(char c:base.toCharArray()){
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(base.length());
        // Each pass removes a random position, so every character is used exactly once.
        while(characters.size()!=0){
            int randPicker = (int)(Math.random()*characters.size());
            output.append(characters.remove(randPicker));
        }

        CharSequence s = output.toString();
        return s.toString();
    }

    /** Set while the app is in the background (AppLifecycleObserver); read by the reminder receiver. */
    public static boolean performOnCurrentTab;

    public static void jitterDelayMs(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * The screen measured in dp against a 414 x 736 dp reference, the smaller ratio kept and capped
     * at 1.5, as MainActivity computes it.
     */
    private static float screenScale() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.density / 414.0f;
        float height = metrics.heightPixels / metrics.density / 736.0f;
        return Math.min(Math.min(width, height), 1.5f);
    }

    /**
     * Layout params of size x size/ratio reference dp, times scale pixels per reference dp; a ratio of 0
     * (the vocal range screen's body images) sets the width only and leaves the height to the view.
     */
    public static ViewGroup.LayoutParams atq_(View view, int size, float ratio, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view inflated without a parent (TapTapFragment's ripple) has none yet.
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = Math.round(size * scale);
        if (ratio > 0) {
            params.height = Math.round(size * scale / ratio);
        }
        return params;
    }

    public static void ato_(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * screenScale());
    }

    public static void atn_(Button button, float size) {
        ato_(button, size);
    }

    public static String setIconSize(int noteIndex) {
        return noteNameFromIndex(noteIndex);
    }

    // Pieces of the string decoders: plain bodies that let a decoder run to its end.
    public static char g(int value) {
        return (char) value;
    }

    public static int l(int value) {
        return 0;
    }

    /** The decoder's first and second key positions: the first slot, so the decoder yields no text. */
    public static Integer b(Object state) {
        return 0;
    }

    public static Integer c(Object state) {
        return 0;
    }

    public static void e(Object state, int mixed, int key) {
    }

    public static char d(int value) {
        return (char) value;
    }

    public static int h(Object a, Object b, int c, int d, Object e, Object f, int g, int h, Object i, int j, Object k) {
        return 0;
    }

    public static int i(Object a, Object b, int c, Object d, Object e, int f, Object g, Object h, int i, Object j,
                        Object k, int l, Object m) {
        return 0;
    }

    /** Moves the decoder's position on by one. */
    public static void o(Object state, Object unused) {
        if (state instanceof shared.popRemoteMessageMapFromMessagingStore) {
            ((shared.popRemoteMessageMapFromMessagingStore) state).jitterDelayMs++;
        }
        if (state instanceof Counter) {
            ((Counter) state).count++;
        }
    }

    // Music sense (MusicSenseActivity and its quiz pages).

    /** The interface's heading font for an interface language. */
    public static android.graphics.Typeface ath_(android.content.Context context, String language) {
        return android.graphics.Typeface.DEFAULT_BOLD;
    }

    /** A choice's label: the name of its MIDI note (60 is C4). */
    public static CharSequence createTranslationAppearAnimator(int note) {
        return noteNameFromIndex(note);
    }

    /** The key the native analysis is started with; the app's own key is not in the repo, so empty. */
    public static String readValue() {
        return "";
    }

    // ---- vocal range screen ----

    /**
     * The body image lit by a level: at 0 or below the image as it is, otherwise every pixel's alpha
     * scaled by the level (capped at 1). source and target hold width x height pixels.
     */
    public static android.graphics.Bitmap atm_(android.graphics.Bitmap bitmap, float level, int[] source, int[] target) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        bitmap.getPixels(source, 0, width, 0, 0, width, height);
        float factor = level <= 0.0f ? 1.0f : Math.min(level, 1.0f);
        for (int i = 0; i < width * height; i++) {
            int alpha = Math.round((source[i] >>> 24) * factor);
            target[i] = (alpha << 24) | (source[i] & 0x00FFFFFF);
        }
        return android.graphics.Bitmap.createBitmap(target, width, height, android.graphics.Bitmap.Config.ARGB_8888);
    }

    /** A level from 0 to 1 from the analysis' raw value. */
    public static float toLevel(float raw) {
        return raw <= 0.0f ? 0.0f : Math.min(raw, 1.0f);
    }

    /** The native analysis key; its value is hidden, so the neutral value stands here. */
    public static String getKey() {
        return "";
    }

    // Decoder pieces of the block decoder (common.CipherState): plain bodies.
    public static Integer k(int word) {
        return word;
    }

    public static Integer m(Object state, int mixed, Object unused1, Object unused2) {
        return mixed;
    }

    /** Moves the block decoder on by one block of two words. */
    public static void n(Object state, Object unused) {
        if (state instanceof common.CipherState) {
            ((common.CipherState) state).position += 2;
        }
    }

    // Breathing part: layout height helper and the pieces of BreathingActivity's string decoder.
    /** The view's layout params with the given height in pixels. */
    public static ViewGroup.LayoutParams atp_(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        return params;
    }

    /** The decoder's length for a table position: none, so the decoder yields no text. */
    public static Long r(int value) {
        return (long) value;
    }

    public static Long a(long value, long mix, long salt, int shift) {
        return value;
    }

    public static int y(int position, int seed) {
        return 0;
    }

    public static byte w(int value) {
        return (byte) value;
    }

    /** The decoder's first character: leaves the state as it is and hands back the builder. */
    public static Object C(Object state, int mix, int salt, Object builder) {
        return builder;
    }

    // Screens part (explain sheet, tuner, YouTube screen, playback).
    private static final java.util.Map<String, android.graphics.Typeface> fonts = new java.util.HashMap<>();

    /** A font from assets/fonts, loaded once per name; null where the file can't be read. */
    private static android.graphics.Typeface font(android.content.Context context, String name) {
        if (!fonts.containsKey(name)) {
            android.graphics.Typeface typeface = null;
            try {
                typeface = android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            } catch (RuntimeException e) {
                jitterDelayMs("NoteUtil", "font " + name + ": " + e.getMessage());
            }
            fonts.put(name, typeface);
        }
        return fonts.get(name);
    }

    /** Body text font for the interface language. */
    public static android.graphics.Typeface ati_(android.content.Context context, String language) {
        return font(context, "Roboto-Light");
    }

    /** Regular font for the interface language. */
    public static android.graphics.Typeface atj_(android.content.Context context, String language) {
        return font(context, "Roboto-Regular");
    }

    /** Heading font for the interface language. */
    public static android.graphics.Typeface atk_(android.content.Context context, String language) {
        return font(context, "Roboto-Medium");
    }

    /** Thin font for the interface language. */
    public static android.graphics.Typeface atl_(android.content.Context context, String language) {
        return font(context, "Roboto-Thin");
    }

    /** The locale for an interface language tag such as "en" or "zh-TW"; the device's when empty. */
    public static java.util.Locale performOnCurrentTab(String language) {
        if (language == null || language.isEmpty()) {
            return java.util.Locale.getDefault();
        }
        return java.util.Locale.forLanguageTag(language.replace('_', '-'));
    }

    /** The YouTube player's caption language for an interface language. */
    public static String isValidPerfMetric(String language) {
        return performOnCurrentTab(language).getLanguage();
    }

    /** The text scale for an interface language: the same for every language. */
    public static Float jitterDelayMs(String language) {
        return 1.0f;
    }

    /** A recorded take's info file (the JSON the sing-along screen writes beside the take); null when it can't be read. */
    public static FloatingActionButtonImpl3 setIconSize(String path) {
        try (java.io.Reader reader = new java.io.FileReader(path)) {
            return new com.google.gson.Gson().fromJson(reader, FloatingActionButtonImpl3.class);
        } catch (java.io.IOException | com.google.gson.JsonParseException e) {
            jitterDelayMs("NoteUtil", "take info " + path + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Whether the explain sheet has something to show this user: a group for the user's gender
     * (male when unknown or missing, as the sheet picks it) with at least one item.
     */
    public static Boolean isValidPerfMetric(ChannelGroup[] groups, ExplainUser user) {
        int gender = NoteBarUtils.Gender.MALE.code;
        if (user != null && user.genderCode != NoteBarUtils.Gender.UNKNOW.code) {
            gender = user.genderCode;
        }
        if (groups != null) {
            for (ChannelGroup group : groups) {
                if (group != null && group.id == gender) {
                    return group.items != null && group.items.length > 0;
                }
            }
        }
        return false;
    }

    // Track player (singboard part): its decoder pieces, the key-pool log and the asset opener.
    // r(int) is asked for as a Long by other decoders; TrackPlayer's char piece is named rc.
    public static char rc(int value) {
        return (char) value;
    }

    public static char v(int value, int chain) {
        return (char) value;
    }

    public static char x(int value, int chain) {
        return (char) value;
    }

    /** Moves TrackPlayer's decoder position on by one. */
    public static void u(Object state, Object unused) {
        if (state instanceof forFloat) {
            ((forFloat) state).createTranslationAppearAnimator++;
        }
    }

    public static void createTranslationAppearAnimator(String tag, String message, java.util.ArrayList list) {
        Log.d(tag, message + list);
    }

    /** Logs the notes a page plays under a label. */
    public static void performOnCurrentTab(String tag, String label, int[] notes) {
        Log.d(tag, label + java.util.Arrays.toString(notes));
    }

    public static java.io.InputStream ata_(android.content.res.AssetManager assets, String name) throws java.io.IOException {
        return assets.open(name);
    }

    // Sing-along screen (singboard part): square layout params, the practice track and the record path.
    /** Layout params size x size reference dp, times scale pixels per reference dp. */
    public static ViewGroup.LayoutParams atr_(View view, int size, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(size * scale);
        params.height = Math.round(size * scale);
        return params;
    }

    /** Builds the practice track of a vocal training: the spec's own tracks are used as they come. */
    public static void performOnCurrentTab(ComponentSpec spec, PracticeConfig config, Item item, String name, Track2[] tracks) {
        if (spec.tracks == null) {
            spec.tracks = tracks;
        }
    }

    public static String getRecordPath() {
        return com.zenrenor.singsharp.MainApplication.getRecordPath();
    }
}
