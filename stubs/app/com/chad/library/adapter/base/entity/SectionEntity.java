// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by a registry here:
// a list row that is either a section header (isHeader, header) or wraps one item t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public String header;
    public T t;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
