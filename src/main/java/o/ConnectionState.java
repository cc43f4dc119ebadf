/*
 * Names the five states a connection can be in; the enum carries no behavior.
 */
package o;

public enum ConnectionState {
   CONNECTING,
   READY,
   TRANSIENT_FAILURE,
   IDLE,
   SHUTDOWN;
}
