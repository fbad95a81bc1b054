/*
 * Parses JSON through one shared Gson instance, printing the stack trace and returning null
 * whenever parsing throws.
 */
package com.weldetix.ysp.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json转化
 */
public class CommonFun {

    private static Gson gson=new Gson();
    public static <T> T JsonToObj(String json, Class<T> classOfT){
        try{
            return gson.fromJson(json,classOfT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Takes a reflective Type so that generic targets such as lists keep their element type.
     */
    public static<T> T JsonToObj(String json, Type typeOfT){
        try{
            return gson.fromJson(json,typeOfT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
