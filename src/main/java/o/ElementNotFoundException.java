/*
 * A NoSuchElementException subtype that only carries the given message.
 */
package o;

import java.util.NoSuchElementException;

public final class ElementNotFoundException extends NoSuchElementException
{

    public ElementNotFoundException(String s)
    {
        super(s);
    }

}
