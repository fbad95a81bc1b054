/*
 * Holds one ItemName string behind a getter; it is null until filled externally.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class LabelBean implements Serializable {
    private String ItemName;

    public String getItemName() {
        return ItemName;
    }
}
