/*
 * Room type converter that stores a List of ContentResource as JSON text through JsonUtils and
 * parses it back. The anonymous TypeToken keeps the element type, which erasure would otherwise
 * drop.
 */
package com.dorrivo.notes.db.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import androidx.room.TypeConverter;

import net.evmedor.retrofit.bean.res.ContentResource;

import app.retrofit.JsonUtils;

public class ResourcesConverter {

    @TypeConverter
    public String objectToString(List<ContentResource> resources) {
        return JsonUtils.toJson(resources);
    }

    @TypeConverter
    public List<ContentResource> stringToObject(String resources) {
        return JsonUtils.fromJsonType(resources, new TypeToken<List<ContentResource>>() {
        }.getType());
    }

}
