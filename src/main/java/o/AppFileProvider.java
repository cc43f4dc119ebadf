/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package o;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
