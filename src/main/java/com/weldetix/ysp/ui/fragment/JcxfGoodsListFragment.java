/*
 * Shows a member's count-card goods in a four-column grid, one page per category tab. A tap either
 * hands the item to a listener or, in edit mode, opens an edit dialog. getGoodsData posts the
 * member card and the selected category GID, removes entries whose count is zero and replaces
 * mJcBean, which the adapter reads directly. Counts are also changed in place by setNumberData and
 * by EventBus events, and each change is followed by an adapter refresh. initView must run before
 * any load, because loads use the dialog, the adapter and the list views it sets up.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpAllShop;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.EventBusUpdateJCShopCount;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.EditJcGoodDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.views.CornerLabelView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示计次卡商品
 */
public class JcxfGoodsListFragment extends BaseFragment {

    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * A separate "all" button outside the TabLayout; its checked and unchecked look is switched by
     * hand in the tab and click listeners.
     */
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;
    /**
     * The only list behind the adapter. getGoodsData replaces its contents, while setNumberData
     * and handleEvent change counts inside it.
     */
    private final List<JiCiBean> mJcBean = new ArrayList<>();
    private final int showTag = 0;
    private Adapter adapter;
    /**
     * Category list for the tabs. MyTabTask fills it from the local database, or obtainShopClass
     * fills it from the server; the same list object is then assigned to
     * MyApplication.mClassMsgList.
     */
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();
    private MyTabTask myTabTask;

    /**
     * Category GID sent with every goods query. It starts empty and becomes the tag of whichever
     * tab is selected.
     */
    private String PT_GID = "";

    /**
     * Created in initView, shown before a goods request and dismissed when the response or error
     * arrives.
     */
    public Dialog dialog;
    /**
     * When this is null, getGoodsData sends no request and shows the empty state instead.
     */
    public VipInfoMsg mVipMsg;
    private final InterfaceBack back;
    /**
     * Receives tapped items. When add returns false, a toast says the item has too few uses left.
     */
    private final CallBackListener<JiCiBean> callBackListener;

    public JcxfGoodsListFragment(ShopFagment fagment, VipInfoMsg vipInfoMsg, InterfaceBack back, CallBackListener<JiCiBean> listener) {

        this.mVipMsg = vipInfoMsg;
        this.back = back;
        this.callBackListener = listener;
    }

    /**
     * Reloads at once with the loading dialog, so it must not be called before initView has
     * created the dialog and adapter.
     */
    public void setVipMsg(VipInfoMsg vipMsg) {
        this.mVipMsg = vipMsg;
        getGoodsData(true); // 获取相对于会员信息
    }

    @Override
    public void onCreated() {

        initView();

        // Lets handleEvent receive count updates; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void updateData() {
        super.updateData();
        getGoodsData(true); // 获取相对于会员信息
    }

