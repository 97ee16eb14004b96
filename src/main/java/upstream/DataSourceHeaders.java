/*
 * Ignores the given DataSource and always returns the shared immutable empty map from Collections,
 * so callers cannot add entries to the result.
 */
package upstream;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DataSourceHeaders {

    /** Всегда возвращает пустую карту заголовков ответа. */
    public static Map<String, List<String>> getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
