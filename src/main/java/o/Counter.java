/*
 * Holds one mutable count; NoteUtil.o advances it by one per call.
 */
package o;

public final class Counter {

	public Counter() {
	}

    public int count;
}
