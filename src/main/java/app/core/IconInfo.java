/*
 * Reads an icon resource's width and height without decoding its pixels and packages them with the
 * given hash and resource id. Instances come only from loadIcon, which returns null when the hash
 * is null or when any step throws; a thrown exception is logged first.
 */
package app.core;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class IconInfo {
    public final int resourceId;
    public final String iconHash;
    public final int width;
    public final int height;

    private IconInfo(String iconHash, int resourceId, int width, int height) {
        this.iconHash = iconHash;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }

    public static IconInfo loadIcon(Context context, String iconHash) {
        try {
            if (iconHash != null) {
                // The hash is not passed on here; the resource id is looked up from the context
                // alone.
                int resourceId = ResourceUtils.getIconResourceId(context);

                Logger logger = Logger.getLogger();
                logger.d("Fabric");

                // Read only the bitmap bounds, without decoding the pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), resourceId, options);

                // With bounds-only decoding, the size arrives through outWidth and outHeight
                // rather than through a returned bitmap.
                return new IconInfo(iconHash, resourceId, options.outWidth, options.outHeight);
            }
        } catch (Exception e) {
            Logger.getLogger().e("Fabric", "Failed to load icon", e);
        }
        return null;
    }
}
