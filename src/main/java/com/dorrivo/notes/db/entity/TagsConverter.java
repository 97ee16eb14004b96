/*
 * Room type converter that turns a List of String into JSON text with JsonUtils and back. An
 * anonymous TypeToken lets the element type survive erasure.
 */
package com.dorrivo.notes.db.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import androidx.room.TypeConverter;

import app.retrofit.JsonUtils;

public class TagsConverter {

    @TypeConverter
    public String objectToString(List<String> tags) {
        return JsonUtils.toJson(tags);
    }

    @TypeConverter
    public List<String> stringToObject(String tags) {
        return JsonUtils.fromJsonType(tags, new TypeToken<List<String>>() {
        }.getType());
    }

}
