/*
 * Pairs a name with a last-run time that starts at Long.MIN_VALUE.
 */
package o;

public final class Job {
   private String name;
   private long lastRun;

   Job(String name) {
      this.name = name;
      this.lastRun = Long.MIN_VALUE;
   }
}
