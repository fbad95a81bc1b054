package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import java.util.List;

public class RoomFragment extends BaseFragment {

    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;

    /**
     * 自定义adapter,需要继承BaseSectionQuickAdapter
     */
    public class SectionAdapter extends BaseSectionQuickAdapter<RoomBuildBean, BaseViewHolder> {

        /**
         * The first layout is used for room cards and the second for the building section headers.
         */
        public SectionAdapter(int layoutResId, int sectionHeadResId, List<RoomBuildBean> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, final RoomBuildBean item) {
            helper.setText(R.id.head_name, item.header);
        }

        /**
         * Binds one room card. Cards are recycled, so every state branch below sets the visibility
         * of all the state panels; a panel not set here keeps whatever the previous room left on
         * it.
         */
        @Override
        protected void convert(BaseViewHolder helper, final RoomBuildBean item) {
            final RoomBean bean = item.t;
            helper.setText(R.id.room_name, bean.getTM_Name());
            TextView tv_roomName = helper.getView(R.id.room_name);
            TextView tv_people = helper.getView(R.id.people_num);
            ImageView iv_people = helper.getView(R.id.iv_people);
            TextView tv_open_time_type = helper.getView(R.id.tv_open_time_type);
            Integer tm_remindDnone = bean.getTM_RemindDone();
            // The countdown form is used only when both remind fields are present. TM_RemindNumber
            // is only checked for null and is never shown.
            if (tm_remindDnone != null && bean.getTM_RemindNumber() != null) {
                // A negative remaining value means the room is over time. The sign is dropped for
                // display, so -90 is passed on as 90 and shown under the red "超出时长" label.
                if (bean.getTM_RemindDone() < 0) {
                    tv_open_time_type.setText("超出时长：");
                    tv_open_time_type.setTextColor(getResources().getColor(R.color.red_botton));
                    helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(Math.abs(bean.getTM_RemindDone())));
                } else {
                    tv_open_time_type.setText("剩余时长：");
                    tv_open_time_type.setTextColor(getResources().getColor(R.color.black));
                    helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(bean.getTM_RemindDone()));
                }
            } else {
                tv_open_time_type.setText("开台时长：");
                tv_open_time_type.setTextColor(getResources().getColor(R.color.black));
                // When there is no countdown, the elapsed open time is shown, or "-" if it is
                // missing.
                helper.setText(R.id.room_time, bean.getTM_Time() == null ? "-" : bean.getTM_Time());
            }
            // A null goods amount is shown as "0.00". Otherwise the value is turned into a string
            // before it is formatted.
            helper.setText(R.id.tv_goods_money, bean.getTM_MoneyGoods() == null ? "0.00" : Decima2KeeplUtil.stringToDecimal(bean.getTM_MoneyGoods() + ""));

