/*
 * Declares a consumer of Object containers that also reports readiness.
 */
package o;

public interface ContainerConsumer {
    void accept(Container<Object> container);

    boolean isReady();
}
