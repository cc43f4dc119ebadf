/*
 * Base for buffer-processing stages whose subclasses supply resolveState and three lifecycle
 * hooks. configure stores the requested format and the resolved format, and the resolved one
 * decides isActive. allocate hands out a reusable output buffer, which getOutput then drains once.
 * queueEndOfStream sets a flag; once the output has also been taken, isEnded becomes true. flush
 * drops pending output and copies the current formats into the public previous fields, while reset
 * also releases the buffer and returns every format to NOT_SET.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseBufferProcessor implements BufferProcessor {
    private ByteBuffer buffer;
    private boolean flushing;
    private ByteBuffer readBuffer;
    private Format requestedState = Format.NOT_SET;
    private Format state = Format.NOT_SET;
    public Format previousRequested = Format.NOT_SET;
    public Format previousState = Format.NOT_SET;

    public BaseBufferProcessor() {
        ByteBuffer byteBuffer = BufferProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.readBuffer = byteBuffer;
    }

    @Override
    public final Format configure(Format inputSampleRate) throws UnhandledFormatException {
        this.requestedState = inputSampleRate;
        Format state2 = resolveState(inputSampleRate);
        this.state = state2;
        if (isActive()) {
            return state2;
        }
        return Format.NOT_SET;
    }

    /**
     * The default makes an unextended processor never active.
     */
    protected Format resolveState(Format inputSampleRate) throws UnhandledFormatException {
        return Format.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.state != Format.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.flushing = true;
        onInputStarted();
    }

    protected void onInputStarted() {
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.readBuffer;
        // Swapping in EMPTY_BUFFER means each output buffer is returned only once, and it lets
        // isEnded detect that the output was taken.
        this.readBuffer = BufferProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        return this.flushing && this.readBuffer == BufferProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.readBuffer = BufferProcessor.EMPTY_BUFFER;
        this.flushing = false;
        // The previous fields are only a snapshot taken at flush time, so they keep their old
        // values after configure until the next flush.
        this.previousRequested = this.requestedState;
        this.previousState = this.state;
        onStopped();
    }

    protected void onStopped() {
    }

    @Override
    public final void reset() {
        // flush runs first so onStopped fires before the state is cleared; the previous fields it
        // just set are then overwritten with NOT_SET.
        flush();
        this.buffer = BufferProcessor.EMPTY_BUFFER;
        Format inputSampleRate = Format.NOT_SET;
        this.requestedState = inputSampleRate;
        this.state = inputSampleRate;
        this.previousRequested = inputSampleRate;
        this.previousState = inputSampleRate;
        onBufferReleased();
    }

    protected void onBufferReleased() {
    }

    // Reuses the current buffer when it is large enough, otherwise allocates a direct one in native order.
    public final ByteBuffer allocate(int size) {
        // With capacity 1024, a request for 4096 allocates a new buffer, while a request for 512
        // clears and reuses the 1024 one.
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        // The returned buffer also becomes the pending output, so whatever the caller writes into
        // it is what getOutput later yields.
        this.readBuffer = byteBuffer;
        return byteBuffer;
    }

    public final boolean hasRemaining() {
        return this.readBuffer.hasRemaining();
    }
}
