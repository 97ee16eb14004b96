/*
 * Turns an object graph into a flat map of leaf values keyed by bracket paths such as
 * user[tags][0]. flatten starts flattenObject with an empty prefix, and flattenObject, flattenMap
 * and flattenList call one another according to each value's runtime type. Strings, chars and
 * boxed primitives become leaves. A plain object contributes its non-static fields from its class
 * and every superclass below Object, sorted by field name, while maps keep their own key order.
 * Nulls and empty strings are dropped for map entries and object fields, but not for list
 * elements.
 */
package util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JsonFlattener {

    /**
     * Leaves are String and the eight boxed primitive types; anything else, including null,
     * returns false.
     */
    public final boolean isPrimitive(Object object) {
        return object instanceof String
                || object instanceof Boolean || object instanceof Character
                || object instanceof Byte || object instanceof Short
                || object instanceof Integer || object instanceof Long
                || object instanceof Float || object instanceof Double;
    }

    @SuppressWarnings("unchecked")
    public final void flattenList(final LinkedHashMap<String, Object> objectMap, final String prefix, final List<?> list) {
        for (int index = 0; index < list.size(); index++) {
            // Locale.ROOT keeps the index in ASCII digits whatever the default locale. For
            // example, prefix "tags" at index 2 gives "tags[2]", and an empty prefix gives "[2]".
            String arrayKey = String.format(Locale.ROOT, "%s[%d]", prefix, index);
            // Unlike map entries, list elements are not filtered: an empty string is stored, while
            // a null is passed to flattenObject, which returns without adding a key.
            if (isPrimitive(list.get(index))) {
                objectMap.put(arrayKey, list.get(index));
            } else if (list.get(index) instanceof Map) {
                this.flattenMap(objectMap, arrayKey, (Map<Object, Object>) list.get(index));
            } else if (list.get(index) instanceof List) {
                this.flattenList(objectMap, arrayKey, (List<?>) list.get(index));
            } else {
                this.flattenObject(objectMap, arrayKey, list.get(index));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void flattenMap(final LinkedHashMap<String, Object> objectMap, final String prefix, final Map<?, ?> map) {
        // Keys follow the given map's own iteration order; unlike object fields, they are not
        // sorted.
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            // Null values and empty strings are skipped, so their keys do not appear in the result
            // at all.
            if (value != null && !"".equals(value)) {
                String mapKey;
                // At the top level the key is the map key's text. Nested keys are wrapped in
                // brackets, so prefix "user" and key "name" give "user[name]".
                if (TextUtils.isEmpty(prefix)) {
                    mapKey = String.format("%s", key);
                } else {
                    mapKey = String.format("%s[%s]", prefix, key);
                }
                if (isPrimitive(value)) {
                    objectMap.put(mapKey, value);
                } else if (value instanceof Map) {
                    this.flattenMap(objectMap, mapKey, (Map<Object, Object>) value);
                } else if (value instanceof List) {
                    this.flattenList(objectMap, mapKey, (List<?>) value);
                } else {
                    this.flattenObject(objectMap, mapKey, value);
                }
            }
        }
    }

    public LinkedHashMap<String, Object> flatten(Object object) {
        // LinkedHashMap keeps leaves in the order the traversal reaches them.
        final LinkedHashMap<String, Object> objectMap = new LinkedHashMap<>();
        // A primitive passed at the root is stored under the empty-string key.
        this.flattenObject(objectMap, "", object);
        return objectMap;
    }

    public final void flattenObject(final LinkedHashMap<String, Object> objectMap, @NonNull final String prefix, final Object object) {
        if (object == null) {
            return;
        }
        if (isPrimitive(object)) {
            objectMap.put(prefix, object);
            return;
        }
        if (object instanceof Map) {
            //noinspection unchecked
            this.flattenMap(objectMap, prefix, (Map<Object, Object>) object);
            return;
        }
        if (object instanceof List) {
            this.flattenList(objectMap, prefix, (List<?>) object);
            return;
        }
        // Collects the class's declared fields, then walks up the superclasses and stops at
        // Object, so inherited private fields are included too.
        Class<?> clazz = object.getClass();
        List<Field> fields = new ArrayList<>();
        Field[] declaredFields = clazz.getDeclaredFields();
        if (declaredFields.length > 0) {
            fields.addAll(Arrays.asList(declaredFields));
        }
        while (clazz.getSuperclass() != null) {
            clazz = clazz.getSuperclass();
            if (clazz == Object.class) {
                break;
            }
            Field[] superFields = clazz.getDeclaredFields();
            if (superFields.length > 0) {
                fields.addAll(Arrays.asList(superFields));
            }
        }
        if(fields.size() == 0) {
            return;
        }
        List<String> mKeys = new ArrayList<>();
        List<Object> mValues = new ArrayList<>();
        try {
            for (Field field : fields) {
                // Static fields are excluded, so only instance state is flattened.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(object);
                // Null and empty-string field values are dropped before the sort.
                if (value != null && !"".equals(value)) {
                    mKeys.add(field.getName());
                    mValues.add(value);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Exchange sort on field names that swaps values in step, giving ascending
        // String.compareTo order; for example, fields b, a, c are emitted as a, b, c. A name
        // declared both in a subclass and in a superclass appears twice, and the later put
        // overwrites the earlier one, so only one value survives.
        for (int startIndex = 0; startIndex < mKeys.size() - 1; startIndex++) {
            for (int index = startIndex + 1; index < mKeys.size(); index++) {
                // 升序
                if (mKeys.get(startIndex).compareTo(mKeys.get(index)) >= 1) {
                    String tempKey = mKeys.get(startIndex);
                    mKeys.set(startIndex, mKeys.get(index));
                    mKeys.set(index, tempKey);
                    Object tempValue = mValues.get(startIndex);
                    mValues.set(startIndex, mValues.get(index));
                    mValues.set(index, tempValue);
                }
            }
        }

        for (int i = 0; i < mKeys.size(); i++) {
            String objectKey;
            if (TextUtils.isEmpty(prefix)) {
                objectKey = mKeys.get(i);
            } else {
                // Nested keys use brackets, so prefix "user" and field "age" give "user[age]"; at
                // the root the bare field name is used.
                objectKey = String.format("%s[%s]", prefix, mKeys.get(i));
            }
            Object value = mValues.get(i);
            // Each value is dispatched by its runtime type, with the same recursion flattenMap
            // applies to its values.
            if (isPrimitive(value)) {
                objectMap.put(objectKey, value);
            } else if (value instanceof Map) {
                //noinspection unchecked
                this.flattenMap(objectMap, objectKey, (Map<Object, Object>) value);
            } else if (value instanceof List) {
                this.flattenList(objectMap, objectKey, (List<?>) value);
            } else {
                this.flattenObject(objectMap, objectKey, value);
            }
        }
    }
}
