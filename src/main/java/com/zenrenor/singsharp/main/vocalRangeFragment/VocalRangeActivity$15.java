/*
 * Each click first logs the current stage through a static method found by reflection. It then
 * matches owner.stage against PlaybackConstants.Step values and calls owner.setStage with the next
 * one. Saved data comes from a ValueHolder that VocalRangeActivity.dispatch returns for the key
 * pair -748654308/748654308, while the range just measured comes from getCurrentRange. The
 * low-result step compares the two, and the result step copies the measured range into the saved
 * one and returns it as JSON. Reflected methods are kept in ReflectionCache.methods, so later
 * calls skip the lookup while an entry is present.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import com.zenrenor.singsharp.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.gson.Gson;

import java.lang.reflect.Method;

import o.AppUtils;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ValueHolder;
import app.VocalRange;

/**
 * Next-button handler. It logs the current step, then advances the test by one step depending on
 * stage. A step not matched below only gets logged.
 */
final class VocalRangeActivity$15 implements View.OnClickListener {
    /**
     * Package-visible so VocalRangeActivity$15$5 can reach the activity through parent.owner.
     */
    final VocalRangeActivity owner;

    VocalRangeActivity$15(final VocalRangeActivity owner) {
        this.owner = owner;
    }

    /**
     * A failed reflective call lets its throwable escape onClick before setStage runs, so no stage
     * change happens. Because the first log runs before any branch, a failure there blocks every
     * step.
     */
    public final void onClick(final View view) {
        final StringBuilder sb = new StringBuilder();
        sb.append("next_button clicked:");
        // The stage is appended as its value; for example, a stage of 3 gives "next_button
        // clicked:3".
        sb.append(this.owner.stage);
        // Logging goes through a method that is resolved by reflection and cached.
        try {
            final Object[] logArgs = { "VocalRangeActivity", sb.toString() };
            // Key 1099811729 holds the static method taking two Strings. A hit skips the class
            // load and getMethod below.
            Object logMethod = ReflectionCache.methods.get(1099811729);
            if (logMethod == null) {
                logMethod = ((Class) ReflectionCache.loadClass(55 - AndroidCharacter.getMirror('0'),
                        (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        TextUtils.getTrimmedLength(""))).getMethod("jitterDelayMs", String.class, String.class);
                // Stored only after getMethod succeeds, so a failed lookup is tried again on the
                // next click.
                ReflectionCache.methods.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, logArgs);
        } catch (final Throwable e) {
            // Method.invoke wraps anything the called method throws in InvocationTargetException,
            // so the cause is rethrown to surface the real error. A lookup failure with no cause
            // is rethrown as itself.
            final Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        // Introduction step: it measures two views in the root's coordinates before leaving the
        // introduction.
        if (this.owner.stage == PlaybackConstants.Step.INTRODUCTION.value) {
            final Rect rect = new Rect();
            final Rect rect2 = new Rect();
            // getDrawingRect fills the rect in the view's own coordinates. The offset calls that
            // follow shift both rects into vocal_range_root coordinates so their tops can be
            // compared.
            this.owner.findViewById(VocalRangeActivity.getViewIdAt(0)).getDrawingRect(rect);
            // The second view's index is whatever dispatch returns for this activity, cast to int.
            this.owner.findViewById(VocalRangeActivity.getViewIdAt((int)VocalRangeActivity.dispatch(new Object[] { this.owner }, -1183921304, 1183921305, (int)System.currentTimeMillis()))).getDrawingRect(rect2);
            ((ViewGroup)this.owner.findViewById(R.id.vocal_range_root)).offsetDescendantRectToMyCoords(this.owner.findViewById(VocalRangeActivity.getViewIdAt(0)), rect);
            ((ViewGroup)this.owner.findViewById(R.id.vocal_range_root)).offsetDescendantRectToMyCoords(this.owner.findViewById(VocalRangeActivity.getViewIdAt((int)VocalRangeActivity.dispatch(new Object[] { this.owner }, -1183921304, 1183921305, (int)System.currentTimeMillis()))), rect2);
            // For example, if view 0 spans 120 to 220 px in the root and the other view starts at
            // 840, the height is 100, topPoints is 120 and bottomPoints is 840.
            VocalRangeActivity.setSingleNoteLayoutHeight(this.owner, rect.height());
            VocalRangeActivity.setTopPoints(this.owner, rect.top);
            VocalRangeActivity.setBottomPoints(this.owner, rect2.top);
            // Logs the three stored values, read back through the getters.
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("topPoints:");
            sb2.append(VocalRangeActivity.getTopPoints(this.owner));
            sb2.append(" bottomPoints:");
            sb2.append(VocalRangeActivity.getBottomPoints(this.owner));
            sb2.append(" singleNoteLayoutHeight:");
            sb2.append(VocalRangeActivity.getSingleNoteLayoutHeight(this.owner));
            try {
                final Object[] logArgs = { "VocalRangeActivity", sb2.toString() };
                // Same cache key as the earlier log call, so the stored method is reused when
                // present.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    final int i = 6 - (byte) KeyEvent.getModifierMetaStateMask();
                    final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    logMethod = ((Class) ReflectionCache.loadClass(i,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19371),
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (final Throwable e) {
                final Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // LaunchMode.FIRST sends the user to the first-note step. Any other mode skips that
            // step and goes straight to waiting for the low note.
            if (((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).value == PlaybackConstants.LaunchMode.FIRST.value) {
                this.owner.setStage(PlaybackConstants.Step.WAITING_FOR_FIRST_NOTE.value);
            }
            else {
                this.owner.setStage(PlaybackConstants.Step.WAITING_FOR_LOW.value);
            }
        }
        else if (this.owner.stage == PlaybackConstants.Step.SINGING_FIRST_NOTE_RESULT.value) {
            this.owner.setStage(PlaybackConstants.Step.WAITING_FOR_LOW.value);
        }
        else if (this.owner.stage == PlaybackConstants.Step.SINGING_LOW_END.value) {
            this.owner.setStage(PlaybackConstants.Step.SINGING_LOW_RESULT.value);
        }
        else if (this.owner.stage == PlaybackConstants.Step.SINGING_LOW_RESULT.value) {
            final int savedLowNote = ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.lowNote;
            // Confirmation is asked only when both saved notes are above 20 and the current range
            // reaches past the saved one on either side. For example, saved 40–64 and current
            // 38–60 gives 38 < 40, so the dialog shows. A saved low of 20 fails the first test,
            // and the stage goes straight to GENDER_SELECT.
            if (savedLowNote > 20 && ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.highNote > 20 && (VocalRangeActivity.getCurrentRange(this.owner).lowNote < ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.lowNote || VocalRangeActivity.getCurrentRange(this.owner).highNote > ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.highNote)) {
                final VocalRangeActivity owner = this.owner;
                // Dialog title, read as a string resource of the activity.
                final String string = owner.getString(2131821043);
                // context is the same activity object, cast so it can be passed to dispatch and
                // getString.
                final Context context = (Context)this.owner;
                // Note names are produced by a reflectively resolved, cached method.
                final Object[] noteNames = new Object[4];
                // noteNames is filled in this order: saved high, saved low, current high, current
                // low. Each int goes through the same reflected static method that takes one int.
                final int savedHighNote = ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { context }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.highNote;
                try {
                    final Object[] noteArgs = { savedHighNote };
                    // All four conversions share key 1191691897, so only a block that finds the
                    // cache empty resolves the method, and the rest reuse it.
                    Object noteMethod = ReflectionCache.methods.get(1191691897);
                    if (noteMethod == null) {
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        noteMethod = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 8,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19370),
                                convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))
                                .getMethod("setIconSize", int.class);
                        ReflectionCache.methods.put(1191691897, noteMethod);
                    }
                    // invoke returns the converted value as an Object, which is stored directly as
                    // a format argument.
                    noteNames[0] = ((Method) noteMethod).invoke(null, noteArgs);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                final int savedLow = ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.lowNote;
                try {
                    final Object[] noteArgs = { savedLow };
                    Object noteMethod = ReflectionCache.methods.get(1191691897);
                    if (noteMethod == null) {
                        noteMethod = ((Class) ReflectionCache.loadClass(7 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                                Color.rgb(0, 0, 0) + 16777216)).getMethod("setIconSize", int.class);
                        ReflectionCache.methods.put(1191691897, noteMethod);
                    }
                    noteNames[1] = ((Method) noteMethod).invoke(null, noteArgs);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                // The current range is read directly from the activity, not from the ValueHolder.
                final int currentHighNote = VocalRangeActivity.getCurrentRange(this.owner).highNote;
                try {
                    final Object[] noteArgs = { currentHighNote };
                    Object noteMethod = ReflectionCache.methods.get(1191691897);
                    if (noteMethod == null) {
                        final int i = 7 - View.combineMeasuredStates(0, 0);
                        final char c = (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16));
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        noteMethod = ((Class) ReflectionCache.loadClass(i, c,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))
                                .getMethod("setIconSize", int.class);
                        ReflectionCache.methods.put(1191691897, noteMethod);
                    }
                    noteNames[2] = ((Method) noteMethod).invoke(null, noteArgs);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                final int currentLowNote = VocalRangeActivity.getCurrentRange(this.owner).lowNote;
                try {
                    final Object[] noteArgs = { currentLowNote };
                    Object noteMethod = ReflectionCache.methods.get(1191691897);
                    if (noteMethod == null) {
                        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        noteMethod = ((Class) ReflectionCache.loadClass(7
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (19371 - ExpandableListView.getPackedPositionType(0L)),
                                -1 - android.os.Process.getGidForName(""))).getMethod("setIconSize", int.class);
                        ReflectionCache.methods.put(1191691897, noteMethod);
                    }
                    noteNames[3] = ((Method) noteMethod).invoke(null, noteArgs);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                // noteNames supplies the format arguments of string 2131821028, in the order
                // filled above. One listener, VocalRangeActivity$15$5, moves on to GENDER_SELECT.
                // The other only cancels, which leaves the stage at SINGING_LOW_RESULT, so the
                // next click runs this check again.
                AppUtils.showDialog(owner, string, context.getString(2131821028, noteNames), false, 2131820681, (DialogInterface.OnClickListener)new VocalRangeActivity$15$5(this), 2131820602, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener() {
                    private VocalRangeActivity$15 outer = VocalRangeActivity$15.this;

                    public final void onClick(final DialogInterface dialogInterface, final int n) {
                        dialogInterface.cancel();
                    }
                });
            }
            else {
                // There is no conflict with the saved range, or the saved notes are 20 or below,
                // so the flow continues to gender selection without asking.
                this.owner.setStage(PlaybackConstants.Step.GENDER_SELECT.value);
            }
        }
        else if (this.owner.stage == PlaybackConstants.Step.GENDER_SELECT.value) {
            this.owner.setStage(PlaybackConstants.Step.RESULT.value);
        }
        else if (this.owner.stage == PlaybackConstants.Step.RESULT.value) {
            try {
                final Object[] logArgs = { "VocalRangeActivity", "Done" };
                // The "Done" log uses the same cached method and key as the click log.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    final float maxVolume = AudioTrack.getMaxVolume();
                    logMethod = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                            + 6, (char) (TextUtils.lastIndexOf("", '0') + 19372), View.MeasureSpec.getMode(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (final Throwable e) {
                final Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // Only VOCAL_TRAINING_UPDATE copies the measurement and sets a result; other launch
            // modes finish without calling setResult here.
            if (((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).value == PlaybackConstants.LaunchMode.VOCAL_TRAINING_UPDATE.value) {
                ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.firstNote = VocalRangeActivity.getCurrentRange(this.owner).firstNote;
                ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.singerType = VocalRangeActivity.getCurrentRange(this.owner).singerType;
                ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.lowNote = VocalRangeActivity.getCurrentRange(this.owner).lowNote;
                ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.highNote = VocalRangeActivity.getCurrentRange(this.owner).highNote;
                // A current genderCode of -1 is not copied, so the saved genderCode is kept in
                // that case.
                if (VocalRangeActivity.getCurrentRange(this.owner).genderCode != -1) {
                    ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange.genderCode = VocalRangeActivity.getCurrentRange(this.owner).genderCode;
                }
                final VocalRange savedRange = ((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange;
                // The copied low, high and gender are passed back through setVocalRange on the
                // same object.
                savedRange.setVocalRange(savedRange.lowNote, savedRange.highNote, savedRange.genderCode);
                final Intent intent = new Intent();
                // The whole saved VocalRange is serialized with Gson and sent back under the
                // "data" extra.
                intent.putExtra("data", new Gson().toJson((Object)((ValueHolder) VocalRangeActivity.dispatch(new Object[] { this.owner }, -748654308, 748654308, (int)System.currentTimeMillis())).vocalRange));
                // -1 is Activity.RESULT_OK.
                this.owner.setResult(-1, intent);
            }
            // Both calls run for every launch mode, after any result has been set, and backClick
            // is given a null view.
            this.owner.onTestFinished();
            this.owner.backClick((View)null);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type is never produced; it only lets
        // callers write throw rethrow(...) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
