/*
 * Lazily creates one ObjectPool of YogaNode that all callers share.
 */
package app;

import com.facebook.yoga.YogaNode;

public final class YogaNodePoolHolder {
   private static final Object lock = new Object();
   
   /**
    * Volatile so the unlocked read in get sees a fully constructed pool; the local copy in get
    * avoids reading this field twice on the fast path.
    */
   private static volatile ObjectPool<YogaNode> instance = null;

   // Creates the shared pool on first use, with double-checked locking.
   public static ObjectPool<YogaNode> get() {
      ObjectPool<YogaNode> instance = YogaNodePoolHolder.instance;
      if (instance != null) {
         return instance;
      } else {
         synchronized(lock) {
            if (YogaNodePoolHolder.instance == null) {
               YogaNodePoolHolder.instance = new ObjectPool<YogaNode>();
            }

            instance = YogaNodePoolHolder.instance;
         }

         return instance;
      }
   }
}
