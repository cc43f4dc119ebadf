package o;

/**
 * Declares no state or behaviour, so only the type itself is usable.
 */
public final class clearCacheValidatedWithOriginServer {
}
