/*
 * Single-level record whose name, properties text and int type are read-only. The Checked and
 * Enable flags both have setters and start false.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GoodsModelBean implements Serializable {
    private boolean Checked;
    private boolean Enable;
    private String PM_Name;
    private String PM_Properties;
    /**
     * PM_Type has no setter and reads 0 when not supplied.
     */
    private int PM_Type;

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public String getPM_Properties() {
        return PM_Properties;
    }

    public int getPM_Type() {
        return PM_Type;
    }
}
