/*
 * A prioritized task that renders frames 0 through frameCount-1, one at a time, into a single
 * canvas bitmap via the FrameRenderer, and stores a copy of each frame keyed by its frame number
 * in insertion order. On success the canvas is closed and the copies go to onFramesLoaded. On the
 * first failure everything allocated so far is closed and onFailure is called instead. Tasks are
 * ordered by priority, greatest first.
 */
package app;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RenderFramesTask implements PriorityRunnable {

    private final int frameIndex;
    private final int frameWidth;
    private final int frameCount;
    private final PriorityRunnable.Priority priority;
    private final FrameLoadCallback callback;
    private final BitmapAllocator decoder;
    private final FrameRenderer listener;

    private final Bitmap.Config config;

    public RenderFramesTask(int frameIndex, int frameWidth, int frameCount,
	    PriorityRunnable.Priority priority,
	    FrameLoadCallback callback,
	    BitmapAllocator decoder,
	    FrameRenderer listener) {
	super();
	NullChecks.checkParameter(priority, "");
	NullChecks.checkParameter(callback, "");
	NullChecks.checkParameter(decoder, "");
	NullChecks.checkParameter(listener, "");
	this.frameIndex = frameIndex;
	this.frameWidth = frameWidth;
	this.frameCount = frameCount;
	this.priority = priority;
	this.callback = callback;
	this.decoder = decoder;
	this.listener = listener;
	this.config = Bitmap.Config.ARGB_8888;
    }

    @Override
    public final int compareTo(Object obj) {
	PriorityRunnable direction = (PriorityRunnable) obj;
	NullChecks.checkParameter(direction, "");
	// Compares the other task's priority against this one, which reverses Priority's own ordering
	// so the greater priority sorts first.
	return direction.getPriority().compareTo(getPriority());
    }

    @Override
    public final PriorityRunnable.Priority getPriority() {
	return priority;
    }

    // Renders every frame into one shared bitmap and keeps a copy of each frame.
    @Override
    public final void run() {
	boolean rendered;
	Map linkedHashMap = new LinkedHashMap();
	ManagedReference<Bitmap> canvasRef = decoder.createBitmap(frameIndex, this.frameWidth, config);
	NullChecks.checkExpression(canvasRef, "");
	Iterable frameNumbers;
	int i = this.frameCount;
	// Only Integer.MIN_VALUE reaches this branch, where i - 1 would overflow.
	if (i <= Integer.MIN_VALUE) {
	    IntVersionRange.Companion companion = IntVersionRange.Companion;
	    frameNumbers = IntVersionRange.empty();
	} else {
	    frameNumbers = new IntVersionRange(0, i - 1);
	}
	Iterator it = frameNumbers.iterator();
	while (it.hasNext()) {
	    Bitmap next;
	    IntValueIterator intIterator = (IntValueIterator) it;
	    int frameNumber = intIterator.nextInt();
	    if (ManagedReference.isValid(canvasRef)) {
		next = canvasRef.get();
		rendered = listener.offerBitmap(frameNumber, next);
	    } else {
		rendered = false;
		next = null;
	    }
	    // Example: with three frames where frame 1 fails, the copy of frame 0 is closed, onFailure
	    // runs, and onFramesLoaded is never called.
	    if (next != null && rendered) {
		ManagedReference<Bitmap> frameRef = decoder.copyBitmap(next, next.getWidth(), next.getHeight(), null);
		NullChecks.checkExpression(frameRef, "");
		linkedHashMap.put(frameNumber, frameRef);
	    } else {
		ManagedReference.closeSafely(canvasRef);
		Iterator values = linkedHashMap.values().iterator();
		while (values.hasNext()) {
		    ManagedReference.closeSafely((ManagedReference) values.next());
		}
		callback.onFailure();
		return;
	    }
	}
	ManagedReference.closeSafely(canvasRef);
	// The copies are handed over unclosed; only the shared canvas is released here.
	callback.onFramesLoaded(linkedHashMap);
    }
}
