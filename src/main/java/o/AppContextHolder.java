/*
 * Keeps a single Android Context in a public, mutable static field.
 */
package o;

import android.content.Context;

public final class AppContextHolder {
   public static Context appContext;
}
