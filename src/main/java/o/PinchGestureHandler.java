/*
 * Caches frame bitmaps under integer keys within a range sized by frameRateSource.setIconSize(),
 * and answers each lookup with the exact cached bitmap, the nearest earlier usable one, or
 * nothing. A lookup translates the incoming key through keyMap and records it as currentKey. When
 * no fill task is running, it submits a PinchGestureHandler$jitterDelayMs task that fills entries
 * ahead of currentKey, then writes medianIndex and clears running. keyMap and validKeys are
 * rebuilt whenever the frame delay is set, which the constructor does once. Entries can be trimmed
 * to the one nearest currentKey or released all at once.
 */
package o;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinchGestureHandler implements getSinkokhttp {
    private final MediationInterstitialListener keyProvider;
    /**
     * Read by lookups and written by the fill task; a pinned entry is being written and lookups
     * skip it.
     */
    final ConcurrentHashMap<Integer, setIconSize> entries;
    final AndroidCertificateChainCleanerCompanion range;
    final onCornerPathCreated listener;
    final needsDispatch bitmapFactory;
    private Map<Integer, Integer> keyMap;
    private final addTarget frameRateSource;
    final int frameDelayMs;
    int currentKey;
    /**
     * Set by whoever submits a fill task and cleared by the task; these checks keep a task from
     * being submitted while one is in progress.
     */
    volatile boolean running;
    /**
     * Written by the fill task as the middle of the keys it wanted; lookups test whether a hit
     * falls within frameDelayMs keys after it.
     */
    volatile int medianIndex;
    Set<Integer> validKeys;

    static {
        new performOnCurrentTab((byte) 0);
    }

    public PinchGestureHandler(needsDispatch bitmapFactory, onCornerPathCreated listener,
            MediationInterstitialListener keyProvider, addTarget frameRateSource) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(bitmapFactory, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(listener, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(keyProvider, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(frameRateSource, "");
        this.bitmapFactory = bitmapFactory;
        this.listener = listener;
        this.keyProvider = keyProvider;
        this.frameRateSource = frameRateSource;
        // Example: OverwritingInputMerger() of 60 and setIconSize() of 30 give 60 / 30 = 2, then
        // 1000 / 2 = 500, and any result below 1 becomes 1; the first value must be at least the
        // second, or the integer divisor is zero.
        long it = TimeUnit.SECONDS.toMillis(1L) / (frameRateSource.OverwritingInputMerger() /
                frameRateSource.setIconSize());
        this.frameDelayMs = (int) ((it >= 1L) ? it : 1L);
        this.entries = new ConcurrentHashMap<>();
        this.range = new AndroidCertificateChainCleanerCompanion(frameRateSource.setIconSize());
        this.currentKey = -1;
        EmptyMapSingleton emptyMap = EmptyMapSingleton.isValidPerfMetric;
        ConstraintLayoutLayoutParams.createTranslationAppearAnimator(emptyMap, "");
        this.keyMap = emptyMap;
        this.validKeys = EmptySetSingleton.createTranslationAppearAnimator;
        long it2 = TimeUnit.SECONDS.toMillis(1L) / (frameRateSource.OverwritingInputMerger() /
                frameRateSource.setIconSize());
        // The delay passed here equals its own upper limit, so building keyMap applies no
        // clamping.
        performOnCurrentTab((int) ((it2 >= 1L) ? it2 : 1L));
        // medianIndex starts at half the window; for example, frameDelayMs 500 gives 250.
        this.medianIndex = (int) (this.frameDelayMs * 0.5f);
    }

    @Override
    public final indexOfNonWhitespacedefault performOnCurrentTab(int key, int width, int height) {
        // Keys absent from keyMap skip the currentKey update, task submission and exact lookup,
        // and fall through to the nearest-entry search on the raw key.
        Number number = (Integer) this.keyMap.get(key);
        if (number != null) {
            int mappedKey = number.intValue();
            this.currentKey = mappedKey;
            setIconSize entry = this.entries.get(mappedKey);
            // An entry counts only when it is not pinned and setMaxEms() holds for its bitmap;
            // otherwise the lookup is treated as a miss.
            if (entry != null && !entry.pinned && entry.bitmap.setMaxEms()) {
            } else {
                entry = null;
            }
            if (entry != null) {
                AndroidCertificateChainCleanerCompanion range = this.range;
                int medianIndex = this.medianIndex;
                // A new task is submitted on a hit only when the key lies between medianIndex and
                // upperBound; for example, medianIndex 25 and upperBound 5 accept 27, up to
                // range.setIconSize, and also 3.
                int upperBound = range.createTranslationAppearAnimator(medianIndex + this.frameDelayMs);
                // The range may wrap around, so the window is checked on both sides of the wrap.
                boolean nearToMedian = medianIndex < upperBound
                        ? medianIndex <= mappedKey && mappedKey <= upperBound
                        : (medianIndex <= mappedKey && mappedKey <= range.setIconSize) || (mappedKey >= 0 && mappedKey <= upperBound);
                if (nearToMedian && !this.running) {
                    this.running = true;
                    BackgroundTaskRunner executor = BackgroundTaskRunner.jitterDelayMs;
                    BackgroundTaskRunner.isValidPerfMetric(new PinchGestureHandler$jitterDelayMs(this, width, height));
                }
                return new indexOfNonWhitespacedefault(entry.bitmap.isValidPerfMetric(), indexOfNonWhitespacedefault.setIconSize.SUCCESS);
            }
            // On a miss, a fill task is submitted if none is running, and the caller still gets
            // the nearest earlier bitmap, or MISSING.
            if (!this.running) {
                this.running = true;
                BackgroundTaskRunner executor2 = BackgroundTaskRunner.jitterDelayMs;
                BackgroundTaskRunner.isValidPerfMetric(new PinchGestureHandler$jitterDelayMs(this, width, height));
            }
            return isValidPerfMetric(mappedKey);
        }
        return isValidPerfMetric(key);
    }

    /**
     * Scans back from desiredKey for the nearest usable entry; when one is found, currentKey moves
     * to that entry's key rather than the desired one.
     */
    private final indexOfNonWhitespacedefault isValidPerfMetric(int desiredKey) {
        indexOfNonWhitespacedefault result;
        setCausedBy nearest = jitterDelayMs(desiredKey);
        if (nearest != null) {
            NativeAlertManagerSpec<Bitmap> spec = nearest.setIconSize.isValidPerfMetric();
            ConstraintLayoutLayoutParams.jitterDelayMs(spec, "");
            this.currentKey = nearest.isValidPerfMetric;
            result = new indexOfNonWhitespacedefault(spec, indexOfNonWhitespacedefault.setIconSize.NEAREST);
        } else {
            result = new indexOfNonWhitespacedefault(null, indexOfNonWhitespacedefault.setIconSize.MISSING);
        }
        return result;
    }

    @Override
    public final void performOnCurrentTab(int width, int height, Function0<Unit> callback) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(callback, "");
        if (!this.running) {
            this.running = true;
            BackgroundTaskRunner executor = BackgroundTaskRunner.jitterDelayMs;
            BackgroundTaskRunner.isValidPerfMetric(new PinchGestureHandler$jitterDelayMs(this, width, height));
        }
        callback.invoke();
    }

    @Override
    public final void performOnCurrentTab(int delayMs) {
        int fps = this.frameRateSource.OverwritingInputMerger();
        int playbackSpeed = this.frameRateSource.performOnCurrentTab();
        if (playbackSpeed <= 0) playbackSpeed = 1;
        MediationInterstitialListener keyProvider = this.keyProvider;
        int cacheSize = this.frameRateSource.setIconSize();
        int maxDelayMs = jitterDelayMs(this.frameRateSource);
        this.keyMap = keyProvider.jitterDelayMs(fps * playbackSpeed, cacheSize,
                delayMs > maxDelayMs ? maxDelayMs : delayMs);
        Collection<Integer> values = this.keyMap.values();
        this.validKeys = getUpdateTransforms.isValidPerfMetric((Iterable) values);
    }

    @Override
    public final void performOnCurrentTab() {
        setCausedBy nearest = jitterDelayMs(this.currentKey);
        Set<Integer> keys = this.entries.keySet();
        ConstraintLayoutLayoutParams.jitterDelayMs(keys, "");
        Integer anchor = (nearest != null) ? nearest.isValidPerfMetric : null;
        ConstraintLayoutLayoutParams.performOnCurrentTab(keys, "");
        // Every cached key except the first one equal to the nearest entry is released.
        Collection<Integer> bySpecifier = new LinkedHashSet<>(MapCapacity.setIconSize(keys.size()));
        boolean matched = false;
        for (Integer entryKey : keys) {
            boolean should = false;
            if (!matched && ConstraintLayoutLayoutParams.setIconSize(entryKey, anchor)) {
                matched = true;
            } else should = true;
            if (should) bySpecifier.add(entryKey);
        }
        Iterable<Integer> keysToRemove = bySpecifier;
        ConstraintLayoutLayoutParams.performOnCurrentTab(keysToRemove, "");
        // Keys to remove are copied into a list first, so removal does not run over the live key
        // view it is changing.
        List<Integer> currentKeys = (List<Integer>) getUpdateTransforms.jitterDelayMs(keysToRemove,
                new ArrayList<Integer>());
        for (Integer key : currentKeys) {
            setIconSize removed = this.entries.get(key);
            // Each bitmap is released through NativeAlertManagerSpec before its entry is dropped.
            if (removed != null) NativeAlertManagerSpec.performOnCurrentTab(removed.bitmap);
            this.entries.remove(key);
        }
    }

    @Override
    public final void setIconSize() {
        Collection<setIconSize> items = this.entries.values();
        ConstraintLayoutLayoutParams.jitterDelayMs(items, "");
        for (setIconSize old : items) {
            NativeAlertManagerSpec.performOnCurrentTab(old.bitmap);
        }
        this.entries.clear();
        this.currentKey = -1;
    }

    /**
     * Walks offsets from 0 up to range.setIconSize and maps centralKey - offset through the range,
     * so a search from 10 checks 10, then 9, then 8. It returns the first unpinned entry whose
     * bitmap passes setMaxEms(), paired with its key, or null when no entry qualifies.
     */
    final setCausedBy jitterDelayMs(int centralKey) {
        Iterator iterator = new IntVersionRange(0, this.range.setIconSize).iterator();
        while (true) {
            if (iterator.hasNext()) {
                int offset = ((getPopupTheme) iterator).setIconSize();
                int index = this.range.createTranslationAppearAnimator(centralKey - offset);
                setIconSize entry = this.entries.get(index);
                setCausedBy result = null;
                if (entry != null) {
                    if (entry.pinned || !entry.bitmap.setMaxEms()) {
                        entry = null;
                    }
                    if (entry != null) {
                        result = new setCausedBy(index, entry.bitmap);
                    }
                }
                if (result != null) return result;
                continue;
            }
            return null;
        }
    }

    /**
     * Uses the same formula as frameDelayMs and serves as the upper limit for the delay passed to
     * the key provider.
     */
    private static int jitterDelayMs(addTarget frameRateSource) {
        long res = TimeUnit.SECONDS.toMillis(1L) / (frameRateSource.OverwritingInputMerger() / frameRateSource.setIconSize());
        return (int) (res >= 1L ? res : 1L);
    }

    /**
     * Cache entry: a bitmap holder plus a pinned flag that is set while the fill task writes into
     * it.
     */
    static final class setIconSize {
        final NativeAlertManagerSpec<Bitmap> bitmap;
        boolean pinned;

        public setIconSize(NativeAlertManagerSpec<Bitmap> bitmap) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(bitmap, "");
            this.bitmap = bitmap;
        }
    }

    /**
     * Holds no state; the static initializer creates one instance and keeps no reference to it.
     */
    public static final class performOnCurrentTab {
        private performOnCurrentTab() {
        }

        public performOnCurrentTab(byte b) {
            this();
        }
    }
}
