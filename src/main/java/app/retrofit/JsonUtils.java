/*
 * Static JSON helpers over one shared default Gson. The parse methods turn malformed JSON into
 * null, and toJson turns serialization errors into null.
 */
package app.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class JsonUtils {
    public static final Gson gson = new Gson();

    /**
     * Only JsonSyntaxException is caught; other Gson exceptions propagate to the caller.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeOfT) {
        try {
            return gson.fromJson(json, typeOfT.getType());
        } catch (JsonSyntaxException e) {
            Logger.error("retrofit request fromJson error:" + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJsonClass(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            Logger.error("retrofit request fromJson error:" + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            Logger.error("retrofit request fromJson error:" + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object object) {
        // A null object gives the literal null JSON text rather than a Java null.
        if (null == object) {
            return gson.toJson(JsonNull.INSTANCE);
        }

        try {
            return gson.toJson(object);
        } catch (Exception e) {
            Logger.error("retrofit request toJson error:" + e.getMessage());
            return null;
        }
    }
}
