/*
 * A mutable Key and Value pair of Strings; neither setter checks for null or empty text, so both
 * may hold either.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class SelectValueKeyValue implements Serializable {
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
