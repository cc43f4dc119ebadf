/*
 * Unchecked exception type carrying no message or cause of its own.
 */
package o;

public final class MalformedStreamException extends RuntimeException {
}
