package com.weldetix.ysp.ui.fragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.PayDialog;

/**
 * 收银: the cart on the left and the goods list on the right. It starts on ordinary goods (SPXF,
 * or KSXF for a single no-code line) and switches to count consumption, count top-up or points
 * exchange; it holds and retrieves orders (QudanFragment), hangs orders on account, weighs goods
 * and takes scan payments. It is HYCCFragment on its own layout fragment_cashier, with the 挂单/取单
 * button in place of the back button.
 */
public class CashierFragment extends HYCCFragment {

    /**
     * HYCCFragment's ids (even places) and the ids of the same views in fragment_cashier.
     */
    private static final int[] IDS = {R.id.right_fragment_hycc, R.id.right_fragment_layout,
            R.id.member_bg_layout_hycc, R.id.member_bg_layout,
            R.id.cashier_vip_content_hycc, R.id.cashier_vip_content,
            R.id.btn_hycc_hycc, R.id.btn_hycc, R.id.btn_jfdh_hycc, R.id.btn_jfdh,
            R.id.jc_xf_hycc, R.id.jc_xf, R.id.tv_member_cz_hycc, R.id.tv_member_cz,
            R.id.last_order_hycc, R.id.last_order, R.id.tv_member_clear_hycc, R.id.tv_member_clear,
            R.id.rl_all_discount_hycc, R.id.rl_all_discount, R.id.rl_all_tc_hycc, R.id.rl_all_tc,
            R.id.rl_remark_hycc, R.id.rl_remark, R.id.im_clear_hycc, R.id.im_clear,
            R.id.add_member_hycc, R.id.add_member, R.id.tv_ordernum_hycc, R.id.tv_ordernum};
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private static final SparseIntArray HYCC_IDS = new SparseIntArray();

    static {
        for (int i = 0; i < IDS.length; i += 2) {
            VIEW_IDS.put(IDS[i], IDS[i + 1]);
            HYCC_IDS.put(IDS[i + 1], IDS[i]);
        }
    }

    @BindView(R.id.btt_hung_order)
    BgTextView bttGetOrder;
    @BindView(R.id.order_count_layout)
    BgTextView orderCountLayout;
    @BindView(R.id.im_clear)
    FrameLayout imClear;

    public CashierFragment(ShopFagment mfg) {
        super(mfg);
        qudanFragment = new QudanFragment();
    }

    @Override
    int viewId(int hyccId) {
        return VIEW_IDS.get(hyccId, hyccId);
    }

    @Override
    int hyccId(int viewId) {
        return HYCC_IDS.get(viewId, viewId);
    }

    @Override
    public void initView() {
        super.initView();
        bttGetOrder.setOnClickListener(new GuaDanClickListener(this));
        updateBntGetOrder();
    }

    /**
     * 回到普通商品列表并清空购物车
     */
    @Override
    void resetStartList(boolean resetVip) {
        if (hyccListFragment != null && hyccListFragment.isShow()) hyccListFragment.hide();
        if (jcxfListFragment != null && jcxfListFragment.isShow()) jcxfListFragment.hide();
        if (jfdhListFragment != null && jfdhListFragment.isShow()) jfdhListFragment.hide();
        if (!goodsListFragment.isShow()) goodsListFragment.show(mfg, R.id.right_fragment_layout);
        mGoodsShopType = 0;
        resetGoodsList(resetVip);
    }

    /**
     * 按当前商品类型重置列表
     */
    @Override
    void resetModeList() {
        switch (mGoodsShopType) {
            case 1:
                resetJCGoodsList(true);
                break;
            case 2:
                resetCCGoodsList(true);
                break;
            case 3:
                resetDHGoodsList(true);
                break;
            default:
                resetGoodsList(true);
                break;
        }
    }

    /**
     * 购物车为空时按钮为取单，否则为挂单；角标为挂单数
     */
    void updateBntGetOrder() {
        if (bttGetOrder == null) return;
        bttGetOrder.setText(mShopLeftList.isEmpty() ? "取单" : "挂单");
        int count = qudanFragment.getGuaDanCount();
        orderCountLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        orderCountLayout.setText(String.valueOf(count));
    }

    /**
     * 商品列表有图/无图模式
     */
    public void setEmptyImageStatus(boolean emptyImage) {
        goodsListFragment.setEmptyImageStatus(emptyImage);
    }

    /**
     * 输入框的条码: 普通商品时付款码走扫码支付，否则查商品并加入购物车 (as JfdhFragment); 储存、积分兑换查其列表，
     * 计次查会员
     */
    @Override
    void queryCode(String code) {
        switch (mGoodsShopType) {
            case 0:
                if (CommonUtils.checkProCodeText(code)) {
                    saoMaSubmit(code);
                } else {
                    goodsListFragment.obtainHomeShop(code, 1, false, true, false, true, true);
                }
                break;
            case 2:
                hyccListFragment.setSearchText(code);
                break;
            case 3:
                jfdhListFragment.setSearchText(code);
                break;
            default:
                doQuery(code);
                break;
        }
    }

    @Override
    public void jisuanAllPrice(boolean isCalculateDiscount) {
        super.jisuanAllPrice(isCalculateDiscount);
        updateBntGetOrder();
    }

    @Override
    void resetGoodsList(boolean resetVipData) {
        super.resetGoodsList(resetVipData);
        updateBntGetOrder();
    }

    /**
     * A line of a sale opens the sale's editor (赠送 for ordinary goods); a top-up cart keeps HYCC's.
     */
    @Override
    BaseFragment lineEditor(EditHyccCashierGoodsNewFragment.HyccCallBackListener listener) {
        return mGoodsShopType == 2 ? super.lineEditor(listener) : new EditCashierGoodsNewFragment(listener);
    }

    /**
     * The no-GID line of a quick sale carries its own quantity too.
     */
    @Override
    boolean keepsOwnNum(ShopMsg shopMsg) {
        return shopMsg.getGID().isEmpty() || super.keepsOwnNum(shopMsg);
    }

    /**
     * 上一单 reads the order saved here after each payment.
     */
    @Override
    void paid(String orderGid, PayDialog.OrderType orderType) {
        LastOrderBean lastOrder = new LastOrderBean();
        lastOrder.setGID(orderGid);
        lastOrder.setOffine(MyApplication.offineLogin);
        lastOrder.setOrderType(orderType.name());
        PreferenceHelper.setLastOrder(getContext(), "yunshangpu", lastOrder);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_cashier;
    }
}
