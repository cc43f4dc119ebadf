package o;

/**
 * Single-method mapping from one value to another, usable as a lambda target.
 */
interface ValueMapper {
  Object map(Object value);
}
