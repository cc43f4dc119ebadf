package o;

/**
 * Each constructor fills either ranges or headers, and the other stays null.
 */
public class FloatingActionButtonImpl2 {
    getHeaderText[] headers;
    int size;
    Range[] ranges;

    public FloatingActionButtonImpl2(int i, Range[] rangeArr) {
        this.size = i;
        this.ranges = rangeArr;
    }

    public FloatingActionButtonImpl2(int i, getHeaderText[] getheadertextArr) {
        this.size = i;
        this.headers = getheadertextArr;
    }

    public FloatingActionButtonImpl2() {
    }
}
