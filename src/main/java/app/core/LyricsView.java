/*
 * Renders a scrolling sing-along display on its own thread: note bars, lyric text, a labelled
 * pitch staff, one-second tick marks and the trail of detected pitches. Each frame is drawn into
 * backBuffer through drawer and then copied onto the surface. setNotes chooses the pitch window
 * and starts the thread. The first pass, with started false, paints the static background, stores
 * a copy in SharedState.instance.background and stops. Later passes scroll by elapsed time and
 * paint that copy under each frame. Detected pitches arrive through setDetectedNoteIndex and are
 * shared with the render thread under lock.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.facebook.appevents.if_;
import com.facebook.internal.AUX;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class LyricsView extends SurfaceView implements Runnable {

    /**
     * The constructor casts the hosting activity to this interface, so the activity must implement
     * it.
     */
    public interface PlaybackListener {
        /**
         * Called from the render thread, not the UI thread, on every frame once elapsed time
         * reaches songEndTime, until running is cleared.
         */
        void onSongEnd();

        /**
         * Called at most once while endWarned stays true, from the render thread, 0.8 s before
         * songEndTime.
         */
        void onNearEnd();
    }

    public Thread thread = null;
    /**
     * Loop condition of run; volatile so that the render thread sees the false written by
     * stopThread.
     */
    public volatile boolean running = false;
    /**
     * While false, the next run draws a single static frame and then stops; stopThread sets it to
     * true after that frame.
     */
    public boolean started = false;
    public volatile boolean paused = false;
    public ArrayList<AUX> notes;
    /**
     * Seconds, compared in run against elapsedSongMs / 1e3.
     */
    private float songEndTime = 0;
    /**
     * Already includes the octave shift, so it is directly comparable with detectedNote.
     */
    private float lastHitPitch = 0;
    public float minPitch;
    public float maxPitch;
    public boolean centerOnRange = false;
    /**
     * Read once at construction, so a later change to the stored octave does not affect an
     * existing view.
     */
    public Octave octave = AppUtils.getOctave(getContext());
    /**
     * Pitch drawn on the bottom row (y = viewHeight); each pitch above it moves up by noteHeight
     * pixels.
     */
    public int startNote = 0;
    private volatile long startNanos = 0;
    /**
     * Song time in ms already played before the current startNanos, so resuming continues from the
     * pause point.
     */
    public float elapsedOffsetMs = 0;
    /**
     * Screen x of song time zero, so time t is drawn at scrollX + t * pixelsPerSecond.
     */
    public float scrollX = 0;
    public float timeOffset = 0;

    /**
     * The unchecked cast lets a checked throwable pass out of methods that do not declare it; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Screen-space points of detected pitches; x is unscrolled and gets scrollX added when drawn.
     * Guarded by lock.
     */
    public volatile ArrayList<PointF> points = new ArrayList<>();

    private volatile float detectedNote = 0;
    public final Object lock = new Object();
    private Rect textBounds = new Rect();
    public int noteHeight;
    /**
     * Only moves forward, so drawHitLabel skips old points without rescanning the whole list.
     */
    public int firstVisibleIndex = 0;
    public int viewHeight;
    public boolean endWarned = false;
    private float windowStart = 0;
    private float windowEnd = 0;
    /**
     * Only moves forward; drawNotes starts its scan here and skips notes that have already
     * scrolled out.
     */
    public int noteStartIndex = 0;
    private int noteColor = 0;
    public int streakCount = 0;
    public int hitCount = 0;

    /**
     * Keeps existing trail points on the same pitch when the bottom row changes. For example,
     * going from startNote 40 to 42 with noteHeight 28 adds 56 to each y.
     */
    public void setStartNoteOffset(int note) {
        if (startNote == note) {
            return;
        }

        synchronized (lock) {
            for (int i = 0; i < points.size(); i += 1) {
                PointF pointF = points.get(i);
                pointF.y = pointF.y + (note - startNote) * noteHeight;
            }

            startNote = note;
        }
    }

    /**
     * With val 36 and textPadding 18, top padding is 18 + 18 = 36, spacing is round(7.2) = 7, and
     * the area is 36 + 36 + 7 + 30 * density.
     */
    public void setLyricTextHeight(int val) {
        this.lyricTextHeight = val;
        this.lyricTopPadding = Math.round(val * .5f) + this.textPadding;
        this.lyricSpacing = Math.round(val * .2f);
        this.lyricsAreaHeight =
                lyricTopPadding + lyricTextHeight + lyricSpacing + 30 * density;

        // With no lyric text, an extra textPadding keeps the area from collapsing to padding and
        // margin alone.
        if (val == 0) {
            this.lyricsAreaHeight += textPadding;
        }
    }

    private int lyricTopPadding;
    private int lyricSpacing;
    private int lyricTextHeight;
    private float lyricsAreaHeight;
    private float density;
    private int viewWidth;

    private ArrayList<if_> lyrics;

    public void setLyrics(ArrayList<if_> newLyrics) {

        for (Object lyric : newLyrics) {
        }

        lyrics = newLyrics;
    }

    /**
     * Called from a pitch source and stamps each reading with the current song time. With
     * viewHeight 800, startNote 40, noteHeight 28 and note 45, y = 800 - 5 * 28 = 660.
     */
    public void setDetectedNoteIndex(float note) {
        synchronized (lock) {
            detectedNote = note;
            // startNanos is reset at the top of run, so readings taken before playback starts get
            // times relative to the previous run.
            float elapsedSongNanos = System.nanoTime() - startNanos;
            float elapsedSongMs = elapsedSongNanos / 1e6f + elapsedOffsetMs;
            float elapsedSongSeconds = elapsedSongMs / 1e3f;
            float x = elapsedSongSeconds * pixelsPerSecond;
            float y = viewHeight - (detectedNote - startNote) * noteHeight;
            PointF pointF = new PointF(x, y);
            points.add(pointF);
        }
    }

    private float getDetectedNote() {
        synchronized (lock) {
            return detectedNote;
        }
    }

    /**
     * Draws the detected-pitch trail and, when its newest point is near the playhead, the name of
     * that pitch at the left edge.
     */
    private void drawHitLabel() {
        try {
            synchronized (lock) {
                // Move first visible index
                for (int i = firstVisibleIndex; i < points.size(); i += 1) {
                    PointF pointF = points.get(i);
                    if (pointF.x + scrollX < 0) {
                        firstVisibleIndex = i;
                    } else {
                        break;
                    }
                }

                drawer.strokePath(points, firstVisibleIndex, points.size() - 1, scrollX,
                        pixelsPerSecond * 0.25f, 6.0f * noteHeight, dotRadius);

                if (points.size() > 0) {
                    PointF detectedPointF = points.get(points.size() - 1);
                    float diff = (detectedPointF.x + scrollX) - playheadX;
                    float timeDiff = Math.abs(diff) / pixelsPerSecond;
                    // 0.20 s is the tolerance, for example 32 px at 160 px per second.
                    if (timeDiff < 0.20) {
                        // Draw the name of the last detected note
                        int lastNote = Math.round((viewHeight - detectedPointF.y) / noteHeight + startNote);
                        String lastNoteText;
                        try {
                            Object[] params = new Object[1];
                            params[0] = (float) lastNote;
                            Class noteNameClass = (Class) ReflectionTable.lookup(4, 8, '\0');
                            Method fMethod = noteNameClass.getMethod("\u02cf", float.class);
                            lastNoteText = (String) fMethod.invoke(null, params);
                        } catch (Throwable exc) {
                            // Reflective calls wrap failures in an InvocationTargetException; the
                            // underlying cause is thrown instead when there is one.
                            Throwable cause = exc.getCause();
                            if (cause != null)
                                throw cause;
                            throw exc;
                        }

                        notePaint.getTextBounds(lastNoteText, 0, lastNoteText.length(), textBounds);
                        int fontBottomOffset = Math.round(5 * density);
                        drawer.canvas.drawText(lastNoteText,
                                fontBottomOffset,
                                viewHeight - (lastNote - startNote) * noteHeight + textBounds.height() / 2.0f, notePaint);
                    }

                }
            }
        } catch (Throwable undeclared) {
            // Passes checked throwables out of this undeclared method unchanged.
            throw rethrow(undeclared);
        }
    }

    private final float dotRadius;
    private final int textPadding;

    /**
     * Replaces the song, stops any running render thread, rewinds to time zero, chooses the pitch
     * window and starts a new render thread.
     */
    public void setNotes(ArrayList<AUX> newNotes) {
        notes = newNotes;

        // Pause
        if (running) {
            this.stopThread(true);
        }

        elapsedOffsetMs = 0;
        // Places song time zero at the playhead, which the constructor sets to x =
        // pixelsPerSecond.
        scrollX = pixelsPerSecond;

        if (notes.size() == 0) {
            // Show the first note in this octave at the center
            startNote = (int) Math.floor(36 - ((float) viewHeight / noteHeight) / 2) + octave.value * 12;

            // Play
            if (started) {
                started = false;
            }
            running = true;
            thread = new Thread(this);
            thread.start();
            return;
        }

        minPitch = 100000;
        maxPitch = 0;

        for (int i = 0; i < notes.size(); i += 1) {
            AUX note = notes.get(i);
            float pitch = note.ˊ;
            // Changes the caller's note objects in place, so passing the same list again adds
            // timeOffset again.
            note.ˋ += this.timeOffset;
            note.ॱ += this.timeOffset;
            if (pitch > maxPitch) {
                maxPitch = pitch;
            }
            if (pitch < minPitch) {
                minPitch = pitch;
            }
        }

        float pitchRange = maxPitch - minPitch;
        // Is the note range small enough to fit on screen?
        if (((float) viewHeight / density) / 14 >= pitchRange * 3) {
            centerOnRange = true;
        } else {
            centerOnRange = false;
        }

        if (centerOnRange) {
            // Centres the midpoint of the range. With pitches 50 to 60 and 28.57 visible rows,
            // this gives floor(55 - 14.29) = 40, plus the octave shift.
            startNote = (int) Math.floor(((maxPitch + minPitch) / 2.0) - ((double) viewHeight / noteHeight) / 2.0) + octave.value * 12;
        } else {
            // Shift it based on the selected octave
            maxPitch += octave.value * 12;
            minPitch += octave.value * 12;

            startNote = (int) Math.floor(((maxPitch + minPitch) / 2.0) - ((double) viewHeight / noteHeight) / 2.0);
        }

        // Play
        if (started) {
            started = false;
        }
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    public void setSongEndTime(float val) {
        songEndTime = val;
    }

    private SurfaceHolder surfaceHolder;
    private Image backgroundImage;
    public Bitmap backBuffer;
    public CanvasRenderer drawer;


    private Paint lyricPaint;
    private Paint notePaint;
    public int pixelsPerSecond;
    public int lyricStartIndex = 0;
    private int playheadX;
    private int tick = 0;
    private float gridX = 0;

    /**
     * Ends the render loop. On a first stop it marks the preview as done; on a paused stop it
     * saves elapsed time into elapsedOffsetMs.
     */
    public void stopThread(boolean paused) {
        running = false;

        if (thread == null)
            return;

        if (!started) {
            started = true;
        } else if (paused) {
            float elapsedSongNanos = System.nanoTime() - startNanos;
            float elapsedSongMs = (elapsedSongNanos / 1e6f) + elapsedOffsetMs;
            elapsedOffsetMs = elapsedSongMs;
        }

        ((Activity) listener).runOnUiThread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        // Keeps waiting if interrupted, so thread is cleared only after the render
                        // thread has really ended.
                        continue;
                    }

                    synchronized (lock) {
                        thread = null;
                    }

                    break;
                }
            }
        });
    }

    @Override
    public void run() {
        Rect dest = new Rect();
        // Resets the clock for every run; elapsed time before this point is carried only through
        // elapsedOffsetMs.
        startNanos = System.nanoTime();
        while (running) {
            if (surfaceHolder.getSurface().isValid()) {

                float elapsedSongNanos = System.nanoTime() - startNanos;
                float elapsedSongMs = (elapsedSongNanos / 1e6f) + elapsedOffsetMs;

                if (paused || !started) {
                    // A preview or paused frame is drawn at the saved position instead of the live
                    // clock.
                    elapsedSongMs = elapsedOffsetMs;
                }

                if (!started) {
                    // The preview frame rebuilds the static background and saves it before notes
                    // and lyrics are drawn over it.
                    drawBackground();
                    drawNotes(0);
                    drawLyrics();
                    drawGridLines(0);
                }

                if (started || paused) {
                    // With playheadX 160, 2.5 s and 160 px per second, scrollX = 160 - 400 = -240,
                    // so the playhead sits at 2.5 s.
                    scrollX = playheadX - (elapsedSongMs / 1e3f) * pixelsPerSecond;
                    drawer.canvas.drawBitmap(((BitmapSized) SharedState.instance.background).bitmap, 0.0F, 0.0F, null);
                    // drawNotes must come before drawLyrics because it sets windowStart and
                    // windowEnd and updates noteHit.
                    drawNotes(elapsedSongMs);
                    drawLyrics();
                    drawGridLines(elapsedSongMs);

                    int alpha = 0;

                    float detectedNote = getDetectedNote();
                    float noteDif = Math.abs(detectedNote - lastHitPitch);
                    // noteHit and lastHitPitch come from this frame's drawNotes. A frame counts as
                    // a hit when the detected pitch is within half a semitone.
                    if (noteHit && noteDif <= 0.5) {
                        hitCount += 1;
                        alpha = 255;
                    } else {
                        alpha = 128;
                    }

                    if (noteHit) {
                        streakCount += 1;
                    }
                    // Full red on a hit frame and dim red otherwise.
                    drawer.paint.setARGB(255, alpha, 0, 0);
                    drawer.paint.setStyle(Style.FILL);
                    drawer.canvas.drawCircle(playheadX, viewHeight - (detectedNote - startNote) * noteHeight,
                            noteHeight / 2.0f, drawer.paint);

                    drawHitLabel();

                    if (paused) {
                        drawer.paint.setStyle(Style.FILL);
                        drawer.canvas.drawARGB(80, 0, 0, 0);
                    }
                }

                Canvas lockedCanvas = surfaceHolder.lockCanvas();
                lockedCanvas.getClipBounds(dest);
                lockedCanvas.drawBitmap(backBuffer, null, dest, null);
                this.surfaceHolder.unlockCanvasAndPost(lockedCanvas);

                // A preview or paused frame is shown once and then the loop stops itself.
                // stopThread(false) does not touch elapsedOffsetMs.
                if (!started) {
                    if (paused) {
                        paused = false;
                    }
                    stopThread(false);
                } else if (paused) {
                    paused = false;
                    stopThread(false);
                } else if (!endWarned && (elapsedSongMs / 1e3f) >= songEndTime - 0.8f) {
                    endWarned = true;
                    listener.onNearEnd();
                } else if ((elapsedSongMs / 1e3f) >= songEndTime) {
                    listener.onSongEnd();
                }
            }
        }
    }

    public PlaybackListener listener;
    private boolean noteHit;

    public LyricsView(Activity activity, int width, int height, float density) {
        super(activity);

        // Throws ClassCastException if the activity does not implement PlaybackListener.
        listener = (PlaybackListener) activity;

        this.density = density;
        viewWidth = width;
        viewHeight = height;
        // Sizes follow screen density: 14, 80 and 9 density-independent units for the note row,
        // one second of scroll and the padding.
        noteHeight = Math.round(14 * density);

        dotRadius = (float) this.noteHeight / 3.0f;
        pixelsPerSecond = Math.round(80 * density);
        textPadding = Math.round(9 * density);
        int startX = pixelsPerSecond;
        scrollX = startX;
        playheadX = startX;

        surfaceHolder = getHolder();
        // Every frame is composed here first. RGB_565 stores no alpha channel.
        backBuffer = Bitmap.createBitmap(viewWidth, viewHeight, Config.RGB_565);
        drawer = new CanvasRenderer(activity.getAssets(), backBuffer);

        backgroundImage =
                drawer.loadBitmap("Singboard_Background.png", Graphics.PixelFormat.RGB565);
        // Holds the raw image until the first preview frame replaces it with the composed
        // background.
        SharedState.instance.background = backgroundImage;
        SharedState.instance.background.getWidth();
        SharedState.instance.background.getHeight();

        lyricPaint = new Paint();
        lyricPaint.setTextSize(18 * density);
        lyricPaint.setAntiAlias(true);
        lyricPaint.setColor(Color.WHITE);
        lyricPaint.setStyle(Style.FILL);

        notePaint = new Paint();
        notePaint.setTextSize(noteHeight);
        notePaint.setAntiAlias(true);
        notePaint.setColor(Color.RED);
        notePaint.setStyle(Style.FILL);
    }

    /**
     * Sets the visible time window from scrollX, draws the note bars inside it and records whether
     * positionMs falls inside a note.
     */
    private void drawNotes(float positionMs) {

        // Calc the window
        windowStart = -(scrollX) / pixelsPerSecond;
        // With scrollX -240, pixelsPerSecond 160 and width 1280, the window runs from 1.5 s to 9.5
        // s.
        windowEnd = windowStart + ((float) viewWidth / pixelsPerSecond);

        // Find the start note index
        noteHit = false;
        for (int i = noteStartIndex; i < notes.size(); i += 1) {
            AUX note = notes.get(i);

            // If the note starts after the window
            if (note.ˋ > windowEnd) {
                // Later notes are not examined, so the list must be ordered by ˋ for every visible
                // note to be drawn.
                break;
            }

            // If the note ends before the window
            if (note.ॱ < windowStart) {
                noteStartIndex = i + 1;
                continue;
            }

            if (paused) {
                // Grey levels: 166 while paused, 204 once the note's ˋ time is reached, and 102
                // before that.
                noteColor = 166;
            } else {
                float noteTime = positionMs / 1e3f;

                if (noteTime - note.ˋ >= 0) {
                    noteColor = 204;
                    if (noteTime - note.ॱ < 0) {
                        lastHitPitch = note.ˊ + octave.value * 12;
                        noteHit = true;
                    }
                } else {
                    noteColor = 102;
                }
            }

            // Vertical centre of the bar. The bar is noteHeight tall with fully rounded ends.
            float yOffset = viewHeight - (note.ˊ + octave.value * 12.0f - startNote) * noteHeight;
            drawer.drawFillRoundRect((note.ˋ - windowStart) * pixelsPerSecond, yOffset - (noteHeight / 2.0f), (note.ॱ - note.ˋ) * pixelsPerSecond,
                    noteHeight, noteHeight / 2.0f, noteColor);
        }
    }

    /**
     * Draws lyric text inside the window that drawNotes last computed, so it must be called after
     * drawNotes.
     */
    private void drawLyrics() {
        for (int i = lyricStartIndex; i < lyrics.size(); i += 1) {
            if_ windowStartTime = lyrics.get(i);

            // If the time is out of the window
            if (windowStartTime.ʼ > windowEnd) {
                break;
            }

            // If the end is out of the window
            if ((windowStartTime.ʼ + windowStartTime.ʽ / pixelsPerSecond) < windowStart) {
                lyricStartIndex += 1;
                continue;
            }

            // Each unit of ॱॱ raises the text by one lyric row (lyricSpacing + lyricTextHeight)
            // above the bottom padding.
            drawer.canvas.drawText(windowStartTime.ʻ,
                    (windowStartTime.ʼ - windowStart) * pixelsPerSecond,
                    viewHeight - lyricTopPadding - windowStartTime.ॱॱ * (lyricSpacing + lyricTextHeight),
                    lyricPaint);


        }
    }

    /**
     * Draws one tick per whole second from the current second rightwards. With 2500 ms and scrollX
     * -240, the first tick is at -240 + 2 * 160 = 80.
     */
    private void drawGridLines(float positionMs) {
        tick = (int) (positionMs / 1e3f);

        while (true) {
            gridX = scrollX + tick * pixelsPerSecond;

            // Draw the seek times
            drawer.drawStrokedLine(gridX, viewHeight - textPadding, gridX, viewHeight,
                    // width
                    Math.round(3 * density),
                    255, 255, 255,
                    255);

            tick += 1;

            // The check comes after drawing, so one tick at or past the right edge is also drawn.
            if (gridX >= viewWidth)
                break;
        }
    }

    /**
     * Composes the static layer: background image, pitch staff, logo and bottom rule. It then
     * stores a copy that playing frames paint under themselves.
     */
    private void drawBackground() {
        try {
            // Scales the image to the view width. A 640x480 image on a 1280x800 view scales by 2
            // to 960 px tall, offset (800 - 960) / 2 = -80.
            float scale = (float) this.viewWidth / (float) backgroundImage.getWidth();
            float backgroundHeightScaled = backgroundImage.getHeight() * scale;

            float backgroundHeightOffset = (this.viewHeight - backgroundHeightScaled) / 2.0f;
            // The image is never moved down, so a short image stays at the top.
            if (backgroundHeightOffset > 0)
                backgroundHeightOffset = 0;

            drawer.drawImageRegion(backgroundImage,
                    0,
                    Math.round(backgroundHeightOffset),
                    viewWidth,
                    Math.round(backgroundHeightScaled),
                    backgroundImage.getWidth(),
                    backgroundImage.getHeight());

            // Paint our staff
            Paint noteRulerPaint = new Paint();
            noteRulerPaint.setTextSize(noteHeight);
            noteRulerPaint.setAntiAlias(true);
            noteRulerPaint.setARGB(128, 200, 200, 200);
            noteRulerPaint.setStyle(Style.FILL);

            // Draw staff numbers
            int yLabel = viewHeight;
            Rect textBounds = new Rect();
            float minXOffset = 0;

            try {
                Object[] params = new Object[1];
                params[0] = (float) startNote;
                Class noteNameClass = (Class) ReflectionTable.lookup(4, 8, '\0');
                Method fMethod = noteNameClass.getMethod("\u02cf", float.class);
                fMethod.invoke(null, params);
            } catch (Throwable exc) {
                Throwable cause = exc.getCause();
                if (cause != null)
                    throw cause;
                throw exc;
            }
            int xLabel = Math.round(5 * density);

            String notePrefix;
            // Walks up one row per pitch from startNote at the bottom until the top is passed.
            for (int i = startNote; yLabel > 0; i += 1, yLabel -= noteHeight) {
                // The bottom row gets no label, so minXOffset stays 0 there and its line spans the
                // full width.
                if (yLabel != viewHeight) {

                    try {
                        Object[] params = new Object[1];
                        params[0] = (float) i;
                        Class noteNameClass = (Class) ReflectionTable.lookup(4, 8, '\0');
                        Method fMethod = noteNameClass.getMethod("\u02cf", float.class);
                        notePrefix = (String) fMethod.invoke(null, params);
                    } catch (Throwable exc) {

                        Throwable cause = exc.getCause();
                        if (cause != null)
                            throw cause;
                        throw exc;
                    }

                    noteRulerPaint.getTextBounds(notePrefix, 0, notePrefix.length(), textBounds);

                    // set the min offset for lines
                    minXOffset = xLabel + textBounds.width();

                    int textHeight = textBounds.height();

                    drawer.canvas.drawText(notePrefix, xLabel,
                            yLabel + (textHeight / 2.0f), noteRulerPaint);
                }

                // Draw note lines

                drawer.drawStrokedLine(minXOffset, yLabel, viewWidth, yLabel,
                        // width
                        Math.round(1 * density),
                        128, 128, 128,
                        128);
            }


            Image logo = drawer.loadBitmap("Singboard_Logo.png",
                    Graphics.PixelFormat.RGB565);

            // Caps the logo scale at 1.8 and keeps it 20 dp from the right edge, sitting on top of
            // the lyrics area.
            float logoScale = scale > 1.8f ? 1.8f : scale;
            int logoWidth = Math.round(logo.getWidth() * logoScale);
            int logoHeight = Math.round(logo.getHeight() * logoScale);

            int logoX = Math.round(viewWidth - logoWidth - (20 * density));
            int logoY = Math.round(viewHeight - lyricsAreaHeight - logoHeight);

            drawer.drawImageRegion(logo, logoX, logoY, logoWidth,
                    logoHeight, logo.getWidth(), logo.getHeight());

            drawer.drawStrokedLine(0, viewHeight - 1, viewWidth, viewHeight - 1,
                    // width
                    Math.round(6 * density),
                    255, 255, 255,
                    255);

            Graphics.PixelFormat bitmapFormat;
            if (backBuffer.getConfig() == Config.RGB_565)
                bitmapFormat = Graphics.PixelFormat.RGB565;
            else if (backBuffer.getConfig() == Config.ARGB_4444)
                bitmapFormat = Graphics.PixelFormat.ARGB4444;
            else
                bitmapFormat = Graphics.PixelFormat.ARGB8888;

            // A mutable copy is stored so that drawing later frames into backBuffer does not
            // change the saved background.
            SharedState.instance.background =
                    new BitmapSized(backBuffer.copy(backBuffer.getConfig(), true));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public enum Octave {
        OCTAVELOW(-1), OCTAVENORAML(0), OCTAVEHIGH(1);

        public int value;

        Octave(int value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to OCTAVENORAML.
         */
        public static Octave fromValue(int val) {
            for (Octave o : Octave.values()) {
                if (o.value == val) {
                    return o;
                }
            }

            return OCTAVENORAML;
        }
    }
}
