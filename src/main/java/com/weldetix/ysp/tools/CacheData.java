package com.weldetix.ysp.tools;

import com.weldetix.ysp.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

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

    public static void saveObject(String key, Object object) {
        File file = new File(MyApplication.getContext().getFilesDir(), key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
