package o;

/**
 * Record with no behavior; its arrays are stored by reference, so every holder of the same array
 * sees changes.
 */
public class ShaderConfig {
    public int index;
    public int count;
    public int priority;
    public String name;
    public int depth;
    public boolean enabled;
    public String description;
    public float values[];
    public int type;
    public int mode;
    public String displayName;
    public int kind;
    public int slot;
    public String url;
    public String path;
    public int maxSize;
    public int handle;
    public int lifetime;
    public int offsets[];
    public int indices[];
    public boolean visible;
    public int[] handles;
    public Attachment owner;
    public String[] names;
    public int[] attributes;
    public float[] weights;
    public ChannelGroup[] groups;
    public boolean loaded;
}
