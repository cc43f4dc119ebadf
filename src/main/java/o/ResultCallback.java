/*
 * A callback that receives a ResultHolder of any type together with an int.
 */
package o;

public interface ResultCallback {
    void onResult(ResultHolder<?> resultHolder, int i);
}
