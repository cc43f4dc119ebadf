/*
 * Declares a store of bitmap values held in integer-numbered slots. Callers can look up, set or
 * replace single slots, query the current or default value, clear or test the whole store, and
 * check it against a map of expected slot values.
 */
package o;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapSlots {

	boolean hasSlot(int slot);

	NativeAlertManagerSpec<Bitmap> get(int slot);

	NativeAlertManagerSpec<Bitmap> getCurrent();

	NativeAlertManagerSpec<Bitmap> getDefault();

	void set(int slot, NativeAlertManagerSpec<Bitmap> bitmap);

	void clear();

	boolean hasAll(Map<Integer, ? extends NativeAlertManagerSpec<Bitmap>> expected);

	boolean isEmpty();

	void replace(int slot, NativeAlertManagerSpec<Bitmap> bitmap);

	interface Listener {
	}
}
