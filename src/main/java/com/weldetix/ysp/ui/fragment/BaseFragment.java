/*
 * Base for the app's screens: it shows or hides itself in a container through a FragmentManager,
 * inflates and binds the layout each subclass names, and calls the hooks onCreated and updateData
 * at fixed points of the lifecycle. It also holds a shared member lookup: card or phone text is
 * debounced through a Handler and posted to the member search service. A single match, one picked
 * in a dialog, or a GID from the activity's face callback is then fetched in full. The resulting
 * VipInfoMsg is pushed to whichever known screens in the static fragment set are currently
 * visible.
 */
package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.bean.FaceMemberBean;
import com.weldetix.ysp.bean.MemberInfoBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.AndroidBug5497Workaround;
import com.weldetix.ysp.ui.HomeActivity;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class BaseFragment extends Fragment implements AndroidBug5497Workaround.OnKeyboardChangeListener {
    protected boolean isFirstEnter = true;
    protected View rootView;
    private Unbinder unbinder;
    protected ShopFagment homeFragment;
    /**
     * Set after the first onResume; until then setData does nothing, and afterwards onResume no
     * longer calls updateData.
     */
    public boolean isInit;
    protected HomeActivity homeActivity;
    protected AndroidBug5497Workaround androidBug5497Workaround;
    /**
     * Reflects the last show or hide call, not the fragment's actual visibility.
     */
    public boolean isShow;
    /**
     * The manager from the last show call; hide reuses it, so for a fragment never shown hide only
     * clears the flag.
     */
    protected FragmentManager fragmentManager;
    /**
     * Static, so one set is shared by every BaseFragment; only show(Fragment, int) adds to it, and
     * showOrHideVipInfo reads it.
     */
    private static final Set<Fragment> addedFragmentsTag = new HashSet<>();
    protected SelectMemberDialog selectMemberDialog;
    /**
     * Time of the last text change in the watched field; doQuery uses it to decide whether typing
     * has paused.
     */
    private long pretime;
    private final SearchMemberHandler searchMemberHandler = new SearchMemberHandler(this);

    public void show(FragmentActivity parentActivity, int containerID) {
        Log.d("==xxx---", "containerViewId:" + containerID);
        fragmentManager = parentActivity.getSupportFragmentManager();
        if (!isAdded()) {
            // A fresh random tag on each first add keeps tags distinct within the manager; later
            // calls only un-hide the fragment.
            String tag = UUID.randomUUID().toString();
            fragmentManager.beginTransaction().add(containerID, this, tag).commit();
        } else {
            fragmentManager.beginTransaction().show(this).commit();
        }
        isShow = true;
    }

    public void show(FragmentManager manager, int containerID) {
        // A null manager makes the call a no-op, and isShow stays as it was.
        if (manager != null) {
            Log.d("--xxx---", "containerViewId:" + containerID);
            fragmentManager = manager;
            if (!isAdded()) {
                String tag = UUID.randomUUID().toString();
                fragmentManager.beginTransaction().add(containerID, this, tag).commit();
            } else {
                fragmentManager.beginTransaction().show(this).commit();
            }
            isShow = true;
        }
    }

    /**
     * This uses the parent's child manager, so containerID must lie inside the parent's view.
     * Nothing happens unless the parent is added. The fragment just committed is recorded itself,
     * because commit is deferred and it may not yet be in getFragments().
     */
    public void show(Fragment parent, int containerID) {
        if (parent != null && parent.isAdded()) {
            Log.d("xxx---", "containerViewId:" + containerID);
            fragmentManager = parent.getChildFragmentManager();
            if (!isAdded()) {
                String tag = UUID.randomUUID().toString();
                fragmentManager.beginTransaction().add(containerID, this, tag).commit();
            } else {
                fragmentManager.beginTransaction().show(this).commit();
            }
            // Every fragment the child manager already holds is recorded too, so showOrHideVipInfo
            // can reach siblings added to it by other means.
            List<Fragment> list = fragmentManager.getFragments();
            for (Fragment fragment : list) {
                Log.d("xxx----", fragment.toString());
                addedFragmentsTag.add(fragment);
            }
            addedFragmentsTag.add(this);
            isShow = true;
        }
    }

    public void hide() {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().hide(this).commit();
        }
        isShow = false;
    }


    public abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching because the FragmentManager adds the view to the container
        // itself; the layout id comes from the subclass.
        View view = inflater.inflate(getContentView(), container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        // A clickable root consumes touches, so they do not fall through to views of fragments
        // stacked beneath in the same container.
        view.setClickable(true);
        return view;
    }


    /**
     * Passing true routes keyboard show and hide events to this fragment, and false clears the
     * listener on the shared instance. This must run after onActivityCreated, because
     * androidBug5497Workaround is null before that.
     */
    public void registerKeyBoardListener(boolean isOpen) {
        if (isOpen) {
            androidBug5497Workaround.registerKeyBoardListener(this);
        } else {
            androidBug5497Workaround.registerKeyBoardListener(null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This Unbinder is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);
        // The cast throws ClassCastException if the host activity is not a HomeActivity.
        homeActivity = (HomeActivity) getActivity();
        if (androidBug5497Workaround == null) {
            androidBug5497Workaround = AndroidBug5497Workaround.getInstance(homeActivity);
            // Starts with no keyboard listener; a subclass opts in by calling
            // registerKeyBoardListener(true).
            registerKeyBoardListener(false);
        }


        if (homeActivity != null) {
            homeActivity.registerHandlerCallback(new FaceCallBack() {
                @Override
                public void handlerFaceCallback(String params) {
                    Log.d("xxxx", params);
                    // The JSON is parsed into a FaceMemberBean. Only the SearchVip type is
                    // handled, and its msgInfo serves as the member GID for the detail lookup;
                    // every other type is ignored.
                    FaceMemberBean bean = new Gson().fromJson(params, FaceMemberBean.class);
                    switch (bean.getMsgType()) {
                        case "SearchVip":
                            searchSingleMember(bean.getMsgInfo());
                            break;


                    }

                }
            });
        }
        // Runs last, after the views are bound and homeActivity is set, so subclasses can use
        // both.
        onCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateData runs from here only on the first resume; after that, refreshes go through
        // setData.
        if (!isInit)
            updateData();
        isInit = true;
    }

    protected void updateData() {

    }

    /** 当相应的数据发生变化时需要调用setData方法*/
    protected void setData() {
        // Before the first resume this does nothing, since onResume will load the data anyway.
        if (isInit)
            updateData();
    }


    public void onCreated() {

    }

    public void setFragment(Fragment mMainFragment) {
        // The cast throws ClassCastException unless the argument is a ShopFagment.
        this.homeFragment = (ShopFagment) mMainFragment;
    }


    public void reset() {

    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onActivityCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    @Override
    public void onKeyBoardHide(int height) {
        // Both keyboard events pass the reported height to the shared workaround to resize the
        // layout.
        androidBug5497Workaround.updateKeyBoardLayout(height);
    }

    @Override
    public void onKeyBoardShow(int height) {
        androidBug5497Workaround.updateKeyBoardLayout(height);
    }

    public interface FaceCallBack {
        void handlerFaceCallback(String params);
    }


    /**
     * 会员查询相关代码
     */
    protected void updateCardChange(EditText editText) {

        // Each edit stamps pretime in onTextChanged before afterTextChanged calls doQuery, so
        // doQuery sees a gap near zero and defers the search.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pretime = System.currentTimeMillis();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    doQuery(s.toString());
                }
            }
        });
    }

    protected void doQuery(String s) {
        // Any pending deferred query is dropped, so only the newest text is searched. Example: a
        // keystroke at t=0 schedules a retry for about t=1000; if nothing else is typed and more
        // than 1000 ms have passed, the retry runs searchMember, otherwise it waits again. A
        // keystroke in between cancels the retry and restarts the wait. Empty text is never
        // searched.
        searchMemberHandler.removeMessages(1);
        if (System.currentTimeMillis() - pretime > 1000) {
            pretime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(s)) {
                searchMember(s);
            }
        } else {
            Message message = Message.obtain();
            message.obj = s;
            message.what = 1;
            searchMemberHandler.sendMessageDelayed(message, 1000);
        }
    }


    private void searchMember(String content) {
        RequestParams params = new RequestParams();
        // Length decides the field: 11 or 4 characters go out as VIP_Phone, and any other length,
        // such as 8, goes out as VIP_Card.
        if (content.length() != 11 && content.length() != 4) {
            params.put("VIP_Card", content);
        } else {
            params.put("VIP_Phone", content);
        }
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SEARCH_MEMBER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type listType = new TypeToken<List<MemberInfoBean.DataListBean>>() {
                }.getType();
                // The empty message carries no String, so handleMessage passes over it without
                // querying.
                searchMemberHandler.sendEmptyMessage(1);
                List<MemberInfoBean.DataListBean> mData = res.getData(listType);
                updateMemberUI(mData, content);

            }

            @Override
            public void onErrorResponse(Object error) {
                searchMemberHandler.sendEmptyMessage(1);
                ToastUtils.showShort((CharSequence) error);
            }
        });
    }

    /**
     * Static with a weak reference, so queued delayed queries do not keep the fragment alive; once
     * it is collected, messages are dropped. The no-argument Handler constructor binds it to the
     * looper of the thread that creates the fragment.
     */
    private static class SearchMemberHandler extends Handler {

        private final WeakReference<BaseFragment> fragmentWeakReference;

        public SearchMemberHandler(BaseFragment fragment) {
            fragmentWeakReference = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BaseFragment fragment = fragmentWeakReference.get();
            if (fragment != null) {
                // A what of 1 with a String obj is a deferred query from doQuery; it re-enters
                // doQuery, which either searches or defers again.
                if (msg.what == 1 && msg.obj instanceof String) {
                    fragment.doQuery((String) msg.obj);
                }
            }
        }
    }

    private void updateMemberUI(List<MemberInfoBean.DataListBean> mData, String content) {
        // An empty result only shows a toast, and exactly one match is fetched in full at once.
        // Several matches open a dialog seeded with the search text, and the member chosen there
        // goes straight to showOrHideVipInfo.
        if (mData.isEmpty()) {
            ToastUtils.showShort("未查询到该会员");
        } else if (mData.size() == 1) {
            //查询单条数据
            searchSingleMember(mData.get(0));
        } else {
            //展示弹窗，并查询一条数据
            SelectMemberDialog.HandlerMemberCallback callback = new SelectMemberDialog.HandlerMemberCallback() {
                @Override
                public void handlerCallBackMessage(VipInfoMsg object) {
                    showOrHideVipInfo(object);
                }
            };
            // The dialog is kept in selectMemberDialog and shown in this fragment's child manager
            // under the tag selectMember.
            selectMemberDialog = new SelectMemberDialog(getActivity(), content, callback);
            selectMemberDialog.show(getChildFragmentManager(), "selectMember");
        }


    }

    /**
     * Asks QUERY_VIP_SWIPE for the full member record by GID, with isNeedVG set to 1, and passes
     * the parsed VipInfoMsg to showOrHideVipInfo.
     */
    private void searchSingleMember(MemberInfoBean.DataListBean dataListBean) {
        RequestParams params = new RequestParams();
        params.put("VIP_GID", dataListBean.getGID());
        params.put("isNeedVG", 1);
        CallBack callBack = new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<VipInfoMsg>() {
                }.getType();
                VipInfoMsg msg = res.getData(type);
                showOrHideVipInfo(msg);
            }
        };
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_VIP_SWIPE, params, callBack);
    }

    /**
     * Sends the same request as the overload above; the face callback uses this one because it
     * supplies only the GID string.
     */
    private void searchSingleMember(String memberGid) {
        RequestParams params = new RequestParams();
        params.put("VIP_GID", memberGid);
        params.put("isNeedVG", 1);
        CallBack callBack = new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<VipInfoMsg>() {
                }.getType();
                VipInfoMsg msg = res.getData(type);
                showOrHideVipInfo(msg);
            }
        };
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_VIP_SWIPE, params, callBack);
    }

    public void showOrHideVipInfo(VipInfoMsg msg) {
        // Every recorded fragment that is both added and visible gets the member, so two visible
        // screens both receive it. Unlisted types are skipped, and VipMemberInfoFragment and
        // ConsignFragment take the member through differently named methods.
        for (Fragment fragment : addedFragmentsTag) {
            if (fragment == null) continue;
            if (fragment.isVisible() && fragment.isAdded()) {
                if (fragment instanceof CashierFragment) {
                    Log.d("xxxx", "showOrHideVipInfo CashierFragment!");
                    ((CashierFragment) fragment).showOrHideVipInfo(msg);
                } else if (fragment instanceof HYCCFragment) {
                    Log.d("xxxx", "showOrHideVipInfo HYCCFragment!");
                    ((HYCCFragment) fragment).showOrHideVipInfo(msg);
                } else if (fragment instanceof JcxfFragment) {
                    Log.d("xxxx", "showOrHideVipInfo JcxfFragment!");
                    ((JcxfFragment) fragment).showOrHideVipInfo(msg);
                } else if (fragment instanceof JfdhFragment) {
                    Log.d("xxxx", "showOrHideVipInfo JfdhFragment!");
                    ((JfdhFragment) fragment).showOrHideVipInfo(msg);
                } else if (fragment instanceof VipMemberInfoFragment) {
                    Log.d("xxxx", "showOrHideVipInfo VipMemberInfoFragment!");
                    ((VipMemberInfoFragment) fragment).showVipMemberInfo(msg);
                } else if (fragment instanceof ConsignFragment) {
                    Log.d("xxxx", "showOrHideVipInfo ConsignFragment!");
                    ((ConsignFragment) fragment).selectedVIP(msg);
                }
            }
        }
    }


}
