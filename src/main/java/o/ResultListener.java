/*
 * Callback for a result that is absent, a string, or a failure.
 */
package o;

public interface ResultListener {

   void onNone();

   void onValue(String value);

   void onFailure(Failure failure);
}
