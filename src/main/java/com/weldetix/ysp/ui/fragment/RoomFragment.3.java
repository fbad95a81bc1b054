package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.widget.FloatWindow;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 包房
 */
public class RoomFragment extends BaseFragment {

    private SectionAdapter adapter;

    @BindView(R.id.btn_all)
    TextView btn_all;
    @BindView(R.id.btn_idle)
    TextView btn_idle;
    @BindView(R.id.btn_not_pay)
    TextView btn_not_pay;
    @BindView(R.id.btn_use)
    TextView btn_use;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;

    private List<RoomBean> roomBeanList;

    private RoomBean selectRoomBean;

    private Timer timer;

    private FloatWindow messageWindow;

    private boolean firstInto = true;

    private final List<RoomTypeBean> mTypes = new ArrayList<>();

    private String TT_GID = "";

    private Integer status = null;

    private void loadRoomByType() {
        String url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        RequestParams params = new RequestParams();
        // An empty type id is sent as null, and no status as an empty State; the all button sets
        // status back to null.
        params.put("TT_GID", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        if (status != null) {
            params.put("State", status);
        }else params.put("State", "");
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                List<RoomBean> roomBeans = (List<RoomBean>) res.getData(type);
                roomBeanList = roomBeans;
                buildData(roomBeans);
                // After a reload, fetch the detail of the room still selected so the drawer shows
                // current data.
                if (selectRoomBean != null){
                    for (RoomBean r : roomBeans){
                        if (TextUtils.equals(r.getGID(), selectRoomBean.getGID())){
                            showRoomInfo(r,r.getGID(), 0);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
            }

        });
    }

    /**
     * A null list leaves the grid and the timer unchanged. The list is rebuilt as a header row
     * followed by its rooms, in the order of mTypes. With no type filter, rooms whose TT_GID
     * matches no type are left out. With a filter, every returned room goes under the matching
     * type and takes its name, with no check of the room's own TT_GID.
     */
    private void buildData(List<RoomBean> roomBeans) {
        if (roomBeans != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            List<RoomBuildBean> newData = new ArrayList<>();
            for (RoomTypeBean type : mTypes) {
                if (!TextUtils.isEmpty(TT_GID)) {
                    // 筛选
                    if (type.getGID().equals(TT_GID) && roomBeans != null && roomBeans.size() > 0) {
                        newData.add(new RoomBuildBean(true,type.getTT_Name()));
                        for (RoomBean r : roomBeans){
                            r.setTT_Name(type.getTT_Name());
                            newData.add(new RoomBuildBean(r));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(type.getGID())) {
                        // 初始赋值
                        List<RoomBean> currList = new ArrayList<>();
                        for (RoomBean bean : roomBeans) {
                            if (type.getGID().equals(bean.getTT_GID())) {
                                bean.setTT_Name(type.getTT_Name());
                                currList.add(bean);
                            }
                        }
                        if (currList.size() > 0) {
                            newData.add(new RoomBuildBean(true,type.getTT_Name()));
                            for (RoomBean r : currList){
                                r.setTT_Name(type.getTT_Name());
                                newData.add(new RoomBuildBean(r));
                            }
                        }
                    }
                }
            }
            adapter.addData(newData);
            startTime();
        }

    }

    /**
     * Does nothing while firstInto is true. Otherwise it drops the type filter and loads again;
     * status is kept.
     */
    public void reload() {
        if (!firstInto) {
            TT_GID = "";
            initData();
        }
    }

    @OnClick({R.id.btn_all, R.id.btn_idle,
            R.id.btn_not_pay, R.id.btn_use, R.id.room_info_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                status = null;
                updateButtonBg(btn_all);
                loadRoomByType();
                break;
            case R.id.btn_idle:
                status = 0;
                updateButtonBg(btn_idle);
                loadRoomByType();
                break;
            case R.id.btn_not_pay:
                status = 2;
                updateButtonBg(btn_not_pay);
                loadRoomByType();
                break;
            case R.id.btn_use:
                status = 1;
                updateButtonBg(btn_use);
                loadRoomByType();
                break;
            case R.id.room_info_close:
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
        }
    }

    private void updateButtonBg(TextView btn) {
        // Reset all four buttons to the plain style, then highlight only the one passed in.
        btn_all.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_idle.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_use.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_not_pay.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));


        btn_all.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_idle.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_use.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_not_pay.setTextColor(getContext().getResources().getColor(R.color.black));

        btn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_green_sale));
        btn.setTextColor(getContext().getResources().getColor(R.color.white));
    }

    private void startTime() {
        // Cancel the old timer first; two live timers would both add a minute to every room on
        // each tick.
        if (timer != null) {
            timer.cancel();
        }
        if (messageWindow != null) {
            // Close and reopen the float window so it is shown again each time the room list is
            // rebuilt.
            messageWindow.close();
            messageWindow.showFloat();
        }
        timer = new Timer();
        // The first run fires at once with count 0 and only counts, so rooms start ticking one
        // minute after a rebuild. After that each run adds one minute to the shown time of rooms
        // in state 1, and lowers TM_RemindDone by one when reminders are set. Message 1 is sent
        // once per room, when 0 to 5 remain, because isMeassge is then set. Runs are on the timer
        // thread, so the UI is updated only through refDateHandler.
        timer.schedule(new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                Log.e("zxxx", "timer run=================");

                if (count > 0) {
                    List<RoomBuildBean> list = adapter.getData();

                    for (int i = 0; i < list.size(); i++) {
                        RoomBean roomBean = list.get(i).t;
                        if (roomBean != null) {
                            if (TextUtils.isEmpty(roomBean.getTM_Time())) {
                                continue;
                            }
                            if (roomBean.getTM_State() == 1) {
                                int time = DateTimeUtil.stringConvertMin(roomBean.getTM_Time());
                                if (roomBean.getTM_RemindNumber() != null && roomBean.getTM_RemindDone() != null) {
                                    roomBean.setTM_RemindDone(roomBean.getTM_RemindDone() - 1);
                                    if (roomBean.getTM_RemindDone() >= 0) {
                                        int remind = roomBean.getTM_RemindDone();
                                        if (remind <= 5 && remind >= 0 && !roomBean.isMeassge()) {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("room", roomBean);
                                            msg.setData(bundle);
                                            roomBean.setMeassge(true);
                                            refDateHandler.sendMessage(msg);
                                        }
                                    }
                                }
                                // Example: a shown time worth 59 minutes becomes 60, which
                                // minConvertDayHourMin formats.
                                String timeStr = DateTimeUtil.minConvertDayHourMin(time + 1);
                                roomBean.setTM_Time(timeStr);
                            }
                        }

                    }
                    Message msg = new Message();
                    msg.what = 0;
                    refDateHandler.sendMessage(msg);
                }
                count++;
            }
        }, 0, 60 * 1000);

    }

    /**
     * The flag is cleared on every room before one is set, so at most one room shows it. Setting
     * refreshes only row p, which must be a room row, since header rows have no room. Clearing
     * refreshes all rows, because the row that had the flag is not tracked.
     */
    private void cancelOccypy(int p, boolean isCancel) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        List<RoomBuildBean> data = adapter.getData();
        for (RoomBuildBean r : data) {
            if (r.t != null) {
                r.t.setCancelOccupy(false);
            }
        }
        if (isCancel) {
            data.get(p).t.setCancelOccupy(true);
            adapter.notifyItemChanged(p);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showRoomInfo(RoomBean bean, String TM_GID, int type) {
        // With an empty id no request is made; a null data body and an error response both leave
        // the drawer as it was.
        if (TextUtils.isEmpty(TM_GID)) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.TABLE_INFO;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                Type dataType = new TypeToken<RoomInfoBean.DataBean>() {
                }.getType();
                RoomInfoBean.DataBean dataBean = (RoomInfoBean.DataBean) res.getData(dataType);
                if (dataBean != null) {
                    loadInfoData(bean,dataBean, type);
                }

            }

            @Override
            public void onErrorResponse(Object res) {

            }
        });
    }

    private void editRoomInfo(RoomBean roomBean, RoomInfoBean.DataBean dataBean, VipInfoMsg bean) {

        if (dataBean == null) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.EDIT_TABLE_VIP;
        RequestParams params = new RequestParams();
        params.put("TM_GID", dataBean.getGID());
        // With no member given, the fixed value "00000" is sent as VIP_GID.
        params.put("VIP_GID", bean == null ? "00000" : bean.getGID());
        params.put("TT_GID", roomBean.getTT_GID());
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                // On success the detail is fetched again with type 1.
                showRoomInfo(roomBean,dataBean.getGID(),1);
                ToastUtils.showLong("操作成功");
            }
        });

    }

    private void cancelOccupy(RoomBean bean) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", bean.getGID());
        // TM_Type 3 here and 1 in clearTable select the kind of clearing. This path updates the
        // local room to state 0 and redraws, instead of reloading the list.
        params.put("TM_Type", 3);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                // Both sides are closed, so the drawer shuts whichever edge it opened from.
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                bean.setCancelOccupy(false);
                bean.setTM_State(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void clearTable(String TM_GID) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("TM_Type", 1);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                loadRoomByType();

            }
        });


    }

    private void stopOrRun(String TM_GID, int isOut) {
        String url = HttpAPI.HttpAPIOfficial.STOP_RUN_ROOM;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        // isOut is sent unchanged as IsPowerOut; the list is reloaded on success.
        params.put("IsPowerOut", isOut);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });


    }

    // 分钟数转换为 天/小时/分钟
    private String convertTimeToCommon(RoomInfoBean.DataBean dataBean) {
        // Example: 1500 minutes is 1 day (1440) with 60 left over, which is 1 hour and 0 minutes,
        // giving "1天1小时". Parts that are zero are left out, so 0 minutes gives an empty string.
        BigDecimal hour = BigDecimal.valueOf(1).multiply(BigDecimal.valueOf(60));
        BigDecimal day = hour.multiply(BigDecimal.valueOf(24));
        BigDecimal b = BigDecimal.valueOf(dataBean.gettM_TimeInt());
        BigDecimal d = b.divide(day, 0, RoundingMode.DOWN);
        BigDecimal hDay = b.remainder(day);
        BigDecimal dh = hDay.divide(hour, 0, RoundingMode.DOWN);
        BigDecimal dhm = hDay.remainder(hour);

        StringBuilder sb = new StringBuilder();
        if (d.compareTo(BigDecimal.ZERO) > 0) {
            sb.append(d);
            sb.append("天");
        }
        if (dh.compareTo(BigDecimal.ZERO) > 0) {
            sb.append(dh);
            sb.append("小时");
        }
        if (dhm.compareTo(BigDecimal.ZERO) > 0) {
            sb.append(dhm);
            sb.append("分钟");
        }
        return sb.toString();
    }

}
