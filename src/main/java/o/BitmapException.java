/*
 * An unchecked Android runtime exception that carries only a message string.
 */
package o;

import android.util.AndroidRuntimeException;

public final class BitmapException extends AndroidRuntimeException {
	public BitmapException(String msg) {
		super(msg);
	}
}
