package common;

/** A file that can't be read or written, with an errno-style code such as "ENOENT". */
public class FileAccessException extends Exception {
    public final String code;

    public FileAccessException(String code, String message) {
        super(message);
        this.code = code;
    }
}
