/*
 * Shows a dialog that lets the user tick rooms to merge into the target room held in dataBean.
 * updateUi builds one tab per room type listing that type's rooms in state 1 or 2, minus the
 * target, and puts an all-rooms tab first; every tab shares the same RoomBuildBean objects that
 * allRoomBeans holds. Confirm builds a message from the checked names and shows NoticeDialog. When
 * that dialog responds, this dialog dismisses, posts the target GID and the checked GIDs to
 * ROOM_MERGE, and on response reports event 5 through the callback. The constructor must set the
 * lists before onCreateView, because updateUi reads them there.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.ChessCardMergeFragment;
import com.weldetix.ysp.ui.fragment.RoomMergeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChessCardMergeDialog extends DialogFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.notice_title)
    TextView tvNoticeTitle;
    private List<RoomTypeBean> mTypes = new ArrayList<>();
    private List<RoomTypeBean> mDefaultType = new ArrayList<>();
    private List<RoomBean> roomBeanList = new ArrayList<>();
    private Activity activity;
    private OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>> back;
    private RoomBean dataBean;
    /**
     * Filled by initBaseAdapter with the same objects the per-type tabs hold, so a box ticked on
     * any tab is seen by showMergeDialog.
     */
    private ArrayList<RoomBuildBean> allRoomBeans = new ArrayList<>();

    /**
     * The lists are stored as passed in, not copied, so updateUi later writes type names onto the
     * caller's RoomBean objects.
     */
    public ChessCardMergeDialog(Activity activity, RoomBean dataBean,
                                List<RoomTypeBean> types,
                                List<RoomBean> deskLists,
                                OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>> back) {
        this.activity = activity;
        this.back = back;
        this.dataBean = dataBean;
        this.mTypes = types;
        this.roomBeanList = deskLists;
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        // getDialog and its window are null-checked before the window is sized.
        if (activity != null && dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                SystemUIUtils.fullScreenImmersive(window.getDecorView());
                Display display = activity.getWindowManager().getDefaultDisplay();

                WindowManager.LayoutParams params = window.getAttributes();
                double width = display.getWidth();
                // The cast truncates, so a 1920 by 1080 display gives a 960 by 648 window.
                params.width = (int) (width * 0.5);
                double height = display.getHeight();
                params.height = (int) (height * 0.6);
                window.setAttributes(params);
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.merge_cancel, R.id.merge_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and cancel both fall through to dismiss without sending a request.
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
     * Two checked rooms A and B give the list text "[A],[B]". With nothing checked the list part
     * is empty and confirming still sends an empty GID list.
     */
    private void showMergeDialog() {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> buildBeanArrayList = new ArrayList<>();
        for (int i = 0; i < allRoomBeans.size(); i++) {
            RoomBuildBean roomBuildBean = allRoomBeans.get(i);
            if (roomBuildBean.isChecked()) {
                buildBeanArrayList.add(roomBuildBean.t.getGID());
                // The comma goes before every item except the first, so there is no trailing
                // separator.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(String.format("[%s]", roomBuildBean.t.getTM_Name()));
            }
        }
        String msg = String.format("您确定将%s合并到[%s]", stringBuilder.toString(), dataBean.getTM_Name());
        NoticeDialog.noticeDialog(activity, "合并账单", msg, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object value) {
                // The dialog is dismissed first, but mergeTable still reads dataBean and back,
                // which stay referenced by this object.
                dismiss();
                mergeTable(dataBean.getGID(), buildBeanArrayList);
            }
        }).show();
    }

    private void mergeTable(String targetTable, ArrayList<String> sourceTables) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.ROOM_MERGE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", targetTable);
        // The target goes under TM_GID and the source GIDs go under TM_GIDList.
        requestParams.put("TM_GIDList", sourceTables);

        // Only onResponse is overridden here, so the toast and the event 5 callback are sent only
        // from that path.
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showShort("合并成功!");
                // 5: merge finished event
                back.handleCallBackEvent(5, null);
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_merge_room, container, false);
        // Binding must come before updateUi, which writes to tvNoticeTitle, viewPager and
        // tabLayout.
        ButterKnife.bind(this, root);
        updateUi();
        return root;
    }

    /**
     * Removes at most the first entry whose GID equals the target's GID, so the target cannot be
     * offered as a source. The break also ends the loop right after iter.remove.
     */
    private void removeElement(List<RoomBuildBean> list) {
        Iterator<RoomBuildBean> iter = list.iterator();
        while (iter.hasNext()) {
            RoomBuildBean item = iter.next();
            if (TextUtils.equals(item.t.getGID(), dataBean.getGID())) {
                iter.remove();
                break;
            }
        }
    }

    private void updateUi() {
        // The BasePageAdapter constructor calls initBaseAdapter, so pages and allRoomBeans are
        // filled before setAdapter runs.
        BasePageAdapter adapter = new BasePageAdapter(getChildFragmentManager()) {
            @Override
            protected void initBaseAdapter() {
                // Clearing stops a rebuild from adding the same rooms to the all-rooms tab twice.
                allRoomBeans.clear();
                for (RoomTypeBean item : mTypes) {
                    ArrayList<RoomBuildBean> list = new ArrayList<>();
                    // removeElement compares against the dataBean field, which is the target room.
                    for (RoomBean room : roomBeanList) {
                        if (TextUtils.equals(room.getTT_GID(), item.getGID())) {
                            int state = room.getTM_State();
                            // Rooms in any other state are left out of every tab.
                            if (state == 1 || state == 2) {
                                room.setTT_Name(item.getTT_Name());
                                list.add(new RoomBuildBean(room));
                            }
                        }
                    }
                    removeElement(list);
                    // A type with no remaining rooms gets no tab.
                    if (!list.isEmpty()) {
                        allRoomBeans.addAll(list);
                        pages.add(new AdapterBeean(item.getTT_Name(), new ChessCardMergeFragment(list)));
                    }
                }
                // Added after the loop at index 0, so the all-rooms tab is always first, even when
                // allRoomBeans is empty.
                pages.add(0, new AdapterBeean("全部", new ChessCardMergeFragment(allRoomBeans)));
            }
        };

        tvNoticeTitle.setText(dataBean.getTM_Name());
        viewPager.setAdapter(adapter);
        // Tab labels come from getPageTitle, which returns each page's title.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns the stored fragment instance, so this calls updateCheckStatus on
                // the fragment of the page just selected.
                Fragment child = adapter.getItem(position);
                if (child instanceof ChessCardMergeFragment) {
                    ((RoomMergeFragment) child).updateCheckStatus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Subclasses fill pages in initBaseAdapter, which the constructor runs once and then follows
     * with notifyDataSetChanged.
     */
    private static abstract class BasePageAdapter extends FragmentPagerAdapter {

        protected List<AdapterBeean> pages = new ArrayList<>();

        public BasePageAdapter(FragmentManager fm) {
            super(fm);
            initBaseAdapter();
            notifyDataSetChanged();
        }

        protected abstract void initBaseAdapter();

        @Override
        public Fragment getItem(int position) {
            // Fragments are created in advance and are not built on demand, so getItem is only a
            // lookup by position.
            return pages.get(position).fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).title;
        }
    }

    /**
     * Pairs a tab title with the fragment shown under it.
     */
    private static class AdapterBeean {
        public AdapterBeean(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        private String title;
        private Fragment fragment;
    }
}
