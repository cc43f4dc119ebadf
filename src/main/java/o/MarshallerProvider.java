/*
 * Declares a lookup that returns a Marshaller typed to a class.
 */
package o;

interface MarshallerProvider {
    <T> Marshaller<T> marshallerFor(Class<T> cls);
}
