package o;

/**
 * Field holder serialized by ConfigAdapter.
 */
public class ConfigData {
    public int retries;
    public int timeoutMs;
    public String tag;
    public boolean enabled;
    public int maxSize;
    /**
     * Package-private, unlike the rest; ConfigAdapter reaches it from package o.
     */
    boolean debug;
    public String host;
    public String path;
    public int port;
    public String name;
    public int limit;
    public String label;
    public int retryDelay;
    public int pollInterval;
}
