/*
 * Base class whose getExtras returns null unless a subclass overrides it.
 */
package o;

import android.os.Bundle;

public class FabPresenterExternalSyntheticLambda6 {
    protected FabPresenterExternalSyntheticLambda6() {
    }

    public Bundle getExtras() {
        return null;
    }
}
