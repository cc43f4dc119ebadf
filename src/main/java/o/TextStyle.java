/*
 * Plain mutable holder of text layout settings in package-private fields.
 */
package o;

public class TextStyle
{
    float letterSpacing;
    boolean mSingleLine;
    int gravity;
    String mFontFamily;
    float mSize;
    int maxEms;
    float mLineSpacing;

    public TextStyle()
    {
    }
}
