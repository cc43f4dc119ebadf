/*
 * Holds a process-wide optional component that is created once when the class is loaded.
 */
package app;

public abstract class OptionalComponent {
   /**
    * Stays null when ComponentLoader reports the component unavailable, so callers should check
    * isPresent before using getInstance.
    */
   private static final OptionalComponent instance;
   public final ComponentItem item;
   public final ComponentConfig config;

   public static boolean isPresent() {
      boolean present;
      if (instance != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static OptionalComponent getInstance() {
      return instance;
   }

   public OptionalComponent(ComponentItem item, ComponentConfig config) {
      this.item = item;
      this.config = config;
   }

   static {
      // Runs once at class load; load is only attempted when isAvailable returns true.
      instance = ComponentLoader.isAvailable()
         ? ComponentLoader.load()
         : null;
   }
}
