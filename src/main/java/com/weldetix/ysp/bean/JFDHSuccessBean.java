/*
 * Holds a single read-only GID string, which is null until something writes the private field.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class JFDHSuccessBean implements Serializable {
    private String GID;

    public String getGID() {
        return GID;
    }
}
