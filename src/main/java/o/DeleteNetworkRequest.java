/*
 * IOException subtype that has only the implicit no-argument constructor.
 */
package o;

import java.io.IOException;

public final class DeleteNetworkRequest extends IOException {
}
