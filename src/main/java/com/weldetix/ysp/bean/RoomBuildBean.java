/*
 * Wraps RoomBean records as rows of a sectioned list from the BaseRecyclerViewAdapterHelper
 * library: one constructor builds a header row with a title, the other an item row holding a
 * RoomBean, and every row keeps its own checked flag.
 */
package com.weldetix.ysp.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class RoomBuildBean extends SectionEntity<RoomBean> implements Serializable {
    public RoomBuildBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RoomBuildBean(RoomBean item) {
        super(item);
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
