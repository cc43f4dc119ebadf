/*
 * Lookup that reports whether a class is supported and finds its TypeEncoder.
 */
package o;

interface Alignment {
    boolean isSupported(Class<?> clazz);

    TypeEncoder findEncoder(Class<?> clazz);
}
