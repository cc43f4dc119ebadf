/*
 * Orders withSessionEndFields objects ascending by their long setIconSize field; Long.compare
 * avoids the overflow that subtracting could cause.
 */
package o;

import java.util.Comparator;

public final class ExecutionSequencerExternalSyntheticLambda0 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((withSessionEndFields) obj).setIconSize, ((withSessionEndFields) obj2).setIconSize);
    }
}
