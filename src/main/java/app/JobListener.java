/*
 * Callbacks a load job uses to report its result or its finish.
 */
package app;

import com.bumptech.glide.load.Key;

interface JobListener {
    void onJobFinished(LoadJob<?> job, Key key);

    void onJobResult(LoadJob<?> job, Key key, LoadResult<?> result);
}
