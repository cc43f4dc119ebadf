/*
 * Reads and writes a value through a ValueSlots slot; set stores the new value and always returns
 * null rather than the previous value.
 */
package o;

public final class DefaultLazyValue<T> implements ValueAccessor<T> {
   private final ValueSlots.Slot<T> source;

   public DefaultLazyValue(ValueSlots.Slot<T> source) {
      this.source = source;
   }

   public T get() {
      return ValueSlots.read(this.source);
   }

   public T set(Object value) {
      ValueSlots.write(this.source, value);
      return null;
   }
}
