package com.weldetix.ysp.tools;

import com.weldetix.ysp.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * 本地缓存的对象: an object serialized into the app's files folder under its key.
 */
public class CacheData {

    // null when nothing is kept under the key or it cannot be read
    public static Object restoreObject(String key) {
        File file = new File(MyApplication.getContext().getFilesDir(), key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
