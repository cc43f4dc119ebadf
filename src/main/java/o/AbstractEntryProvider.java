/*
 * Base source created from only a context; newEntries returns a new empty array on each call.
 */
package o;

public abstract class AbstractEntryProvider extends BaseSource {
    protected AbstractEntryProvider(SourceContext context) {
        super(context, null, null, null);
    }

    public Entry[] newEntries() {
        return new Entry[0];
    }
}
