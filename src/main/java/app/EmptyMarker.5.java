package app;

/**
 * Declares no members, so only its type distinguishes it.
 */
final class EmptyMarker {}
