/*
 * An IOException subtype that adds no message, fields or methods of its own.
 */
package app;

import java.io.IOException;

public final class AppIOException extends IOException {}
