/*
 * Shows a paged list of services about to expire, filtered by a today/week/month tab and a search
 * text, and lets the user mark checked reminders as read. initView creates the loading dialog and
 * the adapter, attaches the refresh and load-more listener, then taps the today tab. Loads
 * therefore start from onViewClicked, the list listener or markReadMsg, and all of them call
 * loadData. loadData posts the page request; its callback fills the adapter, toggles the empty
 * view and keeps load-more enabled while the server's total exceeds the rows held. PageIndex and
 * mRemindType are shared by all these paths.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.ServiceExpireAdapter;
import com.weldetix.ysp.bean.MessageWrap;
import com.weldetix.ysp.bean.ServiceExpireListBean;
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

/**
 * 服务即将到期
 */
public class ServiceExpireFragment extends BaseFragment {


    @BindView(R.id.today_expire)
    TextView todayExpire;
    @BindView(R.id.week_expire)
    TextView weekExpire;
    @BindView(R.id.month_expire)
    TextView monthExpire;
    @BindView(R.id.seach_edt)
    EditText seachEdt;
    @BindView(R.id.seach_btn)
    BgLLayout seachBtn;
    @BindView(R.id.flag_read)
    TextView flagRead;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    /**
     * Rows of the most recently received page, replaced on every successful load.
     */
    private List<ServiceExpireListBean.DataBean.DataListBean> mServiceExpireBean = new ArrayList<>();
    /**
     * The page the list has reached. loadData resets it to 1 for a first-page request, and the
     * load-more path advances it before sending the request.
     */
    private int PageIndex = 1;
    //剩余时间提醒类型，为0，今日剩余时间，为1，本周剩余时间，为2，本月剩余时间。
    private int mRemindType = 0;// 默认今日


    /**
     * Created once in initView and shared by every request to show progress. It must exist before
     * loadData runs.
     */
    public Dialog dialog;


    @Override
    public int getContentView() {
        return R.layout.fragment_service_expire;
    }

    @Override
    public void onCreated() {
        initView();
    }

