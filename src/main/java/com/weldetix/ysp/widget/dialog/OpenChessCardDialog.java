/*
 * Shows the table-opening screen as a dialog fragment with a tab strip over a view pager holding
 * one 开台 page, a ChessCardOpenFragment. The caller's ChessCardOpenCallBack is wrapped in a second
 * callback. That wrapper passes every getter straight through, but on handleCallBackEvent it first
 * dismisses this dialog and then forwards the event. onCreateView binds the layout and runs
 * updateUi, which builds the adapter, sets the title from getTMName and links the tabs to the
 * pager. onStart then resizes the window.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.ChessCardFragment;
import com.weldetix.ysp.ui.fragment.ChessCardOpenFragment;

import java.util.ArrayList;
import java.util.List;

//打开棋牌桌
public class OpenChessCardDialog extends DialogFragment {
    /**
     * Only forwarded to ChessCardOpenFragment when updateUi builds the page.
     */
    private boolean isPreOrder = false;


    /**
     * Supplies the identifiers, name, type and rule list the opening page needs, and receives the
     * result through HandlerCallBack; updateUi wraps an instance so each getter is delegated to
     * the caller's object.
     */
    public interface ChessCardOpenCallBack<T> extends HandlerCallBack<T> {
        String getTMGID();

        int getTtType();

        String getTMName();

        String getTTGID();

        String getTBGID();

        String getTRGID();

        String getTM_RuleList();

        String getVIPGID();
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.notice_title)
    TextView tvNoticeTitle;

    @BindView(R.id.root_view)
    RelativeLayout rootView;


    /**
     * Read in updateUi for the title and by the wrapping callback, so it must be non-null before
     * onCreateView runs.
     */
    private ChessCardOpenCallBack back;
    private Activity activity;

    public OpenChessCardDialog(Activity activity, ChessCardOpenCallBack back, boolean isPreOrder) {
        this.back = back;
        this.isPreOrder = isPreOrder;
        this.activity = activity;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Resizes once the dialog has a window; if the activity, dialog or window is null the size is
     * left alone. Sizes are fractions of the default display, e.g. 1920 x 1080 gives a 1152 x 1026
     * window.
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
     * Binding must come before updateUi, which writes to tvNoticeTitle, viewPager and tabLayout;
     * they stay null until ButterKnife.bind fills them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_open_chess_card, container, false);
        ButterKnife.bind(this, view);
        updateUi();
        return view;
    }

    private void updateUi() {
        // Uses the child fragment manager so the page fragment lives inside this dialog;
        // initBaseAdapter runs inside this constructor call, so the page list is complete before
        // setAdapter below.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager()) {
            @Override
            protected void initBaseAdapter() {
                adapterBeeans.add(new AdapterBeean("开台", new ChessCardOpenFragment(activity, new ChessCardOpenCallBack() {
                    @Override
                    public int getTtType() {
                        return back.getTtType();
                    }

                    @Override
                    public String getTMName() {
                        return back.getTMName();
                    }

                    @Override
                    public String getTRGID() {
                        return back.getTRGID();
                    }

                    @Override
                    public String getTBGID() {
                        return back.getTBGID();
                    }

                    @Override
                    public String getTM_RuleList() {
                        return back.getTM_RuleList();
                    }

                    @Override
                    public String getTTGID() {
                        return back.getTTGID();
                    }

                    @Override
                    public String getTMGID() {
                        return back.getTMGID();
                    }

                    @Override
                    public String getVIPGID() {
                        return back.getVIPGID();
                    }

                    @Override
                    public void handleCallBackEvent(ChessCardFragment.OPEN_TYPE type, Object data) {
                        // Dismisses before forwarding, so the caller's handler runs after the
                        // dismiss is requested.
                        OpenChessCardDialog.this.dismiss();
                        back.handleCallBackEvent(type, data);
                    }
                }, isPreOrder)));
            }
        };

        tvNoticeTitle.setText(back.getTMName());
        viewPager.setAdapter(basePageAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // 操作根布局 隐藏软键盘
        CommonUtils.depthTravelView(rootView, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(v);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it after the keyboard is hidden.
                return false;
            }
        });
    }


    /**
     * The constructor calls initBaseAdapter after super(fm), when adapterBeeans already exists as
     * an empty list, so the subclass can add to it there. getCount, getItem and getPageTitle all
     * index that same list by position.
     */
    private static abstract class BasePageAdapter extends FragmentPagerAdapter {

        //动态初始化
        protected List<AdapterBeean> adapterBeeans = new ArrayList<>();

        //初始化适配器
        protected abstract void initBaseAdapter();

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, so each page fragment is created once in
            // initBaseAdapter.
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

    /**
     * Pairs a tab title with the fragment shown on that page.
     */
    private static class AdapterBeean {
        private String title;
        private Fragment fragment;

        public AdapterBeean(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    public interface HandlerCallBack<T> {
        void handleCallBackEvent(ChessCardFragment.OPEN_TYPE type, T obj);
    }


    /**
     * Holds a VipInfoMsg in LiveData for observers of getUser; setData uses setValue, so it must
     * be called on the main thread.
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
