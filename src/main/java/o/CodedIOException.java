/*
 * An IOException that carries an integer error code along with the usual message and cause. Every
 * constructor sets the same final errorCode field.
 */
package o;

import java.io.IOException;

public class CodedIOException extends IOException {
    public final int errorCode;

    public CodedIOException(int i) {
        this.errorCode = i;
    }

    public CodedIOException(Throwable th, int i) {
        super(th);
        this.errorCode = i;
    }

    public CodedIOException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public CodedIOException(String str, Throwable th, int i) {
        super(str, th);
        this.errorCode = i;
    }
}