    /**
     * Order matters here: the dialog and the adapter are created before the tab click, because
     * loadData shows the dialog and its callback reads mAdapter.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
        // performClick goes through the click listener set on todayExpire by the view binding. The
        // first load therefore follows the same path as a tap: today's tab is styled, mRemindType
        // becomes 0, and page 1 loads with the dialog shown.
        todayExpire.performClick();
    }

    private void setListener() {

        // Refresh and load-more pass false, so no dialog appears and only the list's own header
        // and footer indicators show progress.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                loadData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                // PageIndex is advanced before the request is sent. If the load fails, loadData's
                // error callback moves it back, so a retry asks for the same page again.
                PageIndex++;
                loadData(PageIndex, 20, false);
            }
        });
        // When loadData calls cbAll.setChecked(false) for a first-page load and the box was
        // checked, this listener fires too, and every row is unchecked through
        // setAllChecked(false).
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAdapter.setAllChecked(isChecked);
            }
        });

    }

    public ServiceExpireAdapter mAdapter;

    /**
     * Each tab case colours the chosen tab white with its selected background, resets the other
     * two tabs, stores its remind type and reloads from page 1 with the dialog. The search button
     * reloads page 1 with the current remind type; loadData reads the search text itself.
     */
    @OnClick({R.id.today_expire, R.id.week_expire, R.id.month_expire, R.id.seach_btn, R.id.flag_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.today_expire:
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_select));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_normal));
                mRemindType = 0;
                loadData(1, 20, true);
                break;
            case R.id.week_expire:
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_normal));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_select));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_normal));
                mRemindType = 1;
                loadData(1, 20, true);
                break;
            case R.id.month_expire:
                todayExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                weekExpire.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                monthExpire.setTextColor(getActivity().getResources().getColor(R.color.white));
                todayExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_left_normal));
                weekExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_middle_normal));
                monthExpire.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_right_select));
                mRemindType = 2;
                loadData(1, 20, true);
                break;
            case R.id.seach_btn:
                PageIndex = 1;
                loadData(1, 20, true);
                break;
            case R.id.flag_read:
                markReadMsg();
                break;
            default:
                break;

        }
    }

    /**
     * 标记已读
     */
    private void markReadMsg() {
        HttpAPI.API();
        String Url = HttpAPI.HttpAPIOfficial.MARK_READ_MSG;
        RequestParams params = new RequestParams();
        // Only rows whose isCheck is true are sent. If getList returns null, nothing is sent and
        // no message is shown.
        List<ServiceExpireListBean.DataBean.DataListBean> rows = mAdapter.getList();
        List<ServiceExpireListBean.DataBean.DataListBean> checkedRows = new ArrayList<>();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).isCheck()) {
                    checkedRows.add(rows.get(i));
                }
            }
            if (checkedRows.size() > 0) {
                for (int i = 0; i < checkedRows.size(); i++) {
                    // Checked rows are posted as an indexed form array. For example, two rows give
                    // RemindList[0][VIP_GID], RemindList[0][RemindTypeOrGID],
                    // RemindList[1][VIP_GID] and RemindList[1][RemindTypeOrGID]; the second key of
                    // each pair carries the row's GID.
                    params.put("RemindList[" + i + "][VIP_GID]", checkedRows.get(i).getVIP_GID());
                    params.put("RemindList[" + i + "][RemindTypeOrGID]", checkedRows.get(i).getGID());
                }
                // The dialog is shown only while the activity is not finishing, and is not shown
                // again if it is already visible.
                if (!getActivity().isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
                AsyncHttpUtils.postHttp(Url, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtils.showLong("标记成功");
                        // After a successful mark, page 1 is reloaded without the dialog, which
                        // also clears cbAll. A sticky MessageWrap carrying "msgCount" is then
                        // posted on the default EventBus; because it is sticky, it also reaches
                        // subscribers that register after the post.
                        loadData(1, 20, false);
                        EventBus.getDefault().postSticky(MessageWrap.getInstance("msgCount"));
                    }

                    @Override
                    public void onErrorResponse(Object res) {
                        super.onErrorResponse(res);
                        dialog.dismiss();
                    }
                });
            } else {
                ToastUtils.showLong("请勾选要标记的提醒");
            }
        }

    }


    /**
     * flag decides whether the loading dialog is shown. pageIndex and PageSize are sent together
     * with mRemindType and the search text, which goes out as CardOrNameOrCellPhoneOrFace.
     */
    private void loadData(int pageIndex, int PageSize, boolean flag) {
        if (!getActivity().isFinishing() && !dialog.isShowing() && flag) {
            dialog.show();
        }
        // A first-page request resets the shared page counter and clears the select-all box, so
        // the callback below treats the reply as a fresh list.
        if (pageIndex == 1) {
            this.PageIndex = pageIndex;
            cbAll.setChecked(false);
        }
        HttpAPI.API();
        String Url = HttpAPI.HttpAPIOfficial.GET_CHARGE_EXPIRE_LIST;
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", PageSize);
        params.put("RemindType", mRemindType);
        params.put("CardOrNameOrCellPhoneOrFace", seachEdt.getText().toString());
        AsyncHttpUtils.postHttp(Url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The reply is decoded in two steps: first the data as a BasePageRes, then its
                // rows as a list of DataListBean.
                BasePageRes basePageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<ServiceExpireListBean.DataBean.DataListBean>>() {
                }.getType();
                mServiceExpireBean = basePageRes.getData(type);
                // The shared PageIndex field, not the pageIndex argument, decides whether the
                // adapter list is emptied before the new rows are handed to setParams.
                if (ServiceExpireFragment.this.PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mServiceExpireBean);
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when page 1 comes back with no rows. An empty later
                // page leaves the rows already on screen visible.
                if (mServiceExpireBean.size() > 0 || ServiceExpireFragment.this.PageIndex != 1) {
                    emptyStateLayout.setVisibility(View.GONE);
                } else {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                }
                // Load-more stays enabled while the server's DataCount is greater than the number
                // of rows now in the adapter. For example, with DataCount 45 it stays on at 40
                // rows and is turned off at 45.
                if (basePageRes.getDataCount() <= mAdapter.getList().size()) {// 全部加载完成
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
                // Both completion calls are made whichever gesture started the load, so neither
                // the header nor the footer indicator is left spinning.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();

            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                dialog.dismiss();
                // Rolls back a failed load-more. For example, if onLoadMore moved PageIndex from 2
                // to 3 and page 3 failed, PageIndex returns to 2. Comparing against the field
                // skips the rollback when another request has already changed PageIndex.
                if (pageIndex > 1 && ServiceExpireFragment.this.PageIndex == pageIndex) {
                    ServiceExpireFragment.this.PageIndex = pageIndex - 1;
                }
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });

    }

    private void initAdapter() {
        // The adapter's InterfaceBack callback does nothing here. Row selection is instead read
        // back through getList in markReadMsg.
        mAdapter = new ServiceExpireAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

}
