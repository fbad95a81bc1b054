/*
 * Shows a member's remaining service counts in a cancellable popup list sized relative to the
 * display. onCreate binds the views, sizes the window and installs an empty adapter, then posts
 * the member's GID to the remain-times endpoint. The response callback parses the list, drops
 * entries whose count is exactly zero and hands the rest to the adapter. The close icon dismisses
 * the dialog, and so does touching outside it.
 */
package com.weldetix.ysp.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.MemBerRemainBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipMemberRemainDialog extends Dialog {

    /**
     * An Activity rather than a plain Context is needed because onCreate reads its WindowManager
     * to size the window.
     */
    private final Activity mContext;
    /**
     * Read in onCreate for its GID with no null check, so it has to be non-null.
     */
    private final VipInfoMsg vipInfoMsg;
    private VipMemberRemainAdapter vipMemberRemainAdapter;

    @BindView(R.id.vip_member_remain)
    RecyclerView vipMemberRemain;

    public VipMemberRemainDialog(Activity mContext, VipInfoMsg vipInfoMsg) {
        super(mContext, R.style.ActionSheetDialogStyleNew);
        this.mContext = mContext;
        this.vipInfoMsg = vipInfoMsg;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Clicks arrive here only for ids listed in @OnClick, so any new id has to be added there
        // as well.
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vipmember_remain);
        // This must follow setContentView, because the binding looks up vip_member_remain and
        // iv_close in the window's views and throws if they are absent.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        //设置宽高
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1920 by 1080 display gives a width of 576 and a height of 918, since the
        // casts truncate the fractions.
        lp.width = (int) (display.getWidth() * 0.3); //设置宽度
        lp.height = (int) (display.getHeight() * 0.85); //设置高度
        getWindow().setAttributes(lp);

        //初始化列表
        initVipMemberAdapter();
        // The adapter is created first so that the response callback always has a list to fill.
        obtainRemainTimes(vipInfoMsg.getGID());
    }

    private void initVipMemberAdapter() {
        // Starts empty; rows appear only after showVipMemberRemain passes the parsed data to
        // setUpdateData.
        vipMemberRemainAdapter = new VipMemberRemainAdapter(new ArrayList<>(), mContext);
        vipMemberRemain.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        vipMemberRemain.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a gap of 10 raw pixels to the right and bottom of every row.
                outRect.set(0, 0, 10, 10);
            }
        });
        vipMemberRemain.setAdapter(vipMemberRemainAdapter);
    }

    private void obtainRemainTimes(String GID) {
        final RequestParams requestParams = new RequestParams();
        requestParams.put("VIP_GID", GID);
        // On failure only the base CallBack handling runs, so the list stays empty.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.OBTAIN_REMAIN_TIMES, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // The anonymous TypeToken subclass preserves the generic element type for Gson to
                // use when parsing.
                Type type = new TypeToken<List<MemBerRemainBean.DataBean>>() {
                }.getType();
                List<MemBerRemainBean.DataBean> data = baseRes.getData(type);
                showVipMemberRemain(data);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    private void showVipMemberRemain(List<MemBerRemainBean.DataBean> data) {
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException. For example, counts of 3, 0 and 1.5 leave 3
        // and 1.5. Double.compare treats -0.0 as less than 0, so such an entry stays. The list is
        // changed in place, so a null result from getData would throw here.
        for (Iterator<MemBerRemainBean.DataBean> iterator = data.iterator(); iterator.hasNext(); ) {
            MemBerRemainBean.DataBean dataBean = iterator.next();
            if (Double.compare(dataBean.getMCA_HowMany(),0) == 0)
                iterator.remove();
        }
        vipMemberRemainAdapter.setUpdateData(data);
        vipMemberRemainAdapter.notifyDataSetChanged();
    }


    private class VipMemberRemainAdapter extends CommonAdapter<MemBerRemainBean.DataBean> {

        public VipMemberRemainAdapter(List<MemBerRemainBean.DataBean> items, Context mContext) {
            super(items, mContext);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_vipmember_remain;
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void updateUi(CommonViewHolder holder, int position) {
            MemBerRemainBean.DataBean item = getItem(position);
            ImageView headImg = holder.getItemView(R.id.iv_head_img);
            TextView nameTv = holder.getItemView(R.id.tv_remain_name);
            TextView dateTv = holder.getItemView(R.id.tv_remain_date);
            TextView timesTv = holder.getItemView(R.id.tv_remain_times);
            ImgUrlTools.loadImage(NullUtils.noNullHandle(item.getPM_BigImg()).toString(),headImg);
            nameTv.setText(item.getSG_Name());
            // A null or empty expiry shows the label for permanent validity.
            if (TextUtils.isEmpty(item.getMCA_OverTime())) {
                dateTv.setText(Html.fromHtml("到期时间：永久有效"));
            } else {
                // Values longer than 11 characters keep only their first 11, so a 19-character
                // value is cut to 11; shorter ones are shown whole.
                if (item.getMCA_OverTime().length() > 11) {
                    dateTv.setText(Html.fromHtml("到期时间：" + item.getMCA_OverTime().substring(0, 11)));
                } else {
                    dateTv.setText(Html.fromHtml("到期时间：" + item.getMCA_OverTime()));
                }
            }
            timesTv.setText(Html.fromHtml("剩余次数：" + CommonUtils.convertDoubleToString(item.getMCA_HowMany())));
        }
    }
}
