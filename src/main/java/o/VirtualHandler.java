/*
 * Handler subtype whose isVirtual() always reports true.
 */
package o;

public class VirtualHandler extends getGetHandler {
    @Override
    public boolean isVirtual() {
        return true;
    }
}
