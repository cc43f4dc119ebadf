/*
 * Supplies data sources by asking the wrapped DataSource.Factory for one on each provide call.
 */
package o;

import androidx.media3.datasource.DataSource;

public final class DataSourceProvider implements DataSourceSupplier {
    private final DataSource.Factory factory;

    public DataSourceProvider(DataSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final DataSource provide() {
        return this.factory.createDataSource();
    }
}