            // TextUtils.equals accepts null, so a missing merge flag simply hides the tag.
            helper.setVisible(R.id.tv_merge_status, TextUtils.equals(bean.gettM_MergeOrder(), "1"));
            // Shown as "actual/planned". Both null gives "-". Planned only gives "6人", or "-/-"
            // when it is 0 and the state is not 0. Actual only gives "4/-" or "-/-". With both
            // present, 4 and 6 give "4/6人", 0 and 6 give "-/6" with no 人, 4 and 0 give "4/-", and
            // 0 and 0 give "-/-".
            String people = "-";
            if (bean.getTM_ActualPeople() != null || bean.getTM_People() != null) {
                if (bean.getTM_ActualPeople() == null && bean.getTM_People() != null) {
                    if (bean.getTM_People() != 0) {
                        people = bean.getTM_People() + "人";
                    } else {
                        if (bean.getTM_State() != 0) {
                            people = "-/-";
                        }
                    }
                } else if (bean.getTM_ActualPeople() != null && bean.getTM_People() == null) {
                    if (bean.getTM_ActualPeople() != 0) {
                        people = bean.getTM_ActualPeople() + "/-";
                    } else {
                        people = "-/-";
                    }
                } else if (bean.getTM_ActualPeople() != 0 || bean.getTM_People() != 0) {
                    if (bean.getTM_ActualPeople() != 0 && bean.getTM_People() != 0) {
                        people = bean.getTM_ActualPeople() + "/" + bean.getTM_People() + "人";
                    } else if (bean.getTM_ActualPeople() == 0 && bean.getTM_People() != 0) {
                        people = "-/" + bean.getTM_People();
                    } else if (bean.getTM_ActualPeople() != 0) {
                        people = bean.getTM_ActualPeople() + "/-";
                    }
                } else {
                    people = "-/-";
                }
            }
            tv_people.setText(people);
            ImageView iv_light = helper.getView(R.id.iv_light);
            ImageView ivNotUseLight = helper.getView(R.id.iv_not_use_light);
            ImageView iv_offline = helper.getView(R.id.iv_offline);
            // The light counts as online if either relay reports "在线", and as lit if either state
            // is "1". All three icons always get the same drawable so each state panel shows the
            // same light.
            if ("在线".equals(bean.getTL_RelayState()) || "在线".equals(bean.getTL_RelayState2())) {
                if ("1".equals(bean.getTL_State()) || "1".equals(bean.getTL_State2())) {
                    iv_light.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                    ivNotUseLight.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                } else {
                    iv_light.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                    ivNotUseLight.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                }
            } else {
                iv_light.setImageResource(R.drawable.iv_off_line);
                ivNotUseLight.setImageResource(R.drawable.iv_off_line);
                iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.iv_off_line));
            }
            // Only states 0 to 4 are handled. Any other value changes no panel or colour, so a
            // recycled card keeps the previous room's look.
            switch (bean.getTM_State()) {
                case 0:
                    // An idle room with a booking time shows the booking panel with the arrival
                    // time. Without one it shows the plain unused panel.
                    if (TextUtils.isEmpty(bean.getTb_BookTime())) {
                        helper.getView(R.id.rl_not_use).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.rl_order).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                        helper.setText(R.id.tv_order_time, String.format("预抵时间:%s", bean.getTb_BookTime()));
                    }
                    helper.getView(R.id.rl_useing).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_1_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.text99));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.text99));
                    iv_people.setImageResource(R.mipmap.people);
                    break;
                case 1:
                    helper.getView(R.id.rl_useing).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    // Device type 8 gets the orange header and border in the in-use state. Every
                    // other device gets green.
                    if (bean.gettM_Device() == 8) {
                        helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_orange));
                        helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_orange));
                    } else {
                        helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_top));
                        helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_green));
                    }
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
                case 2:
                    helper.getView(R.id.rl_useing).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_stop).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_green));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
                case 3:
                    if (bean.isCancelOccupy()) {
                        helper.getView(R.id.rl_cancel_occupy).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                        helper.getView(R.id.rl_occupy).setVisibility(View.VISIBLE);
                        TextView tvOccupy = helper.getView(R.id.tv_occupy);
                        if (!TextUtils.isEmpty(bean.gettM_Remark())) {
                            helper.getView(R.id.rl_remark).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_occupy_remark, bean.gettM_Remark());
                            // The LayoutParams object is changed in place and set back, so the
                            // rules added here stay on it when the card is reused. In addParams a
                            // value of -1 means the rule is on.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOccupy.getLayoutParams();
                            // The margin is in pixels. It pushes the occupy text down to leave
                            // room for the remark.
                            layoutParams.topMargin = 30;
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                            tvOccupy.setLayoutParams(layoutParams);
                        } else {
                            helper.getView(R.id.rl_remark).setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOccupy.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            tvOccupy.setLayoutParams(layoutParams);
                        }
                    }
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_useing).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_red));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
                case 4:
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_useing).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_red));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
            }
            // The listener is replaced on every bind, so it always cancels the occupation for the
            // room currently bound to this card.
            helper.getView(R.id.ll_cancel_occupy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOccupy(bean);
                }
            });
        }
    }
}
