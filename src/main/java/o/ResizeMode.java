/*
 * Three named constants with no fields or methods of their own.
 */
package o;

public enum ResizeMode {

    AUTO,

    RESIZE,

    SCALE

}
