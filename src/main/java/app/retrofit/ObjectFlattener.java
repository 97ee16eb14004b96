/*
 * Flattens an object graph into an ordered map of bracket-path keys and leaf values, as for form
 * parameters. Object fields and map keys become name or prefix[name], and list items become
 * prefix[index]. Within each object or map, entries are sorted by name before insertion, lists
 * keep index order, and null or empty-string field and map values are dropped. For example, fields
 * b=2, a="x", tags=["p","q"] and meta={z:1, y:null} yield a=x, b=2, meta[z]=1, tags[0]=p,
 * tags[1]=q in that order.
 */
package app.retrofit;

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
import java.util.Set;
import java.util.TreeMap;

/**
 * 将对象参数展开为有序的键值对
 */
public class ObjectFlattener {

    /**
     * Leaves are String and the boxed primitive types; anything else, including enums or
     * BigDecimal, is treated as an object and expanded through its fields.
     */
    public final boolean isSimpleValue(Object value) {
        return value instanceof String
                || value instanceof Boolean
                || value instanceof Character || value instanceof Byte
                || value instanceof Short
                || value instanceof Integer
                || value instanceof Long
                || value instanceof Float
                || value instanceof Double;
    }

    /**
     * Empty-string items are kept here, unlike in maps and fields, while a null item adds nothing
     * because flattenInto ignores null. The prefix is used even when empty, so a top-level list
     * gives keys such as [0] and [1].
     */
    public final void flattenList(LinkedHashMap<String, Object> linkedHashMap, String key, List<?> objList) {
        for (int j = 0; j < objList.size(); j++) {
            // Locale.ROOT keeps the index in ASCII digits whatever the device locale.
            String key2 = String.format(Locale.ROOT, "%s[%d]", key, j);
            if (isSimpleValue(objList.get(j))) {
                linkedHashMap.put(key2, objList.get(j));
            } else if (objList.get(j) instanceof Map) {
                flattenMap(linkedHashMap, key2, (Map<?, ?>) objList.get(j));
            } else if (objList.get(j) instanceof List) {
                flattenList(linkedHashMap, key2, (List<?>) objList.get(j));
            } else {
                flattenInto(linkedHashMap, key2, objList.get(j));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void flattenMap(LinkedHashMap<String, Object> linkedHashMap, String prefix, Map<?, ?> objMap) {
        Set<?> objKeys = objMap.keySet();

        //首先对所有key进行排序
        TreeMap<Object, Object> objMapTree = new TreeMap<Object, Object>();
        // The TreeMap orders keys by natural ordering, so keys must be mutually Comparable; a null
        // key or mixed key types such as String and Integer make TreeMap throw.
        for (Object objKey : objKeys) {
            objMapTree.put(objKey, objMap.get(objKey));
        }

        //遍历
        for (Object objKey : objMapTree.keySet()) {
            String key;
            Object o = objMapTree.get(objKey);
            if (o == null || "".equals(o)) {
                continue;
            }
            // With an empty prefix the map key stands alone; otherwise it is nested, e.g. prefix
            // meta and key z give meta[z].
            if (TextUtils.isEmpty(prefix)) {
                key = String.format("%s", objKey);
            } else {
                key = String.format("%s[%s]", prefix, objKey);
            }

            if (isSimpleValue(o)) {
                linkedHashMap.put(key, o);
            } else if (o instanceof Map) {
                flattenMap(linkedHashMap, key, (Map<?, ?>) o);
            } else if (o instanceof List) {
                flattenList(linkedHashMap, key, (List<?>) o);
            } else {
                flattenInto(linkedHashMap, key, o);
            }

        }
    }

    /**
     * 入口
     *
     * @param obj 类对象参数
     * @return 展开后的键值对
     */
    public LinkedHashMap<String, Object> flatten(Object obj) {
        // A fresh map per call; a null argument gives an empty map.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
        flattenInto(linkedHashMap, "", obj);
        return linkedHashMap;
    }

    @SuppressWarnings({"unchecked"})
    public final void flattenInto(LinkedHashMap<String, Object> linkedHashMap, @NonNull String prefix, Object obj) {

        //基本类型
        if (obj == null) {
            return;
        }

        // A simple value at the top level is stored under the empty key, so flatten("abc") gives
        // one entry with key "".
        if (isSimpleValue(obj)) {
            linkedHashMap.put(prefix, obj);//防止循环递归判断的base条件
            return;
        }

        if (obj instanceof Map) {
            flattenMap(linkedHashMap, prefix, (Map<?, ?>) obj);
            return;
        }

        if (obj instanceof List) {
            flattenList(linkedHashMap, prefix, (List<?>) obj);
            return;
        }

        //生成表单字段
        String key;

        //反射出类的属性名、属性值
        Class<?> cls = obj.getClass();

        // Collects the declared fields of the class and then of each superclass below Object,
        // private ones included. A subclass field hiding a superclass field of the same name
        // produces the same key, so one value replaces the other.
        List<Field> allFields = new ArrayList<Field>();
        //首先查询自身的字段（private也是可以获取的）
        Field[] fields = cls.getDeclaredFields();
        if (fields.length > 0) {
            allFields.addAll(Arrays.asList(fields));
        }

        //递归查询父类的字段（private也是可以获取的）
        while (cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            if (cls == Object.class) {
                break;
            }
            fields = cls.getDeclaredFields();
            if (fields.length > 0) {
                allFields.addAll(Arrays.asList(fields));
            }
        }//end while

        if (allFields.size() == 0) {
            return;
        }

        List<String> fieldNameList = new ArrayList<String>();
        List<Object> fieldValueList = new ArrayList<Object>();

        try {
            for (Field field : allFields) {
                // Static fields are class state, not part of the object's values.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object fieldValue = field.get(obj);
                if (fieldValue == null || "".equals(fieldValue)) {
                    continue;
                }
                fieldNameList.add(field.getName());
                fieldValueList.add(fieldValue);
            }

        } catch (IllegalAccessException e) {
            // An access failure ends the field loop, but the fields read before it are still
            // flattened below.
            e.printStackTrace();
        }

        //对fieldName 排序
        String fieldNameTmp;
        Object fieldValueTmp;
        // Exchange sort by String.compareTo in ascending order; names and values are swapped
        // together so each pair stays aligned, e.g. [b, a] becomes [a, b].
        for (int i = 0; i < fieldNameList.size() - 1; i = i + 1) {//从小到大
            for (int j = i + 1; j < fieldNameList.size(); j++) {
                if (fieldNameList.get(i).compareTo(fieldNameList.get(j)) >= 1) {//发生了逆序
                    fieldNameTmp = fieldNameList.get(i);
                    fieldNameList.set(i, fieldNameList.get(j));
                    fieldNameList.set(j, fieldNameTmp);
                    fieldValueTmp = fieldValueList.get(i);
                    fieldValueList.set(i, fieldValueList.get(j));
                    fieldValueList.set(j, fieldValueTmp);
                }
            }
        }

        //处理每个字段
        for (int i = 0; i < fieldNameList.size(); i++) {

            if (TextUtils.isEmpty(prefix)) {
                key = String.format("%s", fieldNameList.get(i));
            } else {
                key = String.format("%s[%s]", prefix, fieldNameList.get(i));
            }

            // Same dispatch as in flattenMap: leaves are stored, maps and lists recurse, and other
            // objects are expanded by reflection.
            obj = fieldValueList.get(i);
            if (isSimpleValue(obj)) {
                linkedHashMap.put(key, obj);
            } else if (obj instanceof Map) {
                flattenMap(linkedHashMap, key, (Map<?, ?>) obj);
            } else if (obj instanceof List) {
                flattenList(linkedHashMap, key, (List<?>) obj);
            } else {
                flattenInto(linkedHashMap, key, obj);
            }

        }

    }

}
