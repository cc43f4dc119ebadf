/*
 * Factory contract that callers use to obtain a media3 DataSource on demand.
 */
package app;

import androidx.media3.datasource.DataSource;

public interface DataSourceFactory {
    DataSource createDataSource();
}
