/*
 * Shows the fragment_jb layout with its views bound through field annotations. In onCreated, the
 * close icon is set to hide the page, and no other view gets a listener or data here.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.GtEditText;

/**
 * Shift handover as a page. The handover itself (stats per pay channel, next staff, cash figures,
 * submit and print) is done by JbDetailDialog, which HomeActivity opens; this page only closes.
 */
public class JBFragment extends BaseFragment {

    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.ll_tj_data)
    LinearLayout llTjData;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.ll_table_title)
    LinearLayout llTableTitle;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.reserve_amount_txt)
    TextView reserveAmountTxt;
    /**
     * Fields typed GtEditText need a view of that widget class in the layout. A plain EditText
     * under this id would fail the cast when binding.
     */
    @BindView(R.id.tv_pay_confirm_order)
    GtEditText tvPayConfirmOrder;
    @BindView(R.id.r_layout_order)
    RelativeLayout rLayoutOrder;
    @BindView(R.id.cash_count_txt)
    TextView cashCountTxt;
    @BindView(R.id.tv_pay_confirm_receivable)
    GtEditText tvPayConfirmReceivable;
    @BindView(R.id.l_oder_moenty)
    RelativeLayout lOderMoenty;
    @BindView(R.id.et_hand_in_name)
    TextView etHandInName;
    @BindView(R.id.et_hand_in_start)
    TextView etHandInStart;
    @BindView(R.id.et_pay_confirm_discount_money)
    GtEditText etPayConfirmDiscountMoney;
    @BindView(R.id.monery)
    RelativeLayout monery;
    @BindView(R.id.et_hand_out_name)
    TextView etHandOutName;
    @BindView(R.id.et_hand_out_start)
    TextView etHandOutStart;
    @BindView(R.id.et_pay_confirm_discount)
    GtEditText etPayConfirmDiscount;
    @BindView(R.id.xiafa_monery)
    RelativeLayout xiafaMonery;
    @BindView(R.id.em_goods)
    TextView emGoods;
    @BindView(R.id.tv_pay_confirm_employee)
    TextView tvPayConfirmEmployee;
    @BindView(R.id.rl_pay_confirm_employee)
    RelativeLayout rlPayConfirmEmployee;
    @BindView(R.id.btn_pay_confirm_submit)
    TextView btnPayConfirmSubmit;
    @BindView(R.id.cb_small_ticket)
    CheckBox cbSmallTicket;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    /**
     * The field name differs from its id, tv_hand_member_count, so search the layout by the id,
     * not the field name.
     */
    @BindView(R.id.tv_hand_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_other_count)
    TextView tvOtherCount;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    /**
     * This is the androidx RecyclerView, so the layout must declare that class under
     * recycler_view.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_remark)
    GtEditText etRemark;

    @Override
    public int getContentView() {
        // Resource id of the layout for this page. Changing it means the new layout needs every id
        // bound above.
        return R.layout.fragment_jb;
    }

    @Override
    public void onCreated() {
        // ivClose is dereferenced directly, so it must already be bound when this runs. A click
        // hides this page through hide().
        ivClose.setOnClickListener(v -> hide());
    }
}
