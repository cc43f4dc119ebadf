/*
 * Parsing error carrying either the fixed message "Invalid format!" or a message supplied by the
 * caller.
 */
package o;

public final class InvalidFormatException extends ParsingException
{
    private static final long serialVersionUID = 1L;
    
    public InvalidFormatException()
    {
        super("Invalid format!");
    }

    public InvalidFormatException(String message)
    {
        super(message);
    }
}
