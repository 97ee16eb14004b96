/*
 * Contract for supplying request headers as name-to-value pairs for a given URL.
 */
package headers;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders(String url);
}
