/*
 * Receives session lifecycle events and bundles, plus two play calls, the second carrying
 * EncryptionInfo instead of a size.
 */
package o;

import android.os.Bundle;

interface SessionCallback {
   void onBundleReceived(Bundle bundle);

   void onPause();

   void onPlay(int index, int offset, int size, long timeUs, int flags);

   void onPlayWithSource(int index, int offset, EncryptionInfo info, long timeUs, int flags);

   void onPrepared();

   void onResume();

   void onStop();
}
