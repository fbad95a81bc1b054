/*
 * Runs the order-history screen. A tab bar and a sale-type popup each pick an order category, and
 * showFragment swaps the matching child list fragment into fl_sale_fragment, creating it once and
 * reusing it after that. The filter state lives here: date range, shop gid, status options and
 * search text. The filter controls write that state and forward each change to
 * handlerFilterCallBack, which always points at the child shown last, and public getters expose
 * it. onCreated runs initView before setListener, so the first category is shown once and the tab
 * listener is attached only after the tabs exist. The sale-type, shop and status popups share one
 * PopupWindow field and dim the activity window while open.
 */
package com.weldetix.ysp.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailNewFragment extends BaseFragment {

    //收银订单fragment
    private SpxfOrderFragmentNew spxfOrderFragment;
    //计次订单fragment
    private JcxfOrderFragmentNew jcxfOrderFragment;
    //快速消费fragment
    private KsxfOrderFragmentNew ksxfOrderFragment;
    //一键加油fragment
    private YjjyOrderFragmentNew yjjyOrderFragment;
    //退货订单fragment
    private GoodsReturnOrderFragment goodsReturnOrderFragment;
    //充次订单fragment
    private CcOrderFragmentNew ccOrderFragment;
    //棋牌室营业订单fragment
    private ChessCardOrderFragmentNew chessCardFragment;
    //棋牌室挂账记录fragment
    private ChessCardRegisteredFragment chessCardRegisteredFragment;
    //兑换记录fragment
    private GoodsExchargeOderFragment goodsExchargeOderFragment;
    //商城订单fragment
    private ScjlOrderFragment scjlOrderFragment;
    //会员充值
    private HyczOrderFragmentNew hyczOrderFragment;
    //房台消费
    private FtxfOrderFragmentNew ftxfOrderFragment;

    @BindView(R.id.order_tab)
    TabLayout orderTabLayout;

    @BindView(R.id.fl_sale_fragment)
    public FrameLayout mFlSaleFragment;
    @BindView(R.id.search_shop)
    public TextView mSearchShop;
    @BindView(R.id.order_seach_btn)
    public BgLLayout mOrderSeachBtn;
    @BindView(R.id.select_btn)
    public TextView mSelectBtn;
    @BindView(R.id.top_search_layout)
    public LinearLayout mTopSearchLayout;
    private final String currentSaleType = "SPXF";
    /**
     * showFragment sets this to the child it just showed, and every filter control forwards
     * through it. initView always shows a first category, so it is assigned before any button or
     * popup can fire.
     */
    private HandlerFilterCallBack handlerFilterCallBack;
    @BindView(R.id.order_clear_btn)
    public TextView mOrderClearBtn;
    @BindView(R.id.order_seach_edt)
    public EditText mOrderSeachEdt;
    /**
     * Start and end of the date filter, each a date text followed by a time. initView and
     * clearSearch reset them to the defaults, and the date popup overwrites them.
     */
    private String mStartTime;
    private String mEndTime;
    @BindView(R.id.select_data)
    public TextView mSelectData;
    /**
     * Entries of the sale-type popup, built once in initView. This list has 快速消费 and no 商城订单,
     * while the tab bar has 商城订单 and no 快速消费, so each control reaches one category the other does
     * not.
     */
    private final List<String> mSaleTypeList = new ArrayList<>();
    @BindView(R.id.select_order_layout)
    public LinearLayout mSelectOrderLayout;
    @BindView(R.id.search_sale_type)
    public TextView mSearchSaleType;
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    /**
     * Display-name and gid pairs, rebuilt on every getShopList call; getShopGID resolves a picked
     * name against the most recent build.
     */
    private List<Pair<String, String>> mStoreList = new ArrayList<>();
    /**
     * The chosen shop filter. clearSearch leaves it empty when no shop name matches the login, and
     * sets it to the matched shop's gid otherwise. Picking 全部店铺 in the shop popup sets the literal
     * text 全部店铺, because that pair holds the same text as its second value.
     */
    private String mSmGid;
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;
    /**
     * Stays true until initView finishes, so reload does nothing before the first category has
     * been shown.
     */
    private boolean firstInto = true;
    @BindView(R.id.shop_status)
    TextView tvShopStatus;
    /**
     * Status options for the current category. showFragment replaces it per category with
     * fixed-size Arrays.asList lists, and an empty list hides the status control.
     */
    private List<String> statusContent = new ArrayList<>();
    @BindView(R.id.fl_status_layout)
    FrameLayout flStatusLayout;

    /**
     * Every child created so far, in creation order. A child is added only when first created, so
     * there are no duplicates, and showFragment hides each entry other than the one it just
     * showed.
     */
    private final List<BaseFragment> fragmentList = new ArrayList<>();
    private final ShopFagment mfg;

    /**
     * The owning ShopFagment is kept in the final field mfg and set only here.
     */
    public OrderDetailNewFragment(ShopFagment fg) {
        mfg = fg;
    }

    @Override

    public int getContentView() {
        return R.layout.fragment_order_detail_layout;
    }

    @Override
    public void onCreated() {
        // initView shows the first category before initData adds the tabs. TabLayout selects the
        // first tab added to an empty bar, and because no listener exists yet, that selection does
        // not show the fragment a second time. initView picks the same category that initData puts
        // first, under the same GetPrintSet flags.
        initView();
        initData();
        setListener();
    }

    @Override
    public void reset() {
        // Resets this fragment, then each child that has been created; children never created are
        // still null and are skipped.
        super.reset();

        if (yjjyOrderFragment != null) {
            yjjyOrderFragment.reset();
        }

        if (ftxfOrderFragment != null) {
            ftxfOrderFragment.reset();
        }

        if (spxfOrderFragment != null) {
            spxfOrderFragment.reset();
        }

        if (ksxfOrderFragment != null) {
            ksxfOrderFragment.reset();
        }

        if (jcxfOrderFragment != null) {
            jcxfOrderFragment.reset();
        }

        if (ccOrderFragment != null) {
            ccOrderFragment.reset();
        }

        if (hyczOrderFragment != null) {
            hyczOrderFragment.reset();
        }

        if (scjlOrderFragment != null) {
            scjlOrderFragment.reset();
        }

        if (goodsReturnOrderFragment != null) {
            goodsReturnOrderFragment.reset();
        }

        if (goodsExchargeOderFragment != null) {
            goodsExchargeOderFragment.reset();
        }

        if (chessCardFragment != null) {
            chessCardFragment.reset();
        }

        if (chessCardRegisteredFragment != null) {
            chessCardRegisteredFragment.reset();
        }
    }

    /**
     * 初始化数据源
     */
    private void initData() {
        // Tab order is gated by the same flags initView uses. With OIL_IS_SHOW the first tab is
        // 一键加油. Otherwise it is 营业订单 when either room flag is set, and 收银订单 when neither is.
        if (GetPrintSet.OIL_IS_SHOW) {
            //一键加油
            orderTabLayout.addTab(orderTabLayout.newTab().setText("一键加油"));
        }

        if (GetPrintSet.ROOM_IS_SHOW || GetPrintSet.CHESS_ROOM_IS_SHOW) {
            //营业订单
            orderTabLayout.addTab(orderTabLayout.newTab().setText("营业订单"));
        }

        if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
            //棋牌室挂账记录
            orderTabLayout.addTab(orderTabLayout.newTab().setText("挂账记录"));
        }

        //收银订单
        orderTabLayout.addTab(orderTabLayout.newTab().setText("收银订单"));

        //商城订单
        orderTabLayout.addTab(orderTabLayout.newTab().setText("商城订单"));
        //充次记录
        orderTabLayout.addTab(orderTabLayout.newTab().setText("充次记录"));
        //计次订单
        orderTabLayout.addTab(orderTabLayout.newTab().setText("计次订单"));
        //充值记录（会员充值）
        orderTabLayout.addTab(orderTabLayout.newTab().setText("充值记录"));
        //兑换记录
        orderTabLayout.addTab(orderTabLayout.newTab().setText("兑换记录"));
        //退货记录
        orderTabLayout.addTab(orderTabLayout.newTab().setText("退货记录"));
    }

    private void setListener() {
        // Each selection copies the tab text into mSearchSaleType, which loadData and
        // showSearchLayout later read to find the active child, then shows that category.
        // Reselecting a tab does nothing.
        orderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mSearchSaleType.setText(tab.getText());
                showFragment((String) tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        //添加销售类型
        if (GetPrintSet.OIL_IS_SHOW) {
            mSaleTypeList.add("一键加油");
        }
        if (GetPrintSet.ROOM_IS_SHOW || GetPrintSet.CHESS_ROOM_IS_SHOW) {
            //营业订单
            mSaleTypeList.add("营业订单");
        }
        if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
            //棋牌室挂账记录
            mSaleTypeList.add("挂账记录");
        }

        mSaleTypeList.add("收银订单");
        mSaleTypeList.add("快速消费");
        mSaleTypeList.add("计次订单");
        mSaleTypeList.add("充次记录");
        mSaleTypeList.add("充值记录");
        mSaleTypeList.add("兑换记录");
        mSaleTypeList.add("退货记录");

        //获取默认开始时间
        mStartTime = (DateTimeUtil.getPastDate(2) + " 00:00:00");
        //获取当前时间
        mEndTime = (DateTimeUtil.getNowDate() + " 23:59:59");

        mSelectData.setText(mStartTime + " 至 " + mEndTime);

        // Chooses the first category by the same flag priority as the tab order, so the label, the
        // shown child and the initially selected tab agree.
        if (GetPrintSet.OIL_IS_SHOW) {
            //一键加油
            mSearchSaleType.setText("一键加油");
            showFragment("一键加油");
        } else if (GetPrintSet.ROOM_IS_SHOW || GetPrintSet.CHESS_ROOM_IS_SHOW) {
            //营业订单
            mSearchSaleType.setText("营业订单");
            showFragment("营业订单");
        } else {
            mSearchSaleType.setText("收银订单");
            showFragment("收银订单");
        }
        firstInto = false;
    }


    /**
     * 显示弹窗
     */
    private void showPopupSelect(View view, final List<String> list, final int flag) {
        //设置显示的View
        ListView lv = new ListView(getContext());
        // 设置间隔高度
        lv.setDividerHeight(1);
        lv.setBackgroundResource(R.drawable.bg_edt_sale);
        //添加item点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flag says what the list holds. 1 means sale types, which switch the shown
                // category. 3 means shop names, which resolve to a gid and notify the active
                // child. Any other value only dismisses the popup.
                if (flag == 1) {
                    mSearchSaleType.setText(list.get(position));
                    showFragment(list.get(position));
                } else if (flag == 3) {
                    //选择对应店铺
                    mSearchShop.setText(list.get(position));
                    // getShopGID searches mStoreList, which onBindClick rebuilt just before
                    // opening this popup, so the listed names and the searched names come from the
                    // same build.
                    mSmGid = getShopGID(list.get(position));
                    handlerFilterCallBack.handlerShop(mSmGid);
                }
                // Dismissing fires PopupDismissListener, which restores the window alpha to 1.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        lv.setAdapter(popAdapter);

        //设置为popupWindow展示
        popupWindow = new PopupWindow(lv, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        //在dismiss中恢复透明度
        popupWindow.setOnDismissListener(new PopupDismissListener());
        //设置空的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可获取到焦点
        popupWindow.setFocusable(true);
        //设置背景透明度
        backgroundAlpha(0.8f);
        //设置相对哪个view进行展示
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Edits the activity window's attributes, so the fragment must be attached. Both popup
        // builders call this with 0.8 when showing, and the dismiss listener calls it with 1 on
        // close.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //加上FLAG_BLUR_BEHIND标志,用户可以看到这个标志背后拥有模糊的效果
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //PopupWindow关闭监听
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * order_seach_edt is in the click list but has no case, so a tap on the search box does
     * nothing here.
     */
    @OnClick({R.id.select_btn, R.id.select_data, R.id.order_seach_edt, R.id.search_sale_type, R.id.search_shop, R.id.order_clear_btn, R.id.order_seach_btn, R.id.shop_status})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.search_sale_type:
                showPopupSelect(mSearchSaleType, mSaleTypeList, 1);
                break;

            case R.id.search_shop:
                //选择门店
                List<Pair<String, String>> shopList = getShopList();
                List<String> shopNames = new ArrayList<>();
                for (Pair<String, String> pair : shopList) {
                    shopNames.add(pair.first);
                }
                //弹窗
                showPopupSelect(mSearchShop, shopNames, 3);
                break;

            case R.id.select_btn:
                //显示筛选条件
                handlerFilterCallBack.handlerShowSearchLayout();
                break;

            case R.id.select_data:
                //选择日期
                showDateSelectView();
                break;

            case R.id.order_clear_btn:
                //清空筛选条件
                clearSearch();
                break;

            case R.id.order_seach_btn:
                // Sends the raw text of the search box, including an empty string, to the active
                // child.
                handlerFilterCallBack.handlerSearchContent(getVipInfo());
                break;

            case R.id.shop_status:
                //选择状态
                showStatusPopupSelect(tvShopStatus, statusContent);
                break;
        }
    }

    /**
     * Refreshes the active child through loadData; calls made before initView finishes are
     * ignored.
     */
    public void reload() {
        if (!firstInto) {
            loadData();
        }
    }

    /**
     * 显示日期选择弹窗
     */
    private void showDateSelectView() {
        // The popup starts from the current range and returns a String array through the callback.
        // Anything other than a non-null two-element array leaves the range unchanged.
        new PopOrderDateSelect(getContext(), mSelectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object value) {
                String[] strings = (String[]) value;
                if (strings != null && strings.length == 2) {
                    // A value longer than 10 characters is kept as is, since it already carries a
                    // time. A value of 10 characters or fewer gets a fixed time added: midnight
                    // for the start and 23:59:59 for the end, so a date-only value covers that
                    // whole day.
                    if (strings[0].length() > 10) {
                        mStartTime = strings[0];
                    } else {
                        mStartTime = (strings[0] + " 00:00:00");
                    }
                    if (strings[1].length() > 10) {
                        mEndTime = strings[1];
                    } else {
                        mEndTime = (strings[1] + " 23:59:59");
                    }

                    mSelectData.setText(mStartTime + " 至 " + mEndTime);
                    // Only the current child is told of the new range. The next showFragment
                    // resets the range anyway, because it calls clearSearch.
                    handlerFilterCallBack.handlerTimeChange(mStartTime, mEndTime);
                }
            }
        });
    }

    /**
     * Every child that showFragment can show is assigned to handlerFilterCallBack, so each
     * implements this interface. handlerTimeChange follows the date popup, handlerStatus a status
     * pick, handlerSearchContent the search button, handlerShowSearchLayout select_btn, and
     * handlerShop a shop pick.
     */
    public interface HandlerFilterCallBack {

        void handlerTimeChange(String startTime, String endTime);

        void handlerStatus(String status);

        void handlerSearchContent(String str);

        void handlerShowSearchLayout();

        void handlerShop(String shopgid);
    }

    /**
     * On first use a case creates its child and calls show. Later uses clear the child's
     * selection, show it again and call topLoadData. Each case then points handlerFilterCallBack
     * at that child, and most cases set statusContent. A label that matches no case leaves fg null
     * and the callback unchanged, and the common tail then hides every child.
     */
    private void showFragment(String type) {
        BaseFragment fg = null;
        int id = R.id.fl_sale_fragment;
        switch (type) {
            // ROOM_IS_SHOW takes priority over CHESS_ROOM_IS_SHOW in deciding which child 营业订单
            // means. With neither flag set no child is picked, but initView and initData only
            // offer this label when one of them is set.
            case "营业订单":
                if (GetPrintSet.ROOM_IS_SHOW) {
                    if (ftxfOrderFragment == null) {
                        ftxfOrderFragment = new FtxfOrderFragmentNew(this, null);
                        ftxfOrderFragment.show(this, id);
                        fragmentList.add(ftxfOrderFragment);
                    } else {
                        ftxfOrderFragment.clearSelectValue();
                        ftxfOrderFragment.show(this, id);
                        ftxfOrderFragment.topLoadData();
                    }
                    // Both room variants offer the same five status options.
                    statusContent = Arrays.asList("全部状态", "已完成", "已撤单", "待开台", "开台中");
                    handlerFilterCallBack = ftxfOrderFragment;
                    fg = ftxfOrderFragment;
                } else if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
                    if (chessCardFragment == null) {
                        chessCardFragment = new ChessCardOrderFragmentNew(this, null);
                        chessCardFragment.show(this, id);
                        fragmentList.add(chessCardFragment);
                    } else {
                        chessCardFragment.clearSelectValue();
                        chessCardFragment.show(this, id);
                        chessCardFragment.topLoadData();
                    }
                    statusContent = Arrays.asList("全部状态", "已完成", "已撤单", "待开台", "开台中");
                    handlerFilterCallBack = chessCardFragment;
                    fg = chessCardFragment;
                }
                break;

            case "收银订单":
                if (spxfOrderFragment == null) {
                    spxfOrderFragment = new SpxfOrderFragmentNew(this, null);
                    spxfOrderFragment.show(this, id);
                    fragmentList.add(spxfOrderFragment);
                } else {
                    spxfOrderFragment.clearSelectValue();
                    spxfOrderFragment.show(this, id);
                    spxfOrderFragment.topLoadData();
                }
                statusContent = Arrays.asList("全部状态", "已完成", "部分退货", "全部退货");
                handlerFilterCallBack = spxfOrderFragment;
                fg = spxfOrderFragment;
                break;

            case "快速消费":
                if (ksxfOrderFragment == null) {
                    ksxfOrderFragment = new KsxfOrderFragmentNew(this, null);
                    ksxfOrderFragment.show(this, id);
                    fragmentList.add(ksxfOrderFragment);
                } else {
                    ksxfOrderFragment.clearSelectValue();
                    ksxfOrderFragment.show(this, id);
                    ksxfOrderFragment.topLoadData();
                }
                // This branch does not assign statusContent, so it keeps whatever the previously
                // shown type set. The 一键加油 branch does the same.
                handlerFilterCallBack = ksxfOrderFragment;
                fg = ksxfOrderFragment;
                break;

            case "充次记录":
                if (ccOrderFragment == null) {
                    ccOrderFragment = new CcOrderFragmentNew(this, null);
                    ccOrderFragment.show(this, id);
                    fragmentList.add(ccOrderFragment);
                } else {
                    ccOrderFragment.clearSelectValue();
                    ccOrderFragment.show(this, id);
                    ccOrderFragment.topLoadData();
                }
                statusContent = Arrays.asList("全部状态", "正常", "撤单");
                handlerFilterCallBack = ccOrderFragment;
                fg = ccOrderFragment;
                break;

            case "充值记录":
                if (hyczOrderFragment == null) {
                    hyczOrderFragment = new HyczOrderFragmentNew(this, null);
                    hyczOrderFragment.show(this, id);
                    fragmentList.add(hyczOrderFragment);
                } else {
                    hyczOrderFragment.clearSelectValue();
                    hyczOrderFragment.show(this, id);
                    hyczOrderFragment.topLoadData();
                }
                statusContent = Arrays.asList("全部状态", "正常", "撤单");
                handlerFilterCallBack = hyczOrderFragment;
                fg = hyczOrderFragment;
                break;

            case "计次订单":
                if (jcxfOrderFragment == null) {
                    jcxfOrderFragment = new JcxfOrderFragmentNew(this, null);
                    jcxfOrderFragment.show(this, id);
                    fragmentList.add(jcxfOrderFragment);
                } else {
                    jcxfOrderFragment.clearSelectValue();
                    jcxfOrderFragment.show(this, id);
                    jcxfOrderFragment.topLoadData();
                }
                statusContent = Arrays.asList("全部状态", "正常", "撤单", "挂账");
                handlerFilterCallBack = jcxfOrderFragment;
                fg = jcxfOrderFragment;
                break;

            case "一键加油":
                if (yjjyOrderFragment == null) {
                    yjjyOrderFragment = new YjjyOrderFragmentNew(this, null);
                    yjjyOrderFragment.show(this, id);
                    fragmentList.add(yjjyOrderFragment);
                } else {
                    yjjyOrderFragment.clearSelectValue();
                    yjjyOrderFragment.show(this, id);
                    yjjyOrderFragment.topLoadData();
                }
                handlerFilterCallBack = yjjyOrderFragment;
                fg = yjjyOrderFragment;
                break;

            case "退货记录":
                if (goodsReturnOrderFragment == null) {
                    goodsReturnOrderFragment = new GoodsReturnOrderFragment(this, null);
                    goodsReturnOrderFragment.show(this, id);
                    fragmentList.add(goodsReturnOrderFragment);
                } else {
                    goodsReturnOrderFragment.clearSelectValue();
                    goodsReturnOrderFragment.show(this, id);
                    goodsReturnOrderFragment.topLoadData();
                }
                // Return records are filtered by refund method rather than order state, so after
                // clearSearch the default label is 全部退款方式.
                statusContent = Arrays.asList("全部退款方式", "现金退款", "余额退款", "银联退款", "微信退款", "支付宝退款", "扫码退款", "抖音退款");
                handlerFilterCallBack = goodsReturnOrderFragment;
                fg = goodsReturnOrderFragment;
                break;

            case "兑换记录":
                if (goodsExchargeOderFragment == null) {
                    goodsExchargeOderFragment = new GoodsExchargeOderFragment(this, null);
                    goodsExchargeOderFragment.show(this, id);
                    fragmentList.add(goodsExchargeOderFragment);
                } else {
                    goodsExchargeOderFragment.clearSelectValue();
                    goodsExchargeOderFragment.show(this, id);
                    goodsExchargeOderFragment.topLoadData();
                }
                statusContent = Arrays.asList("全部状态", "正常", "撤单");
                handlerFilterCallBack = goodsExchargeOderFragment;
                fg = goodsExchargeOderFragment;
                break;

            case "商城订单":
                if (scjlOrderFragment == null) {
                    scjlOrderFragment = new ScjlOrderFragment(this, null);
                    scjlOrderFragment.show(this, id);
                    fragmentList.add(scjlOrderFragment);
                } else {
                    scjlOrderFragment.clearSelectValue();
                    scjlOrderFragment.show(this, id);
                    scjlOrderFragment.topLoadData();
                }
                statusContent = Arrays.asList("全部状态", "待发货", "待提货", "已完成", "退货");
                handlerFilterCallBack = scjlOrderFragment;
                fg = scjlOrderFragment;
                break;

            case "挂账记录":
                if (chessCardRegisteredFragment == null) {
                    chessCardRegisteredFragment = new ChessCardRegisteredFragment(this, null);
                    chessCardRegisteredFragment.show(this, id);
                    fragmentList.add(chessCardRegisteredFragment);
                } else {
                    chessCardRegisteredFragment.clearSelectValue();
                    chessCardRegisteredFragment.show(this, id);
                    chessCardRegisteredFragment.topLoadData();
                }
                // An empty status list hides the status control for this category.
                handlerFilterCallBack = chessCardRegisteredFragment;
                statusContent = new ArrayList<>();
                fg = chessCardRegisteredFragment;
                break;
        }


        // clearSearch runs after statusContent is chosen, so the status label resets to the first
        // entry of the new list. With an empty list the label keeps its old text while the layout
        // is hidden. For example, showing 一键加油 first leaves statusContent as the initial empty
        // list, so the status control starts hidden.
        clearSearch();
        if (statusContent.isEmpty()) {
            flStatusLayout.setVisibility(View.GONE);
        } else {
            flStatusLayout.setVisibility(View.VISIBLE);
        }

        // Only a child whose isInit flag is already set is reset here.
        if (fg != null && fg.isInit) {
            fg.reset();
        }

        // The comparison is by reference, so fg stays visible; when fg is null every child is
        // hidden.
        for (BaseFragment fragment : fragmentList) {
            if (fragment == fg) continue;

            fragment.hide();
        }
    }

    /**
     * Chooses the child by the text in mSearchSaleType, then asks it to hide its filter view and
     * reload from the top. 兑换记录 and 挂账记录 have no case here. 营业订单 reaches only the room child, so
     * with only the chess flag set nothing reloads.
     */
    private void loadData() {
        switch (mSearchSaleType.getText().toString()) {
            case "收银订单":
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hideFilterView();
                    spxfOrderFragment.topLoadData();
                }
                break;

            case "营业订单":
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hideFilterView();
                    ftxfOrderFragment.topLoadData();
                }
                break;

            case "计次订单":
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hideFilterView();
                    jcxfOrderFragment.topLoadData();
                }
                break;

            case "快速消费":
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hideFilterView();
                    ksxfOrderFragment.topLoadData();
                }
                break;

            case "一键加油":
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hideFilterView();
                    yjjyOrderFragment.topLoadData();
                }
                break;

            case "商城订单":
                if (scjlOrderFragment != null) {
                    scjlOrderFragment.hideFilterView();
                    scjlOrderFragment.topLoadData();
                }
                break;

            case "充次记录":
                if (ccOrderFragment != null) {
                    ccOrderFragment.hideFilterView();
                    ccOrderFragment.topLoadData();
                }
                break;

            case "充值记录":
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hideFilterView();
                    hyczOrderFragment.topLoadData();
                }
                break;

            case "退货记录":
                if (goodsReturnOrderFragment != null) {
                    goodsReturnOrderFragment.hideFilterView();
                    goodsReturnOrderFragment.topLoadData();
                }
                break;
        }
    }

    /**
     * Uses the same label-based dispatch and the same nine labels as loadData; a label whose child
     * is still null does nothing.
     */
    private void showSearchLayout() {
        switch (mSearchSaleType.getText().toString()) {
            case "收银订单":
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.showSearchLayout();
                }
                break;

            case "营业订单":
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.showSearchLayout();
                }
                break;

            case "计次订单":
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.showSearchLayout();
                }
                break;

            case "快速消费":
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.showSearchLayout();
                }
                break;

            case "一键加油":
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.showSearchLayout();
                }
                break;

            case "商城订单":
                if (scjlOrderFragment != null) {
                    scjlOrderFragment.showSearchLayout();
                }
                break;

            case "充次记录":
                if (ccOrderFragment != null) {
                    ccOrderFragment.showSearchLayout();
                }
                break;

            case "充值记录":
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.showSearchLayout();
                }
                break;

            case "退货记录":
                if (goodsReturnOrderFragment != null) {
                    goodsReturnOrderFragment.showSearchLayout();
                }
                break;
        }
    }

    /**
     * Besides returning the list, this replaces mStoreList and refreshes mLoginBean and
     * mShopListBean; the chosen shop filter mSmGid stays as it is. The first entry is always the
     * 全部店铺 pair. With no login bean or no cached shop list, that is the only entry.
     */
    private List<Pair<String, String>> getShopList() {
        // The saved StoreGid is used only for a non-admin user whose other-shop permission string
        // is empty.
        String storeGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        mStoreList.add(new Pair<>("全部店铺", "全部店铺"));
        mLoginBean = MyApplication.loginBean;
        if (null == mLoginBean) return mStoreList;

        mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
        if (null == mShopListBean) return mStoreList;
        // There are three permission paths. Admins (UM_IsAmin equal to 1) and users whose
        // other-shop string contains 全部店铺 get every cached shop. Other users with a non-empty
        // string get the shops whose gid appears in its comma-separated list. Everyone else gets
        // only the shop matching the saved StoreGid.
        if (mLoginBean.getUM_IsAmin() == 1) {//管理员登陆
            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                mStoreList.add(new Pair<>(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID()));
            }
        } else if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
            if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                //说明有权查看全部店铺
                for (int i = 0; i < mShopListBean.getData().size(); i++) {
                    mStoreList.add(new Pair<>(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID()));
                }
            } else {
                // Shops are added in cached-list order, not permission order. A gid listed twice
                // adds its shop twice: the string g1,g1 matching one shop yields that shop two
                // times after 全部店铺.
                List<String> shopPower = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                for (int i = 0; i < mShopListBean.getData().size(); i++) {
                    for (int j = 0; j < shopPower.size(); j++) {
                        if (shopPower.get(j).equals(mShopListBean.getData().get(i).getGID())) {
                            mStoreList.add(new Pair<>(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID()));
                        }
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(storeGid)) {
                for (int i = 0; i < mShopListBean.getData().size(); i++) {
                    if (storeGid.equals(mShopListBean.getData().get(i).getGID())) {
                        mStoreList.add(new Pair<>(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID()));
                    }
                }
            }
        }
        return mStoreList;
    }

    /**
     * Maps a displayed name back to its gid using the last mStoreList build. An empty or unknown
     * name gives an empty string. When names repeat, the last matching pair wins, because the loop
     * never stops early.
     */
    private String getShopGID(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String gid = "";
        for (Pair<String, String> pair : mStoreList) {
            if (TextUtils.equals(pair.first, str)) {
                gid = pair.second;
            }
        }
        return gid;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getVipInfo() {
        return mOrderSeachEdt.getText().toString();
    }

    public String getShopGid() {
        return mSmGid;
    }

    /**
     * Returns the displayed label, such as 全部状态, not a code; it has to be compared against the
     * texts in statusContent.
     */
    public String getSearchStatus() {
        return tvShopStatus.getText().toString();
    }

    /**
     * Resets the search text, shop, status label and date range to their defaults. It changes only
     * views and fields and never calls handlerFilterCallBack. The default shop is the first list
     * entry whose name equals the login bean's SM_Name.
     */
    public void clearSearch() {
        mOrderSeachEdt.setText("");
        List<Pair<String, String>> shopList = getShopList();
        // mSmGid is cleared so that, when no shop matches, the default is 全部店铺 with an empty
        // gid.
        mSmGid= "";
        String shopName = "全部店铺";
        for (Pair<String, String> shopGid : shopList) {
            if (mLoginBean != null && TextUtils.equals(mLoginBean.getSM_Name(), shopGid.first)) {
                shopName = shopGid.first;
                mSmGid = shopGid.second;
                break;
            }
        }
        mSearchShop.setText(shopName);
        if (!statusContent.isEmpty()) {
            tvShopStatus.setText(statusContent.get(0));
        }
        //获取默认开始时间
        mStartTime = (DateTimeUtil.getPastDate(2) + " 00:00:00");
        //获取当前时间
        mEndTime = (DateTimeUtil.getNowDate() + " 23:59:59");
        mSelectData.setText(mStartTime + " 至 " + mEndTime);
    }

    /**
     * Uses the same layout and dimming as showPopupSelect. A pick sets the status label, then
     * dismisses the popup, which restores the alpha, and only after that passes the chosen text to
     * the active child. It also replaces popupWindow and popAdapter, which both popup builders
     * share.
     */
    private void showStatusPopupSelect(View view, final List<String> list) {
        //设置显示的View
        ListView lv = new ListView(getContext());
        // 设置间隔高度
        lv.setDividerHeight(1);
        lv.setBackgroundResource(R.drawable.bg_edt_sale);
        //添加item点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvShopStatus.setText(list.get(position));
                popupWindow.dismiss();
                handlerFilterCallBack.handlerStatus(list.get(position));
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        lv.setAdapter(popAdapter);

        //设置为popupWindow展示
        popupWindow = new PopupWindow(lv, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        //在dismiss中恢复透明度
        popupWindow.setOnDismissListener(new PopupDismissListener());
        //设置空的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可获取到焦点
        popupWindow.setFocusable(true);
        //设置背景透明度
        backgroundAlpha(0.8f);
        //设置相对哪个view进行展示
        popupWindow.showAsDropDown(view, 0, 0);
    }
}
