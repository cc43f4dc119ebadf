/*
 * Fills a shared cache of frame bitmaps ahead of the handler's current key, as a HIGH-priority
 * task that sorts by priority. It reads the handler's currentKey, range, frameDelayMs and
 * validKeys to pick the wanted keys. For each wanted key with no entry, it reuses an unwanted
 * cached entry or allocates a new bitmap, builds the frame from the nearest earlier usable bitmap
 * when one exists, and stores it under the wanted key. Entries are pinned while they are written,
 * so the handler's lookups skip them. When done it publishes medianIndex and clears running, which
 * lets the handler submit the next task.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PinchGestureHandler$jitterDelayMs implements Direction {
    private final Direction.setIconSize priority;
    private PinchGestureHandler handler;
    private int startIndex;
    private int endIndex;

    /**
     * width and height are kept in startIndex and endIndex and become the size of any bitmap
     * allocated in run.
     */
    PinchGestureHandler$jitterDelayMs(PinchGestureHandler handler, int width, int height) {
        this.handler = handler;
        this.startIndex = width;
        this.endIndex = height;
        this.priority = Direction.setIconSize.HIGH;
    }

    @Override
    public final int compareTo(Object other) {
        Direction direction = (Direction) other;
        ConstraintLayoutLayoutParams.performOnCurrentTab(direction, "");
        // Compares the other task's priority to this one's, reversing the natural order, so in a
        // priority-ordered queue the priority with the larger ordinal comes first.
        return direction.isValidPerfMetric().compareTo(this.isValidPerfMetric());
    }

    @Override
    public final setIconSize isValidPerfMetric() {
        return this.priority;
    }

    @Override
    public final void run() {
        int from;
        restart:
        while (true) {
            // A negative currentKey, such as the -1 set when the handler is reset, is treated as
            // key 0.
            int key = this.handler.currentKey;
            if (key < 0) {
                key = 0;
            }
            int width = this.startIndex;
            int height = this.endIndex;
            AndroidCertificateChainCleanerCompanion range = this.handler.range;
            int frameDelay = this.handler.frameDelayMs;
            Iterable offsets;
            // Only Integer.MIN_VALUE reaches this branch; it keeps frameDelay - 1 from
            // underflowing and uses the shared range from IntVersionRange's companion instead.
            if (frameDelay <= Integer.MIN_VALUE) {
                IntVersionRange.createTranslationAppearAnimator rangeCompanion = IntVersionRange.performOnCurrentTab;
                offsets = IntVersionRange.performOnCurrentTab();
            } else {
                offsets = new IntVersionRange(0, frameDelay - 1);
            }
            ConstraintLayoutLayoutParams.performOnCurrentTab(offsets, "");
            Collection indices = new ArrayList(10);
            Iterator offsetIterator = offsets.iterator();
            while (offsetIterator.hasNext()) {
                // Each offset is added to key and passed through
                // range.createTranslationAppearAnimator, so the window holds frameDelayMs keys
                // starting at the current key.
                indices.add(range.createTranslationAppearAnimator(((getPopupTheme) offsetIterator).setIconSize() + key));
            }
            ArrayList wantedKeys = new ArrayList();
            for (Object element : indices) {
                int intValue = ((Number) element).intValue();
                // Keys absent from the handler's validKeys are dropped, so only keys the keyMap
                // can produce are filled; wantedKeys keeps the window's order.
                if (this.handler.validKeys.contains(intValue)) {
                    wantedKeys.add(element);
                }
            }
            Set desiredKeys = getUpdateTransforms.isValidPerfMetric((Iterable) wantedKeys);
            Set cachedKeys = this.handler.entries.keySet();
            ConstraintLayoutLayoutParams.jitterDelayMs(cachedKeys, "");
            // Cached keys outside the wanted set form a pool of entries whose bitmaps can be
            // overwritten instead of allocating new ones.
            Collection reusableKeys = new ArrayList(cachedKeys);
            reusableKeys.removeAll(desiredKeys);
            ArrayDeque keysPool = new ArrayDeque(reusableKeys);
            Iterator wantedIterator = wantedKeys.iterator();
            while (wantedIterator.hasNext()) {
                int index = ((Number) wantedIterator.next()).intValue();
                if (this.handler.entries.get(index) == null) {
                    // Re-reading currentKey here, rather than using key, lets a change made
                    // through the handler's lookups abort this pass; entries stored before the
                    // restart stay cached.
                    int currentKey = this.handler.currentKey;
                    // The shown key left the wanted window; start over from it.
                    if (currentKey != -1 && !desiredKeys.contains(currentKey)) {
                        continue restart;
                    }
                    // An empty pool yields -1, and the lookup below then allocates a new bitmap
                    // unless an entry is stored under -1.
                    Number poolKey = (Integer) keysPool.pollFirst();
                    if (poolKey == null) poolKey = -1;
                    ConstraintLayoutLayoutParams.jitterDelayMs(poolKey, "");
                    int reuseKey = poolKey.intValue();
                    PinchGestureHandler.setIconSize reused = this.handler.entries.get(reuseKey);
                    if (reused == null) {
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        NativeAlertManagerSpec<Bitmap> spec =
                                this.handler.bitmapFactory.createBitmap(width, height, config);
                        ConstraintLayoutLayoutParams.jitterDelayMs(spec, "");
                        reused = new PinchGestureHandler.setIconSize(spec);
                    }
                    PinchGestureHandler.setIconSize entry = reused;
                    ConstraintLayoutLayoutParams.jitterDelayMs(entry, "");
                    // The handler's lookups and its nearest-entry search both skip pinned entries,
                    // so the half-written bitmap is not returned.
                    entry.pinned = true;
                    // nearest is the first usable entry found by scanning back from index through
                    // the handler's range.
                    setCausedBy nearest = this.handler.jitterDelayMs(index);
                    NativeAlertManagerSpec<Bitmap> nearestSpec = nearest != null ? nearest.setIconSize : null;
                    // Frames are built from scratch when no usable entry exists or when the found
                    // key is at or above index; for example, index 4 with nearest at 7 offers
                    // frames starting from 0.
                    if (nearest == null || nearestSpec == null || nearest.isValidPerfMetric >= index) {
                        NativeAlertManagerSpec<Bitmap> targetSpec = entry.bitmap;
                        if (targetSpec.setMaxEms()) {
                            Bitmap bitmap = targetSpec.performOnCurrentTab();
                            new Canvas(bitmap).drawColor(0, PorterDuff.Mode.CLEAR);
                        }
                        Iterator frames = new IntVersionRange(0, index).iterator();
                        while (frames.hasNext()) {
                            int frame = ((getPopupTheme) frames).setIconSize();
                            Object frameBitmap = targetSpec.performOnCurrentTab();
                            ConstraintLayoutLayoutParams.jitterDelayMs(frameBitmap, "");
                            // The same target bitmap is offered to the listener once per frame
                            // number, in increasing order.
                            this.handler.listener.offerBitmap(frame, (Bitmap) frameBitmap);
                        }
                    } else {
                        NativeAlertManagerSpec<Bitmap> targetSpec = entry.bitmap;
                        Object nearestObject = nearestSpec.performOnCurrentTab();
                        ConstraintLayoutLayoutParams.jitterDelayMs(nearestObject, "");
                        Bitmap nearestBitmap = (Bitmap) nearestObject;
                        if (targetSpec.setMaxEms()
                                && !ConstraintLayoutLayoutParams.setIconSize(targetSpec.performOnCurrentTab(), nearestBitmap)) {
                            Bitmap bitmap = targetSpec.performOnCurrentTab();
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            canvas.drawBitmap(nearestBitmap, 0.0F, 0.0F, null);
                        }
                        // Only frames after the nearest key are offered, on top of the copied
                        // pixels; for example, nearest at 3 and index 6 start from frame 4.
                        Iterator frames = new IntVersionRange(nearest.isValidPerfMetric + 1, index).iterator();
                        while (frames.hasNext()) {
                            int frame = ((getPopupTheme) frames).setIconSize();
                            Object frameBitmap = targetSpec.performOnCurrentTab();
                            ConstraintLayoutLayoutParams.jitterDelayMs(frameBitmap, "");
                            this.handler.listener.offerBitmap(frame, (Bitmap) frameBitmap);
                        }
                    }
                    // The reused entry is removed from its old key before it is stored under
                    // index, so the bitmap is not left under both keys; it is unpinned before it
                    // becomes visible again.
                    this.handler.entries.remove(Integer.valueOf(reuseKey));
                    entry.pinned = false;
                    this.handler.entries.put(index, entry);
                }
            }
            if (!wantedKeys.isEmpty()) {
                int count = wantedKeys.size();
                // The new medianIndex is the middle wanted key: with 5 keys, (int) 2.5 = 2 picks
                // the third, and clamping keeps a single key at position 0.
                int middle = IntClamp.performOnCurrentTab((int) (count * 0.5f), 0, count - 1);
                from = ((Number) wantedKeys.get(middle)).intValue();
            } else {
                // With no wanted keys, medianIndex falls back to half of frameDelayMs, the value
                // the constructor also starts with.
                from = (int) (this.handler.frameDelayMs * 0.5f);
            }
            this.handler.medianIndex = from;
            // running is cleared last, so the handler can submit the next task only after
            // medianIndex is published.
            this.handler.running = false;
            break;
        }
    }
}
