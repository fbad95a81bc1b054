/*
 * Shows a dialog listing coaches fetched from the server, each with a checkbox and two fee-rule
 * lines, and passes the checked ones to a callback when confirm is tapped. onCreate binds the
 * views, sizes the window, creates an empty adapter and then starts the request. The response
 * marks each coach whose GID appears in the list given to the constructor and hands the list to
 * the adapter. Row taps and the header check view both edit the check flag stored on each coach
 * bean; both stop at five checked. The header icon is redrawn from the count of checked rows.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.CoachBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 教练选择弹窗
 */
public class CoachSelectDialog extends Dialog {

    @BindView(R.id.recycler_coach)
    RecyclerView recyclerViewCoach;
    @BindView(R.id.iv_base_choose)
    CheckedTextView ivBaseChoose;
    @BindView(R.id.tv_empty_coach)
    TextView tvEmptyCoach;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;

    /**
     * Receives the checked coaches on confirm. It may be null, in which case confirm only closes
     * the dialog.
     */
    private InterfaceBack<List<CoachBean.DataBean>> interfaceBack;
    /**
     * Null until onCreate runs, so the click handler checks it before use.
     */
    private CoachCommonAdapter coachCommonAdapter;

    /**
     * Coaches chosen earlier. They are matched to the fetched coaches by GID only.
     */
    private List<CoachBean.DataBean> selectCoachList;
    /**
     * An Activity is needed because onCreate reads the display size through its window manager.
     */
    private Activity mContext;
    public CoachSelectDialog(Activity context, List<CoachBean.DataBean> selectCoachList, InterfaceBack<List<CoachBean.DataBean>> interfaceBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.interfaceBack = interfaceBack;
        this.selectCoachList = selectCoachList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_coach);
        // Must run before initCoachAdapter, which uses the recyclerViewCoach bound here.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is 70% of the display width and 80% of its height, truncated to whole pixels;
        // a 1080 by 1920 display gives 756 by 1536.
        p.width = (int) (d.getWidth() * 0.7);
        p.height = (int) (d.getHeight() * 0.8);

