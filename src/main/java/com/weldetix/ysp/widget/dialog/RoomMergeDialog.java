/*
 * Lets the user pick other rooms to merge into the room held in dataBean. onCreateView binds the
 * views and builds a tabbed pager. There is one tab for each room type that has a room, other than
 * the target, with TM_State 1 or 2, and a leading "all" tab. allRoomBeans holds the same
 * RoomBuildBean objects as the per-type lists, so a check made on any tab is read on confirm.
 * Confirm gathers the checked rooms, asks via NoticeDialog, then dismisses, posts the target GID
 * with the selected GIDs to the merge endpoint, and reports event 5 to the callback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.RoomMergeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoomMergeDialog extends DialogFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.notice_title)
    TextView tvNoticeTitle;

    /**
     * Replaced by the constructor argument; the lists passed in are stored, not copied.
     */
    private List<RoomTypeBean> mTypes = new ArrayList<>();
    private List<RoomTypeBean> mDefaultType = new ArrayList<>();
    private List<RoomBean> roomBeanList = new ArrayList<>();
    /**
     * Every candidate across all types, rebuilt in initBaseAdapter and scanned by showMergeDialog
     * for checked items.
     */
    private ArrayList<RoomBuildBean> allRoomBeans = new ArrayList<>();
    private Activity activity;
    private OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>> back;
    private RoomInfoBean.DataBean dataBean;

    /**
     * Only stores references, and all view and pager setup waits for onCreateView.
     */
    public RoomMergeDialog(Activity activity,
                           RoomInfoBean.DataBean dataBean,
                           List<RoomTypeBean> mTypes,
                           List<RoomBean> roomBeanList,
                           OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>> back) {
        this.activity = activity;
        this.back = back;
        this.dataBean = dataBean;
        this.mTypes = mTypes;
        this.roomBeanList = roomBeanList;
    }

    /**
     * Returns early when the fragment is detached or has no dialog or window, since sizing needs
     * both.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        if (null == activity || null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        SystemUIUtils.fullScreenImmersive(window.getDecorView());
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The casts truncate: a 1920x1080 display gives a window of 960 by 648.
        params.width = (int) (display.getWidth() * 0.5);
        params.height = (int) (display.getHeight() * 0.6);
        window.setAttributes(params);
    }

    /**
     * Confirm opens the confirmation first; this fragment is dismissed only when the user accepts
     * it.
     */
    @OnClick({R.id.iv_close, R.id.merge_cancel, R.id.merge_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.merge_cancel:
                dismiss();
                break;
            case R.id.merge_confirm:
                showMergeDialog();
                break;
        }
    }

    /**
     * Only allRoomBeans is scanned, so a room that is checked and also appears in its type tab is
     * listed once. Two checked rooms named A and B give the label "[A],[B]". With nothing checked,
     * the confirmation still appears with no names, and accepting sends an empty list.
     */
    private void showMergeDialog(){
        StringBuilder sb = new StringBuilder();
        ArrayList<String> selectedGids = new ArrayList<>();
        for(int i=0;i<allRoomBeans.size();i++){
            RoomBuildBean buildBean = allRoomBeans.get(i);
            if(buildBean.isChecked()){
                selectedGids.add(buildBean.t.getGID());
                if(sb.length() > 0){
                    sb.append(",");
                }
                sb.append(String.format("[%s]", buildBean.t.getTM_Name()));
            }
        }
        // dataBean is read without a check, so it must be non-null whenever confirm is pressed.
        String message = String.format("您确定将%s合并到[%s]", sb.toString(), dataBean.getTM_Name());

        // On acceptance the fragment is dismissed before the request; the merge callback uses only
        // back, so it does not depend on this fragment's views.
        NoticeDialog.noticeDialog(activity, "合并账单", message, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object o) {
                dismiss();
                mergeTable(dataBean.getGID(), selectedGids);
            }
        }).show();
    }

    /**
     * Only success is handled: a short toast, then back receives event 5 with null data. A failure
     * gives no feedback.
     */
    private void mergeTable(String TM_GID, ArrayList<String> TM_GIDList) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.ROOM_MERGE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("TM_GIDList", TM_GIDList);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ToastUtils.showShort("合并成功!");
                back.handleCallBackEvent(5, null);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key cancel this dialog.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_room, container, false);
        // Binding must come before updateUi, which uses the bound pager, tabs and title.
        ButterKnife.bind(this, view);
        updateUi();
        return view;
    }

    /**
     * Removes at most one item, the first whose GID equals the target's, so the target room is
     * never offered as a merge source. TextUtils.equals treats two null GIDs as equal.
     */
    private void removeElement(List<RoomBuildBean> buildBeanList) {
        for (Iterator<RoomBuildBean> it = buildBeanList.iterator(); it.hasNext(); ) {
            RoomBuildBean item = it.next();
            if (TextUtils.equals(item.t.getGID(), dataBean.getGID())) {
                it.remove();
                break;
            }
        }
    }

    private void updateUi() {
        // The adapter constructor calls initBaseAdapter, so allRoomBeans and every tab are built
        // here, before setAdapter. The child fragment manager makes the pages belong to this
        // fragment.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager()) {
            @Override
            protected void initBaseAdapter() {
                // Clearing first keeps a recreated view from duplicating candidates.
                allRoomBeans.clear();
                for (RoomTypeBean item : mTypes) {
                    ArrayList<RoomBuildBean> buildBeans = new ArrayList<>();
                    for (RoomBean room : roomBeanList) {
                        // A room belongs to a type when its TT_GID equals the type's GID. Only
                        // TM_State 1 or 2 qualifies.
                        if (TextUtils.equals(room.getTT_GID(), item.getGID())
                                && (room.getTM_State() == 1 || room.getTM_State() == 2)) {
                            // This writes the type name into the caller's own RoomBean, since
                            // roomBeanList is not copied.
                            room.setTT_Name(item.getTT_Name());
                            buildBeans.add(new RoomBuildBean(room));
                        }
                    }
                    // Removal happens before the empty check, so a type whose only match is the
                    // target room gets no tab.
                    removeElement(buildBeans);
                    if (!buildBeans.isEmpty()) {
                        allRoomBeans.addAll(buildBeans);
                        adapterBeeans.add(new AdapterBeean(item.getTT_Name(), new RoomMergeFragment(buildBeans)));
                    }
                }
                // Inserted at index 0 after the loop, so "all" is the first tab although it is
                // built last. It is added even when no room qualifies.
                adapterBeeans.add(0, new AdapterBeean("全部", new RoomMergeFragment(allRoomBeans)));
            }
        };
        tvNoticeTitle.setText(dataBean.getTM_Name());
        viewPager.setAdapter(basePageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = basePageAdapter.getItem(position);
                // A room checked on another tab is the same RoomBuildBean object, so the newly
                // selected page refreshes its checks from those objects.
                if (fragment instanceof RoomMergeFragment) {
                    ((RoomMergeFragment) fragment).updateCheckStatus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Subclasses fill adapterBeeans in initBaseAdapter, which the constructor calls. An override
     * may use the inherited list, which is already initialized, but not fields declared in the
     * subclass itself.
     */
    private static abstract class BasePageAdapter extends FragmentPagerAdapter {

        protected List<AdapterBeean> adapterBeeans = new ArrayList<>();

        public BasePageAdapter(FragmentManager fm) {
            super(fm);
            initBaseAdapter();
            notifyDataSetChanged();
        }

        protected abstract void initBaseAdapter();

        @Override
        public Fragment getItem(int position) {
            // Count, pages and titles all come from adapterBeeans, so each tab title matches its
            // page.
            return adapterBeeans.get(position).fragment;
        }

        @Override
        public int getCount() {
            return adapterBeeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapterBeeans.get(position).title;
        }
    }

    /**
     * Pairs a tab title with the fragment shown for that tab.
     */
    private static class AdapterBeean {
        private String title;
        private Fragment fragment;

        public AdapterBeean(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }


}
