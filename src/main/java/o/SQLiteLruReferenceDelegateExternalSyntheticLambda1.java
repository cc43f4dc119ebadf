/*
 * Declares an empty final class; it has no state or behaviour, only the implicit no-argument
 * constructor.
 */
package o;

public final class SQLiteLruReferenceDelegateExternalSyntheticLambda1 {}
