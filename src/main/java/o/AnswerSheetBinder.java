/*
 * Builds a piano-keyboard answer sheet for a note quiz once the sheet header has been measured,
 * then wires up its controls. onGlobalLayout unregisters itself, sizes the keys from the
 * fragment's layoutWidth and heightArg, and adds a dimming overlay, key images, note buttons and
 * hidden answer slots to answer_sheet_view. It writes hit rectangles, slot views, temporary views,
 * the overlay and possibly a new width and offset back into NoteQuizFragment. Text sizes, layout
 * params, typefaces and a language scale come from static helpers that are found by reflection and
 * cached in ReflectionCache.methods under integer keys. The fragment is set to the READY playback
 * code only at the very end.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Registered as a global layout listener so the layout can use the measured height of
 * answer_sheet_layout. The inflater and container are only used to inflate key and slot layouts
 * without attaching them.
 */
final class AnswerSheetBinder implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The fragment whose layout fields and shared lists this listener both reads and updates.
     */
    final NoteQuizFragment noteQuizFragment;
    final View rootView;
    /**
     * Used with container and attachToRoot false, so inflated views get params from the container
     * and are then added to answer_sheet_view by hand.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    AnswerSheetBinder(NoteQuizFragment noteQuizFragment2, View view, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.noteQuizFragment = noteQuizFragment2;
        this.rootView = view;
        this.inflater = layoutInflater;
        this.container = viewGroup;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener before anything else limits the build to one run; a later layout
        // pass would otherwise add a second keyboard and duplicate entries in the fragment's
        // rects, answerRows and tempViews.
        this.rootView.findViewById(R.id.answer_sheet_layout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // This measured height is the vertical origin for the keys, buttons and slots placed below
        // the header.
        int sheetHeight = this.rootView.findViewById(R.id.answer_sheet_layout).getHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        this.noteQuizFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // keyRects and keyImages grow in step, one Rect per key image in the same order. Seven
        // white and five black keys make twelve entries, matching the initial capacity. Both lists
        // and the two empty sets go to KeyboardTouchListener at the end.
        List keyRects = new ArrayList<>(12);
        List keyImages = new ArrayList<>(12);
        HashSet pressedKeys = new HashSet<>();
        HashSet pointerKeys = new HashSet<>();
        NoteQuizFragment fragment = this.noteQuizFragment;
        int containerWidth = fragment.layoutWidth;
        // The width is split into eight slots: seven white keys plus half a slot of margin on each
        // side, as the loop below lays them out.
        float keyWidth = containerWidth / 8.0F;
        // Keys are 3.625 times as tall as wide, so a layoutWidth of 800 gives keyWidth 100 and
        // keyHeight 362.5.
        float keyHeight = 3.625F * keyWidth;
        float maxKeyHeight = fragment.heightArg * 0.25F;
        // Shrink the keyboard so the keys never exceed a quarter of the available height
        if (keyHeight > maxKeyHeight) {
            // The key width is worked back from the height cap. With heightArg 1000 the cap is 250
            // and the fitted width is 250 / 3.625 * 8 ≈ 551.7, rounded to 552. A width of 800 then
            // gives scrollOffset (800 - 552) / 2 = 124 and keyWidth 69. The fragment's layoutWidth
            // is overwritten, so the answer-slot centring below uses the reduced width.
            // scrollOffset is only set here; otherwise the fragment's existing value is used.
            float fittedWidth = maxKeyHeight / 3.625F * 8.0F;
            fragment.scrollOffset = (containerWidth - Math.round(fittedWidth)) / 2;
            this.noteQuizFragment.layoutWidth = Math.round(fittedWidth);
            keyWidth = this.noteQuizFragment.layoutWidth / 8.0F;
            keyHeight = maxKeyHeight;
        }
        // Black keys are 21.5/40 of a white key's width and about 3.79 times as tall as they are
        // wide. For keyWidth 100 that is 53.75 by roughly 203.75.
        float blackKeyWidth = keyWidth / 40.0F * 21.5F;
        float blackKeyHeight = 3.7906976F * blackKeyWidth;
        // One key width is left above the keys for the sharp buttons, which sit at keysTop minus
        // 0.8 key widths.
        int keysTop = Math.round(sheetHeight + this.noteQuizFragment.eightDp + Math.round(keyWidth));
        // Another key width is left below the keys for the natural-note buttons; the answer slots
        // start at answersTop.
        int answersTop = Math.round(keysTop + keyHeight + keyWidth);
        // keyLeft starts half a key left of the offset. The first pass (i = -1) adds nothing but
        // advances it, so the C key starts half a key right of scrollOffset.
        int keyLeft = -Math.round(0.5F * keyWidth) + this.noteQuizFragment.scrollOffset;
        // right_page becomes a square one key wide.
        RelativeLayout.LayoutParams rightKey = new RelativeLayout.LayoutParams((int) Math.ceil(keyWidth), (int) Math.ceil(keyWidth));
        this.rootView.findViewById(R.id.right_page).setLayoutParams(rightKey);
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(Math.round(keyWidth * 7.0F), Math.round(keyHeight));
        // The left margin works out to scrollOffset plus half a key, the same x as the C key. The
        // overlay is seven keys wide, so it covers exactly the white-key row.
        overlayParams.setMargins((int) Math.ceil(keyLeft + keyWidth), keysTop, 0, 0);
        View overlay = new FrameLayout(this.noteQuizFragment.getActivity());
        // Translucent black; being clickable lets it take clicks in the area it covers. The
        // fragment keeps it in overlayView.
        overlay.setBackgroundColor(0x70000000);
        overlay.setClickable(true);
        overlay.setLayoutParams(overlayParams);
        this.noteQuizFragment.overlayView = overlay;
        ((RelativeLayout) this.rootView.findViewById(R.id.answer_sheet_view)).addView(this.noteQuizFragment.overlayView);
        // i runs from -1 to 7, nine passes. Only passes 0 to 6 create views; -1 and 7 just move
        // keyLeft on by one key width.
        int i = -1;
        while (true) {
            if (i >= 8) {
                break;
            }
            FrameLayout.LayoutParams whiteKeyParams = new FrameLayout.LayoutParams(Math.round(keyWidth), Math.round(keyHeight));
            whiteKeyParams.setLayoutDirection(0);
            whiteKeyParams.setMargins(keyLeft, keysTop, 0, 0);
            ImageView whiteKey = new ImageView(this.noteQuizFragment.getActivity());
            whiteKey.setScaleType(ImageView.ScaleType.FIT_XY);
            whiteKey.setImageResource(R.drawable.tp_piano_main_key);
            whiteKey.setLayoutParams(whiteKeyParams);
            // Each pass from 0 to 6 makes one white key, a natural-note button under it and, for
            // some keys, a black key with a sharp button.
            if (i >= 0 && i < 7) {
                if (i >= 0 && i < 7) {
                    // Each natural-note button is inflated separately from note_key_answer; its
                    // params are replaced before it is added.
                    View keyButton = this.inflater.inflate(R.layout.note_key_answer, this.container, false);
                    // The button is one key wide and 0.8 keys tall, e.g. 100 by 80 for keyWidth
                    // 100.
                    FrameLayout.LayoutParams keyButtonParams = new FrameLayout.LayoutParams((int) keyWidth, (int) (keyWidth * 0.8d));
                    float bottomMargin = this.noteQuizFragment.sixteenDp;
                    // The two bottomMargin terms cancel, so the top is answersTop minus keyWidth:
                    // directly under the white keys at keysTop plus keyHeight.
                    keyButtonParams.setMargins(keyLeft, Math.round(answersTop - keyWidth - bottomMargin + bottomMargin), 0, 0);
                    Button button = (Button) keyButton.findViewById(R.id.buttonKey);
                    // Button text is 13 scaled by the activity's widthScale. The helper below
                    // receives the button and this size.
                    float textSize = ((MusicSenseActivity) this.noteQuizFragment.getActivity()).widthScale() * 13.0F;
                    // The helper methods are resolved reflectively once and then cached by key
                    try {
                        // The static method atn_(Button, float) is looked up once under key
                        // 1426878916 and reused. Every later site with this key gets whichever
                        // Method was stored first, so the loadClass arguments at those sites
                        // matter only on a cache miss.
                        Object method = ReflectionCache.methods.get(1426878916);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 6,
                                    (char) (19372 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("atn_", Button.class, float.class);
                            ReflectionCache.methods.put(1426878916, method);
                        }
                        ((Method) method).invoke(null, new Object[]{button, textSize});
                    } catch (Throwable e) {
                        // A failure inside the helper comes back wrapped by Method.invoke. Its
                        // cause is rethrown so callers see the helper's own exception; lookup or
                        // class-loading errors have no cause and are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    // i maps to the natural note names in keyboard order: 0 is C through 6 is B.
                    if (i == 0) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("C");
                    } else if (i == 1) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("D");
                    } else if (i == 2) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("E");
                    } else if (i == 3) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("F");
                    } else if (i == 4) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("G");
                    } else if (i == 5) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("A");
                    } else if (i == 6) {
                        ((Button) keyButton.findViewById(R.id.buttonKey)).setText("B");
                    }
                    keyButton.setLayoutParams(keyButtonParams);
                    // Natural-note buttons use AnswerFillListener; sharp buttons below use
                    // AnswerSlotListener. Both listeners get this binder.
                    keyButton.findViewById(R.id.buttonKey).setOnClickListener(new AnswerFillListener(this));
                    // Every inflated note button is also recorded in the fragment's tempViews.
                    this.noteQuizFragment.tempViews.add(keyButton);
                    ((RelativeLayout) this.rootView.findViewById(R.id.answer_sheet_view)).addView(keyButton);
                }
                ((RelativeLayout) this.rootView.findViewById(R.id.answer_sheet_view)).addView(whiteKey);
                // A black key sits on the left edge of D, E, G, A and B, giving C#, D#, F#, G# and
                // A#. C (0) and F (3) have no black key on their left.
                if (i == 1 || i == 2 || i == 4 || i == 5 || i == 6) {
                    float halfBlackKeyWidth = blackKeyWidth / 2.0F;
                    // The black key is centred on the white-key boundary. With keyLeft 150 and
                    // black width 53.75, it starts at round(150 - 26.875) = 123.
                    int blackKeyLeft = Math.round(keyLeft - halfBlackKeyWidth);
                    View sharpButton = this.inflater.inflate(R.layout.note_key_answer, this.container, false);
                    int sharpButtonHeight = (int) (0.8 * keyWidth);
                    FrameLayout.LayoutParams sharpButtonParams = new FrameLayout.LayoutParams((int) keyWidth, sharpButtonHeight);
                    // The sharp button is one key wide, shifted left by a further half black key
                    // so it sits roughly centred over the boundary. It is placed 0.8 key widths
                    // above keysTop, inside the gap left above the keys.
                    sharpButtonParams.setMargins(blackKeyLeft - (int) halfBlackKeyWidth, keysTop - sharpButtonHeight, 0, this.noteQuizFragment.sixteenDp);
                    Button button = (Button) sharpButton.findViewById(R.id.buttonKey);
                    float textSize = ((MusicSenseActivity) this.noteQuizFragment.getActivity()).widthScale() * 13.0F;
                    try {
                        // Same cache key as the natural buttons, so this normally reuses the
                        // Method already stored there.
                        Object method = ReflectionCache.methods.get(1426878916);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                    (char) (TextUtils.lastIndexOf("", '0') + 19372),
                                    ViewConfiguration.getPressedStateDuration() >> 16))
                                    .getMethod("atn_", Button.class, float.class);
                            ReflectionCache.methods.put(1426878916, method);
                        }
                        ((Method) method).invoke(null, new Object[]{button, textSize});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    // i maps to sharp names: 1 is C#, 2 D#, 4 F#, 5 G#, 6 A#.
                    if (i == 1) {
                        ((Button) sharpButton.findViewById(R.id.buttonKey)).setText("C#");
                    } else if (i == 2) {
                        ((Button) sharpButton.findViewById(R.id.buttonKey)).setText("D#");
                    } else if (i == 4) {
                        ((Button) sharpButton.findViewById(R.id.buttonKey)).setText("F#");
                    } else if (i == 5) {
                        ((Button) sharpButton.findViewById(R.id.buttonKey)).setText("G#");
                    } else if (i == 6) {
                        ((Button) sharpButton.findViewById(R.id.buttonKey)).setText("A#");
                    }
                    sharpButton.setLayoutParams(sharpButtonParams);
                    sharpButton.findViewById(R.id.buttonKey).setOnClickListener(new AnswerSlotListener(this));
                    this.noteQuizFragment.tempViews.add(sharpButton);
                    ((RelativeLayout) this.rootView.findViewById(R.id.answer_sheet_view)).addView(sharpButton);
                    FrameLayout.LayoutParams blackKeyParams = new FrameLayout.LayoutParams(Math.round(blackKeyWidth), Math.round(blackKeyHeight));
                    blackKeyParams.setMargins(blackKeyLeft, keysTop, 0, 0);
                    ImageView blackKey = new ImageView(this.noteQuizFragment.getActivity());
                    blackKey.setScaleType(ImageView.ScaleType.FIT_XY);
                    blackKey.setImageResource(R.drawable.tp_piano_sub_key);
                    blackKey.setLayoutParams(blackKeyParams);
                    ((RelativeLayout) this.rootView.findViewById(R.id.answer_sheet_view)).addView(blackKey);
                    // The black key's image and Rect are added before the current white key's. The
                    // list order is therefore C, C#, D, D#, E, F, F#, G, G#, A, A#, B, and the two
                    // lists stay aligned by index.
                    keyImages.add(blackKey);
                    Rect blackKeyRect = new Rect();
                    blackKeyRect.set(blackKeyLeft, keysTop, Math.round(blackKeyWidth) + blackKeyLeft, Math.round(blackKeyHeight) + keysTop);
                    keyRects.add(blackKeyRect);
                }
                keyImages.add(whiteKey);
                Rect whiteKeyRect = new Rect();
                whiteKeyRect.set(keyLeft, keysTop, Math.round(keyWidth) + keyLeft, Math.round(keyHeight) + keysTop);
                keyRects.add(whiteKeyRect);
            }
            // keyLeft moves on by one rounded key width on every pass, including the passes that
            // add nothing.
            keyLeft += Math.round(keyWidth);
            ++i;
        }
        NoteQuizFragment quizFragment = this.noteQuizFragment;
        int slotLeft = quizFragment.eightDp;
        // The slot count decides the starting x so the row sits near the centre. Slots are 0.8
        // keys wide and one key width plus eightDp apart. Counts outside 1 to 5, including zero,
        // keep eightDp as the start and ignore scrollOffset.
        Integer[] answerKeys = quizFragment.answerSlots;
        // Center the answer slots horizontally depending on their count
        if (answerKeys.length == 1) {
            // With one slot, layoutWidth 800 and keyWidth 100: 400 - 40 = 360, plus scrollOffset.
            int offset = Math.round(quizFragment.layoutWidth / 2.0F - keyWidth * 0.8F / 2.0F);
            slotLeft = this.noteQuizFragment.scrollOffset + offset;
        } else if (answerKeys.length == 2) {
            // The two-slot case uses blackKeyWidth * 0.8 (43 for 53.75). With eightDp 16 it gives
            // 400 - 16 - 43 = 341, then 341 - 16 = 325.
            int centered = Math.round(quizFragment.layoutWidth / 2.0F - slotLeft - blackKeyWidth * 0.8F);
            int offset = centered - this.noteQuizFragment.eightDp;
            slotLeft = this.noteQuizFragment.scrollOffset + offset;
        } else if (answerKeys.length == 3) {
            float halfWidth = quizFragment.layoutWidth / 2.0F;
            float slotSize = keyWidth * 0.8F;
            // slotLeft << 1 doubles eightDp. With three slots and eightDp 16: 400 - 40 - 80 - 32 =
            // 248.
            int offset = Math.round(halfWidth - slotSize / 2.0F - slotSize - (slotLeft << 1));
            slotLeft = this.noteQuizFragment.scrollOffset + offset;
        } else if (answerKeys.length == 4) {
            // With four slots, eightDp 16 and sixteenDp 32: 400 - 161.25 - 32 - 32 = 174.75,
            // rounded to 175.
            int offset = Math.round(quizFragment.layoutWidth / 2.0F - 3.0F * blackKeyWidth
                    - (slotLeft << 1) - quizFragment.sixteenDp);
            slotLeft = this.noteQuizFragment.scrollOffset + offset;
        } else if (answerKeys.length == 5) {
            float halfWidth = quizFragment.layoutWidth / 2.0F;
            float slotSize = keyWidth * 0.8F;
            float halfSlotSize = slotSize / 2.0F;
            // With five slots and eightDp 16: 400 - 40 - 32 - 160 - 40 = 128.
            int offset = Math.round(halfWidth - halfSlotSize - (slotLeft << 1) - slotSize * 2.0F - halfSlotSize);
            slotLeft = this.noteQuizFragment.scrollOffset + offset;
        }
        // Each entry in answerSlots gets one slot. Its index is set as the tag on the remove_note
        // view, and the same index holds its Rect in rects and its view in answerRows.
        for (int index = 0; index < this.noteQuizFragment.answerSlots.length; index++) {
            float slotSize = keyWidth * 0.8F;
            RelativeLayout.LayoutParams slotParams = new RelativeLayout.LayoutParams(Math.round(slotSize),
                    Math.round(this.noteQuizFragment.eightDp + slotSize));
            slotParams.setMargins(slotLeft, answersTop - this.noteQuizFragment.eightDp, 0, 0);
            RelativeLayout slot = new RelativeLayout(this.noteQuizFragment.getActivity());
            slot.setLayoutParams(slotParams);
            View answerKey = this.inflater.inflate(R.layout.note_answer_key, this.container, false);
            RelativeLayout.LayoutParams answerKeyParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            answerKeyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            answerKey.setLayoutParams(answerKeyParams);
            answerKey.findViewById(R.id.remove_note).setTag(Integer.valueOf(index));
            slot.addView(answerKey);
            // A new listener is attached to each remove control; the tag set just above tells them
            // apart.
            answerKey.findViewById(R.id.remove_note).setOnClickListener(new AnswerSheetBinder$1(this));
            ((RelativeLayout) this.rootView.findViewById(R.id.answer_sheet_view)).addView(slot);
            int spacing = this.noteQuizFragment.eightDp;
            // The hit Rect reaches eightDp further left and up than the slot and extends down to
            // two key widths below answersTop.
            this.noteQuizFragment.rects.add(new Rect(slotLeft - spacing, answersTop - spacing,
                    Math.round(slotSize) + slotLeft, (Math.round(keyWidth) << 1) + answersTop));
            // Slots start hidden and are kept in answerRows so they can be shown later.
            slot.setVisibility(View.INVISIBLE);
            this.noteQuizFragment.answerRows.add(slot);
            // The next slot starts one key width plus eightDp to the right: 360 becomes 476 with
            // eightDp 16 and keyWidth 100.
            slotLeft = slotLeft + this.noteQuizFragment.eightDp + Math.round(keyWidth);
        }
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The message line sits 0.8 key widths below answersTop, about the slots' height, and
        // spans the full width.
        messageParams.setMargins(0, Math.round(0.8F * keyWidth) + answersTop, 0, 0);
        new RelativeLayout(this.noteQuizFragment.getActivity()).setLayoutParams(messageParams);
        this.rootView.findViewById(R.id.msg_pieces).setLayoutParams(messageParams);
        // All touches on the container go to one listener, which receives both key lists, both
        // sets and the key width.
        this.rootView.findViewById(com.reactnativenavigation.R.id.container)
                .setOnTouchListener(new KeyboardTouchListener(this, pointerKeys, keyImages, pressedKeys, keyWidth, keyRects));
        this.rootView.findViewById(R.id.back_button).setOnClickListener(new ClearAnswersListener(this));
        this.rootView.findViewById(R.id.submit_button).setOnClickListener(new CheckAnswersListener(this));
        this.rootView.findViewById(R.id.right_page).bringToFront();
        this.rootView.findViewById(R.id.play_button).setOnClickListener(new ReplayCounterClickListener(this));
        this.rootView.findViewById(R.id.sound_color_button).setOnClickListener(new KeyboardClearClickListener(this));
        // The play button works only when the activity's midiReady flag is set. Otherwise it is
        // disabled and drawn at alpha 51 of 255.
        if (((MusicSenseActivity) this.noteQuizFragment.getActivity()).midiReady) {
            this.rootView.findViewById(R.id.play_button).setEnabled(true);
            ((ImageView) this.rootView.findViewById(R.id.play_button)).setImageAlpha(255);
        } else {
            this.rootView.findViewById(R.id.play_button).setEnabled(false);
            ((ImageView) this.rootView.findViewById(R.id.play_button)).setImageAlpha(51);
        }
        View counterView = this.rootView.findViewById(R.id.play_button);
        // The scale is widthScale times the fragment's density. The helper atq_ gets the view,
        // 200, 1.0 and this scale, and returns params that are applied directly.
        float counterScale = ((MusicSenseActivity) this.noteQuizFragment.getActivity()).widthScale()
                * NoteQuizFragment.getDensity(this.noteQuizFragment);
        ViewGroup.LayoutParams counterParams;
        try {
            Object method = ReflectionCache.methods.get(-1296225332);
            if (method == null) {
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                method = ((Class) ReflectionCache.loadClass(7
                        - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                        (char) (19371 - (ViewConfiguration.getJumpTapTimeout() >> 16)), Color.blue(0)))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, method);
            }
            counterParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, new Object[]{counterView, 200, 1.0F, counterScale});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        counterView.setLayoutParams(counterParams);
        View congratulationsView = this.rootView.findViewById(R.id.congratulations);
        // The congratulations size is 100 times widthScale times density, rounded. The helper atp_
        // returns its params.
        int congratulationsSize = Math.round(((MusicSenseActivity) this.noteQuizFragment.getActivity()).widthScale()
                * NoteQuizFragment.getDensity(this.noteQuizFragment) * 100.0F);
        ViewGroup.LayoutParams congratulationsParams;
        try {
            Object method = ReflectionCache.methods.get(1088337581);
            if (method == null) {
                int first = ImageFormat.getBitsPerPixel(0) + 8;
                float maxVolume = AudioTrack.getMaxVolume();
                method = ((Class) ReflectionCache.loadClass(first,
                        (char) (19372 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        ImageFormat.getBitsPerPixel(0) + 1)).getMethod("atp_", View.class, int.class);
                ReflectionCache.methods.put(1088337581, method);
            }
            congratulationsParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, new Object[]{congratulationsView, congratulationsSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        congratulationsView.setLayoutParams(congratulationsParams);
        NoteQuizFragment owner = this.noteQuizFragment;
        // If the preferences object is null, the language falls back to an empty string. The same
        // lookup is repeated for each of the next three helpers.
        SharedPreferences preferences = owner.getActivity().getSharedPreferences("UserPrefernces", 0);
        String language = preferences == null ? "" : preferences.getString("interfaceLanguage", "");
        float languageScale;
        try {
            Object method = ReflectionCache.methods.get(623821903);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 7,
                        (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)),
                        ViewConfiguration.getWindowTouchSlop() >> 8)).getMethod("jitterDelayMs", String.class);
                ReflectionCache.methods.put(623821903, method);
            }
            // The returned Float is unboxed, so a null result would throw a NullPointerException
            // here. The value scales the title and the three button text sizes.
            languageScale = (Float) ((Method) method).invoke(null, new Object[]{language});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        FragmentActivity typefaceActivity = owner.getActivity();
        SharedPreferences typefacePreferences = owner.getActivity().getSharedPreferences("UserPrefernces", 0);
        String typefaceLanguage = typefacePreferences == null ? "" : typefacePreferences.getString("interfaceLanguage", "");
        Typeface typeface;
        try {
            Object method = ReflectionCache.methods.get(-241194114);
            if (method == null) {
                int first = 55 - AndroidCharacter.getMirror('0');
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.loadClass(first,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19370),
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                        .getMethod("atj_", Context.class, String.class);
                ReflectionCache.methods.put(-241194114, method);
            }
            // A null typeface is allowed: the typeface block below is skipped and the existing
            // fonts stay.
            typeface = (Typeface) ((Method) method).invoke(null, new Object[]{typefaceActivity, typefaceLanguage});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        FragmentActivity secondActivity = owner.getActivity();
        SharedPreferences secondPreferences = owner.getActivity().getSharedPreferences("UserPrefernces", 0);
        String secondLanguage = secondPreferences == null ? "" : secondPreferences.getString("interfaceLanguage", "");
        try {
            Object method = ReflectionCache.methods.get(-248953473);
            if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7,
                        (char) (TextUtils.getTrimmedLength("") + 19371), -1 - TextUtils.lastIndexOf("", '0')))
                        .getMethod("atk_", Context.class, String.class);
                ReflectionCache.methods.put(-248953473, method);
            }
            ((Method) method).invoke(null, new Object[]{secondActivity, secondLanguage});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        FragmentActivity thirdActivity = owner.getActivity();
        SharedPreferences thirdPreferences = owner.getActivity().getSharedPreferences("UserPrefernces", 0);
        String thirdLanguage = thirdPreferences == null ? "" : thirdPreferences.getString("interfaceLanguage", "");
        try {
            Object method = ReflectionCache.methods.get(-256712832);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(Color.blue(0) + 7,
                        (char) (19370 - TextUtils.lastIndexOf("", '0', 0)),
                        ViewConfiguration.getTouchSlop() >> 8)).getMethod("atl_", Context.class, String.class);
                ReflectionCache.methods.put(-256712832, method);
            }
            ((Method) method).invoke(null, new Object[]{thirdActivity, thirdLanguage});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // The resolved typeface is applied to the header, the three action buttons and the message
        // line.
        if (typeface != null) {
            ((TextView) owner.rootView.findViewById(R.id.answer_sheet_layout)).setTypeface(typeface);
            ((TextView) owner.rootView.findViewById(R.id.back_button)).setTypeface(typeface);
            ((TextView) owner.rootView.findViewById(R.id.submit_button)).setTypeface(typeface);
            ((TextView) owner.rootView.findViewById(R.id.sound_color_button)).setTypeface(typeface);
            ((TextView) owner.rootView.findViewById(R.id.msg_pieces)).setTypeface(typeface);
        }
        TextView titleView = (TextView) owner.rootView.findViewById(R.id.answer_sheet_layout);
        // The title size is 14 times languageScale times widthScale, e.g. 21 for scales of 1.0 and
        // 1.5.
        float titleSize = 14.0F * languageScale * ((MusicSenseActivity) owner.getActivity()).widthScale();
        try {
            // Method ato_(TextView, float) is cached under 380796771 and shared by the title,
            // message and score text.
            Object method = ReflectionCache.methods.get(380796771);
            if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 7,
                        (char) (19371 - ExpandableListView.getPackedPositionType(0L)),
                        ViewConfiguration.getPressedStateDuration() >> 16))
                        .getMethod("ato_", TextView.class, float.class);
                ReflectionCache.methods.put(380796771, method);
            }
            ((Method) method).invoke(null, new Object[]{titleView, titleSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        TextView messageView = (TextView) owner.rootView.findViewById(R.id.msg_pieces);
        // The message text uses a fixed 11 times widthScale, with no language scale.
        float messageSize = ((MusicSenseActivity) owner.getActivity()).widthScale() * 11.0F;
        try {
            Object method = ReflectionCache.methods.get(380796771);
            if (method == null) {
                int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.loadClass(first,
                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19371),
                        ViewConfiguration.getWindowTouchSlop() >> 8))
                        .getMethod("ato_", TextView.class, float.class);
                ReflectionCache.methods.put(380796771, method);
            }
            ((Method) method).invoke(null, new Object[]{messageView, messageSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        Button clearButton = (Button) owner.rootView.findViewById(R.id.back_button);
        // One base size, 20 times languageScale, is shared by the clear, check and eraser buttons;
        // with widthScale 1.5 and scale 1.0 each becomes 30.
        float buttonTextSize = languageScale * 20.0F;
        float clearSize = ((MusicSenseActivity) owner.getActivity()).widthScale() * buttonTextSize;
        try {
            Object method = ReflectionCache.methods.get(1426878916);
            if (method == null) {
                int first = Color.red(0) + 7;
                float length = PointF.length(0.0F, 0.0F);
                method = ((Class) ReflectionCache.loadClass(first,
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19371),
                        -1 - TextUtils.indexOf("", '0', 0))).getMethod("atn_", Button.class, float.class);
                ReflectionCache.methods.put(1426878916, method);
            }
            ((Method) method).invoke(null, new Object[]{clearButton, clearSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        Button checkButton = (Button) owner.rootView.findViewById(R.id.submit_button);
        float checkSize = ((MusicSenseActivity) owner.getActivity()).widthScale() * buttonTextSize;
        try {
            Object method = ReflectionCache.methods.get(1426878916);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7,
                        (char) (KeyEvent.keyCodeFromString("") + 19371), android.os.Process.myPid() >> 22))
                        .getMethod("atn_", Button.class, float.class);
                ReflectionCache.methods.put(1426878916, method);
            }
            ((Method) method).invoke(null, new Object[]{checkButton, checkSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        Button eraserButton = (Button) owner.rootView.findViewById(R.id.sound_color_button);
        float eraserSize = buttonTextSize * ((MusicSenseActivity) owner.getActivity()).widthScale();
        try {
            Object method = ReflectionCache.methods.get(1426878916);
            if (method == null) {
                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
                char second = (char) ((android.os.Process.myPid() >> 22) + 19371);
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectionCache.loadClass(first, second, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                        .getMethod("atn_", Button.class, float.class);
                ReflectionCache.methods.put(1426878916, method);
            }
            ((Method) method).invoke(null, new Object[]{eraserButton, eraserSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        TextView scoreView = (TextView) owner.rootView.findViewById(R.id.score);
        // The score text is 13 times widthScale, the same as the note buttons.
        float scoreSize = ((MusicSenseActivity) owner.getActivity()).widthScale() * 13.0F;
        try {
            Object method = ReflectionCache.methods.get(380796771);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                        (char) (19371 - Color.red(0)), 48 - AndroidCharacter.getMirror('0')))
                        .getMethod("ato_", TextView.class, float.class);
                ReflectionCache.methods.put(380796771, method);
            }
            ((Method) method).invoke(null, new Object[]{scoreView, scoreSize});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // Marking the fragment READY comes last, after every view, list and listener above has
        // been set up.
        this.noteQuizFragment.setState(NoteBarUtils.PlaybackState.READY.code);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure lets the cast pass for any Throwable, so checked exceptions leave
        // without being declared. The RuntimeException return type lets call sites write throw
        // rethrow(...) to end the branch.
        throw (T) thrown;
    }
}
