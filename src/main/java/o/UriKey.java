/*
 * Declares a key that matches Uris and exposes a string form and a flag.
 */
package o;

import android.net.Uri;

public interface UriKey {
  boolean matchesUri(Uri uri);

  @Override
  boolean equals(Object other);

  @Override
  int hashCode();

  String getKeyString();

  boolean isFlagged();
}
