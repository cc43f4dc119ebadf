package o;

/**
 * Row model. The no-arg constructor leaves every field at its Java default, including weight 0.0
 * and gravity 0.
 */
public class RowData {
    public int id;
    public int position;
    public String subtitle;
    public String icon;
    public String badge;
    public String link;
    public String summary;
    public int width;
    public int height;
    public int padding;
    float weight;
    public int gravity;
    int extra;
    int color;
    public String caption;
    public String footer;
    int margin;
    public int priority;
    public String url;

    /**
     * Parameter order differs from field order (summary before link, margin before extra), so
     * positional callers must follow the parameters.
     */
    public RowData(int id, int position, String subtitle, String icon, String badge, String summary, String link,
                  int width, int height, int padding, int margin, int extra, int color, String caption, String footer,
                  int priority, String url) {
        super();
        this.id = id;
        this.position = position;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badge = badge;
        this.link = link;
        this.summary = summary;
        this.width = width;
        this.height = height;
        this.padding = padding;
        // weight and gravity always start at -1 here and have no parameters.
        this.weight = -1.0f;
        this.gravity = -1;
        this.extra = extra;
        this.color = color;
        this.caption = caption;
        this.footer = footer;
        this.margin = margin;
        this.priority = priority;
        this.url = url;
    }

    public RowData() {
        super();
    }
}
