package app;

/**
 * Holds no state; the public no-argument constructor allows direct instantiation and subclassing.
 */
class EmptyBase {
    public EmptyBase() {
    }
}
