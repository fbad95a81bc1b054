package com.weldetix.ysp.adapter;

import android.app.Activity;

import com.weldetix.ysp.bean.KTXFBean;
import com.weldetix.ysp.bean.KTXFVipBean;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The room-order list of the older order tabs: FtxfOrderAdapterNew with its row actions, whose
 * pages are appended by setParams.
 */
public class FtxfOrderAdapter extends FtxfOrderAdapterNew {

    public FtxfOrderAdapter(Activity activity, InterfaceBack back) {
        super(activity, new ArrayList<>(), back, 1);
    }

    public List<KTXFVipBean.DataBean.DataListBean> getList() {
        return currentData;
    }

    /** Appends a page without notifying; the caller clears the list for page 1. */
    @Override
    public void setParams(List<KTXFBean.DataBean.DataListBean> list) {
        currentData.addAll(list);
    }
}
