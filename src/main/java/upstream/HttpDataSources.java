/*
 * Static wrapper that asks an HttpDataSource.Factory for a new DataSource and returns it
 * unchanged.
 */
package upstream;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpDataSources {

    /**
     * Создаёт DataSource через HttpDataSource.Factory.
     */
    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }

}
