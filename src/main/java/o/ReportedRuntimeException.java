/*
 * A runtime exception whose message-only constructor may also send the message as an error report
 * through EventReporter, and whose toString shows only the message.
 */
package o;

import java.util.Random;

public class ReportedRuntimeException extends RuntimeException
{
    public static final long serialVersionUID = 1L;
    
    static {
        new Sentinel((byte) 0);
    }
    
    public ReportedRuntimeException() {
        super();
    }
    
    public ReportedRuntimeException(final String message) {
        super(message);
        final Random random = new Random();
        if (message != null) {
            // Only about half of the messages are reported
            if (ReportingConfig.isEnabled() && random.nextInt(100) > 50) {
                EventReporter.report(EventReporter.EventType.ErrorReport, new ErrorMessage(message));
            }
        }
    }
    
    public ReportedRuntimeException(final String s, final Throwable t) {
        super(s, t);
    }
    
    public ReportedRuntimeException(final Throwable t) {
        super(t);
    }
    
    @Override
    public String toString() {
        final String message = this.getMessage();
        String string;
        if (message == null) {
            string = "";
        }
        else {
            string = message;
        }
        return string;
    }
    
    public static final class Sentinel
    {
        private Sentinel() {
        }
        
        public Sentinel(final byte marker) {
            this();
        }
    }
}
