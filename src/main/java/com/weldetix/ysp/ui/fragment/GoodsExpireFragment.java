/*
 * Shows a paged list of goods filtered by expiry window, and sends the checked items out of stock
 * in one request. onCreated builds the loading dialog, the list layout, the listeners and the
 * adapter, then simulates a tap on the tx_expire tab so that the first page loads. Each tab tap
 * restyles the five tabs, sets mDayType and reloads page 1. The search button reloads page 1 with
 * the current text, while pull-to-refresh and load-more step the shared PageIndex. loadData posts
 * the page, the size, DayType and the search text, then fills the adapter, and yjck posts the GIDs
 * of the checked rows and reloads.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.GoodsExpireAdapter;
import com.weldetix.ysp.bean.GoodsExpireListBean;
import com.weldetix.ysp.bean.MessageWrap;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsExpireFragment extends BaseFragment {


    @BindView(R.id.yj_ck)
    TextView yjCk;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tx_expire)
    TextView txExpire;
    @BindView(R.id.today_expire)
    TextView todayExpire;
    @BindView(R.id.week_expire)
    TextView weekExpire;
    @BindView(R.id.month_expire)
    TextView monthExpire;
    @BindView(R.id.already_expire)
    TextView alreadyExpire;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.seach_edt)
    EditText seachEdt;
    @BindView(R.id.seach_btn)
    BgLLayout seachBtn;
    /**
     * Shown by yjck, and by loadData only when isLoading is true; the network callbacks dismiss
     * it.
     */
    public Dialog dialog;
    /**
     * Holds only the rows of the latest response and is replaced on each one; the rows on screen
     * are read from the adapter's list.
     */
    private List<GoodsExpireListBean.DataBean.DataListBean> mGoodsExpireBean = new ArrayList<>();
    public GoodsExpireAdapter mAdapter;
    /**
     * 1-based number of the last page requested. It is shared by the listeners and the
     * asynchronous callbacks: load-more raises it before requesting, page-1 loads reset it, and a
     * failed load-more lowers it back.
     */
    private int PageIndex = 1;
    /**
     * Sent as DayType in every list request. The starting 0 is replaced by -1 through the
     * simulated tx_expire tap before the first request goes out.
     */
    private int mDayType = 0;//0当天、1七天内、2一月内、3已过期、-1对应tx_expire

    @Override
    public int getContentView() {
        return R.layout.fragment_good_expire;
    }

    @Override
    public void onCreated() {
        initView();
    }

    /**
     * The order matters because the simulated tap at the end calls loadData, which needs dialog
     * and mAdapter to exist already.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(),1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setListener();
        initAdapter();
        txExpire.performClick();
    }


    private void setListener() {
        // Both gestures pass isLoading false, so the dialog stays hidden and the list's own
        // indicator shows progress.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                loadData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, this sets PageIndex to 3 and requests
                // page 3; if that request fails, the error callback sets it back to 2.
                PageIndex = PageIndex + 1;
                loadData(PageIndex, 20, false);
            }
        });
        // Checking the header box checks every adapter row. When loadData unchecks it for page 1,
        // this listener also fires with false if the box was checked.
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAdapter.setAllChecked(isChecked);
            }
        });
    }

    /**
     * Tab cases differ only in colours, backgrounds and the mDayType value. Each one reloads page
     * 1 with the dialog, and loadData resets PageIndex for page 1 itself.
     */
    @OnClick({R.id.yj_ck, R.id.tx_expire, R.id.today_expire, R.id.week_expire, R.id.month_expire, R.id.already_expire, R.id.seach_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yj_ck:
                yjck();
                break;
            case R.id.tx_expire:
                txExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                alreadyExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));

                txExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_select));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_normal));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                alreadyExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_normal));

                mDayType = -1;
                loadData(1, 20, true);

                break;
            case R.id.today_expire:
                txExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                alreadyExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));

                txExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_normal));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_select));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_normal));
                alreadyExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_normal));

                mDayType = 0;
                loadData(1, 20, true);

                break;
            case R.id.week_expire:
                txExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                alreadyExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));

                txExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_normal));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_select));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                alreadyExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_normal));

                mDayType = 1;
                loadData(1, 20, true);
                break;
            case R.id.month_expire:
                txExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                alreadyExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));

                txExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_normal));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_normal));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_select));
                alreadyExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_normal));

                mDayType = 2;
                loadData(1, 20, true);
                break;
            case R.id.already_expire:
                txExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                txExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                alreadyExpire.setTextColor(getActivity().getResources().getColor(R.color.white));

                txExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_normal));
                txExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_normal));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_normal));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_1_normal));
                alreadyExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_select));

                mDayType = 3;
                loadData(1, 20, true);
                break;
            // The current mDayType is kept, so the search text narrows the selected tab rather
            // than replacing it.
            case R.id.seach_btn:
                PageIndex = 1;
                loadData(1, 20, true);
                break;
        }
    }

    /**
     * Collects the checked rows in adapter order and sends their GIDs as indexed form fields.
     * Example: with rows A (checked), B and C (checked), it sends GIDList[0]=A's GID and
     * GIDList[1]=C's GID. The indices come from the filtered list, so they have no gaps. With
     * nothing checked it shows a toast and sends nothing.
     */
    private void yjck() {
        String url = HttpAPI.API().ONE_KEY_STOCK_OUT;
        RequestParams params = new RequestParams();
        List<GoodsExpireListBean.DataBean.DataListBean> dataBean = mAdapter.getList();
        List<GoodsExpireListBean.DataBean.DataListBean> newList = new ArrayList<>();
        if (dataBean != null) {
            for (int i = 0; i < dataBean.size(); i++) {
                if (dataBean.get(i).isCheck()) {
                    newList.add(dataBean.get(i));
                }
            }
            if (newList.size() > 0) {
                for (int i = 0; i < newList.size(); i++) {
                    if (newList.get(i).isCheck()) {
                        params.put("GIDList[" + i + "]", newList.get(i).getGID());
                    }
                }
            } else {
                ToastUtils.showLong("请勾选商品");
                return;
            }
        } else {
            // A null adapter list ends the action silently, with no toast and no request.
            return;
        }

        // The dialog is shown only while the activity is still alive and not already showing it.
        if (!getActivity().isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }


        // postSticky keeps the event available, so a subscriber that registers later still
        // receives the latest message.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("出库成功");
                // Reloads page 1 without the dialog so that the list reflects the server after the
                // stock-out; page 1 also resets PageIndex and unchecks select-all.
                loadData(1, 20, false);
                //更新提示消息数量
                EventBus.getDefault().postSticky(MessageWrap.getInstance( "msgCount"));

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
            }
        });
    }

    /**
     * pageIndex is the page to fetch, requestCount the page size (20 at every call here), and
     * isLoading decides whether the dialog appears. Only a page-1 call resets PageIndex and the
     * select-all box.
     */
    private void loadData(int pageIndex, int requestCount, boolean isLoading) {
        // Read before any show, so a dialog already shown by another request is not shown a second
        // time.
        boolean loading = dialog.isShowing();
        if ((!getActivity().isFinishing()) && (!loading) && (isLoading)) {
            dialog.show();
        }
        // Resetting the shared PageIndex here is what makes the response callback clear the old
        // rows.
        if (pageIndex == 1) {
            PageIndex = 1;
            cbAll.setChecked(false);
        }
        String url = HttpAPI.API().GET_EXPIRATION_LIST;
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", requestCount);
        params.put("DayType", mDayType);
        // The text is read when each request is built, so load-more sends whatever the field holds
        // at that moment.
        params.put("PM_NameCode", seachEdt.getText().toString());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response is unwrapped in two steps: first into the paging wrapper that
                // carries the total count, then its data into the row list.
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type listType = new TypeToken<List<GoodsExpireListBean.DataBean.DataListBean>>() {
                }.getType();
                mGoodsExpireBean = data.getData(listType);
                // This tests the shared PageIndex field, not the pageIndex parameter, to decide
                // whether to clear. On the first page, earlier rows are dropped before the new
                // ones are set, and on later pages the existing rows are kept.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }

                mAdapter.setParams(mGoodsExpireBean);
                mAdapter.notifyDataSetChanged();
                // The empty-state view appears only when page 1 returns no rows; an empty later
                // page leaves it hidden.
                if (mGoodsExpireBean.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays on while the server's total exceeds the rows the adapter holds.
                // Example: DataCount 45 with 40 rows held keeps it on, and once the adapter holds
                // 45 it turns off.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
                // Both completion calls run whichever gesture started the request, so any active
                // indicator stops.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
                // The rollback happens only for a failed load-more that no later request has
                // overtaken. Example: load-more asked for page 3 and failed, so PageIndex returns
                // to 2 and the next load-more retries page 3.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });

    }


    private void initAdapter() {

        // The adapter callback does nothing here. mAdapter must be assigned before the first
        // loadData, because the response callback and the select-all listener both use it.
        mAdapter = new GoodsExpireAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object value) {

            }
        });

        recyclerView.setAdapter(mAdapter);


    }
}
