/*
 * Runnable that does nothing; posted to the UI thread on each timer tick.
 */
package app.core;

final class NoOpRunnable implements Runnable {
  @Override
  public void run() {}
}
