/*
 * Shows an order's line items with the staff credited for each, lets the user pick staff per line,
 * and posts the whole assignment to the server. Tapping a row's staff text opens
 * StaffChooseNewDialog; its result is written back into that row's bean as comma-joined names and
 * GIDs, and isUpdate is set. Nothing is sent until the caller invokes updateStaff(), which posts
 * every line only when isUpdate is set. setStaffData clears that flag as it replaces the rows. The
 * shared mEmplMsgList holds the latest selection and feeds both string builders.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModifyStaffAdapterNew extends RecyclerView.Adapter {
    private Activity activity;
    private List<OrderDetailBean.DataBean> dataListBean = new ArrayList<>();
    private View rootView;
    private String gid;
    private int staffType;
    private CallBack callBack;
    private Dialog dialog;
    /**
     * Replaced with a fresh instance at each post, so no keys carry over from an earlier post.
     */
    private RequestParams params = new RequestParams();
    private List<EmplMsg> mEmplMsgList = new ArrayList<>();
    /**
     * True once a staff selection has come back since the last setStaffData. An error response
     * from the dialog sets it back to false, so a later updateStaff() sends nothing even if an
     * earlier row was edited.
     */
    private boolean isUpdate;

    public ModifyStaffAdapterNew(Activity activity, int mStaffType, View rootView, String gid, List<OrderDetailBean.DataBean> dataListBean, CallBack callBack) {
        this.activity = activity;
        this.dataListBean = dataListBean;
        this.rootView = rootView;
        this.gid = gid;
        this.callBack = callBack;
        this.staffType = mStaffType;
        isUpdate = false;
        dialog = LoadingDialog.loadingDialog(activity, 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.modify_staff_adapter, viewGroup, false);
        return new StaffViewHolder(inflate);
    }

    /**
     * Replaces the rows with the caller's list and clears isUpdate, so selections made before the
     * reload are not posted.
     */
    public void setStaffData(List<OrderDetailBean.DataBean> data) {
        isUpdate = false;
        dataListBean = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        StaffViewHolder holder = (StaffViewHolder) viewHolder;
        OrderDetailBean.DataBean dataBean = dataListBean.get(i);
        holder.tvGoodsInfo.setText(NullUtils.noNullHandle(dataBean.getPM_Name()).toString());
        holder.tvGoodsPrice.setText(NullUtils.noNullHandle(dataBean.getPM_UnitPrice()).toString());
        holder.tvGoodsNumbber.setText(NullUtils.noNullHandle(dataBean.getPM_Number()).toString());
        // The line total is PM_Number times PM_UnitPrice through CommonUtils.multiply. A missing
        // staff name shows 点击选择员工 (tap to choose staff).
        holder.tvGoodsTotal.setText(NullUtils.noNullHandle(CommonUtils.multiply(dataBean.getPM_Number(), dataBean.getPM_UnitPrice())).toString());
        if (TextUtils.isEmpty(dataBean.getEMName())) {
            holder.tvGoodsStaff.setText("点击选择员工");
        } else {
            holder.tvGoodsStaff.setText(dataBean.getEMName());
        }
        // The lambda captures the bind position i and reads the bean at that index when tapped.
        // The bean's PM_GID and GID become the ShopMsg's GID and PT_ID. Its comma-separated EMGID,
        // split into a list, marks the staff already chosen; an empty EMGID starts with none
        // selected.
        holder.tvGoodsStaff.setOnClickListener((v) -> {
            OrderDetailBean.DataBean itemData = dataListBean.get(i);
            ShopMsg shopMsg = new ShopMsg();
            shopMsg.setGID(itemData.getPM_GID());
            shopMsg.setPT_ID(itemData.getGID());
            List<String> mSelectStaffList = new ArrayList<>();
            if (!TextUtils.isEmpty(itemData.getEMGID())) {
                mSelectStaffList.addAll(Arrays.asList(itemData.getEMGID().split(",")));
            }
            new StaffChooseNewDialog(activity, rootView, shopMsg, "", mSelectStaffList, MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                @Override
                public void onResponse(Object o) {
                    isUpdate = true;
                    // The chosen staff list replaces mEmplMsgList. With GIDs g1, g2 and names n1,
                    // n2, the bean gets EMGID "g1,g2" and EMName "n1,n2". An empty list yields two
                    // empty strings, which leaves the bean unchanged and skips the row refresh,
                    // though isUpdate stays true.
                    mEmplMsgList = (List<EmplMsg>) o;
                    StringBuilder gIdStr = buildStaffGidInfo();
                    boolean isRefreshCurrItem = false;
                    String staffInfoStr = buildStaffInfo();
                    if (!TextUtils.isEmpty(staffInfoStr)) {
                        isRefreshCurrItem = true;
                        itemData.setEMName(staffInfoStr.toString());
                    }
                    if (!TextUtils.isEmpty(gIdStr.toString())) {
                        isRefreshCurrItem = true;
                        itemData.setEMGID(gIdStr.toString());
                    }
                    if (isRefreshCurrItem) {
                        notifyItemChanged(i);
                    }
                }

                @Override
                public void onErrorResponse(Object o) {
                    isUpdate = false;
                }
            }).show();
        });
    }

    /**
     * Joins each selected staff GID with commas and no trailing separator; one entry gives just
     * its GID, and none gives an empty builder.
     */
    private StringBuilder buildStaffGidInfo() {
        StringBuilder gids = new StringBuilder("");
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                gids.append(mEmplMsgList.get(i).getGID());
            } else {
                gids.append(mEmplMsgList.get(i).getGID());
                gids.append(",");
            }
        }
        return gids;
    }

    /**
     * Same join over the staff names, returned as a String.
     */
    private String buildStaffInfo() {
        StringBuilder staff = new StringBuilder("");
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                staff.append(mEmplMsgList.get(i).getEM_Name());
            } else {
                staff.append(mEmplMsgList.get(i).getEM_Name());
                staff.append(",");
            }
        }
        return staff.toString();
    }

    @Override
    public int getItemCount() {
        return dataListBean == null ? 0 : dataListBean.size();
    }

    /**
     * Posts the rows currently held, including beans edited in place by the dialog callback, and
     * does nothing while isUpdate is false.
     */
    public void updateStaff() {
        if (isUpdate) {
            updateStaff(dataListBean);
        }
    }

    /**
     * Builds indexed form keys, so row 0 sends OrderDetails[0][PM_GID], OrderDetails[0][EM_GID]
     * and so on. EM_GID and Proportion are split on commas into lists, and an empty value is
     * passed as an empty list. The list must be non-null.
     */
    private void updateStaff(List<OrderDetailBean.DataBean> list) {
        params = new RequestParams();
        params.put("Order_GID", gid);
        params.put("Staff_Type", staffType);
        for (int i = 0; i < list.size(); i++) {
            params.put("OrderDetails[" + i + "][PM_GID]", list.get(i).getPM_GID());
            params.put("OrderDetails[" + i + "][PM_Name]", list.get(i).getPM_Name());
            params.put("OrderDetails[" + i + "][GOD_GID]", list.get(i).getGID());
            params.put("OrderDetails[" + i + "][PM_IsService]", list.get(i).getPM_IsService());
            if (!TextUtils.isEmpty(list.get(i).getEMGID())) {
                String[] emIdArray = list.get(i).getEMGID().split(",");
                params.put("OrderDetails[" + i + "][EM_GID]", Arrays.asList(emIdArray));
            } else {
                params.put("OrderDetails[" + i + "][EM_GID]", new ArrayList<>());
            }
            if (!TextUtils.isEmpty(list.get(i).getEMPro())) {
                String[] emIdArray = list.get(i).getEMPro().split(",");
                params.put("OrderDetails[" + i + "][Proportion]", Arrays.asList(emIdArray));
            } else {
                params.put("OrderDetails[" + i + "][Proportion]", new ArrayList<>());
            }
        }
        params.put("IsGoods", false);
        // The loading dialog is shown before the post and dismissed on both success and error. On
        // success, a toast 修改提成员工成功 (commission staff updated) appears and the response goes to
        // the constructor's callBack.
        dialog.show();
        AsyncHttpUtils.postHttp(HttpAPI.API().EDIT_STAFF, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                callBack.onResponse(baseRes);
            }

            @Override
            public void onErrorResponse(Object baseRes) {
                super.onErrorResponse(baseRes);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumbber;
        @BindView(R.id.tv_goods_total)
        TextView tvGoodsTotal;
        @BindView(R.id.tv_goods_staff)
        TextView tvGoodsStaff;

        StaffViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
