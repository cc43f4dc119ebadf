/*
 * Combines several constraint controllers into one gate for work items and reports the result to
 * an ImageSource delegate. replace hands the work items to every controller, and the controllers
 * call onConstraintMet or onConstraintNotMet on this tracker as their listener. Items reported as
 * met are forwarded only when no controller blocks their id, while items reported as not met are
 * forwarded unchanged. All entry points synchronize on one private lock, and onConstraintMet calls
 * areAllConstraintsMet while holding it, which works because Java monitors are reentrant.
 */
package internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ConstraintsTracker implements ConstraintsTrackerApi, ConstraintController.Listener {
    private final ImageSource delegate;
    /**
     * Every method walks these controllers in array order, so the order decides which blocking
     * controller is found first.
     */
    private final ConstraintController<?>[] entries;
    private final Object lock;

    private ConstraintsTracker(ImageSource imageSource, ConstraintController<?>[] entries) {
        ConstraintLayoutLayoutParams.checkNotNull(entries, "");
        this.delegate = imageSource;
        this.entries = entries;
        this.lock = new Object();
    }

    /**
     * Builds seven controllers, and four of them share the same network tracker.
     */
    public ConstraintsTracker(ConstraintTrackers trackers, ImageSource imageSource) {
        this(imageSource, new ConstraintController[] {
            new ChargingController(trackers.chargingTracker),
            new BatteryNotLowController(trackers.batteryTracker),
            new StorageNotLowController(trackers.storageTracker),
            new NetworkConnectedController(trackers.networkTracker),
            new NetworkUnmeteredController(trackers.networkTracker),
            new NetworkNotRoamingController(trackers.networkTracker),
            new NetworkMeteredController(trackers.networkTracker)
        });
    }

    @Override
    public final void replace(Iterable<WorkItem> iterable) {
        ConstraintLayoutLayoutParams.checkNotNull(iterable, "");
        synchronized (this.lock) {
            // Detach every controller before handing it the new work items.
            for (ConstraintController controller : this.entries) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback((ConstraintController.Listener) null, controller.currentValue);
                }
            }
            // Each controller gets the new items only after all of them have been detached, so
            // none of these replace calls runs with this tracker as its callback.
            ConstraintController<?>[] controllers = this.entries;
            int length = controllers.length;
            for (int i = 0; i < length; i++) {
                controllers[i].replace(iterable);
            }
            for (ConstraintController controller2 : this.entries) {
                // After the first loop every callback is null, so this normally reattaches all
                // controllers and skips only one already pointing at this tracker.
                if (controller2.callback != this) {
                    controller2.callback = this;
                    controller2.updateCallback(this, controller2.currentValue);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.entries) {
                controller.reset();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    // True when no controller currently constrains the given work id.
    public final boolean areAllConstraintsMet(String str) {
        ConstraintController blocking;
        ConstraintLayoutLayoutParams.checkNotNull((Object) str, "");
        synchronized (this.lock) {
            blocking = null;
            ConstraintController<?>[] controllers = this.entries;
            int length = controllers.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                ConstraintController candidate = controllers[i];
                ConstraintLayoutLayoutParams.checkNotNull((Object) str, "");
                Object value = candidate.currentValue;
                // A controller blocks only if its current value is non-null and constraining and
                // it tracks this id, so a null value never blocks. With only the third controller
                // blocking, the loop stops at i = 2 and the method returns false, and with none
                // blocking, i reaches 7 and it returns true.
                if (value != null && candidate.isConstrained(value) && candidate.matchingIds.contains(str)) {
                    blocking = candidate;
                    break;
                }
                i++;
            }
            if (blocking != null) {
                Logger.get();
                TrackerLog.tag();
            }
        }
        return blocking == null;
    }

    @Override
    public final void onConstraintMet(List<WorkItem> list) {
        ConstraintLayoutLayoutParams.checkNotNull(list, "");
        synchronized (this.lock) {
            // An item one controller reports as met but another still blocks is dropped, and the
            // delegate is called even when the filtered list is empty.
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (areAllConstraintsMet(((WorkItem) obj).id)) {
                    arrayList.add(obj);
                }
            }
            Iterator it = ((ArrayList) arrayList).iterator();
            while (it.hasNext()) {
                it.next();
                Logger.get();
                TrackerLog.tag();
            }
            ImageSource imageSource = this.delegate;
            if (imageSource != null) {
                imageSource.onAllConstraintsMet((List) arrayList);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onConstraintNotMet(List<WorkItem> list) {
        ConstraintLayoutLayoutParams.checkNotNull(list, "");
        synchronized (this.lock) {
            ImageSource imageSource = this.delegate;
            if (imageSource != null) {
                // A single controller reporting items as not met is enough to forward them.
                imageSource.onAllConstraintsNotMet(list);
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
