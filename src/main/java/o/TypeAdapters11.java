package o;

/**
 * Subtype of TypeAdapters17 that adds no members of its own.
 */
public interface TypeAdapters11 extends TypeAdapters17 {}
