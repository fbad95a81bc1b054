/*
 * Lets staff look up coupons either by member (card number, name or phone) or directly by coupon
 * code, show them in a two-column grid, pick one and redeem it on the server. The label in
 * tvSelectCard, chosen from a dropdown popup, decides which search runs when the search button or
 * the keyboard's search/done action fires. The typed text is kept in searchCard so that, after a
 * successful redemption, the same search runs again to refresh the grid. The adapter's click
 * callback stores the picked coupon in couponsListBean, which the confirm button sends; each new
 * search and each mode change clears it, as does a successful redemption. Results are shown by
 * toggling four regions: the prompt, the result frame, the coupon list block and the empty notice.
 */
package com.weldetix.ysp.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.adapter.ViewHolder;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 核销Fragment
 */
public class CardDestroyFragment extends BaseFragment {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private ShopFagment mfg;

    @BindView(R.id.tv_select_card)
    TextView tvSelectCard;
    @BindView(R.id.et_input_card)
    EditText etInputCard;
    @BindView(R.id.tv_search_card)
    TextView tvSearchCard;
    @BindView(R.id.rl_card_base_content)
    RelativeLayout rlCardBaseContent;
    @BindView(R.id.tv_content_search)
    TextView tvContentSearch;
    @BindView(R.id.rl_center_content)
    RelativeLayout rlCenterContent;
    @BindView(R.id.rl_coupon_empty)
    RelativeLayout rlCouponEmpty;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.coupon_list)
    RecyclerView couponRecyclerView;

    private CouponAdapter couponAdapter;
    /**
     * Result of the last member lookup, replaced on each successful member search response.
     */
    private VipInfoMsg mVipDetail;

    private PopupWindow popupWindow;
    /**
     * Text of the last search, reused to rerun that same search after a redemption succeeds.
     */
    private String searchCard = "";
    //当前的查询方式，1为查询用户卡券，2为直接查询卡券
    private int selectCardType = 1;
    /**
     * Coupon picked in the grid, or null when nothing is picked; the confirm button only redeems
     * when this is non-null.
     */
    private VipInfoMsg.CouponsListBean couponsListBean;

    public CardDestroyFragment(ShopFagment mfg) {
        this.mfg = mfg;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must
     * exist.
     */
    public CardDestroyFragment() {
    }

    @Override
    public void onCreated() {
        super.onCreated();
        setHint(etInputCard, "刷卡/卡号/姓名/手机号");
        initRecyclerView();
        etInputCard.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done keys take the same path as tapping the search button;
                // returning true consumes the action, and any other action is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftKeyboard();
                    tvSearchCard.performClick();
                    return true;
                } else {
                    return false;
                }

            }
        });
        // reset() does nothing while isFirstEnter is true, so clearing it here lets later resets
        // clear the form.
        isFirstEnter = false;
    }

    private void initRecyclerView() {
        //网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(homeActivity, 2, GridLayoutManager.VERTICAL, false);
        // Each item gets 10 px on every side, so two neighbouring items end up 20 px apart.
        couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //设置item间的间距
                outRect.set(10, 10, 10, 10);
            }
        });
        couponRecyclerView.setLayoutManager(gridLayoutManager);
        couponAdapter = new CouponAdapter(new ArrayList<VipInfoMsg.CouponsListBean>(), homeActivity);
        // A click only records the chosen coupon here; the adapter draws the highlight itself.
        couponAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<VipInfoMsg.CouponsListBean>() {
            @Override
            public void onItemClickListenerCallBack(VipInfoMsg.CouponsListBean bean, View v) {
                couponsListBean = bean;
            }
        });
        couponRecyclerView.setAdapter(couponAdapter);

    }

    /**
     * One handler serves the three buttons and dispatches on the view id.
     */
    @OnClick({R.id.tv_select_card, R.id.tv_search_card, R.id.card_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_confirm:
                //请选择要核销的优惠券
                if (couponsListBean != null) {
                    destroyCard(couponsListBean);
                } else ToastUtils.showShort("请选择要核销的优惠券");

                break;
            case R.id.tv_select_card:
                // These two labels are also what the search branch compares against, so the same
                // strings are used in the popup handler and in reset().
                List<String> selectCardData = Arrays.asList("会员信息", "券码信息");
                showPopupSelect(tvSelectCard, selectCardData);
                break;
            case R.id.tv_search_card:
                searchCard = etInputCard.getText().toString();
                // The mode is read from the label text, not from selectCardType; if the label
                // matches neither option, nothing is searched.
                if (TextUtils.equals(tvSelectCard.getText().toString(), "会员信息")) {
                    selectCardType = 1;
                    // Dropping the selection before searching keeps a coupon from the old results
                    // from being redeemed after the list is replaced.
                    couponsListBean = null;
                    searchMemberInfo(searchCard);
                } else if (TextUtils.equals(tvSelectCard.getText().toString(), "券码信息")) {
                    selectCardType = 2;
                    couponsListBean = null;
                    searchCouponByCode(searchCard);
                }

                break;

        }
    }

    /**
     * 卡券核销服务调用
     */
    private void destroyCard(VipInfoMsg.CouponsListBean couponsListBean) {
        RequestParams params = new RequestParams();
        // The server identifies the coupon by its GID, sent as VCR_GID.
        params.put("VCR_GID", couponsListBean.getGID());
        AsyncHttpUtils.postHttp(HttpAPI.API().DESTROY_CARD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ToastUtils.showShort("核销成功");
                // Qualified with CardDestroyFragment.this because the method parameter of the same
                // name shadows the field inside this callback.
                CardDestroyFragment.this.couponsListBean = null;
                // Reruns the last search with the saved text so the grid reflects the redeemed
                // coupon; any mode other than 1 reruns the code search.
                if (selectCardType == 1) {
                    searchMemberInfo(searchCard);
                } else searchCouponByCode(searchCard);

            }

            @Override
            public void onErrorResponse(Object result) {
                // On failure only the base handling runs, and the selection stays set so the user
                // can confirm again.
                super.onErrorResponse(result);
            }
        });
    }

    private void setHint(EditText textView, String value) {
        SpannableString spannableString = new SpannableString(value);
        // Scales the whole hint, from index 0 to its length, to 0.8 of the normal text size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHint(spannableString);
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) homeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs a window token, so the call is skipped when no view has
        // focus.
        if (imm.isActive() && homeActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(homeActivity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    private void showPopupSelect(View view, final List<String> list) {
        // Builds a fresh list and popup on every tap, and stores the popup in popupWindow so the
        // item handler can dismiss it.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);
        CardPopupWindowSelectAdapter adapter = new CardPopupWindowSelectAdapter(list, homeActivity);
        adapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {

            @Override
            public void handlerItemClickListener(View view, int position) {
                hideSoftKeyboard();
                // position indexes the same list shown in the popup, so 0 is member lookup and 1
                // is coupon-code lookup.
                tvSelectCard.setText(list.get(position));
                // Changing mode clears the input and the picked coupon, so a search or redemption
                // never mixes the two modes.
                etInputCard.setText("");
                couponsListBean = null;
                switch (position) {
                    case 0:
                        tvContentSearch.setText("请输入会员卡号、会员姓名或手机号搜索");
                        setHint(etInputCard, "刷卡/卡号/姓名/手机号");
                        break;
                    case 1:
                        tvContentSearch.setText("请输入券码号搜索");
                        setHint(etInputCard, "券码号");
                        break;
                }

                // Returns to the prompt state and hides any earlier results or empty notice.
                flContent.setVisibility(View.GONE);
                rlCouponEmpty.setVisibility(View.GONE);
                rlCenterContent.setVisibility(View.VISIBLE);
                rlCardBaseContent.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(adapter);
        // The popup is as wide as the anchor view and as tall as its items.
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A focusable popup that accepts outside touches closes when the user taps elsewhere or
        // presses back.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 通过券码号搜索优惠券信息
     */
    private void searchCouponByCode(String code) {
        RequestParams params = new RequestParams();
        // Sends the same keys as the member search, with only CouponCode filled.
        params.put("AccurateOfCard", "");
        params.put("VCH_Card", "");
        params.put("CouponCode", code);
        params.put("loading", true);
        AsyncHttpUtils.postHttp(HttpAPI.API().SEARCH_COUPON_BY_CODE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                try {
                    // The server returns a single coupon, which is wrapped in a one-item list so
                    // the grid adapter can show it.
                    VipInfoMsg.CouponsListBean data = baseRes.getData(VipInfoMsg.CouponsListBean.class);
                    List<VipInfoMsg.CouponsListBean> couponsListBeans = new ArrayList<>();
                    couponsListBeans.add(data);
                    // A null coupon shows the empty notice instead of the list.
                    if (data != null) {
                        flContent.setVisibility(View.VISIBLE);
                        rlCardBaseContent.setVisibility(View.VISIBLE);
                        rlCenterContent.setVisibility(View.GONE);

                        rlCouponEmpty.setVisibility(View.GONE);
                        couponAdapter.setUpdateData(couponsListBeans);
                        couponAdapter.notifyDataSetChanged();
                    } else {
                        flContent.setVisibility(View.VISIBLE);
                        rlCouponEmpty.setVisibility(View.VISIBLE);
                        rlCenterContent.setVisibility(View.GONE);
                        rlCardBaseContent.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    flContent.setVisibility(View.VISIBLE);
                    rlCouponEmpty.setVisibility(View.VISIBLE);
                    rlCenterContent.setVisibility(View.GONE);
                    rlCardBaseContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Object result) {
                super.onErrorResponse(result);
                // A request error brings back the search prompt and hides the result frame.
                flContent.setVisibility(View.GONE);
                rlCenterContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 搜索会员信息
     */
    private void searchMemberInfo(String vchCard) {
        RequestParams params = new RequestParams();
        // The same input is sent both as AccurateOfCard and as VCH_Card.
        params.put("AccurateOfCard", vchCard);
        params.put("VCH_Card", vchCard);
        params.put("CouponCode", "");
        params.put("loading", true);
        AsyncHttpUtils.postHttp(HttpAPI.API().GET_VIP_SINGLE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type typeOfT = new TypeToken<VipInfoMsg>() {
                }.getType();
                // Parses the response body as a VipInfoMsg and keeps it in mVipDetail.
                mVipDetail = baseRes.getData(typeOfT);
                // Three outcomes: no member shows the prompt again, a member without coupons shows
                // the empty notice, and a member with coupons fills the grid.
                if (mVipDetail != null) {
                    rlCenterContent.setVisibility(View.GONE);
                    flContent.setVisibility(View.VISIBLE);
                    List<VipInfoMsg.CouponsListBean> couponsList = mVipDetail.getCouponsList();
                    if (couponsList != null && !couponsList.isEmpty()) {
                        rlCouponEmpty.setVisibility(View.GONE);
                        rlCardBaseContent.setVisibility(View.VISIBLE);
                        couponAdapter.setUpdateData(couponsList);
                        couponAdapter.notifyDataSetChanged();
                    } else {
                        rlCardBaseContent.setVisibility(View.GONE);
                        rlCouponEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    flContent.setVisibility(View.GONE);
                    rlCenterContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse(Object result) {
                flContent.setVisibility(View.GONE);
                rlCenterContent.setVisibility(View.VISIBLE);
                super.onErrorResponse(result);
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_card_destroy;
    }

    @Override
    public void reset() {
        // Skipped until onCreated has run; each view is null-checked because reset can be called
        // when the views are not bound.
        if (!isFirstEnter) {
            if (etInputCard != null) {
                etInputCard.setText("");
                setHint(etInputCard, "刷卡/卡号/姓名/手机号");
            }
            if (tvSelectCard != null) {
                // Returns to member-lookup mode; the next search sets selectCardType from this
                // label.
                tvSelectCard.setText("会员信息");
            }
            if (rlCenterContent != null) {
                rlCenterContent.setVisibility(View.VISIBLE);
            }
            if (flContent != null) {
                flContent.setVisibility(View.GONE);
            }
            if (tvContentSearch != null) {
                tvContentSearch.setText("请输入会员卡号、会员姓名或手机号搜索");
            }
            if (couponAdapter != null) {
                // Empties the grid so old coupons are not shown after the reset.
                couponAdapter.setUpdateData(new ArrayList<>());
                couponAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows each mode label as plain text over a transparent background.
     */
    private class CardPopupWindowSelectAdapter extends PopupWindowCommonAdapter<String> {

        public CardPopupWindowSelectAdapter(List<String> list, Context context) {
            super(list, context);
        }

        @Override
        protected void updateUi(ViewHolder holder, int position) {
            TextView item = holder.getItemView(R.id.pup_text);
            item.setText(getItem(position));
            holder.getItemView(R.id.layout).setBackgroundResource(R.color.transparent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_popup_layout;
        }
    }

    /**
     * Keeps at most one item highlighted by remembering the check icon and root view of the last
     * item clicked.
     */
    private class CouponAdapter extends CommonAdapter<VipInfoMsg.CouponsListBean> {
        /**
         * Check icon and root view of the highlighted item; both are null until the first click.
         */
        private ImageView cbItemSelect;
        private View mRootView;

        public CouponAdapter(List<VipInfoMsg.CouponsListBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            final VipInfoMsg.CouponsListBean couponsListBean = getItem(position);
            TextView tvCouponName = holder.getItemView(R.id.tv_coupon_name);
            final TextView tvCouponDate = holder.getItemView(R.id.tv_coupon_date);
            tvCouponName.setText(couponsListBean.getEC_Name());

            // A VCR_IsForver value of 1 marks a coupon with no expiry, so no date range is built.
            if (couponsListBean.getVCR_IsForver() == 1) {
                tvCouponDate.setText("永久有效");
            } else {
                String startTime = couponsListBean.getVCR_StatrTime();
                String endTime = couponsListBean.getVCR_EndTime();
                // Keeps at most the first 11 characters: a 19-character value is cut to 11, and a
                // shorter one is shown whole.
                startTime = startTime.length() >= 11 ? startTime.substring(0, 11) : startTime;
                endTime = endTime.length() >= 11 ? endTime.substring(0, 11) : endTime;
                tvCouponDate.setText(String.format("%s 至 %s", startTime, endTime));
            }
            final ImageView ivSelect = holder.getItemView(R.id.cb_select);
            final View rootView = holder.getContentView();
            // Each bind starts from the unselected look, because a recycled view may still show
            // another item's highlight.
            ivSelect.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.bg_gery_6_stroke);
            rootView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // Clears the previous item's highlight, unless the click is on that same view.
                    if (cbItemSelect != null && ivSelect != cbItemSelect) {
                        cbItemSelect.setVisibility(View.GONE);
                    }
                    if (mRootView != null && rootView != mRootView) {
                        mRootView.setBackgroundResource(R.drawable.bg_gery_6_stroke);
                    }
                    ivSelect.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.background_item_card);
                    // Remembers this item's views so the next click on another item can clear
                    // them.
                    cbItemSelect = ivSelect;
                    mRootView = rootView;
                    // onClickListener is the listener given to registerClickListener; with none
                    // registered, the click only changes the highlight.
                    if (onClickListener != null)
                        onClickListener.onItemClickListenerCallBack(couponsListBean, view);
                }
            });

        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_card_info_coupon;
        }
    }

}
