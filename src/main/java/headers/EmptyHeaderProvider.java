/*
 * HeaderProvider that ignores the URL and returns a new, empty mutable map on each call.
 */
package headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {
    @Override
    public Map<String, String> getHeaders(String url) {
        // 返回空的 headers
        return new HashMap<>();
    }
}
