package app;

/**
 * Declares no members, so only its type distinguishes it.
 */
public final class EmptyToken {}
