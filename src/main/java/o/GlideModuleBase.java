package o;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class GlideModuleBase extends LibraryGlideModule {

    /**
     * Set options that will apply to any Glide request that doesn't override them.
     */
    public void applyOptions(Context context, GlideBuilder builder) {
        // Default implementation is empty.
    }


    /**
     * Returns {@code true} if {@link com.bumptech.glide.module.GlideModule} implementations declared in the
     * application's manifest should be parsed.
     */
    public boolean isManifestParsingEnabled() {
        // Manifest modules stay enabled unless a subclass overrides this to return false.
        return true;
    }
}
