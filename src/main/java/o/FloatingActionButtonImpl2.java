package o;

/**
 * One track of a song: its type (size, a TrackType value) and either its MIDI events (ranges) or
 * its note bars (headers); each constructor fills one and the other stays null.
 */
public class FloatingActionButtonImpl2 {
    HeaderText[] headers;
    int size;
    NoteEvent[] ranges;

    public FloatingActionButtonImpl2(int i, NoteEvent[] rangeArr) {
        this.size = i;
        this.ranges = rangeArr;
    }

    public FloatingActionButtonImpl2(int i, HeaderText[] getheadertextArr) {
        this.size = i;
        this.headers = getheadertextArr;
    }

    public FloatingActionButtonImpl2() {
    }
}
