/*
 * Callback contract taking either a resource with its Glide DataSource or a GlideException, plus a
 * method that returns an Object.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface StructuredAggregationQueryAggregationBuilder {
    void createTranslationAppearAnimator(postShowOverflowMenu<?> resource, DataSource dataSource);

    void jitterDelayMs(GlideException glideException);

    Object jitterDelayMs();
}
