/*
 * Guava Supplier that returns the AuthToken given at construction on every get call.
 */
package o;

import com.google.common.base.Supplier;

public final class ConstantSupplier implements Supplier {
   public final AuthToken value;

   public ConstantSupplier(AuthToken value) {
      this.value = value;
   }

   @Override
   public final Object get() {
      return (Object)this.value;
   }
}
