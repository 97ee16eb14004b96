/*
 * Null-safe emptiness checks for any Collection, treating null the same as a collection with no
 * elements.
 */
package app.ui2;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.size() == 0;
    }


    public static boolean isNotEmpty(Collection<?> coll) {
        return coll != null && coll.size() > 0;
    }
}
