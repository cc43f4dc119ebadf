/*
 * Runnable that looks up the store's target through Arithmetic.lookup and passes the captured
 * boolean to its onDeferredChange.
 */
package o;

public final class DeferredUpdate implements Runnable {
   public final Stores.Store store;
   public final boolean value;

   public DeferredUpdate(Stores.Store store, boolean value) {
      this.store = store;
      this.value = value;
   }

   @Override
   public final void run() {
      Arithmetic.lookup(this.store.target).onDeferredChange(this.value);
   }
}
