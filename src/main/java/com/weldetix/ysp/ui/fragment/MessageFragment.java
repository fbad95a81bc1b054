/*
 * Shows one row per message type with its count, and when a row is tapped, shows the matching list
 * page inside message_content. Counts come from GET_HOME_MESSAGE, either loaded here or pushed in
 * through updateMessageCount; both paths replace messageList and redraw the rows. Message stores a
 * callback that the close button calls after hiding the page.
 */
package com.weldetix.ysp.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.HomeMessageBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre: one row per message type with its count. The service-expiry and goods
 * shelf-life types open their lists on the right.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Called with an empty string when the page is closed; when null, closing just hides the page.
     */
    private InterfaceBack back;
    /**
     * Keeps the last counts, so counts set before the view exists are drawn when onCreated runs.
     */
    private final List<HomeMessageBean.DataBean> messageList = new ArrayList<>();
    private LinearLayout typeLayout;
    private ServiceExpireFragment serviceExpireFragment;
    private GoodsExpireFragment goodsExpireFragment;

    @Override
    public int getContentView() {
        return R.layout.fragment_message;
    }

    /**
     * 打开消息中心，关闭时回调
     */
    public void Message(InterfaceBack back) {
        this.back = back;
        // Before initialisation only the callback is stored and no request is made here.
        if (isInit) {
            loadMessage();
        }
    }

    @Override
    public void onCreated() {
        typeLayout = rootView.findViewById(R.id.message_type_layout);
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            hide();
            if (back != null) {
                back.onResponse("");
            }
        });
        showTypes();
    }

    @Override
    protected void updateData() {
        loadMessage();
    }

    private void loadMessage() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_HOME_MESSAGE, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<HomeMessageBean.DataBean> list = res.getData(new TypeToken<List<HomeMessageBean.DataBean>>() {
                }.getType());
                // A null list leaves the previous counts on screen.
                if (list != null) {
                    updateMessageCount(list);
                }
            }
        });
    }

    public void updateMessageCount(List<HomeMessageBean.DataBean> list) {
        messageList.clear();
        messageList.addAll(list);
        showTypes();
    }

    private void showTypes() {
        // typeLayout is null until onCreated; the rows are drawn then from messageList.
        if (typeLayout == null) {
            return;
        }
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        typeLayout.removeAllViews();
        for (HomeMessageBean.DataBean bean : messageList) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_message_type, typeLayout, false);
            item.setText(bean.getTypeCode() + "  " + bean.getRemindCount());
            item.setOnClickListener(v -> showPage(bean.getTypeCode()));
            typeLayout.addView(item);
        }
    }

    /**
     * 服务到期提醒打开会员服务到期列表，商品过期/保质期提醒打开商品保质期列表
     */
    private void showPage(String code) {
        // String.valueOf turns a null code into the text null, which matches neither branch, so
        // such a row does nothing.
        String typeCode = String.valueOf(code);
        Fragment page;
        // The service check runs first, so a code containing both keywords opens the service list.
        if (typeCode.contains("服务")) {
            // Each page is created once and reused, keeping its state between taps.
            if (serviceExpireFragment == null) serviceExpireFragment = new ServiceExpireFragment();
            page = serviceExpireFragment;
        } else if (typeCode.contains("过期") || typeCode.contains("保质期")) {
            if (goodsExpireFragment == null) goodsExpireFragment = new GoodsExpireFragment();
            page = goodsExpireFragment;
        } else {
            return;
        }
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // Every child fragment is hidden, including the chosen page; the show or add below then
        // makes it the only visible one.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            trans.hide(f);
        }
        if (page.isAdded()) {
            trans.show(page);
        } else {
            trans.add(R.id.message_content, page);
        }
        trans.commit();
    }
}
