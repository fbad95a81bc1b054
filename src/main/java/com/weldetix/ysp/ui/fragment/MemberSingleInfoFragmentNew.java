/*
 * Shows one member card's details as a set of labelled text rows and fills them from a single
 * VipInfoMsg. The message arrives through the constructor or setData and is held in one field.
 * updateData turns it into display text, and reset returns every row to a dash. The membership
 * status is worked out in steps, and a later step overrides an earlier one: first the raw state
 * code, then a suspension window, then the expiry date. Two tappable rows open dialogs that are
 * handed the same message. showAttr hides optional rows according to system switches.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.LabelBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.CouponsRemainDialog;
import com.weldetix.ysp.widget.dialog.VipMemberRemainDialog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Views are injected by ButterKnife from R.layout.fragment_member_single_info_new. They exist only
 * after binding, so every method that touches them needs the view to be created first.
 */
public class MemberSingleInfoFragmentNew extends BaseFragment {
    @BindView(R.id.tv_info_card)
    TextView tvInfoCard;
    @BindView(R.id.tv_info_yue)
    TextView tvInfoYue;
    @BindView(R.id.tv_info_lv)
    TextView tvInfoLv;
    @BindView(R.id.tv_info_kaik_monery)
    TextView tvInfoKaikMonery;
    @BindView(R.id.tv_info_over_time)
    TextView tvInfoOverTime;
    @BindView(R.id.tv_info_email)
    TextView tvInfoEmail;
    @BindView(R.id.tv_info_tj_card)
    TextView tvInfoTjCard;
    @BindView(R.id.tv_info_address)
    TextView tvInfoAddress;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_info_jifen)
    TextView tvInfoJifen;
    @BindView(R.id.tv_info_state)
    TextView tvInfoState;
    @BindView(R.id.tv_info_kaik_time)
    TextView tvInfoKaikTime;
    @BindView(R.id.tv_info_wx)
    TextView tvInfoWx;
    @BindView(R.id.tv_info_identity)
    TextView tvInfoIdentity;
    @BindView(R.id.tv_info_kaika_people)
    TextView tvInfoKaikaPeople;
    @BindView(R.id.tv_info_remark)
    TextView tvInfoRemark;
    @BindView(R.id.tv_info_sex)
    TextView tvInfoSex;
    @BindView(R.id.tv_info_phone)
    TextView tvInfoPhone;
    @BindView(R.id.tv_info_face_card)
    TextView tvInfoFaceCard;
    @BindView(R.id.tv_info_kaik_shop)
    TextView tvInfoKaikShop;
    @BindView(R.id.tv_info_birthday)
    TextView tvInfoBirthday;
    @BindView(R.id.tv_info_tel)
    TextView tvInfoTel;
    @BindView(R.id.tv_info_remain)
    TextView tvInfoRemain;
    @BindView(R.id.tv_info_coupon)
    TextView tvInfoCoupon;
    @BindView(R.id.tv_info_label)
    TextView tvInfoLabel;
    @BindView(R.id.tv_info_sync)
    TextView tvInfoSync;
    @BindView(R.id.tv_info_coupon_time)
    TextView tvInfoCouponTimes;
    @BindView(R.id.tv_info_remain_times)
    TextView tvInfoRemainTimes;

    /**
     * The member currently on screen. updateData draws nothing while this is null, and reset sets
     * it to null, so the rows stay blank until new data is stored.
     */
    private VipInfoMsg infoMsg;

    /**
     * Only stores the message here, because the views are not bound yet. The rows are filled
     * later, when the base fragment runs updateData.
     */
    public MemberSingleInfoFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * Replaces the member, then hands off to the base class's no-argument setData.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        setData();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // Clearing this flag after creation is what lets reset() work, since reset does nothing
        // while isFirstEnter is true.
        isFirstEnter = false;
    }

    @Override
    protected void updateData() {
        // Without a message there is nothing to render, so the rows keep whatever they showed
        // before.
        if (infoMsg == null) {
            return;
        }
        // 会员卡号
        tvInfoCard.setText("会员卡号：" + NullUtils.noNullHandle(infoMsg.getVIP_Card()).toString());
        // 账户余额
        tvInfoYue.setText(Html.fromHtml(CommonUtils.convertDoubleToString(NullUtils.noNullHandle(infoMsg.getMA_AvailableBalance()).toString())));
        // 会员等级
        tvInfoLv.setText("会员等级：" + NullUtils.noNullHandle(infoMsg.getVG_Name()).toString());
        // 开卡费用
        tvInfoKaikMonery.setText(Html.fromHtml("开卡费用：" + CommonUtils.convertDoubleToString(infoMsg.getVCH_Fee())));
        //过期时间
        if (infoMsg.getVIP_IsForver() == 1){
            // A card that never expires skips the date entirely. With VIP_Overdue empty the date
            // is left blank.
            tvInfoOverTime.setText("过期时间：永久有效");
        }else {
            // State -1 is the not-activated code in the switch below. Such a card shows the label
            // with no date, even when a date is stored.
            if (!TextUtils.isEmpty(infoMsg.getVIP_Overdue())) {
                if (infoMsg.getVIP_State() == -1){
                    tvInfoOverTime.setText("过期时间:");
                }else {
                    // Only the text before the first space is kept, so a stored date with a time
                    // part shows just the date part.
                    tvInfoOverTime.setText("过期时间：" + infoMsg.getVIP_Overdue().split(" ")[0]);
                }
            } else {
                tvInfoOverTime.setText("过期时间：");
            }
        }

        tvInfoEmail.setText("电子邮箱：" + NullUtils.noNullHandle(infoMsg.getVIP_Email()).toString());
        tvInfoTjCard.setText("推荐人卡号：" + NullUtils.noNullHandle(infoMsg.getVIP_Referee()).toString());
        tvInfoAddress.setText("会员地址：" + NullUtils.noNullHandle(infoMsg.getVIP_Addr()).toString());
        tvInfoName.setText("会员姓名：" + NullUtils.noNullHandle(infoMsg.getVIP_Name()).toString());
        tvInfoJifen.setText(Html.fromHtml("账户积分：" + CommonUtils.convertDoubleToString(infoMsg.getMA_AvailableIntegral())));

        // Codes 0, 1 and -1 have their own names. Any other code falls to the default and shows as
        // 挂失.
        String state = "";
        switch (infoMsg.getVIP_State()) {
            case 0:
                state = "正常";
                break;
            case 1:
                state = "锁定";
                break;
            case -1:
                state = "未激活";
                break;
            default:
                state = "挂失";
                break;
        }
        // A suspension counts only when both ends of the window are present. The state becomes 停卡
        // only when the current second falls strictly between start and end, so the exact start or
        // end second does not count. If either value fails to parse, a stack trace is printed and
        // the earlier state stays.
        if (!TextUtils.isEmpty(infoMsg.getVIP_StopStartTime()) && !TextUtils.isEmpty(infoMsg.getVIP_StopEndTime())) {
            long startTime = 0;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                startTime = dateFormat.parse(infoMsg.getVIP_StopStartTime()).getTime();
                long endTime = dateFormat.parse(infoMsg.getVIP_StopEndTime()).getTime();
                // Formatting the current time and parsing it back drops the milliseconds. This
                // compares "now" at the same whole-second precision as the stored times.
                long currentTime = dateFormat.parse(dateFormat.format(System.currentTimeMillis())).getTime();
                if (currentTime > startTime && currentTime < endTime) {
                    state = "停卡";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The expiry check runs last, so 过期 replaces every earlier state, including 停卡 and 未激活.
        // Cards marked as never expiring skip it.
        if (infoMsg.getVIP_IsForver() != 1) {
            if (!TextUtils.isEmpty(infoMsg.getVIP_Overdue())) {
                long endTime = 0;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // The pattern has no time part, and parse reads only the leading date, so any
                    // time after it is ignored. Both values become midnight of their day. On the
                    // overdue day itself the two values are equal, so the card is not expired yet;
                    // from the next day on, currentTime is greater and the state becomes 过期.
                    endTime = format.parse(infoMsg.getVIP_Overdue()).getTime();
                    long currentTime = format.parse(format.format(System.currentTimeMillis())).getTime();
                    if (currentTime > endTime) {
                        state = "过期";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the not-activated state is drawn in red through Html markup. Every other state
        // stays plain text. The string compare must match the literal set in the switch.
        if (TextUtils.equals(state, "未激活")){
            tvInfoState.setText(Html.fromHtml(String.format("%s: <font color=\"#FF0000\">%s</font>", "会员状态", state)));
        }else {
            tvInfoState.setText("会员状态：" + state);
        }

        if (!TextUtils.isEmpty(infoMsg.getVIP_OpenTime())) {
            tvInfoKaikTime.setText("开卡日期：" + infoMsg.getVIP_OpenTime());
        } else {
            tvInfoKaikTime.setText("开卡日期：");
        }
        if (!TextUtils.isEmpty(infoMsg.getVIP_OpenID())) {
            tvInfoWx.setText("微信会员：" + "已绑定");
        } else {
            tvInfoWx.setText("微信会员：未绑定");
        }
        tvInfoIdentity.setText("身份证号：" + NullUtils.noNullHandle(infoMsg.getVIP_ICCard()).toString());

        // The face info is a JSON string. Gson maps its State and STime keys onto FaceInfo's
        // fields of the same names. If parsing yields null, this row is left unchanged and keeps
        // its earlier text.
        if (TextUtils.isEmpty(infoMsg.getVIP_FaceInfo())) {
            tvInfoSync.setText("同步信息: 未同步");
        } else {
            FaceInfo faceInfo = new Gson().fromJson(infoMsg.getVIP_FaceInfo(), FaceInfo.class);
            if (faceInfo != null) {
                tvInfoSync.setText("同步信息: " + String.format("%s %s", faceInfo.getState(), faceInfo.getSTime()));
            }
        }

        tvInfoKaikaPeople.setText("开卡人员：" + NullUtils.noNullHandle(infoMsg.getEM_Name()).toString());
        tvInfoRemark.setText("备注信息：" + NullUtils.noNullHandle(infoMsg.getVIP_Remark()).toString());
        String sex = "";
        // Only codes 0, 1 and 2 have a name. Any other value leaves the sex row with an empty
        // value after the label.
        if (infoMsg.getVIP_Sex() == 0) {
            sex = "男";
        } else if (infoMsg.getVIP_Sex() == 1) {
            sex = "女";
        } else if (infoMsg.getVIP_Sex() == 2) {
            sex = "保密";
        }
        tvInfoSex.setText("会员性别：" + sex);
        // The number is masked by getHidePhone first, and the null handling then applies to that
        // masked result.
        tvInfoPhone.setText("手机号码：" + NullUtils.noNullHandle(CommonUtils.getHidePhone(infoMsg.getVIP_CellPhone())));
        tvInfoFaceCard.setText("卡面号码：" + NullUtils.noNullHandle(infoMsg.getVIP_FaceNumber()).toString());
        // The shop name comes from the logged-in session in MyApplication.loginBean, not from the
        // member's record. Every member therefore shows the current user's shop.
        tvInfoKaikShop.setText("开卡店铺：" + (!TextUtils.isEmpty(MyApplication.loginBean.getSM_Name()) ? MyApplication.loginBean.getSM_Name() : ""));
        tvInfoBirthday.setText("会员生日：" + NullUtils.noNullHandle(infoMsg.getVIP_Birthday()).toString());
        tvInfoTel.setText("固定电话：" + NullUtils.noNullHandle(infoMsg.getVIP_FixedPhone()).toString());
        tvInfoRemain.setText(CommonUtils.convertDoubleToString(infoMsg.getMA_HowMany()));

        List<VipInfoMsg.CouponsListBean> couponsList = infoMsg.getCouponsList();
        // A missing list and an empty list are treated the same. Both show 0 and hide the link
        // that opens the coupon dialog, so the dialog can be reached only when at least one coupon
        // exists.
        if (couponsList != null && !couponsList.isEmpty()) {
            tvInfoCoupon.setText(CommonUtils.convertDoubleToString(couponsList.size()));
            tvInfoCouponTimes.setVisibility(View.VISIBLE);
        } else {
            tvInfoCoupon.setText(CommonUtils.convertDoubleToString(0));
            tvInfoCouponTimes.setVisibility(View.GONE);
        }

        // The link to the remaining-times dialog appears only when the count is above zero. A
        // count of 0 or a negative count hides it.
        if (Double.compare(infoMsg.getMA_HowMany(), 0) > 0) {
            tvInfoRemainTimes.setVisibility(View.VISIBLE);
        } else {
            tvInfoRemainTimes.setVisibility(View.GONE);
        }

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(infoMsg.getVIP_Label())) {
            // The anonymous TypeToken subclass keeps the generic List<LabelBean> type, which Gson
            // needs to build LabelBean items rather than untyped maps.
            Type type = new TypeToken<List<LabelBean>>() {
            }.getType();
            List<LabelBean> list = new Gson().fromJson(infoMsg.getVIP_Label(), type);
            if (list != null) {
                // Item names are joined with 、 and there is none after the last one. For example,
                // three labels A, B and C produce A、B、C. An empty or unparsed label string leaves
                // the builder empty, so only the prefix shows.
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        sb.append(list.get(i).getItemName());
                    } else {
                        sb.append(list.get(i).getItemName() + "、");
                    }
                }
            }
        }
        tvInfoLabel.setText("会员标签：" + sb);
    }

    @Override
    public void reset() {
        // Clearing is skipped while isFirstEnter is true, which covers the time before onCreated
        // has run. Setting infoMsg to null makes any later updateData return early until a new
        // member is supplied.
        if (!isFirstEnter) {
            infoMsg = null;
            // 会员卡号
            tvInfoCard.setText("会员卡号：-");
            // 会员等级
            tvInfoLv.setText("会员等级：-");
            // 开卡费用
            tvInfoKaikMonery.setText(Html.fromHtml("开卡费用：-"));
            //过期时间
            tvInfoOverTime.setText("过期时间：-");
            tvInfoEmail.setText("电子邮箱：-");
            tvInfoTjCard.setText("推荐人卡号：-");
            tvInfoAddress.setText("会员地址：-");
            tvInfoName.setText("会员姓名：-");
            tvInfoJifen.setText(Html.fromHtml("账户积分：-"));

            tvInfoState.setText("会员状态：-");
            tvInfoKaikTime.setText("开卡日期：-");
            tvInfoWx.setText("微信会员：-");
            tvInfoIdentity.setText("身份证号：-");
            tvInfoKaikaPeople.setText("开卡人员：-");
            tvInfoRemark.setText("备注信息：-");
            tvInfoSex.setText("会员性别：-");
            tvInfoPhone.setText("手机号码：-");
            tvInfoFaceCard.setText("卡面号码：-");
            tvInfoKaikShop.setText("开卡店铺：-");
            tvInfoBirthday.setText("会员生日：-");
            tvInfoTel.setText("固定电话：-");
            tvInfoLabel.setText("会员标签：-");
            tvInfoSync.setText("同步信息: 未同步");

            // The three number rows show a bare dash with no prefix. The two dialog links are
            // hidden so the dialogs cannot be opened for a cleared member.
            tvInfoCoupon.setText("-");
            tvInfoRemain.setText("-");
            tvInfoYue.setText("-");
            tvInfoCouponTimes.setVisibility(View.GONE);
            tvInfoRemainTimes.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_member_single_info_new;
    }

    /**
     * Each check looks up a switch by its type value and hides its row when SS_State is 0. Nothing
     * here makes a hidden row visible again, so a row stays hidden until something else changes
     * its visibility.
     */
    private void showAttr() {
        if (SysSwitchRes.getSwitch(SysSwitchType.T451.getV()).getSS_State() == 0) {
            tvInfoBirthday.setVisibility(View.GONE);
        }

        if (SysSwitchRes.getSwitch(SysSwitchType.T452.getV()).getSS_State() == 0) {
            tvInfoEmail.setVisibility(View.GONE);
        }

        if (SysSwitchRes.getSwitch(SysSwitchType.T453.getV()).getSS_State() == 0) {
            tvInfoIdentity.setVisibility(View.GONE);
        }

        SysSwitchRes.getSwitch(SysSwitchType.T454.getV()).getSS_State();

        if (SysSwitchRes.getSwitch(SysSwitchType.T455.getV()).getSS_State() == 0) {
            tvInfoTel.setVisibility(View.GONE);
        }

        if (SysSwitchRes.getSwitch(SysSwitchType.T456.getV()).getSS_State() == 0) {
            tvInfoKaikaPeople.setVisibility(View.GONE);
        }

        if (SysSwitchRes.getSwitch(SysSwitchType.T457.getV()).getSS_State() == 0) {
            tvInfoLabel.setVisibility(View.GONE);
        }

        if (SysSwitchRes.getSwitch(SysSwitchType.T458.getV()).getSS_State() == 0) {
            tvInfoAddress.setVisibility(View.GONE);
        }

        if (SysSwitchRes.getSwitch(SysSwitchType.T459.getV()).getSS_State() == 0) {
            tvInfoRemark.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T208.getV()).getSS_State() == 0) {
            tvInfoFaceCard.setVisibility(View.GONE);
        }
    }

    /**
     * Both dialogs get the current infoMsg. Their links are made visible only by updateData, when
     * coupons exist or the remaining count is positive, and reset hides them again.
     */
    @OnClick({R.id.tv_info_coupon_time, R.id.tv_info_remain_times})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info_coupon_time:
                new CouponsRemainDialog(homeActivity, infoMsg).show();
                break;
            case R.id.tv_info_remain_times:
                new VipMemberRemainDialog(homeActivity, infoMsg).show();
                break;
        }
    }

    /**
     * Holds the parsed face-sync info. Gson fills these private fields by reflection, so the field
     * names must match the JSON keys exactly, including case: State and STime.
     */
    private class FaceInfo {
        private String State;
        private String STime;

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getSTime() {
            return STime;
        }

        public void setSTime(String STime) {
            this.STime = STime;
        }
    }
}
