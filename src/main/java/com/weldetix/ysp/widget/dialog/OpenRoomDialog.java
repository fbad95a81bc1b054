/*
 * Shows a room's actions as a dialog fragment with a tab strip over a view pager. updateUi always
 * adds the 开台 and 占用 pages, and adds 预定 and 预定列表 only when gettM_IsReserved() is 1, giving two or
 * four tabs. Each page callback dismisses this dialog and forwards type and payload to the
 * caller's HandlerCallBack. The reservation list is the exception: for non-zero types it keeps the
 * dialog open. The room and callback come from the constructor, and updateUi reads both.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.RoomBusyFragment;
import com.weldetix.ysp.ui.fragment.RoomOpenFragment;
import com.weldetix.ysp.ui.fragment.RoomOrderFragment;
import com.weldetix.ysp.ui.fragment.RoomOrderListFragment;

import java.util.ArrayList;
import java.util.List;

//包厢开台
public class OpenRoomDialog extends DialogFragment {
    public OpenRoomDialog(RoomBean roomBean, HandlerCallBack back) {
        this.roomBean = roomBean;
        this.back = back;
    }

    /**
     * Dereferenced in updateUi for the reservation flag and the title, so it must be non-null
     * before onCreateView.
     */
    private RoomBean roomBean;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.notice_title)
    TextView tvNoticeTitle;

    private HandlerCallBack back;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Resizes once the window exists to 60% of display width and 95% of height, e.g. 1920 x 1080
     * gives 1152 x 1026; a null activity, dialog or window leaves the size unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        if (activity != null && dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                SystemUIUtils.fullScreenImmersive(window.getDecorView());
                Display d = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = (int) (d.getWidth() * 0.6);   //宽度设置为屏幕的0.6
                p.height = (int) (d.getHeight() * 0.95); //设置为屏幕的0.95
                window.setAttributes(p);
            }
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * bind must run before updateUi, which writes to the bound views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_open_room, container, false);
        ButterKnife.bind(this, view);
        updateUi();
        return view;
    }

    private void updateUi() {
        // initBaseAdapter runs from the BasePageAdapter constructor, so every tab is already in
        // the list when setAdapter is called below.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager()) {
            @Override
            protected void initBaseAdapter() {
                adapterBeeans.add(new AdapterBeean("开台", new RoomOpenFragment(roomBean, new HandlerCallBack<Integer>() {

                    @Override
                    public void handleCallBackEvent(int type, Integer tag) {
                        OpenRoomDialog.this.dismiss();
                        back.handleCallBackEvent(type, tag);
                    }
                })));

                adapterBeeans.add(new AdapterBeean("占用", new RoomBusyFragment(roomBean, new HandlerCallBack() {
                    @Override
                    public void handleCallBackEvent(int type, Object obj) {
                        OpenRoomDialog.this.dismiss();
                        back.handleCallBackEvent(type, obj);
                    }
                })));

                // For any flag value other than 1, the reservation tabs are absent, so pager
                // indexes 2 and 3 exist only in this branch.
                if (roomBean.gettM_IsReserved() == 1) {
                    //有预定 模块
                    adapterBeeans.add(new AdapterBeean("预定", new RoomOrderFragment(roomBean, new HandlerCallBack() {
                        @Override
                        public void handleCallBackEvent(int type, Object obj) {
                            OpenRoomDialog.this.dismiss();
                            back.handleCallBackEvent(type, obj);
                        }
                    })));

                    adapterBeeans.add(new AdapterBeean("预定列表", new RoomOrderListFragment(roomBean, new HandlerCallBack() {
                        @Override
                        public void handleCallBackEvent(int type, Object obj) {
                            // Type 0 closes the dialog and reports to the caller. Any other type
                            // switches to tab 0, the 开台 page, keeps the dialog open and does not
                            // call the caller.
                            if (type == 0) {
                                OpenRoomDialog.this.dismiss();
                                back.handleCallBackEvent(type, obj);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    })));
                }
            }
        };

        tvNoticeTitle.setText(roomBean.getTM_Name());
        viewPager.setAdapter(basePageAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Pages come from adapterBeeans, which the subclass fills in initBaseAdapter. The constructor
     * calls it after super(fm), once the list exists, and then notifies the change.
     */
    private static abstract class BasePageAdapter extends FragmentPagerAdapter {

        //动态初始化
        protected List<AdapterBeean> adapterBeeans = new ArrayList<>();

        //初始化适配器
        protected abstract void initBaseAdapter();

        @Override
        public Fragment getItem(int position) {
            return adapterBeeans.get(position).fragment;
        }


        public BasePageAdapter(FragmentManager fm) {
            super(fm);
            initBaseAdapter();
            notifyDataSetChanged();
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

    private static class AdapterBeean {
        private String title;
        private Fragment fragment;

        public AdapterBeean(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Unlike the chess card dialog's callback, the event type here is a plain int.
     */
    public interface HandlerCallBack<T> {
        void handleCallBackEvent(int type, T tag);
    }


    /**
     * Exposes a VipInfoMsg through getUser as LiveData; setData uses setValue, so callers must be
     * on the main thread.
     */
    public static class VipMsgViewModel extends ViewModel {
        private final MutableLiveData<VipInfoMsg> userLiveData = new MutableLiveData<>();

        public LiveData<VipInfoMsg> getUser() {
            return userLiveData;
        }

        public void setData(VipInfoMsg msg) {
            userLiveData.setValue(msg);
        }
    }

}
