package app;

import o.ReflectionCache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class TrackPlayer {

    public interface createTranslationAppearAnimator {
        void performOnCurrentTab();

        void performOnCurrentTab(int value);
    }
    private static int CoroutineContextElementDefaultImpls;
    private static int ForwardingListeningExecutorService = 1;
    private static char[] convertThrowableToException = {'\u20d6', '\u2088', '\u20a2', '\u20a6', '\u208d', '\u208f',
            '\u208f', '\u20a8', '\u20a5', '\u2088', '\u208f', '\u20b9', '\u20b6', '\u208d', '\u208b', '\u2092',
            '\u20bf', '\u2035', '\u200a', '\u200a', '\u200f', '\u202a', '\u2026', '\u2008', '\u200c', '\u200d',
            '\u200f', '\u200f', '\u2009', '\u2009', '\u200f', '\u202d'};
    /**
     * This is volatile, so a write from one thread is seen by threads reading it later.
     */
    public volatile boolean running;
    public AudioPlayer getEndX;
    private setImageState getStackTraceAsString;
    public AudioPlayer jitterDelayMs;
    private localFile setCardinalityValue;
    public int setChildrenDrawingCacheEnabled;
    public volatile boolean setMaxEms_2;
    public createTranslationAppearAnimator setViewTopMarginAndGravity_2;
    public float skipDelay;
    public float endTime = 100000.0F;
    public float hasRegistrySuffix = 0.0F;
    public int isValidPerfMetric_3 = 0;
    public int createTranslationAppearAnimator_3 = 0;
    public int getReferenceDelegate = 0;
    private float DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = 0.0F;
    public String setIconSize = "";
    public int printStackTrace = 0;
    public int getCacheHit_2 = 0;
    private int createInstanceIdFrom = 0;
    public float playbackOffset = 0.0F;
    /**
     * This is stamped at construction. nanoTime values only mean anything as differences within
     * one process.
     */
    public long getEndY_2 = System.nanoTime();
    public float getSuccessorChildKey = 0.0F;
    public final ArrayList<LyricEntry> lyricEntries = new ArrayList<>();
    private final ArrayList<FloatingActionButtonImpl2> RetryStrategy = new ArrayList<>();
    public final ArrayList<NoteEvent> OverwritingInputMerger = new ArrayList<>();
    public final ArrayList<NoteEvent> setCurrentDocument_2 = new ArrayList<>();
    public final ArrayList<Integer> performOnCurrentTab = new ArrayList<>();
    public final ArrayList<LyricLine> lookAheadTest_2 = new ArrayList<>();
    public int displayState = NoteBarUtils.setCurrentDocument.HIDE.performOnCurrentTab;
    private float baseOffset = 0.0F;
    public float scaleFactor = 0.0F;
    private float getCallingPid = 0.0F;
    private float calculateCloseIconBounds = 0.0F;
    private int playMode = NoteBarUtils.lookAheadTest.NORMAL.setIconSize;
    /**
     * This starts PENDING, and neither constructor changes it.
     */
    private int getSupportButtonTintMode = NoteBarUtils.setMaxEms.PENDING.setCurrentDocument;
    private final Context ApiBaseClientBuilder;
    private TrackInfo isStartAllDay;
    public int isLayoutRequested;
    private int getOldValueBytes;
    private String Promise;
    public int StructuredQueryUnaryFilterOrBuilder_2;
    private redFromInt[] setThirdPartyCookiesEnabled;
    private FloatingActionButtonImpl3 whenAvailable;

    public TrackPlayer(Context context, TrackInfo isStartAllDay, float f, int printStackTrace, int getCacheHit_2,
            int createInstanceIdFrom, float getCallingPid, float baseOffset, float f1,
            float calculateCloseIconBounds) {
        try {
            try {
                // Reports the construction through a reflectively loaded method
                Object[] os = {"TrackPlayer", "constructor:singing"};
                // The cache key is shared with the recording constructor, so whichever constructor
                // runs first resolves the method and the other reuses it.
                Object o1 = ReflectionCache.isLayoutRequested.get(1099811729);
                if (o1 == null) {
                    o1 = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7,
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371),
                            (byte) KeyEvent.getModifierMetaStateMask() + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, o1);
                }
                ((Method) o1).invoke(null, os);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in a wrapper whose cause
                // is the real error, so the cause is rethrown to surface the original. Lookup
                // failures have no cause and are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Fields are set only after the report returns. If it throws, construction fails and
            // no instance exists.
            ApiBaseClientBuilder = context;
            DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = f;
            this.isStartAllDay = isStartAllDay;
            this.printStackTrace = printStackTrace;
            this.getCacheHit_2 = getCacheHit_2;
            this.createInstanceIdFrom = createInstanceIdFrom;
            this.getCallingPid = getCallingPid;
            this.baseOffset = baseOffset;
            scaleFactor = f1;
            // isStartAllDay is dereferenced here, so a null track info fails construction.
            isLayoutRequested = isStartAllDay.CoroutineContextElementDefaultImpls;
            getOldValueBytes = isStartAllDay.getOldValueBytes;
            Promise = isStartAllDay.skipDelay;
            StructuredQueryUnaryFilterOrBuilder_2 = NoteBarUtils.StructuredQueryUnaryFilterOrBuilder.SINGING.setIconSize;
            setThirdPartyCookiesEnabled = isStartAllDay.getSuccessorChildKey;
            this.calculateCloseIconBounds = calculateCloseIconBounds;
            // This replaces the HIDE default from the field initializer with the track's own
            // state.
            displayState = isStartAllDay.hasRegistrySuffix;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a player for a recording. baseOffset and calculateCloseIconBounds stay 0, and
     * isStartAllDay and setThirdPartyCookiesEnabled stay null. Code that reads them must allow for
     * this form.
     */
    public TrackPlayer(Context context, RecordingInfo recordingInfo, FloatingActionButtonImpl3 whenAvailable, float f, int printStackTrace,
            int getCacheHit_2, int createInstanceIdFrom, float getCallingPid, float f1) {
        try {
            try {
                // Reports the construction through a reflectively loaded method
                Object[] os = {"TrackPlayer", "constructor:record"};
                Object o1 = ReflectionCache.isLayoutRequested.get(1099811729);
                if (o1 == null) {
                    o1 = ((Class) ReflectionCache.isValidPerfMetric(7 - Drawable.resolveOpacity(0, 0),
                            (char) (19371 - TextUtils.getOffsetAfter("", 0)), Drawable.resolveOpacity(0, 0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, o1);
                }
                ((Method) o1).invoke(null, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ApiBaseClientBuilder = context;
            DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = f;
            this.printStackTrace = printStackTrace;
            this.getCacheHit_2 = getCacheHit_2;
            this.createInstanceIdFrom = createInstanceIdFrom;
            this.getCallingPid = getCallingPid;
            scaleFactor = f1;
            // playMode comes from whenAvailable instead of the NORMAL default. A null
            // whenAvailable or recordingInfo fails construction.
            playMode = whenAvailable.createTranslationAppearAnimator;
            isLayoutRequested = recordingInfo.trackId;
            Promise = whenAvailable.performOnCurrentTab;
            getOldValueBytes = recordingInfo.lookAheadTest;
            displayState = recordingInfo.setMaxEms;
            // This marks the player as RECORDED. The other constructor sets SINGING.
            StructuredQueryUnaryFilterOrBuilder_2 = NoteBarUtils.StructuredQueryUnaryFilterOrBuilder.RECORDED.setIconSize;
            this.whenAvailable = whenAvailable;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