        getWindow().setAttributes(p);
        // The adapter is created before the request starts, so the response callback always finds
        // coachCommonAdapter set.
        initCoachAdapter();
        loadCoachList();
    }

    @OnClick({R.id.iv_base_choose, R.id.rl_cancel_new,R.id.btn_cancel,R.id.btn_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_base_choose: {
                if (coachCommonAdapter != null) {
                    // Toggled first because selectAllCheckStatus reads the new checked state to
                    // decide whether to check or clear the rows.
                    ivBaseChoose.toggle();
                    coachCommonAdapter.selectAllCheckStatus();
                }
                break;
            }
            case R.id.rl_cancel_new:
            case R.id.btn_cancel: {
                dismiss();
                break;
            }
            case R.id.btn_confirm: {
                if (interfaceBack != null && coachCommonAdapter != null) {
                    // Sends a new list of the currently checked coaches, which may be empty. The
                    // dialog closes in either case.
                    interfaceBack.onResponse(coachCommonAdapter.getSelectCoach());
                }
                dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void initCoachAdapter() {
        List<CoachBean.DataBean> dataList = new ArrayList<>();
        coachCommonAdapter = new CoachCommonAdapter(dataList, mContext);
        recyclerViewCoach.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerViewCoach.setAdapter(coachCommonAdapter);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles every Enter event except the key release: it hides the soft keyboard if the
        // input method is active and always consumes the event, so Enter never reaches the
        // dialog's views. The release still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager manager = ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private class CoachCommonAdapter extends CommonAdapter<CoachBean.DataBean> {

        public CoachCommonAdapter(List<CoachBean.DataBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int i) {
            return R.layout.item_choose_coach;
        }

        @Override
        protected void updateUi(CommonViewHolder commonViewHolder, int i) {
            final CoachBean.DataBean coachBean = getItem(i);
            final CheckedTextView cbChoose = commonViewHolder.getItemView(R.id.iv_base_chose);
            TextView nameView = commonViewHolder.getItemView(R.id.tv_coach_name);
            TextView rulerView = commonViewHolder.getItemView(R.id.tv_coach_ruler);
            // The row's state comes from the bean's flag rather than the view, so a recycled row
            // view shows the right state.
            cbChoose.setChecked(coachBean.isCheck());
            if (coachBean.isCheck()) {
                cbChoose.setBackgroundResource(R.mipmap.menu_checked);
            } else {
                cbChoose.setBackgroundResource(R.mipmap.menu_unchecked);
            }
            // Runs on every bind, so each notifyDataSetChanged also redraws the header icon from
            // the current counts.
            updateCheckStatus();
            nameView.setText(coachBean.getCM_Name());
            StringBuilder builder = new StringBuilder();
            builder.append(String.format(Locale.CHINA, "1.每小时%s元，1小时内按每%s分钟计费;\n", Decima2KeeplUtil.convertDoubleToString(coachBean.getCM_HourCost()), Decima2KeeplUtil.convertDoubleToString(coachBean.getCM_HourMinute())));
            // A second-rule value that compares equal to 0 under Double.compare prints the word 实际
            // instead of a number. Any other value, including -0.0, is formatted as a number.
            String exceedCostStr = 0 == Double.compare(coachBean.getCM_TimeOutRule2(), 0) ? "实际" : Decima2KeeplUtil.convertDoubleToString(coachBean.getCM_TimeOutRule2());
            builder.append(String.format(Locale.CHINA, "2.超出1小时按%s分钟计费\n", exceedCostStr));
            rulerView.setText(builder.toString());
            //内容点击
            commonViewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the selection at five: with five already checked, tapping an unchecked
                    // row does nothing, but tapping a checked row still unchecks it, leaving four.
                    if (getSelectCoach().size() >= 5 && !cbChoose.isChecked()) {
                        return;
                    }
                    cbChoose.toggle();
                    if (cbChoose.isChecked()) {
                        cbChoose.setBackgroundResource(R.mipmap.menu_checked);
                    } else {
                        cbChoose.setBackgroundResource(R.mipmap.menu_unchecked);
                    }
                    // The state is stored on the bean so it survives rebinding and is what
                    // getSelectCoach counts.
                    coachBean.setCheck(cbChoose.isChecked());
                    updateCheckStatus();
                }
            });
        }

        /**
         * 获取选中的条目
         */
        public List<CoachBean.DataBean> getSelectCoach() {
            // Builds a new list in display order on each call, holding the same bean objects; it
            // is empty when nothing is checked.
            List<CoachBean.DataBean> coachList = new ArrayList<>();
            for (CoachBean.DataBean coach : currentData) {
                if (coach.isCheck()) {
                    coachList.add(coach);
                }
            }
            return coachList;
        }

        /**
         * 全选/全不选
         */
        private void selectAllCheckStatus() {
            // With eight rows and rows 0 and 6 checked, checking the header keeps row 0, checks
            // rows 1 to 3 and stops at row 4, leaving five checked. Unchecking the header clears
            // every row, because the stop test applies only when the header is checked.
            for (CoachBean.DataBean dataBean : currentData) {
                // Sets every row to the header's state, checking no more than five as row taps
                // do, then redraws all rows.
                if (ivBaseChoose.isChecked() && !dataBean.isCheck() && getSelectCoach().size() >= 5) {
                    break;
                }
                dataBean.setCheck(ivBaseChoose.isChecked());
            }
            // Rebinding runs updateCheckStatus, so after the capped select-all of eight rows the
            // header shows the part-checked icon even though it is checked.
            notifyDataSetChanged();
        }


        /**
         * 更新选择状态
         */
        private void updateCheckStatus() {
            //被选中的个数
            int checkCount = 0;
            // Counts over the whole data set, not only the visible rows.
            for (CoachBean.DataBean dataBean : currentData) {
                if (dataBean.isCheck()) {
                    checkCount += 1;
                }
            }
            //全部选中
            if (checkCount == currentData.size()) {
                // Only the background changes here. The header's checked state is left alone, so
                // its icon and its checked state can differ.
                ivBaseChoose.setBackgroundResource(R.mipmap.menu_checked);
            } else if (checkCount == 0) {
                ivBaseChoose.setBackgroundResource(R.mipmap.menu_unchecked);

            } else {
                ivBaseChoose.setBackgroundResource(R.mipmap.menu_part_checked);
            }
        }
    }

    //获取全部教练数据
    private void loadCoachList() {
        // Posts an empty NameOrPhone and a State of 0. getData then parses the response into coach
        // beans using the TypeToken's list type.
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_COACH_LIST;
        RequestParams param = new RequestParams();
        param.put("NameOrPhone", "");
        param.put("State", 0);

        AsyncHttpUtils.postHttp(url, param, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<CoachBean.DataBean> coachList = res.getData(new TypeToken<List<CoachBean.DataBean>>() {
                }.getType());
                // A null or empty result hides the list container and shows the empty text
                // instead. The adapter keeps whatever data it had before.
                if (coachList == null || coachList.isEmpty()) {
                    tvEmptyCoach.setVisibility(View.VISIBLE);
                    rlMainContent.setVisibility(View.GONE);

                } else {
                    tvEmptyCoach.setVisibility(View.GONE);
                    rlMainContent.setVisibility(View.VISIBLE);
                    //重新设置选择状态
                    updateSelectCoachList(coachList);
                    coachCommonAdapter.setUpdateData(coachList);
                    coachCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 重新设置选择教练状态
     */
    private void updateSelectCoachList(List<CoachBean.DataBean> coachList) {
        // Overwrites every fetched coach's flag, so any check state that came from the server is
        // discarded. With a null or empty earlier list, every coach starts unchecked.
        for (CoachBean.DataBean coach : coachList) {
            boolean isCheck = false;
            if (selectCoachList != null && !selectCoachList.isEmpty()) {
                for (CoachBean.DataBean selectCoach : selectCoachList) {
                    // TextUtils.equals treats two null GIDs as equal, so a coach with no GID
                    // matches an earlier coach with no GID.
                    if (TextUtils.equals(selectCoach.getGID(), coach.getGID())) {
                        isCheck = true;
                        break;
                    }
                }
            }
            // No cap applies here: if more than five earlier coaches match, all of them stay
            // checked, and only later taps are limited.
            coach.setCheck(isCheck);
        }
    }
}
