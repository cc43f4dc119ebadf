package app;

/**
 * Has no members; subclasses inherit only its type.
 */
public abstract class EmptyBase {}
