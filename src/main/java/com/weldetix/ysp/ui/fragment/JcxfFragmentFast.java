/*
 * Runs a quick count-deduction screen. The user picks one counted service from a horizontal strip,
 * may assign staff, enters a use count and a member card, and the code deducts that many uses from
 * the member's prepaid count records on the server. A lookup goes through initVIPFuzzy, which
 * either opens a member picker when several members match or passes the member to
 * handlerMessageInfo. That method filters and orders the member's records for the selected
 * service, spreads the requested count across them, stores the chosen rows in selectMaList and
 * calls fastCounting. On success the member panel is filled and the returned rows are prepended to
 * the history list, with an optional receipt print; selectShopMsg, mEmplMsgList and mVipDetail
 * carry state between these steps, and reset clears them with the inputs.
 */
package com.weldetix.ysp.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.HorizontalAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.JCXFSuccessBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.BaseHorizontalScrollView;
import com.weldetix.ysp.widget.dialog.ChooseGoodDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * DESC:计次消费
 */
public class JcxfFragmentFast extends BaseFragment {

    // 收银界面
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input_card)
    EditText etInputCard;
    @BindView(R.id.tv_select_project)
    TextView tvSelectProject;
    @BindView(R.id.scroll_content)
    BaseHorizontalScrollView scrollView;
    @BindView(R.id.tv_select_staff)
    TextView tvSelectStaff;
    @BindView(R.id.tv_staff_content)
    TextView tvStaffContent;
    @BindView(R.id.et_timer_num)
    EditText etTimerNum;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.cb_message)
    CheckBox cbMessage;
    // 会员信息
    @BindView(R.id.iv_info_head_img)
    ImageView ivInfoHeadImg;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_grade)
    TextView tvMemberGrade;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_member_card)
    TextView tvMemberCard;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.tv_create_card_time)
    TextView tvCreateCardTime;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.tv_create_card_shop)
    TextView tvCreateCardShop;
    @BindView(R.id.tv_member_remark)
    TextView tvMemberRemark;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rc_member_info)
    RecyclerView rcMemberInfo;
    /**
     * Goods chosen through the goods dialog. The same list object is handed to the dialog and to
     * the horizontal adapter, so it is changed in place rather than replaced.
     */
    private final List<ShopMsg> saveGoodList = new ArrayList<>();
    private HorizontalAdapter horizontalAdapter;
    /**
     * Records picked for the current deduction, each with its use number already set by
     * handlerMessageInfo. fastCounting sends one order-detail entry per element.
     */
    private final List<VipInfoMsg.MAListBean> selectMaList = new ArrayList<>();
    /**
     * Member last loaded. It is set by the lookup response and by the member picker, and
     * fastCounting reads it for the card, the remark and the panel refresh.
     */
    private VipInfoMsg mVipDetail;
    private MemberAdapter memberAdapter;
    private VipChooseDialog vipChooseDialog;
    /**
     * Service currently highlighted in the strip. It is null until an item is tapped and again
     * after reset, and checkParam blocks searching while it is null. Its employee GID and
     * proportion lists carry the staff choice into the request.
     */
    private ShopMsg selectShopMsg = null;
    /**
     * Staff chosen for selectShopMsg. The staff dialog result replaces it, and it is emptied
     * whenever a different service is tapped; its order matches the GID and proportion lists on
     * selectShopMsg.
     */
    private List<EmplMsg> mEmplMsgList = new ArrayList<>();
    /**
     * Parent fragment. Only its homeActivity is used here, as the context and resource source of
     * the horizontal adapter.
     */
    ShopFagment mfg;

    /**
     * The parent must be passed in because initScrollView dereferences mfg.homeActivity once the
     * view is created.
     */
    public JcxfFragmentFast(ShopFagment mfg) {
        this.mfg = mfg;
    }

    /**
     * Picking goods or staff works at any time. A search first needs a selected service and a
     * non-empty count, because handlerMessageInfo filters records by the selected service's GID.
     */
    @OnClick({R.id.tv_select_staff, R.id.tv_search, R.id.tv_select_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_project:// 选择显示
                chooseGoods();
                break;
            case R.id.tv_select_staff:
                chooseStaff();
                break;
            case R.id.tv_search://查询会员信息和操作次数
                if (checkParam()) {
                    searchVipMember();
                }
                break;
        }
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_jcxf_fast;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // Listeners, the strip and the history list are set up before isFirstEnter is cleared, so
        // reset only acts on views that already exist and are wired.
        setListener();
        initScrollView();
        initMemberInfo();
        isFirstEnter = false;
    }

    private void setListener() {
        // A checked box turns green and an unchecked one returns to the title color. The checked
        // state itself is read later: by fastCounting for SMS and by the success callback for
        // printing.
        cbPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbPrint.setTextColor(getActivity().getResources().getColor(R.color.graeen_botton));
                } else {
                    cbPrint.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                }
            }
        });
        cbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbMessage.setTextColor(getActivity().getResources().getColor(R.color.graeen_botton));
                } else {
                    cbMessage.setTextColor(getActivity().getResources().getColor(R.color.title_color));
                }

            }
        });

    }

    private void chooseStaff() {
        // Staff are tied to a service, so the dialog needs a selection. Without one the user is
        // told to pick a service and the member panel is cleared.
        if (selectShopMsg != null) {
            // The service's current employee GID list is passed so the dialog can show the
            // existing choice. The shop ID and 50 are passed through as given.
            StaffChooseNewDialog staffChooseDialog = new StaffChooseNewDialog(getActivity(), rootView,
                    selectShopMsg, "",
                    selectShopMsg.getEM_GIDList() != null ? selectShopMsg.getEM_GIDList() : null,
                    MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // The dialog result replaces the staff list, and GIDs and proportions are
                    // rebuilt in the same index order so each employee stays paired with its
                    // share. A null or empty result stores two empty lists and blanks the staff
                    // text.
                    mEmplMsgList = (List<EmplMsg>) response;
                    List<String> em_GIDList = new ArrayList<>();
                    List<String> pmProportion = new ArrayList<>();
                    if (mEmplMsgList != null && !mEmplMsgList.isEmpty()) {
                        for (int i = 0; i < mEmplMsgList.size(); i++) {
                            EmplMsg emplMsg = mEmplMsgList.get(i);
                            em_GIDList.add(emplMsg.getGID());
                            pmProportion.add(emplMsg.getStaffProportion());
                        }
                    }
                    selectShopMsg.setEM_GIDList(em_GIDList);
                    selectShopMsg.setGOD_Proportion(pmProportion);
                    tvStaffContent.setText(buildStaffInfo());
                }

                @Override
                public void onErrorResponse(Object errorMsg) {

                }
            });
            staffChooseDialog.show();
        }else {
            ToastUtils.showShort("请选择计次项目");
            resetVipInfo();
        }
    }

    /*
     * 遍历员工数组，List<EmplMsg> mEmplMsgList
     * */
    private StringBuilder buildStaffGidInfo() {
        // Joins employee GIDs with commas and no trailing separator; for example, staff with GIDs
        // a, b, c give "a,b,c". An empty staff list gives an empty builder.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                sb.append(mEmplMsgList.get(i).getGID());
            } else {
                sb.append(mEmplMsgList.get(i).getGID());
                sb.append(",");
            }
        }
        return sb;
    }

    private String buildStaffInfo() {
        // Same joining as the GID builder, but with employee names; the result is the staff text
        // shown next to the selector.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                sb.append(mEmplMsgList.get(i).getEM_Name());
            } else {
                sb.append(mEmplMsgList.get(i).getEM_Name());
                sb.append(",");
            }
        }
        return sb.toString();
    }


    private boolean checkParam() {
        // Only presence is checked here. A count such as "abc" passes and is rejected later, when
        // initVIPFuzzy parses it.
        if (selectShopMsg == null) {
            ToastUtils.showShort("请选择计次项目");
            return false;
        }
        if (TextUtils.isEmpty(etTimerNum.getText().toString())) {
            ToastUtils.showShort("请设置正确的计次数量");
            return false;
        }
        return true;
    }

    private void searchVipMember() {
        // An empty card field opens the member picker with no preset code. Otherwise a fuzzy
        // lookup is made with the typed text.
        if (TextUtils.isEmpty(etInputCard.getText().toString())) {
            showChooseVip("");
        } else {
            initVIPFuzzy(etInputCard.getText().toString(), false);
        }

    }

    // 选择需要显示的商品
    private void chooseGoods() {
        // The dialog receives saveGoodList as the current selection. The 1 and the class list are
        // passed through unchanged.
        ChooseGoodDialog dialog = new ChooseGoodDialog(getActivity(), saveGoodList,
                1, MyApplication.mClassMsgList,
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            List<ShopMsg> listObj = (List<ShopMsg>) response;
                            // An empty result clears the whole selection, so the strip is emptied.
                            if (listObj.isEmpty()) {
                                saveGoodList.clear();
                            } else {
                                // New picks are appended, then duplicates by GID are removed,
                                // keeping the earliest copy. For example, existing [A, B] plus
                                // result [B, C] becomes [A, B, B, C] and then [A, B, C]. Walking j
                                // down from the end means a removal only shifts elements already
                                // checked for the current i.
                                saveGoodList.addAll(listObj);
                                for (int i = 0; i < saveGoodList.size(); i++) {
                                    for (int j = saveGoodList.size() - 1; j > i; j--) {
                                        if (saveGoodList.get(i).getGID().equals(saveGoodList.get(j).getGID())) {
                                            saveGoodList.remove(j);
                                        }
                                    }
                                }
                            }
                            // The adapter gets the updated list, and the scroll view rebuilds its
                            // item views from it.
                            horizontalAdapter.updateCommonList(saveGoodList);
                            scrollView.addHorizontalLayout();
                        }
                    }
                });
        dialog.show();
    }

    public void initVIPFuzzy(final String VIP_Card, final boolean isSelect) {
        RequestParams params = new RequestParams();
        // isSelect is true only on the call from the member picker, which already knows the exact
        // card. In that case an exact-match key is added alongside VCH_Card; isNeedVG is sent as 4
        // on every lookup.
        if (isSelect) {
            params.put("AccurateOfCard", VIP_Card);//精准查询
        }
        params.put("VCH_Card", VIP_Card);
        params.put("isNeedVG", 4); // 查询多卡规则数据
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_VIP_SINGLE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // This code means several members matched the text. The picker opens seeded with
                // that text, and its callback repeats this lookup in exact mode.
                if (TextUtils.equals(response.getCode(), "ReturnMmultipleResults")) {
                    showChooseVip(VIP_Card);
                } else {
                    Type type = new TypeToken<VipInfoMsg>() {
                    }.getType();
                    mVipDetail = response.getData(type);
                    // A null member ends silently. The count field is parsed only now, so the
                    // value used is whatever the field holds when the reply arrives.
                    if (mVipDetail != null) {
                        double timesNum;
                        try {
                            // Decimal counts are accepted, e.g. "1.5". Text that is not a number
                            // shows the count toast and stops before any deduction.
                            timesNum = Double.parseDouble(etTimerNum.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("请设置正确的计次数量");
                            return;
                        }
                        handlerMessageInfo(mVipDetail, timesNum);
                    }
                }

            }

            @Override
            public void onErrorResponse(Object errorMsg) {
                super.onErrorResponse(errorMsg);
            }
        });
    }

    /*
    按到期时间最近的、有期限的、无期限的顺序依次抵扣
      1、有到期时间的单子看mCAovertime，按到期时间从近到远排序
      2、mWrGid 不为空的单子再看mRegularResiduals 剩余次数
      3、然后再看MCA_HowMany 剩余次数即可
     */
    private void handlerMessageInfo(VipInfoMsg mVipDetail, double timesNum) {
        // Plan: keep the member's records for the selected service that still have uses, and order
        // them as dated (earliest expiry first), then rule-bound without expiry, then unlimited.
        // Uses are then taken in that order until timesNum is covered. A member with no records
        // gets the insufficient-count toast.
        List<VipInfoMsg.MAListBean> maList = mVipDetail.getMA_List();
        if (maList == null || maList.isEmpty()) {
            ToastUtils.showShort("次数不足请充次");
            return;
        }
        //计次。 根据计次ID查询。计次ID相同。剩余次数不为0。有时间的。无时间的。收集起来进行排序
        //满足以上条件就添加进可用的总列表。 剩余次数相加
        List<VipInfoMsg.MAListBean> allFilterList = new ArrayList<>();//不储存mca_howmany为0或者不符合计次项目的单据
        List<VipInfoMsg.MAListBean> date1 = new ArrayList<>();//有到期时间的
        List<VipInfoMsg.MAListBean> date2 = new ArrayList<>();//有期限无到期时间的
        List<VipInfoMsg.MAListBean> date3 = new ArrayList<>();//无期限
        List<VipInfoMsg.MAListBean> useList = new ArrayList<>();//可抵扣的单据
        double useful = 0d;//计算总剩余次数
        for (VipInfoMsg.MAListBean item : maList) {
            // Records of other services are skipped by comparing the selected service's GID with
            // the record's sGgid.
            if (!TextUtils.equals(selectShopMsg.getGID(), item.getsGgid())) {
                continue;//不是所选项目过滤
            }
            //次数剩余为0的过滤
            if (Double.compare(item.getMcaHowMany(), 0) <= 0) {
                continue;
            }
            //判断有期限到期为0过滤
            if (!TextUtils.isEmpty(item.getwRgid())) {
                if (Double.compare(item.getmRegularResiduals(), 0) <= 0) {
                    continue;
                }
            }
            //分类
            if (TextUtils.isEmpty(item.getmCAovertime())) {
                if (TextUtils.isEmpty(item.getwRgid())) {
                    date3.add(item);//无期限
                } else {
                    date2.add(item);//有期限无天数限制
                }
            } else {
                date1.add(item);//有天数限制和期限
            }
        }
        //到期时间排序
        Collections.sort(date1, new Comparator<VipInfoMsg.MAListBean>() {
            @Override
            public int compare(VipInfoMsg.MAListBean maListBean, VipInfoMsg.MAListBean t1) {
                return maListBean.getmCAovertime().compareTo(t1.getmCAovertime());
            }
        });
        //合并所有列表.优先级排序
        allFilterList.addAll(date1);
        allFilterList.addAll(date2);
        allFilterList.addAll(date3);


        for (VipInfoMsg.MAListBean item : allFilterList) {
            //有期限的单子取剩余次数与期限剩余次数的较小值，无期限的单子取剩余次数
            double remain = 0d;
            // A record with a rule or an expiry is capped at the smaller of MCA_HowMany and
            // mRegularResiduals; for example, 10 and 3 give 3. Any other record uses MCA_HowMany
            // alone, and the cap is written into the record as its initial use number.
            if (!TextUtils.isEmpty(item.getwRgid()) || !TextUtils.isEmpty(item.getmCAovertime())) {
                remain = Math.min(item.getMcaHowMany(), item.getmRegularResiduals());
            } else {
                remain = item.getMcaHowMany();
            }
            // useful sums these caps, giving the most uses the member can spend on this service in
            // one order.
            useful = useful + remain;
            item.setmWoDUseNumber(remain);
            useList.add(item);
        }

        // When enough uses exist, each record gives its full cap until one record can cover the
        // rest. That record is trimmed to the remainder and every later record is removed.
        // Example: caps 3, 4, 2 and a count of 5. The first keeps 3 and leaves 2, the second is
        // cut to 2 and sets the flag, and the third is removed, so 3 + 2 = 5 uses are sent.
        if (Double.compare(useful, timesNum) >= 0) {
            //重新赋值每个即可使用次数，抵扣够后删除剩余单据
            boolean hasTipUser = false;
            Iterator<VipInfoMsg.MAListBean> iterator = useList.iterator();

            while (iterator.hasNext()) {
                VipInfoMsg.MAListBean item = iterator.next();
                if (hasTipUser) {
                    iterator.remove();//删除
                    continue;
                }
                if (item.getmWoDUseNumber() >= timesNum) {
                    item.setmWoDUseNumber(timesNum);
                    hasTipUser = true;
                } else {
                    timesNum = timesNum - item.getmWoDUseNumber();
                }
            }

        } else {
            // Fewer total uses than requested stops here, before any request is sent.
            ToastUtils.showShort("次数不足请充次");
            return;
        }
        // selectMaList is replaced only once a full plan exists, so an early return above leaves
        // the earlier rows in place.
        selectMaList.clear();
        selectMaList.addAll(useList);
        //判断列表是否为空
        if (selectMaList.isEmpty()) {
            ToastUtils.showShort("次数不足请充次");
            return;

        }
        //调用计次
        fastCounting();
    }

    @Override
    public void reset() {
        // reset acts only once isFirstEnter is false, which onCreated sets after wiring the views.
        // Each view is still null-checked.
        if (!isFirstEnter) {
            if (etInputCard != null) {
                etInputCard.setText("");
            }
            if (etTimerNum != null) {
                // The count field returns to 1 rather than empty, so a search right after reset
                // passes checkParam's count check.
                etTimerNum.setText("1");
            }
            if (tvStaffContent != null) {
                tvStaffContent.setText("");
            }
            if (cbPrint != null) {
                cbPrint.setChecked(false);
            }
            if (cbMessage != null) {
                cbMessage.setChecked(false);
            }
            // Clearing the goods and the selection together means checkParam cannot find a service
            // that is no longer in the strip.
            saveGoodList.clear();
            selectShopMsg = null;
            if (horizontalAdapter != null) {
                horizontalAdapter.updateCommonList(saveGoodList);
            }
            if (scrollView != null) {
                scrollView.addHorizontalLayout();
            }
            resetVipInfo();
        }

    }

    private void resetVipInfo() {
        // Restores the member panel's placeholder texts and avatar and calls the history adapter's
        // resetUi. Both reset and a staff pick without a service use it.
        if (ivInfoHeadImg != null) {
            ivInfoHeadImg.setImageResource(R.mipmap.member_head_nohead);
        }
        if (tvMemberName != null)
            tvMemberName.setText("-");
        if (tvMemberGrade != null) {
            tvMemberGrade.setText("默认等级");
        }
        if (tvYue != null)
            tvYue.setText("0");
        if (tvScore != null)
            tvScore.setText("0");
        if (tvMemberCard != null)
            tvMemberCard.setText("-");
        if (tvExpireDate != null)
            tvExpireDate.setText("-");
        if (tvCreateCardTime != null)
            tvCreateCardTime.setText("-");
        if (tvCardStatus != null)
            tvCardStatus.setText("-");
        if (tvCreateCardShop != null) {
            tvCreateCardShop.setText("-");
        }
        if (tvMemberRemark != null)
            tvMemberRemark.setText("-");
        if (memberAdapter != null) {
            memberAdapter.resetUi();
        }
    }

    private void fastCounting() {
        // Builds the deduction order: card, current time, a generated "JC" order code, the member
        // remark as order remark and the SMS flag. Then comes one indexed wouldOrderDetail entry
        // per planned record, e.g. wouldOrderDetail[0][WOD_UseNumber] = 3 and
        // wouldOrderDetail[1][WOD_UseNumber] = 2 for the plan above.
        RequestParams params = new RequestParams();
        params.put("VIP_Card", mVipDetail.getVCH_Card());
        params.put("OrderTime", DateTimeUtil.formatDateTimeToString(new Date().getTime()));
        params.put("WO_OrderCode", createCountCode("JC"));
        params.put("WO_Remark", mVipDetail.getVIP_Remark());
        params.put("IS_Sms", cbMessage.isChecked());//是否需要短信通知
        for (int i = 0; i < selectMaList.size(); i++) {
            params.put("wouldOrderDetail[" + i + "][GID]", selectMaList.get(i).getGID());
            params.put("wouldOrderDetail[" + i + "][SG_GID]", selectMaList.get(i).getsGgid());
            params.put("wouldOrderDetail[" + i + "][SG_Name]", selectMaList.get(i).getsGname());
            params.put("wouldOrderDetail[" + i + "][SG_Code]", selectMaList.get(i).getSgCode());
            params.put("wouldOrderDetail[" + i + "][SG_Price]", selectMaList.get(i).getSgPrice());
            params.put("wouldOrderDetail[" + i + "][SGC_ClasName]", selectMaList.get(i).getsGcClassName());
            params.put("wouldOrderDetail[" + i + "][WOD_UseNumber]", selectMaList.get(i).getmWoDUseNumber());
            // An empty rule ID, expiry or rule name is sent as an empty string, so every entry
            // carries the same keys.
            params.put("wouldOrderDetail[" + i + "][WR_GID]", TextUtils.isEmpty(selectMaList.get(i).getwRgid()) ? "" : selectMaList.get(i).getwRgid());
            params.put("wouldOrderDetail[" + i + "][SG_Metering]", selectMaList.get(i).getPM_Metering());
            params.put("wouldOrderDetail[" + i + "][MCA_OverTime]", TextUtils.isEmpty(selectMaList.get(i).getmCAovertime()) ? "" : selectMaList.get(i).getmCAovertime());
            params.put("wouldOrderDetail[" + i + "][WR_Name]", TextUtils.isEmpty(selectMaList.get(i).getwRname()) ? "" : selectMaList.get(i).getwRname());
            // The selected service's staff GID and proportion lists are attached to every detail
            // entry, so each record used is credited to the same staff.
            if (selectShopMsg != null) {
                params.put("wouldOrderDetail[" + i + "][EM_GIDList]", selectShopMsg.getEM_GIDList());
                params.put("wouldOrderDetail[" + i + "][WOD_ProportionList]", selectShopMsg.getGOD_Proportion());
            }
        }
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.FAST_COUNTING, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // The panel is filled from mVipDetail as it was loaded before the deduction. The
                // per-record remaining counts come from the response rows added to the history
                // list.
                updateMemberInfo(mVipDetail);
                JCXFSuccessBean countBean = response.getData(JCXFSuccessBean.class);
                updateMemberList(countBean);
                ToastUtils.showShort("扣次成功");
                // The receipt is requested with the GID of the saved order, read from the
                // response.
                if (cbPrint.isChecked()) {//判断是否需要打印小票
                    HttpGetPrintContents.JCXF(getContext(), countBean.getGID());
                }
            }

            @Override
            public void onErrorResponse(Object errorMsg) {
                super.onErrorResponse(errorMsg);
            }
        });
    }


    private void updateMemberList(JCXFSuccessBean countBean) {
        // Each returned row gets the order's card, member name and order code copied in, because
        // the history rows display them per row. A missing or empty row list changes nothing.
        List<JCXFSuccessBean.WouldOrderDetailBean> memberList = countBean.getWouldOrderDetail();
        if (memberList == null || memberList.isEmpty()) {
            return;
        }
        for (JCXFSuccessBean.WouldOrderDetailBean item : memberList) {
            item.setVIP_Card(countBean.getVIP_Card());
            item.setVIP_Name(countBean.getVIP_Name());
            item.setWO_OrderCode(countBean.getWO_OrderCode());
        }
        // Rows are prepended, so the newest deduction appears at the top.
        memberAdapter.updateMember(memberList);
        memberAdapter.notifyDataSetChanged();
    }

    private String createCountCode(String type) {
        // The order code is the prefix, a two-digit year, then month, day, hour, minute and
        // second, each padded to two digits, then a random number from 0 to 998 with no padding.
        // Calendar.HOUR is the 12-hour field, so the hour part runs 00 to 11. For example, with
        // prefix "JC", minute 5 gives "05" in the minute slot, and a random 42 ends the code with
        // "42".
        Calendar cal = Calendar.getInstance();
        int randomNum = new Random().nextInt(999);
        String year = String.valueOf(cal.get(Calendar.YEAR)).substring(2);
        int month = cal.get(Calendar.MONTH) + 1;
        String m = String.valueOf(month);
        if (month <= 9) {
            m = "0" + month;
        }
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String d = String.valueOf(day);
        if (day <= 9) {
            d = "0" + day;
        }
        int hour = cal.get(Calendar.HOUR);
        String h = String.valueOf(hour);
        if (hour <= 9) {
            h = "0" + hour;
        }
        int minute = cal.get(Calendar.MINUTE);
        String min = String.valueOf(minute);
        if (minute <= 9) {
            min = "0" + minute;
        }
        int second = cal.get(Calendar.SECOND);
        String s = String.valueOf(second);
        if (second <= 9) {
            s = "0" + second;
        }
        return String.format("%s%s%s%s%s%s%s%s", type, year, m, d, h, min, s, randomNum);
    }

    public void showChooseVip(String vipCode) {
        // The picker is seeded with the typed text. Choosing a member reloads it through
        // initVIPFuzzy in exact mode, so the deduction works on the full lookup response rather
        // than on the picker's own object.
        selectMemberDialog = new SelectMemberDialog(getActivity(), vipCode, new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg msg) {
                mVipDetail = msg;
                initVIPFuzzy(mVipDetail.getVCH_Card(), true);
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }


    private void initScrollView() {
        // The strip adapter highlights the tapped service and tracks it as selectShopMsg. tempView
        // remembers the last highlighted view, so only one item looks selected at a time.
        horizontalAdapter = new HorizontalAdapter<ShopMsg>(mfg.homeActivity, saveGoodList) {
            private View tempView;

            @Override
            public int getLayoutId() {
                return R.layout.jcxf_fast_item;
            }

            @Override
            public void onItemClick(View v, int position) {
                ShopMsg clicked = getItem(position);
                // Services are compared by reference. Tapping a different one empties its staff
                // lists, the staff list and the staff text; tapping the same one keeps them.
                if (clicked != selectShopMsg) {
                    mEmplMsgList = new ArrayList<>();
                    clicked.setEM_GIDList(new ArrayList<String>());
                    clicked.setGOD_Proportion(new ArrayList<String>());
                    tvStaffContent.setText("");
                }
                selectShopMsg = clicked;
                //恢复默认状态
                if (tempView != null) {
                    tempView.setBackgroundResource(R.drawable.bg_5_green_stroke);
                    TextView tvView = tempView.findViewById(R.id.tv_content);
                    tvView.setBackgroundResource(R.color.white);
                    tvView.setTextColor(mfg.homeActivity.getResources().getColor(R.color.color_main_text_black));
                }
                v.setBackgroundResource(R.drawable.bg_green_24);
                TextView tvView = v.findViewById(R.id.tv_content);
                tvView.setBackgroundResource(R.drawable.bg_green_24);
                tvView.setTextColor(mfg.homeActivity.getResources().getColor(R.color.white));
                tempView = v;
            }

            @Override
            public void updateUi(View commonView, int position) {
                TextView item_name = commonView.findViewById(R.id.tv_content);
                item_name.setText(getItem(position).getPM_Name());
            }
        };
        scrollView.setHorizontalAdapter(horizontalAdapter);
    }

    /**
     * History list of deduction rows, newest first, shown under the member panel.
     */
    private class MemberAdapter extends CommonAdapter<JCXFSuccessBean.WouldOrderDetailBean> {

        public MemberAdapter(List<JCXFSuccessBean.WouldOrderDetailBean> list, Context context) {
            super(list, context);
        }

        public void updateMember(List<JCXFSuccessBean.WouldOrderDetailBean> memberList) {
            currentData.addAll(0, memberList);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_member_info;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            JCXFSuccessBean.WouldOrderDetailBean resultBean = getItem(position);
            TextView tvName = holder.getItemView(R.id.tv_member_name);
            TextView tvOrder = holder.getItemView(R.id.tv_member_order);
            TextView tvService = holder.getItemView(R.id.tv_member_service);
            TextView tvKouTimer = holder.getItemView(R.id.tv_member_delete_times);
            TextView tvLeftTimer = holder.getItemView(R.id.tv_member_left_times);
            TextView tvKouDate = holder.getItemView(R.id.tv_member_delete_date);
            tvName.setText(String.format("%s-%s", resultBean.getVIP_Card(), resultBean.getVIP_Name()));
            tvOrder.setText(resultBean.getWO_OrderCode());
            tvService.setText(resultBean.getSG_Name());
            // Used and remaining counts are doubles, since decimal counts are accepted, and are
            // formatted through convertDoubleToString.
            tvKouTimer.setText(CommonUtils.convertDoubleToString(resultBean.getWOD_UseNumber()));
            tvLeftTimer.setText(CommonUtils.convertDoubleToString(resultBean.getWOD_ResidueDegree()));
            tvKouDate.setText(resultBean.getWOD_UpdateTime());
        }
    }


    /**
     * 更新相关显示的数据
     */
    private void updateMemberInfo(VipInfoMsg data) {
        if (data != null) {
            // The avatar path is null-guarded and passed through ImgUrlTools.obtainUrl. The image
            // is then center-cropped with corner radius 4 and fully cached on disk, with the
            // placeholder shown while it loads.
            Glide.with(getContext()).
                    load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(data.getVIP_HeadImg()).toString())).
                    placeholder(R.mipmap.member_head_nohead).
                    transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4)).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into((ImageView) rootView.findViewById(R.id.iv_info_head_img));
            tvMemberName.setText(NullUtils.noNullHandle(data.getVIP_Name()).toString());
            tvMemberGrade.setText(NullUtils.noNullHandle(data.getVG_Name()).toString());
            tvYue.setText(CommonUtils.convertDoubleToString(data.getMA_AvailableBalance()));
            tvScore.setText(CommonUtils.convertDoubleToString(data.getMA_AvailableIntegral()));
            tvMemberCard.setText(NullUtils.noNullHandle(data.getVCH_Card()).toString());
            // A permanent member shows the permanent label. Otherwise only the part of VIP_Overdue
            // before the first space is shown; an empty value leaves the previous text.
            if (data.getVIP_IsForver() == 1) {
                tvExpireDate.setText("永久有效");
            } else if (!TextUtils.isEmpty(data.getVIP_Overdue())) {
                tvExpireDate.setText(data.getVIP_Overdue().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(data.getVCH_CreateTime())) {
                tvCreateCardTime.setText(data.getVCH_CreateTime());
            }
            // Status starts from VIP_State (0, 1, anything else). An active stop period can
            // override it, and expiry can override both, so an expired card shows expired even
            // during a stop period.
            int vipState = data.getVIP_State();
            String strState = "";
            switch (vipState) {
                case 0:
                    strState = "正常";
                    break;
                case 1:
                    strState = "锁定";
                    break;
                default:
                    strState = "挂失";
                    break;
            }
            if (!TextUtils.isEmpty(data.getVIP_StopStartTime()) && !TextUtils.isEmpty(data.getVIP_StopEndTime())) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long Starttime = formatter.parse(data.getVIP_StopStartTime()).getTime();
                    long Endtime = formatter.parse(data.getVIP_StopEndTime()).getTime();
                    // The current time is formatted and parsed back so it drops milliseconds,
                    // matching the precision of the parsed bounds. Both bounds are exclusive.
                    long systemTime = formatter.parse(formatter.format(System.currentTimeMillis())).getTime();
                    if (systemTime > Starttime && systemTime < Endtime) {
                        strState = "停卡";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (data.getVIP_IsForver() != 1 && !TextUtils.isEmpty(data.getVIP_Overdue())) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    long date1 = formatter.parse(data.getVIP_Overdue()).getTime();
                    // The comparison is at day precision. SimpleDateFormat.parse reads only the
                    // leading yyyy-MM-dd of the overdue value, and today is reduced to midnight
                    // the same way, so a card expiring today still counts as valid until the next
                    // day.
                    long systemTime2 = formatter.parse(formatter.format(System.currentTimeMillis())).getTime();//系统当前时间
                    if (systemTime2 > date1) {
                        strState = "过期";
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            tvCardStatus.setText(strState);
            // The shop name comes from the login data, not from the member record.
            tvCreateCardShop.setText(TextUtils.isEmpty(MyApplication.loginBean.getSM_Name()) ? "" : MyApplication.loginBean.getSM_Name());
            tvMemberRemark.setText(NullUtils.noNullHandle(data.getVIP_Remark()).toString());
        }
    }

    private void initMemberInfo() {
        // The history list starts empty and scrolls vertically. Rows are added only by successful
        // deductions made in this fragment.
        memberAdapter = new MemberAdapter(new ArrayList<>(), getActivity());
        rcMemberInfo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcMemberInfo.setAdapter(memberAdapter);
    }

}
