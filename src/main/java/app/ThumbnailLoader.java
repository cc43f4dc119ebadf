/*
 * Loads thumbnail bitmaps for a sheet of columns and serves them by index, throttling fetches and
 * preloading selected key indices one at a time. requestThumbnails starts a fetch guarded by
 * inFlight and nextAllowedTime; if slot 0 is missing, a whole-sheet fetch runs first and then
 * chains the per-column fetch built by createJob. That column fetch splits each result: indices
 * passing isLevelAllowed become keys, and the rest are stored in slots. getThumbnail serves valid
 * slots and then preloads the next key into cachedEntry; otherwise it falls back to cachedEntry or
 * an earlier slot. The anonymous callbacks and helper classes reach this private state through the
 * static accessors.
 */
package app;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThumbnailLoader implements ThumbnailProvider {
    private static final int RETRY_DELAY_MS;
    private static final long TIMEOUT_MS;
    /**
     * Set while a key preload is pending, so at most one runs at a time; CacheResult clears it.
     */
    private final AtomicBoolean busy;
    /**
     * Single preloaded key bitmap; replaced only through setCachedEntry, which closes the old one.
     */
    private TrackedQueryManager cachedEntry;
    private final ThumbnailFetcher fetcher;
    /**
     * True from the start of a fetch until createJob's onLoaded or an onFailed clears it,
     * including across the chained whole-sheet and column fetches.
     */
    private final AtomicBoolean inFlight;
    /**
     * Kept ascending so getThumbnail can scan for the first key above an index and wrap to the
     * smallest.
     */
    private final SortedSet<Integer> keys;
    private final int maxHeight;
    private final int maxWidth;
    private final boolean fitToView;
    private final BitmapSlots slots;
    /**
     * Uptime before which requestThumbnails starts no fetch; it starts at construction time, so
     * the first request is allowed at once.
     */
    private long nextAllowedTime;
    private final int columns;
    private final int windowSize;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public ThumbnailLoader(ThumbnailSheet target, int interval, ThumbnailFetcher fetcher, BitmapSlots slots, boolean fitToView) {
        this.fetcher = fetcher;
        this.slots = slots;
        this.fitToView = fitToView;
        this.inFlight = new AtomicBoolean(false);
        this.busy = new AtomicBoolean(false);
        Integer[] emptyKeys = new Integer[0];
        this.keys = (TreeSet) ArrayCollections.toCollection(emptyKeys, new TreeSet());
        this.nextAllowedTime = SystemClock.uptimeMillis();
        this.columns = target.getColumns();
        this.maxWidth = target.getWidth();
        this.maxHeight = target.getHeight();
        // Interval divided by the duration of one column, rounded up; e.g. interval 30000,
        // duration 60000 and 10 columns give 30000 / 6000 = 5.
        int ceil = (int) (float) Math.ceil((float) interval / (target.getDuration() / this.columns));
        // Short intervals can round to 0 or 1; the floor of 2 keeps the modulo in isLevelAllowed
        // off zero.
        this.windowSize = ceil < 2 ? 2 : ceil;
    }

    /**
     * Static accessors let the anonymous LRUCachePolicy callbacks and the helper function classes
     * read and update private state.
     */
    public static final AtomicBoolean getInFlight(ThumbnailLoader loader) {
        return loader.inFlight;
    }

    public static final void setNextAllowedTime(ThumbnailLoader loader, long nextAllowedTime) {
        loader.nextAllowedTime = nextAllowedTime;
    }

    public static final boolean isLevelAllowed(ThumbnailLoader loader, int index) {
        return loader.isLevelAllowed(index);
    }

    public static final int getRetryDelayMs() {
        return RETRY_DELAY_MS;
    }

    public static final SortedSet getKeys(ThumbnailLoader loader) {
        return loader.keys;
    }

    public static final DocumentChange createJob(ThumbnailLoader loader, ThumbnailSize size, Function0 onComplete) {
        return loader.createJob(size, onComplete);
    }

    public static final AtomicBoolean getBusy(ThumbnailLoader loader) {
        return loader.busy;
    }

    public static final long getTimeoutMs() {
        return TIMEOUT_MS;
    }

    public static final BitmapSlots getSlots(ThumbnailLoader loader) {
        return loader.slots;
    }

    public static final void setCachedEntry(ThumbnailLoader loader, TrackedQueryManager cachedEntry) {
        TrackedQueryManager previous = loader.cachedEntry;
        // The same instance is not closed, so reinstalling the current entry does not close it.
        if (previous != null && previous != cachedEntry) {
            previous.close();
        }
        loader.cachedEntry = cachedEntry;
    }

    @Override
    public final void requestThumbnails(int w, int h, final Function0<Unit> onComplete) {
        // Any non-positive size makes the call do nothing, and onComplete is then never invoked.
        if (w > 0 && h > 0 && this.maxWidth > 0 && this.maxHeight > 0) {
            if (!this.slots.isComplete() && !this.inFlight.get() && SystemClock.uptimeMillis() >= this.nextAllowedTime) {
                // Set before the job is built, so a second call returns early instead of starting
                // a parallel fetch.
                this.inFlight.set(true);
                final ThumbnailSize size = computeSize(w, h);
                NativeAlertManagerSpec<Bitmap> first = this.slots.get(0);
                // If slot 0 is missing or invalid, a whole-sheet fetch fills slots first and then
                // chains the column fetch; otherwise the column fetch runs directly.
                DocumentChange job = (first == null || !first.isValid()) ? this.fetcher.fetch(size.width, size.height, new LRUCachePolicy() {
                    @Override
                    public final void onLoaded(Map<Integer, ? extends NativeAlertManagerSpec<Bitmap>> bitmaps) {
                        // When putAll reports false, further requests are held off for
                        // RETRY_DELAY_MS; inFlight stays set until the chained job finishes.
                        if (!ThumbnailLoader.getSlots(ThumbnailLoader.this).putAll(bitmaps)) {
                            ThumbnailLoader.setNextAllowedTime(ThumbnailLoader.this, SystemClock.uptimeMillis() + ThumbnailLoader.getRetryDelayMs());
                        }
                        TaskRunner taskRunner = TaskRunner.INSTANCE;
                        TaskRunner.submit(ThumbnailLoader.createJob(ThumbnailLoader.this, size, onComplete));
                    }

                    @Override
                    public final void onFailed() {
                        ThumbnailLoader.getSlots(ThumbnailLoader.this).clear();
                        ThumbnailLoader.getInFlight(ThumbnailLoader.this).set(false);
                    }
                }) : createJob(size, onComplete);
                TaskRunner runner = TaskRunner.INSTANCE;
                TaskRunner.submit(job);
                return;
            }
            // Reached when a fetch is running or throttled, or slots are complete; only
            // completeness runs the callback now, otherwise it is dropped for this call.
            if (this.slots.isComplete() && onComplete != null) {
                onComplete.invoke();
            }
        }
    }

    @Override
    public final NativeAlertManagerSpec<Bitmap> getThumbnail(int index, int width, int height) {
        NativeAlertManagerSpec<Bitmap> bitmap = this.slots.get(index);
        boolean valid = false;
        if (bitmap != null && bitmap.isValid()) {
            valid = true;
        }
        if (valid) {
            // Preloads the next key frame after this index, one at a time.
            if (!this.busy.getAndSet(true)) {
                Integer nextKey = null;
                // Picks the smallest key strictly above index, wrapping to the first key; with
                // keys {1, 3, 5}, index 3 picks 5 and index 5 picks 1.
                if (!this.keys.isEmpty()) {
                    Iterator<Integer> iterator = this.keys.iterator();
                    while (iterator.hasNext()) {
                        Integer key = iterator.next();
                        if (key.intValue() > index) {
                            nextKey = key;
                            break;
                        }
                    }
                    if (nextKey == null) {
                        nextKey = this.keys.first();
                    }
                }
                if (nextKey != null) {
                    TrackedQueryManager entry = this.cachedEntry;
                    // No job is needed when cachedEntry already holds a valid bitmap for that key.
                    if (entry == null || entry.index != nextKey.intValue() || !entry.bitmap.isValid()) {
                        ThumbnailFetcher fetcher = this.fetcher;
                        ThumbnailLoader$BitmapLookup lookup = new ThumbnailLoader$BitmapLookup(this);
                        ThumbnailLoader$CacheResult result = new ThumbnailLoader$CacheResult(this, nextKey);
                        Direction.Priority priority = Direction.Priority.MEDIUM;
                        ThumbnailJob job = new ThumbnailJob(nextKey.intValue(), lookup, priority, result, fetcher.decoder, fetcher.downloader);
                        TaskRunner runner = TaskRunner.INSTANCE;
                        TaskRunner.submit(job);
                        // Returns with busy still set; CacheResult releases it once the job
                        // completes.
                        return bitmap;
                    }
                }
                // Nothing was submitted, so the flag is released here or preloading would stop for
                // good.
                this.busy.set(false);
            }
            return bitmap;
        }
        // Only non-key indices trigger a fetch here; key indices are served through cachedEntry
        // instead.
        if (!isLevelAllowed(index)) {
            requestThumbnails(width, height, ThumbnailLoader$EmptyCallback.INSTANCE);
        }
        TrackedQueryManager trackedQueryManager = this.cachedEntry;
        // A valid preloaded bitmap for exactly this index is preferred over scanning earlier
        // slots.
        if (trackedQueryManager != null && trackedQueryManager.index == index && trackedQueryManager.bitmap.isValid()) {
            TrackedQueryManager trackedQueryManager2 = this.cachedEntry;
            if (trackedQueryManager2 != null) {
                return trackedQueryManager2.bitmap;
            }
            return null;
        }
        // Falls back to the nearest valid bitmap at or before this index.
        NumberProgression.Companion companion = NumberProgression.Companion;
        NumberProgression progression = new NumberProgression(index, 0, -1);
        Iterator iterator = new Progressions$View(progression).iterate();
        while (iterator.hasNext()) {
            int intValue = ((Number) iterator.next()).intValue();
            NativeAlertManagerSpec<Bitmap> candidate = this.slots.get(intValue);
            if (candidate != null && candidate.isValid()) {
                return candidate;
            }
        }
        // Null when neither this slot, the cached entry nor any slot down to 0 holds a valid
        // bitmap.
        return null;
    }

    @Override
    public final void release() {
        // Unlike clearCache, also closes the cached preload entry.
        TrackedQueryManager trackedQueryManager = this.cachedEntry;
        if (trackedQueryManager != null) {
            trackedQueryManager.close();
        }
        this.slots.clear();
    }

    @Override
    public final void clearCache() {
        // Only slots are emptied; keys, cachedEntry and the flags keep their values.
        this.slots.clear();
    }

    // True for indices one past a multiple of windowSize, unless the window is wider than the column count.
    private final boolean isLevelAllowed(int index) {
        int step = this.windowSize;
        // With windowSize 3 and 10 columns, indices 1, 4, 7 and 10 pass; with windowSize 12 none
        // do.
        return step <= this.columns && index % step == 1;
    }

    // When fitting to the view, shrinks the maximum size to the view while keeping its aspect ratio.
    private final ThumbnailSize computeSize(int viewWidth, int viewHeight) {
        if (!this.fitToView) {
            return new ThumbnailSize(this.maxWidth, this.maxHeight);
        }
        // requestThumbnails only calls this with all four sizes positive, so neither division is
        // by zero.
        int width = this.maxWidth;
        int height = this.maxHeight;
        if (viewWidth < width || viewHeight < height) {
            double ratio = (double) width / height;
            // A view wider than the maximum's ratio is bound by height; e.g. max 160x90 and view
            // 400x50 give width (int)(50 * 1.777…) = 88, so 88x50.
            if ((double) viewWidth / viewHeight >= ratio) {
                if (viewHeight > height) {
                    viewHeight = height;
                }
                width = (int) (viewHeight * ratio);
                height = viewHeight;
            } else {
                if (viewWidth > width) {
                    viewWidth = width;
                }
                height = (int) (viewWidth / ratio);
                width = viewWidth;
            }
        }
        // If the view is at least as large as the maximum in both dimensions, the maximum size is
        // returned unchanged.
        return new ThumbnailSize(width, height);
    }

    @Override
    public final void attach(PreviewHost host, BitmapSlots bitmapSlots, PreviewGroup group, int position, Function0<Unit> onComplete) {
        // No-op for this provider.
    }

    private final DocumentChange createJob(final ThumbnailSize size, final Function0<Unit> onComplete) {
        return this.fetcher.fetch(size.width, size.height, this.columns, new LRUCachePolicy() {
            @Override
            public final void onLoaded(Map<Integer, ? extends NativeAlertManagerSpec<Bitmap>> bitmaps) {
                // Keys are rebuilt from each load, so keys from an earlier load do not survive.
                ThumbnailLoader.getKeys(ThumbnailLoader.this).clear();
                Set<Integer> keys = ThumbnailLoader.getKeys(ThumbnailLoader.this);
                ThumbnailLoader loader = ThumbnailLoader.this;
                Map<Integer, NativeAlertManagerSpec<Bitmap>> allowed = new LinkedHashMap<>();
                for (Map.Entry<Integer, ? extends NativeAlertManagerSpec<Bitmap>> entry : bitmaps.entrySet()) {
                    if (ThumbnailLoader.isLevelAllowed(loader, entry.getKey().intValue())) {
                        allowed.put(entry.getKey(), entry.getValue());
                    }
                }
                Collection<Integer> allowedKeys = new ArrayList<>(allowed.size());
                for (Map.Entry<Integer, NativeAlertManagerSpec<Bitmap>> entry : allowed.entrySet()) {
                    allowedKeys.add(Integer.valueOf(entry.getKey().intValue()));
                }
                keys.addAll(allowedKeys);
                // Because keys was just rebuilt from the allowed entries, this keeps exactly the
                // non-key entries; key-indexed bitmaps from this load are not stored in slots.
                Map<Integer, NativeAlertManagerSpec<Bitmap>> remaining = new LinkedHashMap<>();
                for (Map.Entry<Integer, ? extends NativeAlertManagerSpec<Bitmap>> entry : bitmaps.entrySet()) {
                    if (!ThumbnailLoader.getKeys(loader).contains(entry.getKey())) {
                        remaining.put(entry.getKey(), entry.getValue());
                    }
                }
                if (!ThumbnailLoader.getSlots(ThumbnailLoader.this).putAll(remaining)) {
                    // A false result from putAll holds off further requests for TIMEOUT_MS.
                    ThumbnailLoader.setNextAllowedTime(ThumbnailLoader.this, SystemClock.uptimeMillis() + ThumbnailLoader.getTimeoutMs());
                }
                // Runs before inFlight is cleared, so a requestThumbnails call made from this
                // callback starts no new fetch.
                Function0<Unit> callback = onComplete;
                if (callback != null) {
                    callback.invoke();
                }
                ThumbnailLoader.getInFlight(ThumbnailLoader.this).set(false);
            }

            @Override
            public final void onFailed() {
                // On failure, onComplete is not invoked and nextAllowedTime is left alone, so the
                // next request may retry at once.
                ThumbnailLoader.getSlots(ThumbnailLoader.this).clear();
                ThumbnailLoader.getInFlight(ThumbnailLoader.this).set(false);
            }
        });
    }

    static {
        new Companion((byte) 0);
        // 500 ms applies after a whole-sheet load and 5 s after a column load, each time putAll
        // reports false.
        RETRY_DELAY_MS = 500;
        TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5L);
    }
}
