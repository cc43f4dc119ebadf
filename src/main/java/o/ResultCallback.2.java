/*
 * Declares one callback that receives a result value along with the ResultSource it came from.
 */
package o;

public interface ResultCallback {
    void onResult(ResultSource source, Object value);
}
