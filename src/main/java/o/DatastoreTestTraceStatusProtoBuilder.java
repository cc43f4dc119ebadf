/*
 * Public interface whose implementers supply a single String through getOverflow.
 */
package o;

public interface DatastoreTestTraceStatusProtoBuilder {
    String getOverflow();
}
