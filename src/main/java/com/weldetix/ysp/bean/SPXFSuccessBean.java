/*
 * Carries a single read-only GID, null if never filled.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class SPXFSuccessBean implements Serializable {
    private String GID;

    public String getGID() {
        return GID;
    }
}
