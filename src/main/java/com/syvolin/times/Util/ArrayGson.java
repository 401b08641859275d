/*
 * Converts between JSON text and objects with Gson; the two readers catch parse failures and
 * return null instead of throwing.
 */
package com.syvolin.times.Util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class ArrayGson {

    /**
     * 使用Gson 将json转成集合，由于泛型被擦除，故传入Class<T>
     *
     * @param json
     * @return
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> tClass) {
        try{
            ArrayList<T> mList = new ArrayList<>();
            // A non-array root, malformed text or an element that does not map to tClass returns
            // null rather than a partial list; an empty array yields an empty list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(new Gson().fromJson(elem, tClass));
            }
            return mList;
        }catch (Exception e){
            return null;
        }
    }

    public <T> T fromJson(String json, Class<T> tClass){
        try{
            return (new Gson().fromJson(json,tClass));
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public String toJson(Object o){
        return (new Gson().toJson(o));
    }
}
