/*
 * Carries a single GID string with no setter, null unless written by reflection.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ValiRuleMsg implements Serializable {
    private String GID;

    public String getGID() {
        return GID;
    }
}
