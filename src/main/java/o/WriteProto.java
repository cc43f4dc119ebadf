/*
 * Renders a scrolling singing board with OpenGL ES 2.0 and drives the playback clock from the
 * render thread. Each frame adds the time since TrackPlayer's startPlayingTime to its
 * pausedPositionMs to get the position. It then shifts viewMatrix by that position, dispatches due
 * MIDI events, advances the lyric cursor and checks for song completion. Next it draws the
 * background texture, the visible note capsules, the sung pitch-line points and a marker at
 * backgroundBuffers.currentMidi, creating GL programs and buffers on first use. onInitCompleted
 * must build backgroundBitmap before onSurfaceCreated uploads it, and onSurfaceChanged relies on
 * the texture and shaders that onSurfaceCreated makes.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.opengl.GLES20;
import androidx.core.content.ContextCompat;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.singboardFragment.SingboardActivity;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WriteProto implements GLSurfaceView.Renderer, TrackPlayer.Listener
{
    public interface Callback
    {
        void onClear();
        void onResult(int status);
    }

    /**
     * Copied once from viewMatrix in onSurfaceCreated and never translated afterwards, so the
     * pitch marker drawn with bgMvpMatrix stays at a fixed horizontal place while the notes
     * scroll.
     */
    public final float[] bgViewMatrix;
    /**
     * Also a fixed copy of the initial view; its product noteMvpMatrix is what the textured
     * background quad uses, so the background does not scroll with playback.
     */
    private final float[] noteViewMatrix;
    private final float[] bgMvpMatrix;
    /**
     * Product of the scrolling viewMatrix and an identity matrix, rebuilt every frame; note
     * capsules and pitch-line points are drawn with it, so they move left as the position grows.
     */
    private final float[] mvpMatrix;
    private final float[] noteMvpMatrix;
    private final float[] projectionMatrix;
    private final float[] viewMatrix;
    /**
     * Pitch-line points in time order; each LineBuffer keeps a reference to the one before it,
     * which the draw loop uses to decide whether to build a joining band between the two.
     */
    public final ArrayList<LineBuffer> lineBuffers;
    /**
     * Reset to identity each frame, so multiplying a view matrix by it simply copies that view
     * into the matching MVP matrix.
     */
    private final float[] tempMatrix;
    private boolean isReady;
    private int textureId;
    /**
     * Left x coordinate, in bitmap pixels, where note names are drawn on the background bitmap
     * both at build time and when the highlighted name is redrawn.
     */
    private int textLeftX;
    private int screenWidth;
    private int screenHeight;
    private float screenDensity;
    private int vocalLow;
    private int vocalHigh;
    private BackgroundLayer backgroundLayer;
    private int backgroundFragmentShader;
    private int backgroundVertexShader;
    private int program;
    /**
     * Compared against NoteBarUtils.PlayMode values: RECORDED makes onSurfaceCreated rebuild
     * lineBuffers from linePoints, and SINGING makes reset() release and drop the existing line
     * buffers.
     */
    private int mode;
    private Paint textPaint;
    private Bitmap backgroundBitmap;
    private Callback callback;
    private long startNanos;
    private float fixedLatency;
    /**
     * Time offset passed into BackgroundBuffers and every LineBuffer created in onSurfaceCreated,
     * where it shifts geometry along the time axis.
     */
    public float wholeScreenDelaySec;
    public float theoreticalLatency;
    /**
     * RGBA colours for the current-pitch marker: idleColor when no visible note is being hit this
     * frame, hitColor when one is.
     */
    private float[] idleColor;
    private float[] hitColor;
    public volatile float lastTime;
    /**
     * Horizontal scale; setCallback overwrites the constructor value with
     * trackPlayer.pixelsPerSecond, and the per-frame scroll offset is this value times the
     * position in seconds.
     */
    public int pixelsPerSecond;
    /**
     * Vertical size of one MIDI step in pixels, also used as the note-name text size and as the
     * spacing of guide lines on the background bitmap.
     */
    public int pixelsPerMidi;
    private int pendingCount;
    /**
     * First lyric entry the note loop examines; it moves forward to an entry that is visible right
     * after an invisible one, so entries that scrolled off are no longer visited.
     */
    private int noteIndex;
    /**
     * One past the last visible lyric entry seen so far; the note loop stops once its index runs
     * beyond this, bounding per-frame work to roughly the visible window.
     */
    private int noteEndIndex;
    /**
     * Pixel-to-clip mapping built in onSurfaceChanged and sent to every shader as uOrthoMatrix
     * alongside the per-frame MVP matrix.
     */
    private float[] orthoMatrix;
    /**
     * Incremented once per frame while playing and the position is inside a visible note, so it
     * counts frames rather than notes; reset() sets it back to zero.
     */
    public int highlightCount;
    /**
     * Like highlightCount but only for frames where the marker's pitch also matches the note,
     * giving a frame-based hit tally.
     */
    public int activeCount;
    /**
     * True when, during this frame, some visible note under the playhead matches the marker pitch;
     * it is cleared at the start of each frame before the note loop.
     */
    private boolean isHit;
    /**
     * Hit state of the previous frame; a difference from isHit sets backgroundChanged so the
     * note-name text is redrawn only on transitions.
     */
    private boolean lastIsHit;
    /**
     * Window for the pitch-line loop, maintained the same way as noteIndex and noteEndIndex but
     * over lineBuffers.
     */
    private int lineStartIndex;
    private int lineEndIndex;
    /**
     * Current-pitch marker; onDrawFrame reads its currentMidi and baseMidi for hit detection and
     * draws it only when currentMidi is nonzero.
     */
    public BackgroundBuffers backgroundBuffers;
    /**
     * Set when the hit state flips and cleared once the highlighted note name has been redrawn
     * into the background texture.
     */
    public boolean backgroundChanged;
    private Context context;
    /**
     * Holds the same list object as trackPlayer.lyricEntries, so flags set here and the clear() in
     * clear() are visible through the TrackPlayer as well.
     */
    public ArrayList<LyricEntry> lyricEntries;
    private volatile boolean fromException;
    public int noteVertexShader;
    public int noteFragmentShader;
    /**
     * Recorded pitch history with x as time in seconds and y as an absolute MIDI number; in
     * RECORDED mode it must be assigned before onSurfaceCreated, which reads its size.
     */
    public ArrayList<Point2f> linePoints;
    /**
     * Can be set to null by clear(); onDrawFrame checks for null only around the playback-clock
     * section and the line loop.
     */
    public TrackPlayer trackPlayer;

    /**
     * Shared defaults for both public constructors: counters and windows at zero, the two marker
     * colours, and all 4x4 matrices allocated so later code can write into them in place.
     */
    private WriteProto()
    {
        fromException = false;
        isReady = false;
        lastTime = 0.0F;
        textLeftX = 0;
        startNanos = System.nanoTime();
        pendingCount = 0;

        noteIndex = 0;
        noteEndIndex = 0;
        vocalLow = 0;
        vocalHigh = 0;
        lyricEntries = new ArrayList<>();
        lineBuffers = new ArrayList<>();
        backgroundChanged = false;
        idleColor = new float[]{0.5411765f, 0.0f, 0.0f, 1.0f};
        hitColor = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
        mode = 0;
        theoreticalLatency = 0.0f;
        fixedLatency = 0.0f;
        wholeScreenDelaySec = 0.0f;
        orthoMatrix = new float[16];
        highlightCount = 0;
        activeCount = 0;
        isHit = false;
        lastIsHit = false;
        lineStartIndex = 0;
        lineEndIndex = 0;
        tempMatrix = new float[16];
        viewMatrix = new float[16];
        bgViewMatrix = new float[16];
        noteViewMatrix = new float[16];
        projectionMatrix = new float[16];
        mvpMatrix = new float[16];
        bgMvpMatrix = new float[16];
        noteMvpMatrix = new float[16];
    }

    /**
     * Variant without latency values: theoreticalLatency and fixedLatency stay 0 and the vocal
     * range stays 0, and the lyric list is taken directly from the TrackPlayer.
     */
    public WriteProto(Context paramContext, int screenWidth, float screenDensity, int pixelsPerSecond,
                           int pixelsPerMidi, int textLeftX, int screenHeight, int mode,
                           TrackPlayer trackPlayer, float wholeScreenDelaySec) {
        this();
        String message = "screenDensity:" + screenDensity + " backgroundScreenHeight:" + screenHeight
                + " pixelsPerMidiNumber:" + pixelsPerMidi + " pixelsPerSecond:" + pixelsPerSecond;
        log("SingboardRenderer", message);
        this.context = paramContext;
        this.vocalHigh = 0;
        this.vocalLow = 0;
        this.trackPlayer = trackPlayer;
        this.wholeScreenDelaySec = wholeScreenDelaySec;
        this.lyricEntries = trackPlayer.lyricEntries;
        this.pixelsPerSecond = pixelsPerSecond;
        this.pixelsPerMidi = pixelsPerMidi;
        this.textLeftX = textLeftX;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.screenDensity = screenDensity;
        this.mode = mode;
    }

    /**
     * Full variant that also records the singer's vocal range and the latency settings; pixel
     * scales given here are later replaced in setCallback by the TrackPlayer's own values.
     */
    public WriteProto(Context context, int vocalLow, int vocalHigh, int screenWidth, float screenDensity,
                           int pixelsPerSecond, int pixelsPerMidi, int textLeftX, int screenHeight, int mode,
                           TrackPlayer trackPlayer, float theoreticalLatency, float wholeScreenDelaySec, float fixedLatency) {
        this();
        String message = "screenDensity:" + screenDensity + " backgroundScreenHeight:" + screenHeight
                + " pixelsPerMidiNumber:" + pixelsPerMidi + " theoreticalLatency:" + theoreticalLatency
                + " wholeScreenDelaySec:" + wholeScreenDelaySec;
        log("SingboardRenderer", message);
        this.context = context;
        this.vocalHigh = vocalHigh;
        this.vocalLow = vocalLow;
        this.trackPlayer = trackPlayer;
        this.fixedLatency = fixedLatency;
        this.theoreticalLatency = theoreticalLatency;
        this.wholeScreenDelaySec = wholeScreenDelaySec;
        this.lyricEntries = trackPlayer.lyricEntries;
        this.pixelsPerSecond = pixelsPerSecond;
        this.pixelsPerMidi = pixelsPerMidi;
        this.textLeftX = textLeftX;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.screenDensity = screenDensity;
        this.mode = mode;
    }

    /**
     * The callback is stored before trackPlayer.init(this) so that any onInitCompleted or
     * onCleared triggered by init can reach it; the pixel scales are copied afterwards to match
     * the TrackPlayer.
     */
    public final void setCallback(Callback paramCallback)
    {
        this.callback = paramCallback;
        this.trackPlayer.init(this);
        this.pixelsPerSecond = this.trackPlayer.pixelsPerSecond;
        this.pixelsPerMidi = this.trackPlayer.pixelsPerMidi;
    }

    /**
     * Uploads the background bitmap as a texture, compiles the two shader pairs, creates the pitch
     * marker, rebuilds recorded pitch lines when needed and sets up the camera.
     */
    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig eglConfig) {
        log("SingboardRenderer", "onSurfaceCreated()");

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        // This is the bitmap onInitCompleted composed; the texture created below is filled from
        // it, so that callback has to have succeeded first.
        Bitmap backgroundBitmap = this.backgroundBitmap;
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // glGenTextures reports failure by leaving the name as 0, which is turned into an
        // exception here.
        if (textures[0] == 0) {
            throw new RuntimeException("Error generating texture name.");
        }
        // GL_TEXTURE0 and GL_TEXTURE_2D are selected, with nearest-neighbour minification, before
        // the bitmap is copied into mip level 0.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLUtils.texImage2D(3553, 0, backgroundBitmap, 0);
        this.textureId = textures[0];

        // The note shader pair is shared by note capsules, pitch-line points and the marker; the
        // background pair is kept for the BackgroundLayer made in onSurfaceChanged. loadShader
        // yields 0 when compilation fails.
        String vertexShader = ShaderLoader.readTextResource(this.context, R.raw.node_vertex_shader);
        String fragmentShader = ShaderLoader.readTextResource(this.context, R.raw.node_fragment_shader);
        this.noteVertexShader = loadShader(35633, vertexShader);
        this.noteFragmentShader = loadShader(35632, fragmentShader);
        vertexShader = ShaderLoader.readTextResource(this.context, R.raw.background_vertex_shader);
        fragmentShader = ShaderLoader.readTextResource(this.context, R.raw.background_fragment_shader);
        this.backgroundVertexShader = loadShader(35633, vertexShader);
        this.backgroundFragmentShader = loadShader(35632, fragmentShader);

        String initMessage = "onSurfaceCreated:" + this.lyricEntries.size();
        log("SingboardRenderer", initMessage);

        // The marker is given the TrackPlayer's lowest MIDI number as its base, which the hit test
        // later subtracts from currentMidi.
        this.backgroundBuffers = new BackgroundBuffers(this.trackPlayer.startMidiNumber, this.wholeScreenDelaySec, this.pixelsPerSecond, this.pixelsPerMidi, this.noteVertexShader, this.noteFragmentShader);
        log("SingboardRenderer", "onSurfaceCreated singPointBuffer inited");

        for(int i = 0; i < this.lyricEntries.size(); ++i)
        {
        }
        log("SingboardRenderer", "onSurfaceCreated noteBuffers linked");

        // Cleared first so that a recreated surface does not append a second copy of the recorded
        // history.
        this.lineBuffers.clear();
        log("SingboardRenderer", "onSurfaceCreated lineBuffer clear");

        // Each recorded point becomes a LineBuffer whose pitch is made relative to
        // startMidiNumber; the first gets no predecessor, and every later one is chained to the
        // buffer added just before it.
        if(this.mode == NoteBarUtils.PlayMode.RECORDED.value)
        {
            log("SingboardRenderer", "onSurfaceCreated lineHistory:" + this.linePoints.size());
            for(int i = 0; i < this.linePoints.size(); i++)
            {
                LineBuffer line;
                if(i == 0)
                {
                    line = new LineBuffer(this.linePoints.get(i).y - this.trackPlayer.startMidiNumber, this.linePoints.get(i).x, this.wholeScreenDelaySec, this.pixelsPerSecond, this.pixelsPerMidi, this.noteVertexShader, this.noteFragmentShader, null);
                }
                else
                {
                    float midiNumber = this.linePoints.get(i).y;
                    float startMidiNumber = this.trackPlayer.startMidiNumber;
                    float timeSec = this.linePoints.get(i).x;
                    float wholeScreenDelaySec = this.wholeScreenDelaySec;
                    int pixelsPerSecond = this.pixelsPerSecond;
                    int pixelsPerMidi = this.pixelsPerMidi;
                    int noteVertexShader = this.noteVertexShader;
                    int noteFragmentShader = this.noteFragmentShader;
                    ArrayList<LineBuffer> lineBuffers = this.lineBuffers;
                    line = new LineBuffer(midiNumber - startMidiNumber, timeSec, wholeScreenDelaySec, pixelsPerSecond, pixelsPerMidi, noteVertexShader, noteFragmentShader, lineBuffers.get(lineBuffers.size() - 1));
                }
                this.lineBuffers.add(line);
            }
            log("SingboardRenderer", "onSurfaceCreated lineHistory inited");
        }

        // Turns off dithering for the drawing that follows.
        GLES20.glDisable(3024);
        GLES20.glHint(3152, 4353);

        float eyeX = 0.0f;
        float eyeY = 0.0f;
        float eyeZ = 1.0f;

        float centerX = 0.0f;
        float centerY = 0.0f;
        float centerZ = 0.0f;

        float upX = 0.0f;
        float upY = 1.0f;
        float upZ = 0.0f;

        // Camera at z = 1 looking at the origin with y up; element 12 of this matrix is the x
        // translation that onDrawFrame and reset() overwrite to scroll.
        Matrix.setLookAtM(this.viewMatrix, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);

        // Snapshots of the untranslated view for the background and marker, taken before any
        // scrolling is applied.
        for(int i = 0; i < viewMatrix.length; i++)
        {
            this.bgViewMatrix[i] = this.viewMatrix[i];
            this.noteViewMatrix[i] = this.viewMatrix[i];
        }

        // Restarting the clock here keeps the elapsed time near zero when the first frame runs.
        this.trackPlayer.startPlayingTime = System.nanoTime();
        initMessage = "onSurfaceCreated setStartPlayingTime:" + this.trackPlayer.startPlayingTime;
        log("SingboardRenderer", initMessage);
    }

    /**
     * Sets the viewport and pixel mapping from the surface width and the stored screenHeight, then
     * creates the textured background layer from the shaders and texture made in onSurfaceCreated.
     */
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height)
    {
        // Height comes from screenHeight rather than the reported surface height, so drawing
        // always covers the configured board height.
        GLES20.glViewport(0, 0, width, this.screenHeight);

        float bottom = 0.0f;
        float right = width;
        float top = this.screenHeight;
        float left = 0.0f;

        // Scales by 2/width and 2/screenHeight with -1 offsets so pixel coordinates land in the
        // -1..1 range; for a width of 1080, x = 540 becomes 540 * 2 / 1080 - 1 = 0.
        this.orthoMatrix = new float[]{
               2.0f / right, 0.0f, 0.0f, -1.0f,
               0.0f, 2.0f / top, 0.0f, -1.0f,
               0.0f, 0.0f, -1.0f, 0.0f,
               0.0f, 0.0f, 0.0f, 1.0f
        };

        Matrix.orthoM(this.projectionMatrix, 0, left, right, bottom, top, -1.0f, 1.0f);

        // Needs textureId and the background shaders, which is why this must follow
        // onSurfaceCreated.
        this.backgroundLayer = new BackgroundLayer(this.backgroundVertexShader, this.backgroundFragmentShader, this.textureId, width, this.screenHeight);
    }

    @Override
    public void onDrawFrame(GL10 unused)
    {
        // Any exception ends the frame and is logged, and every draw after the failing call is
        // skipped for that frame.
        try
        {
            // Enables blending and clears the colour and depth buffers to opaque black before
            // anything is drawn.
            GLES20.glEnable(3042);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(16640);
            GLES20.glUseProgram(this.program);

            if(this.trackPlayer != null)
            {
                if(this.trackPlayer.isPlaying)
                {
                    // Position in ms is the paused position plus elapsed nanoseconds divided by
                    // one million; paused at 5000 ms with 250,000,000 ns elapsed gives 5250 ms.
                    this.trackPlayer.positionMs = this.trackPlayer.pausedPositionMs + (System.nanoTime() - this.trackPlayer.startPlayingTime) / 1000000.0f;
                    notifyPosition(this.trackPlayer.positionMs / 1000f, false);

                    // Scrolls everything drawn with mvpMatrix left by the distance played; at 200
                    // pixels per second and 5.25 s the x translation is -1050.
                    viewMatrix[12] = -pixelsPerSecond * (this.trackPlayer.positionMs / 1000f);

                    float positionSec = this.trackPlayer.positionMs / 1000f;
                    // playback may have been stopped in the meantime
                    if(this.trackPlayer.isPlaying)
                    {
                        // On reaching the duration, playback is stopped and rewound: clock,
                        // position, lyric cursor and note cursor go back to the start before the
                        // completion listener is told.
                        if(positionSec >= this.trackPlayer.durationSec) {
                            log("TrackPlayer", "songCompleted()");
                            this.trackPlayer.isPlaying = false;
                            this.trackPlayer.isCompleted = true;
                            this.trackPlayer.positionMs = 0.0f;
                            this.trackPlayer.startPlayingTime = System.nanoTime();
                            this.trackPlayer.pausedPositionMs = 0.0f;
                            this.trackPlayer.currentLyric = "";
                            this.trackPlayer.lyricIndex = 0;
                            this.trackPlayer.noteCursor = 0;
                            // For MIDI sources every per-track event index returns to 0 so the
                            // next play starts from the first event; other sources pause the audio
                            // player instead.
                            if (this.trackPlayer.sourceType == NoteBarUtils.SourceType.MIDI.value) {
                                for (int index = 0; index < this.trackPlayer.midiEventIndices.size(); ++index) {
                                    this.trackPlayer.midiEventIndices.set(index, 0);
                                }
                            } else if (this.trackPlayer.audioPlayer.mediaPlayer.isPlaying()) {
                                this.trackPlayer.audioPlayer.mediaPlayer.pause();
                            }

                            // In singing mode sungNoteCount counts entries flagged isHit, which
                            // differs from getSungNoteCount(), which counts isSung.
                            if (this.trackPlayer.playMode == NoteBarUtils.PlayMode.SINGING.value) {
                                this.trackPlayer.sungNoteCount = 0;

                                for (int index = 0; index < this.trackPlayer.lyricEntries.size(); ++index) {
                                    if (this.trackPlayer.lyricEntries.get(index).isHit) {
                                        ++this.trackPlayer.sungNoteCount;
                                    }

                                    String msg = "songCompleted() note" + this.trackPlayer.sungNoteCount + "::" + index + ":" + this.trackPlayer.lyricEntries.get(index).isHit + ":isS:" + this.trackPlayer.lyricEntries.get(index).isSung;
                                    log("TrackPlayer", msg);
                                }
                            } else if (this.trackPlayer.playMode == NoteBarUtils.PlayMode.RECORDED.value && this.trackPlayer.recordedPlayer.mediaPlayer.isPlaying()) {
                                this.trackPlayer.recordedPlayer.mediaPlayer.pause();
                            }

                            // The completion listener runs here on the render thread, inside this
                            // frame's try block.
                            this.trackPlayer.completionListener.onSongCompleted();
                        }
                        else
                        {
                            // Dispatch starts at the saved index and scans all remaining events
                            // without stopping at the first future one; the index is moved past an
                            // event before it is sent, so a sent event is not sent again.
                            if (this.trackPlayer.sourceType == NoteBarUtils.SourceType.MIDI.value) {
                                for (int index = this.trackPlayer.midiEventIndices.get(0).intValue(); index < this.trackPlayer.midiEvents.size(); index++) {
                                    NoteEvent event = this.trackPlayer.midiEvents.get(index);
                                    if (positionSec > event.time) {
                                        this.trackPlayer.midiEventIndices.set(0, index + 1);
                                        this.trackPlayer.sendMidiEvent(event.voice, event.status, event.velocity, event.pitch);
                                        // NOTE_ON events add the note to activeNotes unless one
                                        // with the same pitch and voice is already there; any
                                        // other status removes the first matching active note.
                                        if (event.status == NoteBarUtils.Status.NOTE_ON.code) {
                                            // keep track of the sounding note unless it is already known
                                            boolean alreadyActive = false;
                                            for (NoteEvent active : this.trackPlayer.activeNotes) {
                                                if (active.pitch == event.pitch && active.voice == event.voice) {
                                                    alreadyActive = true;
                                                    break;
                                                }
                                            }
                                            if (!alreadyActive) {
                                                this.trackPlayer.activeNotes.add(event);
                                            }
                                            // Skips the removal loop below so a note-on never
                                            // removes the note it just added.
                                            continue;
                                        }
                                        for (int k = 0; k < this.trackPlayer.activeNotes.size(); k++) {
                                            if (this.trackPlayer.activeNotes.get(k).pitch == event.pitch
                                                    && this.trackPlayer.activeNotes.get(k).voice == event.voice) {
                                                this.trackPlayer.activeNotes.remove(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (!this.trackPlayer.audioPlayer.mediaPlayer.isPlaying()) {
                                // For audio sources the player is restarted on any frame where it
                                // is not running, which is how playback resumes after play().
                                this.trackPlayer.audioPlayer.play();
                            }

                            // An entry becomes current once the position passes two seconds before
                            // its start; for startSec 10 that happens after 8.0 s. Empty or null
                            // lyrics advance the cursor but keep the previous text.
                            for (int index = this.trackPlayer.lyricIndex; index < this.trackPlayer.lyricEntries.size(); index++) {
                                if (positionSec > this.trackPlayer.lyricEntries.get(index).startSec - 1.0F - 1.0F) {
                                    this.trackPlayer.lyricIndex = index + 1;
                                    if (this.trackPlayer.lyricEntries.get(index).lyric != null
                                            && this.trackPlayer.lyricEntries.get(index).lyric.length() != 0) {
                                        this.trackPlayer.currentLyric = this.trackPlayer.lyricEntries.get(index).lyric;
                                    }
                                } else if (positionSec < this.trackPlayer.lyricEntries.get(index).startSec - 1.0F - 1.0F) {
                                    break;
                                }
                            }

                            // The recorded take starts from recordingDelaySec when playback begins
                            // from zero; 0.35 s becomes a seek to 350 ms. After a pause it resumes
                            // without seeking.
                            if (this.trackPlayer.playMode == NoteBarUtils.PlayMode.RECORDED.value && !this.trackPlayer.recordedPlayer.mediaPlayer.isPlaying())
                            {
                                if(this.trackPlayer.pausedPositionMs == 0.0F) {
                                    String msg = "play() with dalay:" + (int)(this.trackPlayer.recordingDelaySec * 1000.0F);
                                    log("TrackPlayer", msg);
                                    this.trackPlayer.recordedPlayer.mediaPlayer.seekTo((int)(this.trackPlayer.recordingDelaySec * 1000.0F));
                                    this.trackPlayer.recordedPlayer.play();
                                }
                                else
                                {
                                    log("TrackPlayer", "play() without dalay");
                                    this.trackPlayer.recordedPlayer.play();
                                }
                            }
                        }
                    }
                }
                else
                {
                    // While paused the clock start tracks the current time, keeping the elapsed
                    // term of the position formula near zero.
                    this.trackPlayer.startPlayingTime = System.nanoTime();
                }
            }

            // With an identity model matrix each multiply below just copies its view matrix into
            // the matching MVP matrix.
            Matrix.setIdentityM(this.tempMatrix, 0);
            Matrix.multiplyMM(this.mvpMatrix, 0, this.viewMatrix, 0, this.tempMatrix, 0);
            Matrix.multiplyMM(this.bgMvpMatrix, 0, this.bgViewMatrix, 0, this.tempMatrix, 0);
            Matrix.multiplyMM(this.noteMvpMatrix, 0, this.noteViewMatrix, 0, this.tempMatrix, 0);

            // The background layer is linked on the first frame that reaches it and drawn from the
            // next frame on, as a four-vertex textured triangle strip using the non-scrolling
            // noteMvpMatrix.
            BackgroundLayer layer = this.backgroundLayer;
            if (!layer.isLinking) {
                if (!layer.isLinked) {
                    layer.link();
                } else {
                    GLES20.glUseProgram(layer.program);
                    layer.positionHandle = GLES20.glGetAttribLocation(layer.program, "vPosition");
                    layer.textureHandle = GLES20.glGetUniformLocation(layer.program, "u_Texture");
                    layer.texCoordHandle = GLES20.glGetAttribLocation(layer.program, "a_TexCoordinate");
                    GLES20.glEnableVertexAttribArray(layer.positionHandle);
                    layer.mvpMatrixHandle = GLES20.glGetUniformLocation(layer.program, "uMVPMatrix");
                    layer.orthoMatrixHandle = GLES20.glGetUniformLocation(layer.program, "uOrthoMatrix");
                    GLES20.glUniformMatrix4fv(layer.mvpMatrixHandle, 1, false, this.noteMvpMatrix, 0);
                    GLES20.glUniformMatrix4fv(layer.orthoMatrixHandle, 1, false, this.orthoMatrix, 0);
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(3553, layer.textureId);
                    GLES20.glUniform1i(layer.textureHandle, 0);
                    GLES20.glBindBuffer(34962, layer.bufferIds[0]);
                    GLES20.glEnableVertexAttribArray(layer.positionHandle);
                    GLES20.glVertexAttribPointer(layer.positionHandle, 3, 5126, false, 0, 0);
                    GLES20.glBindBuffer(34962, layer.bufferIds[1]);
                    GLES20.glEnableVertexAttribArray(layer.texCoordHandle);
                    GLES20.glVertexAttribPointer(layer.texCoordHandle, 2, 5126, false, 0, 0);
                    GLES20.glBindBuffer(34962, 0);
                    GLES20.glDrawArrays(5, 0, 4);
                }
            }
            // Hit state is recomputed from scratch by the note loop each frame.
            this.isHit = false;

            for(int i = this.noteIndex; i < this.lyricEntries.size(); ++i)
            {
                // When the previous entry is off screen and this one is on screen, this entry
                // becomes the new start of the loop for later frames.
                if(i > 0 && !this.lyricEntries.get(i - 1).isVisible(this.trackPlayer.positionMs / 1000f, this.screenWidth) && this.lyricEntries.get(i).isVisible(this.trackPlayer.positionMs / 1000f, this.screenWidth))
                {
                    this.noteIndex = i;
                }

                // Only visible entries are tested for hits and drawn; invisible ones inside the
                // window are skipped.
                if(this.trackPlayer != null && this.lyricEntries.get(i).isVisible(this.trackPlayer.positionMs / 1000f, this.screenWidth))
                {
                    this.noteEndIndex = i + 1;
                    LyricEntry nb = this.lyricEntries.get(i);
                    float runTimeSec = this.trackPlayer.positionMs / 1000f;
                    // The playhead is inside a note when it lies strictly between its start and
                    // end shifted by delaySec; start 3, end 4 and delay 0.5 give an active span
                    // from 3.5 to 4.5 s.
                    if(nb.startSec + nb.delaySec < runTimeSec && nb.endSec + nb.delaySec > runTimeSec)
                    {
                        if(!nb.isSung)
                        {
                            nb.isSung = true;
                        }

                        if(this.trackPlayer != null && this.trackPlayer.isPlaying)
                        {
                            this.highlightCount++;
                        }

                        // Entry pitches are stored relative to the marker's base, so the marker's
                        // absolute pitch is converted by subtracting baseMidi before comparing.
                        if(this.lyricEntries.get(i).midiNumber == this.backgroundBuffers.currentMidi - this.backgroundBuffers.baseMidi) {
                            this.isHit = true;
                            if (!this.lyricEntries.get(i).isHit) {
                                this.lyricEntries.get(i).isHit = true;
                            }

                            if (this.trackPlayer != null && this.trackPlayer.isPlaying) {
                                this.activeCount++;
                            }
                        }
                    }

                    LyricEntry note = this.lyricEntries.get(i);
                    float[] mvpMatrix = this.mvpMatrix;
                    float[] orthoMatrix = this.orthoMatrix;
                    float runtimeSec = this.trackPlayer.positionMs / 1000f;
                    int noteVertexShader = this.noteVertexShader;
                    int noteFragmentShader = this.noteFragmentShader;
                    // Geometry for a note is built once: a rectangle body plus a half-circle fan
                    // at each end, forming a capsule, stored in three vertex buffers.
                    if (!note.isLinked) {
                        String msg = "link startAt:" + note.startSec + " endAt:" + note.endSec + " delay:" + note.delaySec;
                        log("NoteBuffer", msg);
                        note.program = GLES20.glCreateProgram();
                        note.vertexShader = noteVertexShader;
                        note.fragmentShader = noteFragmentShader;
                        GLES20.glAttachShader(note.program, noteVertexShader);
                        GLES20.glAttachShader(note.program, note.fragmentShader);
                        GLES20.glLinkProgram(note.program);

                        float midiNumber = note.midiNumber;
                        float startSec = note.startSec;
                        float endSec = note.endSec;
                        // Each cap holds 22 vertices of 3 floats, which is 66 floats: the fan
                        // centre followed by 21 arc points, taking 264 bytes.
                        float[] leftCap = new float[66];
                        ByteBuffer leftBytes = ByteBuffer.allocateDirect(264);
                        leftBytes.order(ByteOrder.nativeOrder());
                        FloatBuffer leftBuffer = leftBytes.asFloatBuffer();
                        float[] rightCap = new float[66];
                        ByteBuffer rightBytes = ByteBuffer.allocateDirect(264);
                        rightBytes.order(ByteOrder.nativeOrder());
                        FloatBuffer rightBuffer = rightBytes.asFloatBuffer();
                        // The body is 4 vertices of 3 floats, which is 12 floats or 48 bytes.
                        ByteBuffer bodyBytes = ByteBuffer.allocateDirect(48);
                        bodyBytes.order(ByteOrder.nativeOrder());
                        FloatBuffer bodyBuffer = bodyBytes.asFloatBuffer();
                        float notePixelsPerSecond = note.pixelsPerSecond;
                        float noteHeight = note.noteHeight;
                        float latencySec = note.latencySec;
                        float delaySec = note.delaySec;
                        // With midiNumber 5, noteHeight 20, start 2 s, end 3 s, no delay or
                        // latency and 100 px/s: radius 10, bottom 90, centre y 100 and leftX 220.
                        float radius = noteHeight / 2.0F;
                        float bottom = midiNumber * noteHeight - radius;
                        float leftX = (latencySec + startSec + delaySec) * notePixelsPerSecond + noteHeight;
                        leftCap[0] = leftX;
                        float centerY = leftCap[1] = bottom + radius;
                        leftCap[2] = 0.0F;
                        // Continuing the example, rightX = 100 - 20 + 220 = 300, so the caps
                        // centred at 220 and 300 extend the capsule from 210 to 310.
                        float rightX = (endSec - startSec) * notePixelsPerSecond - noteHeight + leftX;
                        rightCap[0] = rightX;
                        rightCap[1] = centerY;
                        rightCap[2] = 0.0F;

                        // half circles of 21 points around the centre vertex of each end
                        int j = 0;
                        while (j <= 20) {
                            // Angles step by 9 degrees from 90 to 270, tracing the left half
                            // circle; j = 10 gives 180 degrees, the point radius pixels left of
                            // the centre.
                            float degree = j / 20.0F * 180.0F + 90.0F;
                            j++;
                            // j is advanced first so slot 0 stays the centre and the arc fills
                            // slots 3 to 65.
                            int index = j * 3;
                            double r = radius;
                            double angleInRad = degree * 0.017453292519943295;
                            leftCap[index] = (float) (r * Math.cos(angleInRad)) + leftCap[0];
                            leftCap[index + 1] = (float) (Math.sin(angleInRad) * r) + leftCap[1];
                            leftCap[index + 2] = 0.0F;
                            double mirroredRad = (360.0F - degree) * 0.017453292519943295;
                            // The right cap mirrors the angle and takes the absolute cosine, so
                            // its arc points lie on or right of its centre.
                            rightCap[index] = Math.abs((float) (r * Math.cos(mirroredRad))) + rightCap[0];
                            rightCap[index + 1] = (float) (r * Math.sin(mirroredRad)) + rightCap[1];
                            rightCap[index + 2] = 0.0F;
                        }

                        float top = bottom + noteHeight;
                        float low = top - noteHeight;
                        // Vertex order top-left, bottom-left, top-right, bottom-right suits a
                        // triangle strip.
                        float[] vertices = {leftX, top, 0.0F, leftX, low, 0.0F, rightX, top, 0.0F, rightX, low, 0.0F};
                        leftBuffer.put(leftCap);
                        ((Buffer) leftBuffer).position(0);
                        rightBuffer.put(rightCap);
                        ((Buffer) rightBuffer).position(0);
                        bodyBuffer.put(vertices);
                        ((Buffer) bodyBuffer).position(0);

                        note.bufferCount = 3;
                        // Size in bytes is float count shifted left by 2; the data is uploaded
                        // once with GL_STATIC_DRAW.
                        GLES20.glGenBuffers(3, note.bufferIds, 0);
                        GLES20.glBindBuffer(34962, note.bufferIds[0]);
                        GLES20.glBufferData(34962, leftBuffer.capacity() << 2, leftBuffer, 35044);
                        GLES20.glBindBuffer(34962, note.bufferIds[1]);
                        GLES20.glBufferData(34962, rightBuffer.capacity() << 2, rightBuffer, 35044);
                        GLES20.glBindBuffer(34962, note.bufferIds[2]);
                        GLES20.glBufferData(34962, bodyBuffer.capacity() << 2, bodyBuffer, 35044);
                        note.isLinked = true;
                    }

                    GLES20.glUseProgram(note.program);
                    note.positionHandle = GLES20.glGetAttribLocation(note.program, "vPosition");
                    note.colorHandle = GLES20.glGetUniformLocation(note.program, "vColor");

                    // A note turns white once the position minus its delay passes its start and
                    // stays white afterwards; notes not yet reached are grey. Reaching it also
                    // marks it as sung.
                    if (runtimeSec - note.delaySec > note.startSec) {
                        note.color[0] = 1.0F;
                        note.color[1] = 1.0F;
                        note.color[2] = 1.0F;
                        note.color[3] = 1.0F;
                        note.isSung = true;
                    } else {
                        note.color[0] = 0.5019608F;
                        note.color[1] = 0.5019608F;
                        note.color[2] = 0.5019608F;
                        note.color[3] = 1.0F;
                    }

                    GLES20.glEnableVertexAttribArray(note.positionHandle);
                    GLES20.glUniform4fv(note.colorHandle, 1, note.color, 0);
                    note.mvpMatrixHandle = GLES20.glGetUniformLocation(note.program, "uMVPMatrix");
                    note.orthoMatrixHandle = GLES20.glGetUniformLocation(note.program, "uOrthoMatrix");
                    GLES20.glUniformMatrix4fv(note.mvpMatrixHandle, 1, false, mvpMatrix, 0);
                    GLES20.glUniformMatrix4fv(note.orthoMatrixHandle, 1, false, orthoMatrix, 0);
                    GLES20.glBindBuffer(34962, note.bufferIds[0]);
                    GLES20.glVertexAttribPointer(note.positionHandle, 3, 5126, false, 0, 0);
                    // Each cap is drawn as a 22-vertex triangle fan and the body as a 4-vertex
                    // triangle strip.
                    GLES20.glDrawArrays(6, 0, 22);
                    GLES20.glBindBuffer(34962, note.bufferIds[1]);
                    GLES20.glVertexAttribPointer(note.positionHandle, 3, 5126, false, 0, 0);
                    GLES20.glDrawArrays(6, 0, 22);
                    GLES20.glBindBuffer(34962, note.bufferIds[2]);
                    GLES20.glVertexAttribPointer(note.positionHandle, 3, 5126, false, 0, 0);
                    GLES20.glDrawArrays(5, 0, 4);
                    GLES20.glDisableVertexAttribArray(note.positionHandle);
                    GLES20.glDisableVertexAttribArray(note.colorHandle);
                    GLES20.glUseProgram(0);
                }

                // Ends the scan once the index has moved past the last visible entry.
                if(i > this.noteEndIndex) break;
            }

            // Only a change in hit state triggers the expensive note-name redraw further down.
            if(this.lastIsHit != this.isHit)
            {
                this.backgroundChanged = true;
                this.lastIsHit = this.isHit;
            }

            if(this.trackPlayer == null)
            {
                log("SingboardRenderer", "trackPlayer null");
            }

            if(this.mvpMatrix == null)
            {
                log("SingboardRenderer", "mMVPMatrix null");
            }

            if(this.orthoMatrix == null)
            {
                log("SingboardRenderer", "mOrthoMMatrix null");
            }

            if(this.lineBuffers == null)
            {
                log("SingboardRenderer", "this.lineBuffer null");
            }

            if(this.trackPlayer != null)
            {
                // Each point has its own try block, so a failure on one point is logged and the
                // remaining points are still processed.
                for(int i = this.lineStartIndex; i < this.lineBuffers.size(); ++i)
                {
                    try {
                        if (i > 0 && !this.lineBuffers.get(i - 1).isVisible(this.trackPlayer.positionMs / 1000f) && this.lineBuffers.get(i).isVisible(this.trackPlayer.positionMs / 1000f))
                            this.lineStartIndex = i;
                        if (this.lineBuffers.get(i).isVisible(this.trackPlayer.positionMs / 1000f)) {
                            this.lineEndIndex = i + 1;
                            LineBuffer lb = this.lineBuffers.get(i);
                            float[] mvpMatrix = this.mvpMatrix;
                            float[] orthoMatrix = this.orthoMatrix;
                            // A point is built in one frame and drawn starting from the next,
                            // because drawing happens only in the branch taken after linking.
                            if (!lb.isLinking) {
                                if (!lb.isLinked) {
                                    lb.isLinking = true;
                                    GLES20.glAttachShader(lb.program = GLES20.glCreateProgram(), lb.vertexShader);
                                    GLES20.glAttachShader(lb.program, lb.fragmentShader);
                                    GLES20.glLinkProgram(lb.program);
                                    float midiNumber = lb.midiNumber;
                                    float timeSec = lb.timeSec;
                                    float delaySec = lb.delaySec;
                                    float[] leftCap = new float[66];
                                    ByteBuffer leftBytes = ByteBuffer.allocateDirect(264);
                                    leftBytes.order(ByteOrder.nativeOrder());
                                    FloatBuffer leftBuffer = leftBytes.asFloatBuffer();
                                    float[] rightCap = new float[66];
                                    ByteBuffer rightBytes = ByteBuffer.allocateDirect(264);
                                    rightBytes.order(ByteOrder.nativeOrder());
                                    FloatBuffer rightBuffer = rightBytes.asFloatBuffer();
                                    ByteBuffer jointBytes = ByteBuffer.allocateDirect(48);
                                    jointBytes.order(ByteOrder.nativeOrder());
                                    FloatBuffer jointBuffer = jointBytes.asFloatBuffer();
                                    // With time 1.5 s, delay 0.5 s and 200 px/s the point sits at
                                    // x 400; with pitch 7 and 40 px per step it sits at y 280 with
                                    // radius 10.
                                    float pointX = (timeSec + delaySec) * lb.pixelsPerSecond;
                                    float linePixelsPerMidi = lb.pixelsPerMidi;
                                    float pointY = midiNumber * linePixelsPerMidi;
                                    float radius = linePixelsPerMidi / 4.0F;
                                    lb.x = pointX;
                                    lb.y = pointY;
                                    leftCap[0] = pointX;
                                    leftCap[1] = pointY;
                                    leftCap[2] = 0.0F;
                                    // Both caps share one centre, so the two half fans together
                                    // form a full dot of the chosen radius.
                                    rightCap[0] = pointX + 0.0F;
                                    rightCap[1] = pointY;
                                    rightCap[2] = 0.0F;
                                    int j = 0;
                                    while (j <= 20) {
                                        float degree = j / 20.0F * 180.0F + 90.0F;
                                        j++;
                                        int index = j * 3;
                                        double r = radius;
                                        double angleInRad = degree * 0.017453292519943295;
                                        leftCap[index] = (float) (r * Math.cos(angleInRad)) + leftCap[0];
                                        leftCap[index + 1] = (float) (Math.sin(angleInRad) * r) + leftCap[1];
                                        leftCap[index + 2] = 0.0F;
                                        double mirroredRad = (360.0F - degree) * 0.017453292519943295;
                                        rightCap[index] = Math.abs((float) (r * Math.cos(mirroredRad))) + rightCap[0];
                                        rightCap[index + 1] = (float) (r * Math.sin(mirroredRad)) + rightCap[1];
                                        rightCap[index + 2] = 0.0F;
                                    }
                                    leftBuffer.put(leftCap);
                                    ((Buffer) leftBuffer).position(0);
                                    rightBuffer.put(rightCap);
                                    ((Buffer) rightBuffer).position(0);
                                    // A joining band is built only when the previous point is
                                    // under 0.3 s away and less than six pitch steps apart
                                    // vertically; at 40 px per step that is under 240 pixels.
                                    LineBuffer previous = lb.previous;
                                    // join to the previous point when it is close in time and pitch
                                    if (previous != null
                                            && (Math.abs(lb.timeSec - previous.timeSec) < 0.3F
                                            && Math.abs(lb.y - lb.previous.y) < lb.pixelsPerMidi * 6)) {
                                        int[] ids = lb.bufferIds = new int[3];
                                        lb.bufferCount = 3;
                                        GLES20.glGenBuffers(3, ids, 0);
                                        float currentY = lb.y;
                                        LineBuffer before = lb.previous;
                                        // The band's corners are offset by the radius
                                        // perpendicular to the segment at both ends, giving a quad
                                        // as wide as the dots.
                                        double angle = Math.atan((currentY - before.y) / (lb.x - before.x));
                                        float[] joint = new float[12];
                                        double previousX = lb.previous.x;
                                        double r = radius;
                                        joint[0] = (float) (previousX - Math.sin(angle) * r);
                                        joint[1] = (float) (lb.previous.y + Math.cos(angle) * r);
                                        joint[2] = 0.0F;
                                        joint[3] = (float) (lb.previous.x + Math.sin(angle) * r);
                                        joint[4] = (float) (lb.previous.y - Math.cos(angle) * r);
                                        joint[5] = 0.0F;
                                        joint[6] = (float) (lb.x - Math.sin(angle) * r);
                                        joint[7] = (float) (lb.y + Math.cos(angle) * r);
                                        joint[8] = 0.0F;
                                        joint[9] = (float) (lb.x + Math.sin(angle) * r);
                                        joint[10] = (float) (lb.y - r * Math.cos(angle));
                                        joint[11] = 0.0F;
                                        jointBuffer.put(joint);
                                        ((Buffer) jointBuffer).position(0);
                                        GLES20.glBindBuffer(34962, lb.bufferIds[0]);
                                        GLES20.glBufferData(34962, leftBuffer.capacity() << 2, leftBuffer, 35044);
                                        GLES20.glBindBuffer(34962, lb.bufferIds[1]);
                                        GLES20.glBufferData(34962, rightBuffer.capacity() << 2, rightBuffer, 35044);
                                        GLES20.glBindBuffer(34962, lb.bufferIds[2]);
                                        GLES20.glBufferData(34962, jointBuffer.capacity() << 2, jointBuffer, 35044);
                                    } else {
                                        // A point with no nearby predecessor gets only its two cap
                                        // buffers and is drawn as an isolated dot.
                                        lb.bufferCount = 2;
                                        GLES20.glGenBuffers(2, lb.bufferIds, 0);
                                        GLES20.glBindBuffer(34962, lb.bufferIds[0]);
                                        GLES20.glBufferData(34962, leftBuffer.capacity() << 2, leftBuffer, 35044);
                                        GLES20.glBindBuffer(34962, lb.bufferIds[1]);
                                        GLES20.glBufferData(34962, rightBuffer.capacity() << 2, rightBuffer, 35044);
                                    }
                                    lb.isLinked = true;
                                    lb.isLinking = false;
                                } else {
                                    GLES20.glUseProgram(lb.program);
                                    lb.positionHandle = GLES20.glGetAttribLocation(lb.program, "vPosition");
                                    lb.colorHandle = GLES20.glGetUniformLocation(lb.program, "vColor");
                                    GLES20.glEnableVertexAttribArray(lb.positionHandle);
                                    GLES20.glUniform4fv(lb.colorHandle, 1, lb.color, 0);
                                    lb.mvpMatrixHandle = GLES20.glGetUniformLocation(lb.program, "uMVPMatrix");
                                    lb.orthoMatrixHandle = GLES20.glGetUniformLocation(lb.program, "uOrthoMatrix");
                                    GLES20.glUniformMatrix4fv(lb.mvpMatrixHandle, 1, false, mvpMatrix, 0);
                                    GLES20.glUniformMatrix4fv(lb.orthoMatrixHandle, 1, false, orthoMatrix, 0);
                                    GLES20.glBindBuffer(34962, lb.bufferIds[0]);
                                    GLES20.glVertexAttribPointer(lb.positionHandle, 3, 5126, false, 0, 0);
                                    GLES20.glDrawArrays(6, 0, 22);
                                    GLES20.glBindBuffer(34962, lb.bufferIds[1]);
                                    GLES20.glVertexAttribPointer(lb.positionHandle, 3, 5126, false, 0, 0);
                                    GLES20.glDrawArrays(6, 0, 22);
                                    // The band is drawn only when the buffer id array has three
                                    // slots.
                                    if (lb.bufferIds.length == 3) {
                                        GLES20.glBindBuffer(34962, lb.bufferIds[2]);
                                        GLES20.glVertexAttribPointer(lb.positionHandle, 3, 5126, false, 0, 0);
                                        GLES20.glDrawArrays(5, 0, 4);
                                    }

                                    GLES20.glDisableVertexAttribArray(lb.positionHandle);
                                    GLES20.glDisableVertexAttribArray(lb.colorHandle);
                                    GLES20.glUseProgram(0);
                                }
                            }
                        }
                    }
                    catch (Exception loopError) {
                        String errMessage = "lineBuffer loop error:" + loopError;
                        log("SingboardRenderer", errMessage);
                    }

                    // Stops the line scan once past the last visible point, as the note loop does.
                    if(i > this.lineEndIndex) {
                        break;
                    }
                }
            }

            boolean hit = this.isHit;
            String isHitMessage = "updateBackgroundHighlightText isHit:" + hit;
            log("SingboardRenderer", isHitMessage);

            // The note name of the marker's pitch is redrawn only when a pitch is present and the
            // hit state has just changed.
            int currentMidi = this.backgroundBuffers.currentMidi;
            if(currentMidi != 0 && this.backgroundChanged)
            {
                this.backgroundChanged = false;
                String currentMidiMsg = "updateBackgroundHighlightText radonMid:" + currentMidi + " isBackgroundChange:" + this.backgroundChanged;
                log("SingboardRenderer", currentMidiMsg);

                Bitmap bitmap = this.backgroundBitmap;
                // Drawing on a mutable copy keeps backgroundBitmap unmarked, so each redraw starts
                // from the clean base and only the current name is highlighted.
                bitmap = bitmap.copy(bitmap.getConfig(), true);
                // The paint is created once and reused; only its colour switches between the two
                // resources depending on the hit state.
                if(this.textPaint == null)
                {
                    this.textPaint = new Paint();
                    this.textPaint.setTextSize((float)this.pixelsPerMidi);
                    this.textPaint.setAntiAlias(true);
                    if(hit)
                    {
                        this.textPaint.setColor(ContextCompat.getColor(this.context, 2131100561));
                    }
                    else
                    {
                        this.textPaint.setColor(ContextCompat.getColor(this.context, 2131100562));
                    }

                    this.textPaint.setStyle(Paint.Style.FILL);
                }
                else if(hit)
                {
                    this.textPaint.setColor(ContextCompat.getColor(this.context, 2131100561));
                }
                else
                {
                    this.textPaint.setColor(ContextCompat.getColor(this.context, 2131100562));
                }

                String noteName = NoteUtil.noteNameFromIndex(currentMidi);
                Rect textBounds = new Rect();
                this.textPaint.getTextBounds(noteName, 0, noteName.length(), textBounds);
                float textHeight = textBounds.height();
                // Rows are measured up from the bitmap bottom; screenHeight 800, currentMidi 64,
                // startMidiNumber 60 and 40 px per step give y 640, matching the row where the
                // name was drawn originally.
                float textY = (float)this.screenHeight - (float)(Math.round(currentMidi) - this.trackPlayer.startMidiNumber) * this.pixelsPerMidi;
                float baselineY = textY + textHeight / 2.0F;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawText(NoteUtil.noteNameFromIndex(currentMidi), (float)this.textLeftX, baselineY, this.textPaint);
                // The upload is skipped until onSurfaceChanged has created the layer; the copy is
                // still recycled either way.
                if(this.backgroundLayer != null)
                {
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(3553, this.backgroundLayer.textureId);
                    // Replaces the whole texture starting at 0,0 with the edited copy.
                    GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
                }

                canvas.setBitmap(null);
                bitmap.recycle();
            }

            // The marker is linked on first use and drawn only while a pitch is present, with the
            // hit or idle colour and the fixed bgMvpMatrix, as two 22-vertex fans.
            BackgroundBuffers buffers = this.backgroundBuffers;
            float[] color = this.isHit ? this.hitColor : this.idleColor;
            if (!buffers.isLinking) {
                if (!buffers.isLinked) {
                    buffers.link();
                } else if (buffers.currentMidi != 0) {
                    GLES20.glUseProgram(buffers.program);
                    buffers.positionHandle = GLES20.glGetAttribLocation(buffers.program, "vPosition");
                    buffers.colorHandle = GLES20.glGetUniformLocation(buffers.program, "vColor");
                    GLES20.glEnableVertexAttribArray(buffers.positionHandle);
                    GLES20.glUniform4fv(buffers.colorHandle, 1, color, 0);
                    buffers.mvpMatrixHandle = GLES20.glGetUniformLocation(buffers.program, "uMVPMatrix");
                    buffers.orthoMatrixHandle = GLES20.glGetUniformLocation(buffers.program, "uOrthoMatrix");
                    GLES20.glUniformMatrix4fv(buffers.mvpMatrixHandle, 1, false, this.bgMvpMatrix, 0);
                    GLES20.glUniformMatrix4fv(buffers.orthoMatrixHandle, 1, false, this.orthoMatrix, 0);
                    GLES20.glBindBuffer(34962, buffers.bufferIds[0]);
                    GLES20.glVertexAttribPointer(buffers.positionHandle, 3, 5126, false, 0, 0);
                    GLES20.glDrawArrays(6, 0, 22);
                    GLES20.glBindBuffer(34962, buffers.bufferIds[1]);
                    GLES20.glVertexAttribPointer(buffers.positionHandle, 3, 5126, false, 0, 0);
                    GLES20.glDrawArrays(6, 0, 22);
                    GLES20.glDisableVertexAttribArray(buffers.positionHandle);
                    GLES20.glDisableVertexAttribArray(buffers.colorHandle);
                    GLES20.glUseProgram(0);
                }
            }
        }
        catch (Exception frameError)
        {
            String frameMessage = "onDrawFrame error:" + frameError;
            log("SingboardRenderer", frameMessage);
        }
    }

    /**
     * SingboardActivity is updated on the calling thread. PlaybackActivity updates are posted to the
     * UI thread.
     */
    private void notifyPosition(float seconds, boolean isFromSeekTo)
    {
        // Any other context type receives no position update.
        if(this.context instanceof SingboardActivity)
        {
            ((SingboardActivity)this.context).updatePlaybackPosition(seconds, isFromSeekTo);
        }
        else if(this.context instanceof PlaybackActivity)
        {
            final float iptSeconds = seconds;
            final PlaybackActivity hostActivity = (PlaybackActivity)this.context;
            final boolean iptIsFromSeekTo = isFromSeekTo;
            hostActivity.runOnUiThread (new ScrollSyncRunnable(hostActivity, iptIsFromSeekTo, iptSeconds));
        }
    }

    /**
     * Only sets the flag and restarts the clock; the audio and recorded players are started by the
     * next onDrawFrame, and position resumes from pausedPositionMs.
     */
    public final void play() {
        log("SingboardRenderer", "trackPlayer play");
        this.trackPlayer.isPlaying = true;
        this.trackPlayer.startPlayingTime = System.nanoTime();
        String message = "play setStartPlayingTime:" + this.trackPlayer.startPlayingTime;
        log("SingboardRenderer", message);
    }

    /**
     * Storing the position before pausing lets the next play() continue from it, since position is
     * rebuilt from pausedPositionMs.
     */
    public final void pause() {
        if(this.trackPlayer != null && this.trackPlayer.isPlaying) {
            this.trackPlayer.pausedPositionMs = this.trackPlayer.positionMs;
            this.trackPlayer.pause();
        }
    }

    /**
     * Rewinds the board: counters, windows and per-note flags are cleared, the TrackPlayer is
     * reset, then the view is scrolled to the TrackPlayer's position and the host is notified as a
     * seek.
     */
    public final void reset() {
        this.highlightCount = 0;
        this.activeCount = 0;
        this.lastIsHit = false;
        this.noteIndex = 0;
        this.noteEndIndex = 0;
        this.lineStartIndex = 0;
        this.lineEndIndex = 0;

        for(int index = 0; index < lyricEntries.size(); ++index)
        {
            this.lyricEntries.get(index).isSung = false;
            this.lyricEntries.get(index).isHit = false;
        }

        this.trackPlayer.reset();
        // Only singing mode discards line buffers; other modes keep the recorded history on
        // screen.
        if(this.mode == NoteBarUtils.PlayMode.SINGING.value)
        {
            try {
                for (int index = 0; index < this.lineBuffers.size(); ++index)
                {
                    if (this.lineBuffers.get(index) != null) {
                        lineBuffers.get(index).release();
                    }
                }

                this.lineBuffers.clear();
            } catch (Exception ignored) {
                ;
            }
        }

        viewMatrix[12] = -pixelsPerSecond * (trackPlayer.positionMs / 1000f);

        notifyPosition(trackPlayer.positionMs / 1000f, true);
    }

    /**
     * Returns a compiled shader id, or 0 when creation or compilation fails; on a compile failure
     * the info log is logged and the shader deleted.
     */
    private static int loadShader(int type, String shaderCode){

        int shader = GLES20.glCreateShader(type);
        if(shader != 0) {
            log("LoadShaderFailed", "cannot create shader");

            GLES20.glShaderSource(shader, shaderCode);
            GLES20.glCompileShader(shader);

            int[] compileStatus = new int[1];
            // Reads GL_COMPILE_STATUS, where 0 means compilation failed.
            GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
            if(compileStatus[0] == 0) {
                String message = "compile:" + GLES20.glGetShaderInfoLog(shader);
                log("LoadShaderFailed", message);
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }

        return shader;
    }

    /**
     * Releases the TrackPlayer and sets it to null, then frees the background texture, note
     * resources and line buffers in separate try blocks so one failure does not stop the remaining
     * cleanup.
     */
    public final void clear()
    {
        log("SingboardRednerer", "clear()");
        if(this.trackPlayer != null)
        {
            this.trackPlayer.release();
            this.trackPlayer = null;
        }

        try {
            if (this.backgroundLayer != null)
                GLES20.glDeleteTextures(1, new int[]{this.backgroundLayer.textureId}, 0);
        } catch (Exception ignored) {
            ;
        }

        try {
            for (int index = 0; index < this.lyricEntries.size(); ++index)
            {
                if (this.lyricEntries.get(index) != null)
                    lyricEntries.get(index).release();
            }
            // Clearing this list also empties the TrackPlayer's list, since both hold the same
            // object.
            this.lyricEntries.clear();
        } catch (Exception ignored) {
            ;
        }

        try {
            for(int i = 0; i < this.lineBuffers.size(); ++i)
            {
                if(this.lineBuffers.get(i) != null)
                {
                    this.lineBuffers.get(i).release();
                }
            }
            this.lineBuffers.clear();
        } catch (Exception ignored) {
            ;
        }
    }

    /**
     * Counts entries flagged isSung, which onDrawFrame sets when the playhead reaches a visible
     * note.
     */
    public final int getSungNoteCount() {
        int num = 0;
        for(int i = 0; i < lyricEntries.size(); i++)
            if(lyricEntries.get(i).isSung)
                num++;

        return num;
    }

    /**
     * Forwards the TrackPlayer's cleared notification to the registered callback.
     */
    @Override
    public final void onCleared() {
        this.callback.onClear();
    }

    /**
     * On success, composes the background bitmap that onSurfaceCreated later uploads, then reports
     * the status; any other status is passed through unchanged.
     */
    @Override
    public final void onInitCompleted(int i) {
        log("SingboardRenderer", "onInitCompleted() status:"+i);
        if(i == NoteBarUtils.TrackStatus.SUCCESS.value) {
            Bitmap jkBitmap = null;
            String msg;
            try {
                Context c = this.context;
                int vocalLow = this.vocalLow;
                int vocalHigh = this.vocalHigh;
                // A keyLow of exactly 100000 is treated as 0, so the highlighted range then starts
                // from the bottom.
                int rte = (int)((this.trackPlayer.keyLow == 100000.0f) ? 0.0f : this.trackPlayer.keyLow);
                int rte2 = (int)this.trackPlayer.keyHigh;
                int scW = this.screenWidth;
                int scH = this.screenHeight;
                float sceD = this.screenDensity;
                int miS = this.trackPlayer.startMidiNumber;
                int miD = this.trackPlayer.pixelsPerMidi;
                int psS = this.trackPlayer.pixelsPerSecond;
                int lnXxx = this.textLeftX;

                msg = "vocalLow:" + vocalLow + ":vocalHigh:" + vocalHigh + ":keyLow:" + rte + ":keyHigh:" + rte2;
                log("createBitmapBackground", msg);

                msg = "screenWidth:" + scW + ":screenHeight:" + scH + ":screenDensity:" + sceD + ":keyHstartMidiNumberigh:" + miS;
                log("createBitmapBackground", msg);

                msg = "pixelsPerMidiNumber:" + miD + ":screnoteTextLeftIndentDIPenHeight:" + lnXxx;
                log("createBitmapBackground", msg);

                // Decoding with inScaled false keeps the drawable at its stored pixel size instead
                // of scaling it for screen density.
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inScaled = false;
                jkBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.background, opt);

                float imR = (float)jkBitmap.getWidth() / jkBitmap.getHeight();
                float drawWidth = scW;
                float drawHeight = scH;
                float screenR = drawWidth / drawHeight;
                float offX;
                float offY;
                // The image is scaled so it fills both dimensions. A 1000x500 image on a 1080x1920
                // screen takes this branch: scaled width 3840, offX 2760.
                if (imR > screenR) {
                    log("createBitmapBackground", "image R greater");
                    float scaledWidth = drawHeight / jkBitmap.getHeight() * jkBitmap.getWidth();
                    offX = Math.round(scaledWidth - drawWidth);
                    drawWidth = scaledWidth;
                    offY = 1.0F;
                } else if (screenR > imR){
                    log("createBitmapBackground", "screen R greater");
                    float scaledHeight = drawWidth / jkBitmap.getWidth() * jkBitmap.getHeight();
                    offY = Math.round(scaledHeight - drawHeight);
                    drawHeight = scaledHeight;
                    offX = 1.0F;
                } else {
                    log("createBitmapBackground", "image R equals");
                    offY = 1.0F;
                    offX = 1.0F;
                }

                Bitmap outBitmap = Bitmap.createBitmap(scW, scH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(outBitmap);
                // The destination rectangle runs from minus the offsets to the scaled size; with
                // the example above its left edge is -2760 and its right edge 3840.
                canvas.drawBitmap(jkBitmap, new Rect(0, 0, jkBitmap.getWidth(), jkBitmap.getHeight()), new Rect(Math.round(-offX), Math.round(-offY), Math.round(drawWidth), Math.round(drawHeight)), null);

                int canvasDrawHeight = scH;

                // Each row is one MIDI step apart, the same spacing the marker text position uses.
                int eachLine = miD;

                // one note name and guide line per midi number, from the bottom up
                while(canvasDrawHeight > 0) {
                    // The bottom edge row is skipped but the pitch still advances; with height 800
                    // and 40 px steps, rows 760 to 40 get 19 labels for pitches start+1 to
                    // start+19.
                    if (canvasDrawHeight != scH) {
                        String msgN = NoteUtil.noteNameFromIndex(miS);

                        Paint txtPaint = new Paint();
                        txtPaint.setTextSize((float)miD);
                        txtPaint.setAntiAlias(true);
                        // Pitches inside the key range are labelled with alpha 128, others with
                        // alpha 70.
                        if (miS >= rte && miS <= rte2)
                            txtPaint.setARGB(128, 200, 200, 200);
                        else
                            txtPaint.setARGB(70, 200, 200, 200);
                        txtPaint.setStyle(Paint.Style.FILL);

                        Rect rect = new Rect();
                        txtPaint.getTextBounds(msgN, 0, msgN.length(), rect);
                        float h = rect.height();
                        // The baseline sits half the text height below the row line, which centres
                        // the label vertically on it.
                        canvas.drawText(msgN, lnXxx, Math.round(h / 2F) + canvasDrawHeight, txtPaint);

                        Paint paint = new Paint();
                        // A pitch with an empty name gets a fully transparent guide line.
                        if ((msgN.equals("")))
                            paint.setARGB(0, 128, 128, 128);
                        else if (miS >= rte && miS <= rte2)
                            paint.setARGB(128, 128, 128, 128);
                        else
                            paint.setARGB(70, 128, 128, 128);
                        paint.setStrokeWidth(1);

                        // Guide lines end at the pixel width of the visible time span and fade
                        // from white to a faint white between half and full length.
                        float lineEndX = NoteBarUtils.visibleSeconds * psS;
                        final Shader shader = new LinearGradient(lineEndX * 0.5f, 0, lineEndX, 1, Color.WHITE, 0x30ffffff, Shader.TileMode.CLAMP);
                        paint.setShader(shader);
                        // Lines start 40 density-independent units from the left, converted with
                        // the screen density.
                        canvas.drawLine(Math.round(40 * sceD), canvasDrawHeight, lineEndX, canvasDrawHeight, paint);
                    }
                    canvasDrawHeight -= eachLine;
                    miS++;
                }
                this.backgroundBitmap = outBitmap;

            }
            catch(OutOfMemoryError oome) {
                // Running out of memory is reported as its own status and returns early, so the
                // success status is not also sent and backgroundBitmap keeps its previous value.
                this.callback.onResult(NoteBarUtils.TrackStatus.OUT_OF_MEMOTY.value);
                return;
            }

            this.callback.onResult(i);
        }
        else
        {
            this.callback.onResult(i);
        }
    }

    // Resolves the logging method reflectively once and caches it
    private static void log(String tag, String message) {
        // The method found on a class from ReflectionCache.loadClass is cached under a fixed key
        // after the first lookup, then called statically with tag and message; the cause of a
        // failure is rethrown unchanged.
        try {
            Object[] args = {tag, message};
            Object method = ReflectionCache.methods.get(1099811729);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methods.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
