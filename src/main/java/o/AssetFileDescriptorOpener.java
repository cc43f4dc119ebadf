/*
 * Opens a content URI read-only as an AssetFileDescriptor through a ContentResolver, and fills in
 * ContentUriFetcher's hooks for opening, closing and naming the data class; the superclass
 * constructor receives the resolver and URI.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorOpener extends ContentUriFetcher
{
    @Override
    protected final void closeResource(final Object data) throws IOException {
        ((AssetFileDescriptor)data).close();
    }
    
    public AssetFileDescriptorOpener(final ContentResolver cr, final Uri uri) {
        super(cr, uri);
    }
    
    @Override
    protected final Object openDescriptor(final Uri uri, final ContentResolver cr) throws FileNotFoundException {
        final AssetFileDescriptor afd = cr.openAssetFileDescriptor(uri, "r");
        // A null descriptor from the resolver becomes FileNotFoundException, so callers see one
        // failure type.
        if (afd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return afd;
    }
    
    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