    /**
     * Only the first item whose GID matches is updated. With no match the list is unchanged, but
     * the grid is still refreshed.
     */
    public void setNumberData(String gid, double surplusCount) {
        for (JiCiBean jiCiBean : mJcBean) {
            if (TextUtils.equals(gid, jiCiBean.getGID())) {
                jiCiBean.setMCA_HowMany(surplusCount);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshData() {
        getGoodsData(true);
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Four cells per row.
        goodsList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new Adapter();
        goodsList.setAdapter(adapter);

        // Pull-to-refresh reloads the current category. Every load turns load-more off, so
        // onLoadMore does nothing.
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getGoodsData(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Pauses Glide image requests while the list is dragged or settling and resumes them when
        // it goes idle. The context check skips this once the fragment has no context.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("zxxx", "onTabSelected--------");
                // Tabs get their tag from initTab or addTab as the category GID; a tab without a
                // tag would throw here.
                PT_GID = tab.getTag().toString();
                refreshData();
                // Selecting any tab other than the first switches the "all" button to its
                // unchecked look.
                if (tab.getPosition() > 0) {
                    tabAll.setTextColor(getContext().getResources().getColor(R.color.text66));
                    tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_nocheck));
                    tabAllIndicator.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("zxxx", "onTabReselected--------");
                // Reselecting the first tab does not reload; reselecting any other tab does.
                if (tab.getPosition() != 0) {
                    refreshData();
                }
            }
        });

        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("zxxx", "tabAll......onClick");
                // If tab 0 is not already selected, this fires onTabSelected and reloads with tab
                // 0's GID. If it is already selected, onTabReselected runs for position 0 and
                // nothing reloads.
                tabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);

            }
        });

    }

    /**
     * 获取商品列表
     */
    private void getGoodsData(final boolean showDialog) {
        if (showDialog) {
            dialog.show();
        }


        RequestParams par = new RequestParams();
        // The request carries the member card number and the current category GID.
        if (mVipMsg != null) {
            par.put("Card", mVipMsg.getVCH_Card());
            par.put("PT_GID", PT_GID);

            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_CHARGE, par, new CallBack() {
                @Override
                public void onResponse(BaseRes response) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    List<JiCiBean> list = response.getData(new TypeToken<List<JiCiBean>>() {
                    }.getType());
                    //将次数为0的数据移除。
                    for (Iterator<JiCiBean> iterator = list.iterator(); iterator.hasNext(); ) {
                        JiCiBean jiCiBean = iterator.next();
                        // Only an exact zero is removed: 0.0 is dropped, while 0.5 and negative
                        // counts stay.
                        if (Double.compare(jiCiBean.getMCA_HowMany(), 0) == 0) {
                            iterator.remove();
                        }
                    }
                    // addJiciList replaces mJcBean, so an empty result empties the list.
                    adapter.addJiciList(list);
                    adapter.notifyDataSetChanged();

                    // The empty state follows the filtered list, so a response with only
                    // zero-count items also shows it.
                    if (list.size() <= 0) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyStateLayout.setVisibility(View.GONE);
                    }
                    // Ends both the refresh and the load-more indicators after each successful
                    // load.
                    goodsList.setLoadingMoreEnabled(false);
                    goodsList.loadMoreComplete();
                    goodsList.refreshComplete();
                }

                @Override
                public void onErrorResponse(Object response) {
                    super.onErrorResponse(response);
                    // On error only the dialog is dismissed. The list, the empty state and the
                    // refresh indicator keep their current state.
                    dialog.dismiss();
                }
            });
        } else {
            // With no member, the grid is emptied and the empty state is shown without any
            // request.
            mJcBean.clear();
            adapter.notifyDataSetChanged();
            emptyStateLayout.setVisibility(View.VISIBLE);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            goodsList.setLoadingMoreEnabled(false);
            goodsList.loadMoreComplete();
            goodsList.refreshComplete();

        }
    }

    /**
     * Handles count changes posted on the bus, on the main thread. The loop does not stop at the
     * first match, so j ends at the last item with this GID. Type 1 goes through CommonUtils.del
     * and any other type through CommonUtils.add, both using the event's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusUpdateJCShopCount countMsg) {
        String shopId = countMsg.getShopId();
        Double jcTimes = countMsg.getShopCount();
        int type = countMsg.getType();
        int j = -1;
        // An empty shop id leaves j at -1, so nothing changes and no refresh happens.
        if (!TextUtils.isEmpty(shopId)) {
            for (int i = 0; i < mJcBean.size(); i++) {
                if (shopId.equals(mJcBean.get(i).getGID())) {
                    j = i;
                }
            }
        }
        if (j != -1) {
            double number = mJcBean.get(j).getMCA_HowMany();
            if (type == 1) {
                mJcBean.get(j).setMCA_HowMany(CommonUtils.del(number, jcTimes));
            } else {
                mJcBean.get(j).setMCA_HowMany(CommonUtils.add(number, jcTimes));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, ending event delivery to this fragment.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Rebuilds every tab from mClassMsgList, dropping entries whose GID is "combo" when
     * MyApplication.isTypeTC is false. Each tab's tag is its category GID, which the tab listener
     * later copies into PT_GID.
     */
    private void initTab() {
        if (!MyApplication.isTypeTC) {//移除套餐tab
            for (int i = 0; i < mClassMsgList.size(); i++) {
                if (mClassMsgList.get(i).getGID().equals("combo")) {
                    mClassMsgList.remove(i);
                }
            }
        }
        // All old tabs go first. Adding the first tab to the emptied layout selects it by default,
        // which runs onTabSelected and starts a reload.
        tabLayout.removeAllTabs();
        for (ClassMsg classMsg : mClassMsgList) {
            TabLayout.Tab tab = tabLayout.newTab();

            tab.view.setBackgroundResource(R.color.transparent);

            tab.setText(classMsg.getPT_Name());

            tab.setTag(classMsg.getGID());
            tabLayout.addTab(tab);
        }
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);

    }

    /**
     * Inserts a category tab at position 2, after the "全部" and "套餐" entries when those come first.
     * At least two tabs must already exist or TabLayout rejects the position.
     */
    public void addTab(ClassMsg classMsg) {

        TabLayout.Tab tab = tabLayout.newTab();

        tab.view.setBackgroundResource(R.color.transparent);

        tab.setText(classMsg.getPT_Name());

        tab.setTag(classMsg.getGID());
        tabLayout.addTab(tab, 2);

    }

    /**
     * 获取商品分类
     */
    private void obtainShopClass() {
        // Clears the cached category table for the current account first, so the rows saved below
        // replace it instead of adding to it.
        HelperSQLite.getInstance(getContext()).clearGoodsGroupTable(getContext(), MyApplication.currentAccount);
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams par = new RequestParams();
        par.put("SortType", 0);
        AsyncHttpUtils.postHttp(url, par, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<ClassMsg> classList = response.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());
                mClassMsgList.clear();
                mClassMsgList.addAll(classList);


                // Two fixed entries are placed in front of the server categories. For example, a
                // server list [A, B] becomes [全部 (GID ""), 套餐 (GID "combo"), A, B].
                ClassMsg defaultClassMsg = new ClassMsg();
                defaultClassMsg.setChose(true);
                defaultClassMsg.setPT_Name("全部");
                defaultClassMsg.setGID("");
                mClassMsgList.add(0, defaultClassMsg);

                ClassMsg seatPackageClass = new ClassMsg();
                seatPackageClass.setChose(false);
                seatPackageClass.setPT_Name("套餐");
                seatPackageClass.setGID("combo");
                mClassMsgList.add(1, seatPackageClass);


                // Every entry, the fixed ones included, is cached so MyTabTask can build the tabs
                // from the database next time.
                for (ClassMsg classMsg : mClassMsgList) {
                    HelperSQLite.getInstance(getContext()).insertGoodsGroupData(classMsg, MyApplication.currentAccount);
                }

                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            }
        });


    }

    /**
     * Reads the cached categories for the current account off the main thread. A non-empty result
     * builds the tabs directly; an empty one falls back to obtainShopClass.
     */
    private class MyTabTask extends AsyncTask<String, Integer, List<ClassMsg>> {


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<ClassMsg> doInBackground(String... params) {

            return HelperSQLite.getInstance(getContext()).queryGoodsGroup(MyApplication.currentAccount);
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(List<ClassMsg> retrunValue) {

            if (retrunValue.size() > 0) {
                mClassMsgList.clear();
                mClassMsgList.addAll(retrunValue);
                MyApplication.mClassMsgList = mClassMsgList;
                initTab();

            } else {
                obtainShopClass();
            }

        }
    }

    /**
     * Created with the looper of the thread that makes the fragment. The worker thread in
     * getClassMsg sends what = 1 here, so ImpAllShop.shoplist runs on that looper and not on the
     * worker.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImpAllShop imp = new ImpAllShop();
                imp.shoplist(getContext());
            }
        }
    };

    /**
     * When not logged in offline, a worker thread checks the local shop table and asks the handler
     * to load shops if it is empty. The category task starts either way and does not wait for that
     * check.
     */
    private void getClassMsg() {
        if (!MyApplication.offineLogin) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    List<ShopMsg> shopList = AllShopDB.queryAllShop(getContext(), MyApplication.currentAccount);
                    if (shopList == null || shopList.size() <= 0) {//没有数据
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }.start();

        }
        myTabTask = new MyTabTask();
        myTabTask.execute();

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_goods_list_jcxf;
    }

    /**
     * Treats the item view as a container of rows and makes a Holder for every cell in every row.
     * init() hides all rows and makes the cells invisible, so they still take up space.
     */
    class RootHolder extends RecyclerView.ViewHolder {

        List<View> rowViews = new ArrayList<>();
        List<Holder> itemViews = new ArrayList<>();
        public RootHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup rootView = (ViewGroup) itemView;
            int rowCount = rootView.getChildCount();
            for (int i = 0; i < rowCount; i++) {
                ViewGroup rowView = (ViewGroup) rootView.getChildAt(i);
                rowViews.add(rowView);
                for (int k = 0; k < rowView.getChildCount(); k++) {
                    itemViews.add(new Holder(rowView.getChildAt(k)));
                }

            }
        }

        public void init(){
            for (View view : rowViews) {
                view.setVisibility(View.GONE);
            }
            for (Holder itemView : itemViews) {
                itemView.rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One grid cell; Butter Knife fills the annotated fields from the cell view.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop)
        ImageView mIvShop;
        @BindView(R.id.iv_state)
        TextView mIvState;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.over_time)
        TextView mOverTime;
        @BindView(R.id.residue_degree)
        TextView mResidueDegree;
        @BindView(R.id.rule)
        TextView mRule;
        @BindView(R.id.label_view)
        CornerLabelView labelView;
        /**
         * The whole cell view, used for visibility and the click listener.
         */
        View rootView;

        public Holder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        int spanCount = 12;
        /**
         * Switches the cells between edit mode, with the corner label shown and taps opening the
         * edit dialog, and normal mode, with taps passed to callBackListener.
         */
        boolean isEdit = false;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, as RecyclerView requires; the
            // parent's layout params apply.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_right_jc_latest, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates Holder instances.
            onBindViewHolder((Holder) holder, mJcBean.get(position));
        }

        private void onBindViewHolder(Holder holder , final JiCiBean jiCiBean) {
            holder.rootView.setVisibility(View.VISIBLE);
            if (isEdit) {
                holder.labelView.setVisibility(View.VISIBLE);
            } else {
                holder.labelView.setVisibility(View.GONE);
            }
            holder.mTvName.setText(NullUtils.noNullHandle(jiCiBean.getSG_Name()).toString());

            ImgUrlTools.loadImage(jiCiBean.getPM_BigImg(), holder.mIvShop);

            // An empty expiry shows "永久有效" in green. When DateTimeUtil.isOverTime returns false,
            // the cell shows "已过期" in red. Otherwise it shows the expiry text in grey.
            if (TextUtils.isEmpty(jiCiBean.getMCA_OverTime())) {
                holder.mOverTime.setText("永久有效");
                holder.mOverTime.setTextColor(MyApplication.getContext().getResources().getColor(R.color.green));
            } else {
                if (!DateTimeUtil.isOverTime(jiCiBean.getMCA_OverTime())) {
                    holder.mOverTime.setText("已过期");
                    holder.mOverTime.setTextColor(MyApplication.getContext().getResources().getColor(R.color.red_botton));
                } else {
                    // Text longer than 11 characters is cut to its first 11. For example,
                    // "yyyy-MM-dd HH:mm:ss" keeps "yyyy-MM-dd " with the time removed.
                    if (jiCiBean.getMCA_OverTime().length() > 11) {
                        String overTime = jiCiBean.getMCA_OverTime();
                        holder.mOverTime.setText(overTime.substring(0, 11));
                    } else {
                        holder.mOverTime.setText(jiCiBean.getMCA_OverTime());
                    }
                    holder.mOverTime.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_999999));
                }
            }
            if (TextUtils.isEmpty(jiCiBean.getWR_Name())) {
                holder.mRule.setText("无规则");
            } else {
                holder.mRule.setText(jiCiBean.getWR_Name());
            }
            // The rule text is filled in, but the view is made invisible on every bind.
            holder.mRule.setVisibility(View.INVISIBLE);
            // The count's double string, for example "3.0" for 3.0, is formatted by
            // Decima2KeeplUtil and shown after a grey label through an HTML font tag.
            holder.mResidueDegree.setText(Html.fromHtml(
                    "<font color=\"#999999\">" + "剩余次数:" + "</font> "
                            + NullUtils.noNullHandle(Decima2KeeplUtil.stringToDecimalNew(jiCiBean.getMCA_HowMany() + ""))));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        // Uses mVipMsg's GID and card, so a member must be set. When the dialog
                        // responds, the goods reload and the listener's collected items are
                        // cleared.
                        new EditJcGoodDialog(getActivity(), jiCiBean, mVipMsg.getGID(), mVipMsg.getVIP_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                getGoodsData(true);
                                callBackListener.clear();
                            }
                        }).show();

                    } else {

                        if (!callBackListener.add(jiCiBean)) {
                            ToastUtils.showLong("计次消费次数不足");
                        }

                    }
                }
            });
        }

        /**
         * Rebinds every cell so the label and click mode follow the new flag.
         */
        public void setEdit(boolean isEdit) {
            this.isEdit = isEdit;
            notifyDataSetChanged();
        }

        public List<JiCiBean> getJcList() {
            return mJcBean;
        }

        /**
         * A null list leaves the current items in place; any other list replaces them.
         */
        public void addJiciList(List<JiCiBean> mList) {
            if (mList == null) {
                return;
            }
            mJcBean.clear();
            mJcBean.addAll(mList);
        }

        @Override
        public int getItemCount() {
            return mJcBean.size();
        }
    }

    /**
     * add returns whether the tapped item was accepted; clear drops everything added so far.
     */
    public interface CallBackListener<T>{
        boolean add(T t);
        void clear();
    }

}
