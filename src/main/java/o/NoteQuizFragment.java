/*
 * Runs a note-answering quiz screen. onCreate reads the screen metrics and a JSON config from the
 * arguments, then sizes answerSlots to the config's note count with every slot empty (-1).
 * onCreateView inflates the layout and hands row building to an AnswerSheetBinder that runs on
 * global layout and works on this fragment's shared fields: answerSlots, answerRows and rootView.
 * setState shows, dims or enables the buttons for each playback state code. The fragment also adds
 * up active seconds across stop and resume once playing has begun.
 */
package o;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class NoteQuizFragment extends Fragment {
    /**
     * Maps a pitch class 0–11 to its sharp-spelled name, so 6 gives "F#". Any other value,
     * including negatives or 12, returns the string "-1".
     */
    static String noteName(int note) {
        String name = "-1";
        switch (note) {
            case 0:
                name = "C";
                break;
            case 1:
                name = "C#";
                break;
            case 2:
                name = "D";
                break;
            case 3:
                name = "D#";
                break;
            case 4:
                name = "E";
                break;
            case 5:
                name = "F";
                break;
            case 6:
                name = "F#";
                break;
            case 7:
                name = "G";
                break;
            case 8:
                name = "G#";
                break;
            case 9:
                name = "A";
                break;
            case 10:
                name = "A#";
                break;
            case 11:
                name = "B";
                break;
        }
        return name;
    }

    /**
     * Reverses noteName by exact, case-sensitive matching against sharp names only, so "A#" gives
     * 10 while "Bb" or "c" give -1. A null name throws.
     */
    static int noteIndex(String name) {
        if (name.equals("C"))
            return 0;
        if (name.equals("C#"))
            return 1;
        if (name.equals("D"))
            return 2;
        if (name.equals("D#"))
            return 3;
        if (name.equals("E"))
            return 4;
        if (name.equals("F"))
            return 5;
        if (name.equals("F#"))
            return 6;
        if (name.equals("G"))
            return 7;
        if (name.equals("G#"))
            return 8;
        if (name.equals("A"))
            return 9;
        if (name.equals("A#"))
            return 10;
        if (name.equals("B"))
            return 11;
        return -1;
    }

    /**
     * These static accessors let other classes in the package read and write the private lastTick
     * and density fields.
     */
    static long getLastTick(NoteQuizFragment fragment) {
        return fragment.lastTick;
    }

    static float getDensity(NoteQuizFragment fragment) {
        return fragment.density;
    }

    static void setLastTick(NoteQuizFragment fragment, long lastTick) {
        fragment.lastTick = lastTick;
    }

    /**
     * Marks black keys within one octave counted from C, where 1, 3, 6, 8 and 10 are C#, D#, F#,
     * G# and A#. Values are not reduced modulo 12, so 13 returns false.
     */
    static boolean isBlackKey(int pos) {
        return pos == 1 || pos == 3 || pos == 6 || pos == 8 || pos == 10;
    }
    /**
     * Density of the device
     */
    private float density;
    /**
     * The width of the current window
     */
    private int screenWidth;
    /**
     * The height of the current window
     */
    private int screenHeight;

    /**
     * Set in onCreate from the "height" float argument, rounded to the nearest int.
     */
    int heightArg;
    /**
     * These hold 16dp and 8dp converted to pixels and rounded; at density 2.0 they are 32 and 16.
     */
    int sixteenDp;
    int eightDp;

    /**
     * Sized to config.notes in onCreate; each entry is a note index or -1.
     */
    Integer[] answerSlots;
    /**
     * Rebuilt empty on each onCreateView. Its entries are indexed in step with answerSlots,
     * because the click handler uses the same tag to look up both.
     */
    ArrayList<View> answerRows;
    private ArrayList<Integer> cachedIds;
    ArrayList<View> tempViews;
    ArrayList<Rect> rects = new ArrayList();
    ArrayList<View> answerRowViews = new ArrayList();

    boolean skipDelay = false;

    int scrollOffset;

    ShaderConfig config;

    int layoutWidth;

    private long lastTick = 0;

    /**
     * Both values are in epoch seconds. startSeconds stays 0 until the first PLAYING state, then
     * marks the start of the current active span. elapsedSeconds adds up finished spans at each
     * onStop.
     */
    Long startSeconds = 0L;
    Long elapsedSeconds = 0L;

    private boolean resumed = false;
    private int state = NoteBarUtils.PlaybackState.PREPARING.code;
    private boolean ordered = false;
    private int alphaCode = -1;

    public View rootView;
    /** Set while a key is held long enough to drag its note onto an answer slot. */
    boolean longPressed;
    View overlayView;
    private float alpha = 0f;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("FindTheNoteFragment", "onCreate called");
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        scrollOffset = 0;
        // layoutWidth starts equal to the full window width in pixels.
        screenWidth = layoutWidth = dm.widthPixels ;
        screenHeight = dm.heightPixels;
        density = dm.density;

        Resources r = getResources();
        sixteenDp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16f, r.getDisplayMetrics()));
        eightDp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8f, r.getDisplayMetrics()));

        Gson gson = new Gson();
        // The "data" argument must hold ShaderConfig JSON with a notes array, because its length
        // sizes answerSlots below.
        config = gson.fromJson(this.getArguments().getString("data"), ShaderConfig.class);
        heightArg = (int) Math.round(this.getArguments().getFloat("height"));

        log("FindTheNoteFragment", "data:"+this.getArguments().getString("data"));
        log("FindTheNoteFragment", "packageId:"+config.packageId);
        log("FindTheNoteFragment", "getDay:"+config.day);
        log("FindTheNoteFragment", "getOrdering:"+config.ordering);

        // Every slot starts as -1, meaning empty, so four notes give {-1, -1, -1, -1}.
        answerSlots = new Integer[config.notes.length];
        for (int p = 0; p < answerSlots.length; p++)
            answerSlots[p] = -1;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // This runs before rootView is assigned, which works only because the PREPARING branch
        // touches no views.
        setState(NoteBarUtils.PlaybackState.PREPARING.code);

        cachedIds = new ArrayList<>();
        tempViews = new ArrayList<>();
        answerRows = new ArrayList<>();

        View rootView = inflater.inflate(R.layout.fragment_detect_chord, container, false);
        ((TextView) rootView.findViewById(R.id.toolbar_title)).setText(config.title);

        final ViewGroup tempContainer = container;
        // Row building is handed to an AnswerSheetBinder registered as a global layout listener on
        // the title view, so it runs after a layout pass rather than here. container goes through
        // a final local so the listener can take it.
        rootView.findViewById(R.id.toolbar_title).getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new AnswerSheetBinder(this, rootView, inflater, tempContainer));
        // Stored so that setState and the row callbacks can reach the buttons through rootView.
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Only when restoring saved state is the host told about this fragment again, at the
        // position stored under the "index" argument. The host must be a MusicSenseActivity or the
        // cast throws.
        if (savedInstanceState != null) {
            MusicSenseActivity activity = (MusicSenseActivity) getActivity();
            int position = getArguments().getInt("index");
            activity.setFragment(this, position);
        }
    }

    @Override
    public void onStop() {
        resumed = true;
        log("FindTheNoteFragment", "onStop called");


        // Runs only once timing has started. It adds the seconds since startSeconds and moves
        // startSeconds to now; for example, a start of 1000 and a stop at 1030 add 30.
        if(startSeconds != 0) {
            elapsedSeconds += ((System.currentTimeMillis() / 1000) - startSeconds);
            startSeconds = System.currentTimeMillis() / 1000;
            log("FindTheNoteFragment", "duration onStop: " + elapsedSeconds);
        }

        super.onStop();
    }

    @Override
        public void onResume() {
        resumed = true;

        // Moves the span start to now, so time spent stopped is not counted.
        if(startSeconds != 0) {
            startSeconds = System.currentTimeMillis() / 1000;
            log("FindTheNoteFragment1", "duration onStop: " + elapsedSeconds);
        }

        super.onResume();
    }

    /**
     * The state argument is not stored; each branch only reconfigures views. Every state except
     * PREPARING needs rootView to be set already.
     */
    public final void setState(int state) {
        if (state == NoteBarUtils.PlaybackState.PREPARING.code) {
        } else if (state == NoteBarUtils.PlaybackState.READY.code) {
            rootView.findViewById(R.id.play_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sound_color_button).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.submit_button).setVisibility(View.INVISIBLE);
            if (overlayView != null)
                overlayView.setVisibility(View.GONE);
        } else if (state == NoteBarUtils.PlaybackState.PLAYING.code) {
            // Playing dims the controls to about 20% (image alpha 51 of 255, view alpha 0.2) and
            // disables them. It also raises the overlay above the other views.
            log("FindTheNoteFragment", "disable called by playing");
            rootView.findViewById(R.id.play_button).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.play_button)).setImageAlpha(51);
            rootView.findViewById(R.id.sound_color_button).setAlpha(0.2f);
            rootView.findViewById(R.id.sound_color_button).setEnabled(false);
            rootView.findViewById(R.id.back_button).setAlpha(0.2f);
            rootView.findViewById(R.id.back_button).setEnabled(false);
            rootView.findViewById(R.id.copy_button).setAlpha(0.2f);
            rootView.findViewById(R.id.copy_button).setEnabled(false);
            rootView.findViewById(R.id.submit_button).setVisibility(View.INVISIBLE);

            if (overlayView != null) {
                overlayView.bringToFront();
                overlayView.setVisibility(View.VISIBLE);
            }

            // Only the first PLAYING state starts timing; later plays keep the original start.
            if(startSeconds == 0) {
                startSeconds = System.currentTimeMillis() / 1000;
            }

        } else if (state == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // Answering restores full opacity, re-enables the controls, shows submit and hides the
            // overlay.
            rootView.findViewById(R.id.play_button).setEnabled(true);
            ((ImageView) rootView.findViewById(R.id.play_button)).setImageAlpha(255);
            rootView.findViewById(R.id.sound_color_button).setAlpha(1f);
            rootView.findViewById(R.id.sound_color_button).setEnabled(true);
            rootView.findViewById(R.id.back_button).setAlpha(1f);
            rootView.findViewById(R.id.back_button).setEnabled(true);
            rootView.findViewById(R.id.copy_button).setAlpha(1f);
            rootView.findViewById(R.id.copy_button).setEnabled(true);
            rootView.findViewById(R.id.submit_button).setVisibility(View.VISIBLE);

            if (overlayView != null)
                overlayView.setVisibility(View.GONE);
        } else if (state == NoteBarUtils.PlaybackState.ANSWERED.code) {
            // Answered makes copy and back visible, opaque and enabled.
            rootView.findViewById(R.id.copy_button).setAlpha(1f);
            rootView.findViewById(R.id.copy_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.copy_button).setEnabled(true);
            rootView.findViewById(R.id.back_button).setAlpha(1f);
            rootView.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.back_button).setEnabled(true);
        } else if (state == NoteBarUtils.PlaybackState.SUBMITTED.code) {
            // Submitted locks every row's remove_note control and hides the editing buttons,
            // leaving only the sound colour button active.
            for (int i = 0; i < answerRows.size(); i++)
                answerRows.get(i).findViewById(R.id.remove_note).setClickable(false);
            rootView.findViewById(R.id.submit_button).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.copy_button).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.back_button).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.sound_color_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sound_color_button).setAlpha(1f);
            rootView.findViewById(R.id.sound_color_button).setEnabled(true);
        }
    }

    /**
     * Logs through the reflectively loaded logger class, caching the looked-up method.
     */
    private static void log(String tag, String message) {
        try {
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, new Object[]{tag, message});
        } catch (Throwable e) {
            // Any failure is rethrown unchecked. The cause is unwrapped first, so an exception
            // raised inside the invoked method surfaces as itself rather than as
            // InvocationTargetException.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
