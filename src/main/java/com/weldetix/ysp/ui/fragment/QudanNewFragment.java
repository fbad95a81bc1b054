/*
 * The shop's held orders are fetched from the server 20 per page. Filters are a date range, which
 * defaults to seven days ago through the end of today, plus the search fields in the criteria
 * panel. Page 1 is reloaded when the fragment becomes visible, on updateData, on pull-to-refresh
 * and on a search; load-more appends the next page. The selected row fills the detail pane on the
 * right. Taking an order first posts GUADAN_DEL; only after success are its goods copied into
 * mShopMsgList, the screen hidden, and one listener told. back takes precedence over
 * onItemClickListener, which takes precedence over remarkCallBackListener.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GuaDanBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 取单: the shop's held orders on the server, searched by time, order, goods, creator, device and
 * amount. Taking one drops the held record and hands its goods over in mShopMsgList; how the
 * caller is told depends on which listener it gave.
 */
public class QudanNewFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.order_seach_edt)
    EditText orderSeachEdt;
    @BindView(R.id.order_seach_btn)
    BgLLayout orderSeachBtn;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.order_list)
    XRecyclerView orderList;
    @BindView(R.id.vip_head_img)
    ImageView vipHeadImg;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.vip_phone)
    TextView vipPhone;
    @BindView(R.id.vip_card_number)
    TextView vipCardNumber;
    @BindView(R.id.vip_face_card)
    TextView vipFaceCard;
    @BindView(R.id.vip_balance)
    TextView vipBalance;
    @BindView(R.id.vip_info_layout)
    RelativeLayout vipInfoLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cz_info)
    TextView tvCzInfo;
    @BindView(R.id.tv_cz_info_value)
    TextView tvCzInfoValue;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_value)
    TextView tvRemarkValue;
    @BindView(R.id.bottom_info)
    RelativeLayout bottomInfo;
    @BindView(R.id.tv_qudan)
    TextView tvQudan;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.btn_del)
    TextView btnDel;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.ll_root_layout)
    LinearLayout llRootLayout;
    @BindView(R.id.ll_right)
    RelativeLayout llRight;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_shop)
    TextView searchShop;
    @BindView(R.id.search_creater)
    EditText searchCreater;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;

    /**
     * 取出的挂单商品，回调后由调用方清空
     */
    public static List<ShopMsg> mShopMsgList = new ArrayList<>();

    /**
     * Receives the list index the taken order had when 取单 was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * response receives the taken order's remark, with null turned into text by NullUtils. dismiss
     * is called when the screen is closed without taking an order.
     */
    public interface RemarkCallBackListener {
        void response(String remark);

        void dismiss();
    }

    /**
     * Each constructor sets exactly one of these three listeners; the others stay null.
     */
    private InterfaceBack back;
    private OnItemClickListener onItemClickListener;
    private RemarkCallBackListener remarkCallBackListener;
    private final List<GuaDanBean> orders = new ArrayList<>();
    private TextListAdapter orderAdapter;
    private TextListAdapter goodsAdapter;
    /**
     * These bounds are sent as StartTime and EndTime; each is a date from DateTimeUtil with a time
     * of day appended.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * An empty string means all devices; otherwise it holds the code that
     * CommonService.getDeviceType gives for the chosen label.
     */
    private String device = "";
    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private int pageIndex = 1;

    public QudanNewFragment(ShopFagment mfg, FragmentActivity activity, InterfaceBack back) {
        setFragment(mfg);
        this.back = back;
    }

    public QudanNewFragment(ShopFagment mfg, FragmentActivity activity, OnItemClickListener listener) {
        setFragment(mfg);
        this.onItemClickListener = listener;
    }

    public QudanNewFragment(ShopFagment mfg, FragmentActivity activity, RemarkCallBackListener listener) {
        setFragment(mfg);
        this.remarkCallBackListener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_qudan_new;
    }

    @Override
    public void onCreated() {
        tvTitle.setText("取单");
        // The range starts at 00:00:00 seven days back and ends at 23:59:59 today.
        mStartTime = DateTimeUtil.getPastDate(7) + " 00:00:00";
        mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        selectData.setText(mStartTime + " 至 " + mEndTime);
        searchCriteriaLayout.setVisibility(View.GONE);
        // As in the goods list, the tapped position is ignored and showOrder reads
        // orderAdapter.selected.
        orderAdapter = new TextListAdapter(position -> showOrder());
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(orderAdapter);
        orderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }

            @Override
            public void onLoadMore() {
                loadData(pageIndex + 1);
            }
        });
        goodsAdapter = new TextListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown it reloads from page 1. The filters are kept, but the
        // rows and selection are rebuilt.
        if (!hidden) loadData(1);
    }

    @Override
    protected void updateData() {
        loadData(1);
    }

    /**
     * Every filter is read from the views at call time, and empty boxes are sent as empty strings.
     * searchGt is sent as the minimum amount and searchLt as the maximum.
     */
    private void loadData(int page) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", 20);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("CondOrderNo", orderSeachEdt.getText().toString());
        params.put("CO_OrderCode", searchOrderCode.getText().toString());
        params.put("PM_Name", searchGoods.getText().toString());
        params.put("CO_Creator", searchCreater.getText().toString());
        params.put("CO_Device", device);
        params.put("MonetaryMin", searchGt.getText().toString());
        params.put("MonetaryMax", searchLt.getText().toString());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GUADAN_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<GuaDanBean> list = pageRes.getData(new TypeToken<List<GuaDanBean>>() {
                }.getType());
                // pageIndex changes only on success, so a failed load-more asks for the same page
                // again next time.
                pageIndex = page;
                // Page 1 replaces the list, and any later page is appended to it.
                if (page == 1) orders.clear();
                if (list != null) orders.addAll(list);
                List<String> rows = new ArrayList<>();
                for (GuaDanBean bean : orders) {
                    rows.add(NullUtils.noNullHandle(bean.getCO_UpdateTime()) + "  " + bean.getCO_OrderCode()
                            + "\n" + (TextUtils.isEmpty(bean.getVIP_Name()) ? "散客" : bean.getVIP_Name())
                            + "  " + StringUtil.twoNum(bean.getCO_Monetary() + ""));
                }
                // Every load, including a load-more, moves the selection back to the first row.
                orderAdapter.selected = orders.isEmpty() ? -1 : 0;
                orderAdapter.setRows(rows);
                emptyStateLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                // More pages are offered while the server's total count is larger than the number
                // of rows held. For example, a total of 45 with 40 loaded keeps load-more on, and
                // the third page brings the count to 45 and turns it off.
                orderList.setLoadingMoreEnabled(pageRes.getDataCount() > orders.size());
                orderList.loadMoreComplete();
                orderList.refreshComplete();
                showOrder();
            }

            @Override
            public void onErrorResponse(Object error) {
                // On failure the list and selection are left as they were; only the loading
                // indicators are stopped.
                super.onErrorResponse(error);
                orderList.loadMoreComplete();
                orderList.refreshComplete();
            }
        });
    }

    private GuaDanBean selected() {
        int pos = orderAdapter.selected;
        return pos >= 0 && pos < orders.size() ? orders.get(pos) : null;
    }

    private void showOrder() {
        GuaDanBean bean = selected();
        List<String> rows = new ArrayList<>();
        // With no selection, the bottom pane is hidden and the goods list is cleared.
        bottomInfo.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean != null) {
            vipName.setText(TextUtils.isEmpty(bean.getVIP_Name()) ? "散客" : bean.getVIP_Name());
            vipPhone.setText(NullUtils.noNullHandle(bean.getVIP_Phone()).toString());
            vipCardNumber.setText(NullUtils.noNullHandle(bean.getVCH_Card()).toString());
            vipFaceCard.setText(NullUtils.noNullHandle(bean.getVIP_FaceNumber()).toString());
            vipBalance.setText(StringUtil.twoNum(bean.getCO_Monetary() + ""));
            tvCzInfoValue.setText(NullUtils.noNullHandle(bean.getCO_Creator()) + "  " + NullUtils.noNullHandle(bean.getSM_Name()));
            tvRemarkValue.setText(NullUtils.noNullHandle(bean.getCO_Remark()).toString());
            if (bean.getShop() != null) {
                for (ShopMsg msg : bean.getShop()) {
                    rows.add(msg.getPM_Name() + "  x" + StringUtil.onlyTwoNum(msg.getNum() + "") + "  " + StringUtil.twoNum(msg.getAllprice() + ""));
                }
            }
        }
        goodsAdapter.setRows(rows);
    }

    /**
     * 删除服务器上的挂单
     */
    private void delete(GuaDanBean bean, CallBack callBack) {
        // Only the order code is sent; each caller decides in its own callback what happens after
        // success.
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", bean.getCO_OrderCode());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GUADAN_DEL, params, callBack);
    }

    @OnClick({R.id.iv_close, R.id.select_btn, R.id.select_data, R.id.order_seach_btn, R.id.tv_qudan, R.id.tv_print,
            R.id.btn_del, R.id.search_device, R.id.search_shop, R.id.select_clear, R.id.select_put_away})
    public void onViewClicked(View view) {
        // Captured before the switch, so the delete and take callbacks act on the order that was
        // selected at the moment of the tap.
        GuaDanBean bean = selected();
        switch (view.getId()) {
            case R.id.iv_close:
                hide();
                // Only the remark listener is told about a close.
                if (remarkCallBackListener != null) remarkCallBackListener.dismiss();
                break;
            case R.id.select_btn:
                searchCriteriaLayout.setVisibility(searchCriteriaLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.select_put_away:
                searchCriteriaLayout.setVisibility(View.GONE);
                // Closing the criteria panel also runs the search from page 1.
                loadData(1);
                break;
            case R.id.select_clear:
                // This clears the criteria fields and the device choice without reloading; the
                // date range and the top search box are left as they are.
                searchOrderCode.setText("");
                searchGoods.setText("");
                searchCreater.setText("");
                searchGt.setText("");
                searchLt.setText("");
                device = "";
                searchDevice.setText("全部设备");
                break;
            case R.id.select_data:
                new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String[] times = (String[]) response;
                        // The picker must return a two-element String array of start and end;
                        // anything else leaves the range unchanged.
                        if (times != null && times.length == 2) {
                            mStartTime = times[0];
                            mEndTime = times[1];
                            selectData.setText(mStartTime + " 至 " + mEndTime);
                            loadData(1);
                        }
                    }
                });
                break;
            case R.id.order_seach_btn:
                loadData(1);
                break;
            case R.id.search_device:
                // The chosen label is shown, and its code is stored in device for the next
                // loadData; picking a device does not reload by itself.
                String[] devices = CommonService.getDevice();
                new AlertDialog.Builder(getActivity()).setItems(devices, (d, which) -> {
                    searchDevice.setText(devices[which]);
                    device = CommonService.getDeviceType(devices[which]);
                }).show();
                break;
            case R.id.search_shop:
                // The shop field only shows the logged-in shop's name; it is not sent with the
                // search.
                searchShop.setText(MyApplication.loginBean == null ? "" : MyApplication.loginBean.getSM_Name());
                break;
            case R.id.tv_print:
                // Prints the held order by its GID with HttpGetPrintContents.SPXF.
                if (bean != null) HttpGetPrintContents.SPXF(getContext(), bean.getGID());
                break;
            case R.id.btn_del:
                if (bean == null) return;
                // The list is reloaded from page 1 only after the server confirms the delete.
                delete(bean, new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        ToastUtils.showLong("删除成功");
                        loadData(1);
                    }
                });
                break;
            case R.id.tv_qudan:
                if (bean == null) {
                    ToastUtils.showLong("请选择挂单");
                    return;
                }
                // The index is saved now because it is reported to onItemClickListener only after
                // the request returns.
                int position = orderAdapter.selected;
                delete(bean, new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        // The shared static list is cleared first, so it holds only this order's
                        // goods when the caller reads it.
                        mShopMsgList.clear();
                        if (bean.getShop() != null) mShopMsgList.addAll(bean.getShop());
                        hide();
                        // At most one listener is notified, chosen in this order.
                        if (back != null) {
                            back.onResponse(bean.getCO_OrderCode());
                        } else if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        } else if (remarkCallBackListener != null) {
                            remarkCallBackListener.response(NullUtils.noNullHandle(bean.getCO_Remark()).toString());
                        }
                    }
                });
                break;
        }
    }
}
