package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandlerCallBack;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.bean.ChessCardPreOrderBean;
import com.weldetix.ysp.bean.ChessCardSingleBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.widget.dialog.ChessCardChangeDialog;
import com.weldetix.ysp.widget.dialog.ChessCardInfoUpdateDialog;
import com.weldetix.ysp.widget.dialog.ChessCardMergeDialog;
import com.weldetix.ysp.widget.dialog.ChessCardSwitchDialog;
import com.weldetix.ysp.widget.dialog.ConfirmPasswordDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.OpenChessCardDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class ChessCardFragment extends BaseFragment {
    private final List<RoomTypeBean> mdeaultType = new ArrayList<>();
    private final List<RoomTypeBean> mTypes = new ArrayList<>();
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.recycler_filter)
    RecyclerView recyclerFilter;
    private List<RoomBean> roomBeanList;
    private RoomBean selectRoomBean;
    private String TT_GID = "";
    private Integer status = null;
    private PopupWindow rightClickPopupWindow;
    private int selectStatus = -1;
    private CommonFilterViewAdapter commonFilterViewAdapter;
    private RoomOrderFragmentDialog roomOrderFragmentDialog;

    private void getTableList(String TT_GID, HandlerCallBack<List<RoomBean>> handlerCallBack) {
        String url = HttpAPI.API().FIND_HOUSE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TT_GID", TT_GID);
        requestParams.put("State", "");
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // This local list shadows the field, so roomBeanList on the fragment is not
                // updated by this request.
                List<RoomBean> roomBeanList = baseRes.getData(new TypeToken<List<RoomBean>>() {
                }.getType());
                // An empty or null result returns without calling handlerCallBack, so callers get
                // no signal for "no rooms". Errors only reach the base callback.
                if (roomBeanList == null || roomBeanList.isEmpty()) {
                    return;
                }
                handlerCallBack.handlerData(roomBeanList);
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
            }
        });
    }

    public void getTableSingle(ChessCardPreOrderBean.DataListBean roomOrderListBean, HandlerCallBack<ChessCardSingleBean.DataBean> handlerCallBack) {
        String url = HttpAPI.API().GET_TABLE_SINGLE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", roomOrderListBean.getTM_GID());
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ChessCardSingleBean.DataBean dataBean = baseRes.getData(ChessCardSingleBean.DataBean.class);
                // Only TM_State 0 can be opened. In that case handlerCallBack receives the bean
                // before the dialog shows. Any other state shows the toast and the callback is
                // never called.
                if (dataBean.getTM_State() == 0) {
                    handlerCallBack.handlerData(dataBean);
                    new OpenChessCardDialog(getActivity(), new OpenChessCardDialog.ChessCardOpenCallBack() {
                        @Override
                        public void handleCallBackEvent(OPEN_TYPE open_type, Object o) {
                            // This reloads only the rooms of the table's own type (TT_GID) so the
                            // matching RoomBean carries current data.
                            getTableList(dataBean.getTT_GID(), new HandlerCallBack<List<RoomBean>>() {
                                @Override
                                public void handlerData(List<RoomBean> roomBeans) {
                                    // The start drawer opens as soon as the list arrives, before
                                    // the loop looks for a match. If no room's GID equals the
                                    // order's TM_GID, the drawer stays open and handlerOpenRoom is
                                    // not called.
                                    mDrawerLayout.openDrawer(GravityCompat.START);
                                    for (RoomBean roomBean : roomBeans) {
                                        if (TextUtils.equals(roomBean.getGID(), roomOrderListBean.getTM_GID())) {
                                            handlerOpenRoom(open_type, roomBean);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public int getTtType() {
                            return dataBean.getTT_Type();
                        }

                        @Override
                        public String getTRGID() {
                            return dataBean.getTR_GID();
                        }

                        @Override
                        public String getTBGID() {
                            return roomOrderListBean.getTB_GID();
                        }

                        @Override
                        public String getTM_RuleList() {
                            return dataBean.getTM_RuleList();
                        }

                        @Override
                        public String getTTGID() {
                            return dataBean.getTT_GID();
                        }

                        @Override
                        public String getTMGID() {
                            return roomOrderListBean.getTM_GID();
                        }

                        @Override
                        public String getTMName() {
                            return dataBean.getTM_Name();
                        }

                        @Override
                        public String getVIPGID() {
                            return roomOrderListBean.getVIP_GID();
                        }
                    }, true).show(getChildFragmentManager(), "dialog");
                } else {
                    ToastUtils.showShort("当前桌台不可开台");
                }
            }
        });
    }

    private void editRoomInfo(RoomBean roomBean) {
        new ChessCardInfoUpdateDialog(getActivity(), roomBean, new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
                // This re-shows the same RoomBean instance that was passed to the dialog, with no
                // new fetch.
                showRoomInfo(roomBean, roomBean.getGID(), 0);
            }
        }).show();
    }

    /**
     * The end drawer is always closed and the list reloaded. Only OPEN_TABLE_CONSUME goes on to
     * open the goods layout.
     */
    private void handlerOpenRoom(OPEN_TYPE open_type, RoomBean roomBean) {
        mDrawerLayout.closeDrawer(GravityCompat.END);
        loadRoomByType();//改变桌台信息
        if (open_type == OPEN_TYPE.OPEN_TABLE_CONSUME) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            loadGoodsLayout(roomBean, 1);
        }
    }

    private void addGoodsConsume(RoomBean roomBean) {
        mDrawerLayout.openDrawer(GravityCompat.START);
        loadGoodsLayout(roomBean, 1);
    }

    private void clearTable(RoomBean roomBean) {
        // When switch T215 is enabled (state 1), clearing needs the password in its SS_Value.
        // Otherwise a confirm notice is shown. Both paths end in the GID overload of clearTable.
        if (SysSwitchRes.getSwitch(SysSwitchType.T215.getV()).getSS_State() == 1) {
            //验证密码操作
            new ConfirmPasswordDialog(getActivity(), SysSwitchRes.getSwitch(SysSwitchType.T215.getV()).getSS_Value(), new HandlerCallBack<Boolean>() {
                @Override
                public void handlerData(Boolean aBoolean) {
                    clearTable(roomBean.getGID());
                }
            }).show();
        } else {
            NoticeDialog.noticeDialog(getActivity(), "提示", "取消后将无法恢复，确认取消？", 1, new InterfaceBack() {
                @Override
                public void onResponse(Object obj) {
                    clearTable(roomBean.getGID());
                }

                @Override
                public void onErrorResponse(Object obj) {

                }
            });
        }
    }

    private void mergeTable(RoomBean roomBean) {
        // On success this closes both drawers but does not reload the room list.
        new ChessCardMergeDialog(homeActivity, roomBean, mTypes, roomBeanList, new OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>>() {
            @Override
            public void handleCallBackEvent(int i, List<RoomBuildBean> roomBuildBeanList) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        }).show(getFragmentManager(), "base");
    }

    private void openOrCloseLight(RoomBean roomBean) {
        // The light is usable if either of the two relays reports "在线".
        if ("在线".equals(roomBean.getTL_RelayState()) || "在线".equals(roomBean.getTL_RelayState2())) {
            // Either relay being on counts as on, and the action toggles both. For example,
            // TL_State "0" and TL_State2 "1" gives switchLight(0, ...). Only "0"/"0" (or missing
            // values) gives switchLight(1, ...).
            if ("1".equals(roomBean.getTL_State()) || "1".equals(roomBean.getTL_State2())) {
                switchLight(0, roomBean.getGID());
            } else {
                switchLight(1, roomBean.getGID());
            }
        } else {
            ToastUtils.showLong("未绑定灯控设备或灯控设备不在线");
        }
    }

    private void preOrderTable(RoomBean roomBean) {
        roomOrderFragmentDialog = new RoomOrderFragmentDialog(new RoomOrderFragmentDialog.RoomHandlerCallBack() {
            @Override
            public String getGID() {
                return roomBean.getGID();
            }

            @Override
            public String getTMName() {
                return roomBean.getTM_Name();
            }

            @Override
            public void updateOrderList() {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                loadRoomByType();
            }

            @Override
            public String getRemarkInfo() {
                return roomBean.gettM_Remark();
            }

            @Override
            public void handleConfirm(String info) {
                // This relies on roomOrderFragmentDialog having been assigned before show(). A
                // later preOrderTable call replaces the field, so confirm always goes to the most
                // recent dialog.
                roomOrderFragmentDialog.startOrder(info);
            }

            @Override
            public String getTRGID() {
                return roomBean.getTR_GID();
            }

            // These three return constants rather than values from roomBean.
            @Override
            public String getArriveTime() {
                return "";
            }

            @Override
            public String getPhone() {
                return "";
            }

            @Override
            public String getVipGID() {
                return "00000";
            }
        });
        roomOrderFragmentDialog.show(getParentFragmentManager(), "dialog");
    }

    private void occupyTable(RoomBean roomBean) {
        // TM_State 3 routes to cancelOccupy instead of opening the busy dialog.
        if (roomBean.getTM_State() == 3) {
            cancelOccupy(roomBean);
        } else {
            new RoomBusyFragmentDialog(roomBean, new OpenRoomDialog.HandlerCallBack() {
                @Override
                public void handleCallBackEvent(int i, Object obj) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                    loadRoomByType();//改变桌台信息
                    // A non-Integer obj leaves -1, so goods loading happens only when i is 0 and
                    // obj is the Integer 1.
                    int roomOpenType = -1;
                    if (obj instanceof Integer) {
                        roomOpenType = ((Integer) obj).intValue();
                    }
                    if (i == 0 && roomOpenType == 1) {
                        mDrawerLayout.openDrawer(GravityCompat.START);
                        loadGoodsLayout(roomBean, 1);
                    }
                }
            }).show(getParentFragmentManager(), "dialog");
        }
    }

    private void switchTable(RoomBean roomBean) {
        // tM_IsTime 0 uses ChessCardChangeDialog and any other value uses ChessCardSwitchDialog.
        // Both get the same type list, and on success both close the drawers and reload.
        if (roomBean.gettM_IsTime() == 0) {
            new ChessCardChangeDialog(getActivity(), mdeaultType, roomBean, new InterfaceBack() {
                @Override
                public void onResponse(Object obj) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    loadRoomByType();
                }
            }).show();
        } else {
            new ChessCardSwitchDialog(getActivity(), mdeaultType, roomBean, new InterfaceBack() {
                @Override
                public void onResponse(Object obj) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    loadRoomByType();
                }
            }).show();
        }


    }

    private void showPopupSelect(RoomBean roomBean, View v, List<FilterDataBean> data, int[] point) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);
        CommonRightLongClickViewAdapter commonRightLongClickViewAdapter = new CommonRightLongClickViewAdapter(data, homeActivity);
        commonRightLongClickViewAdapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {
            @Override
            public void handlerItemClickListener(View view, int itemPosition) {
                // Positions map to actions by index, so the order of the data list passed in must
                // match this switch. Positions above 7 do nothing but still dismiss the popup.
                switch (itemPosition) {
                    case 0:
                        clearTable(roomBean);
                        break;
                    case 1:
                        switchTable(roomBean);
                        break;
                    case 2:
                        mergeTable(roomBean);
                        break;
                    case 3:
                        preOrderTable(roomBean);
                        break;
                    case 4:
                        occupyTable(roomBean);
                        break;
                    case 5:
                        openOrCloseLight(roomBean);
                        break;
                    case 6:
                        addGoodsConsume(roomBean);
                        break;
                    case 7:
                        editRoomInfo(roomBean);
                        break;
                    default:
                        break;
                }
                // This dismisses whichever popup was created last, because rightClickPopupWindow
                // is reassigned on every call.
                rightClickPopupWindow.dismiss();
            }
        });
        listView.setAdapter(commonRightLongClickViewAdapter);
        // The popup is as wide as the anchor view. point holds the x/y offsets applied with
        // START|TOP gravity.
        rightClickPopupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        rightClickPopupWindow.setOutsideTouchable(true);
        rightClickPopupWindow.setFocusable(false);
        rightClickPopupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, point[0], point[1]);
    }

    private void setFilterView() {
        recyclerFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        commonFilterViewAdapter = new CommonFilterViewAdapter(filterDataBeanList, getContext());
        commonFilterViewAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<FilterDataBean>() {
            @Override
            public void onItemClickListenerCallBack(FilterDataBean object, View view) {
                // The status comes from the tapped filter item and replaces any earlier choice
                // before the room view is refreshed.
                selectStatus = object.selectType.status;
                updateSelectRoomInfo();
            }
        });
        recyclerFilter.setAdapter(commonFilterViewAdapter);
    }

    public enum OPEN_TYPE {
        OPEN_TABLE, OPEN_TABLE_CONSUME, CANCEL
    }

    private void showSelectRoomInfo(List<RoomBean> list) {
        // With no selected room this does nothing. Every item whose GID matches calls
        // showRoomInfo, so a duplicate GID shows the info more than once.
        if (selectRoomBean != null) {
            for (RoomBean item : list) {
                if (TextUtils.equals(item.getGID(), selectRoomBean.getGID())) {
                    showRoomInfo(item, item.getGID(), 0);
                }
            }
        }
    }

    /**
     * The status filter runs first, then the type filter. selectStatus -1 skips the status filter
     * and an empty TT_GID skips the type filter. With neither filter active, the field itself is
     * returned (not a copy), which may be null.
     */
    private List<RoomBean> queryFilterRoomList() {
        List<RoomBean> roomBeanList = this.roomBeanList;
        if (selectStatus != -1) {
            roomBeanList = queryFilterRoomList(selectStatus, roomBeanList);
        }

        if (!TextUtils.isEmpty(TT_GID)) {
            roomBeanList = queryFilterRoomByGID(TT_GID, roomBeanList);
        }
        return roomBeanList;
    }

    private List<RoomBean> queryFilterRoomList(int status, List<RoomBean> dataList) {
        List<RoomBean> target = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (dataList != null) {
            for (RoomBean roomBean : dataList) {
                if (roomBean.getStatus() == status) {
                    target.add(roomBean);
                }
            }
        }
        return target;
    }

    private List<RoomBean> queryFilterRoomByGID(String gid, List<RoomBean> dataList) {
        List<RoomBean> target = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (dataList != null) {
            for (RoomBean roomBean : dataList) {
                if (TextUtils.equals(gid, roomBean.getTT_GID())) {
                    target.add(roomBean);
                }
            }
        }
        return target;
    }

    private void updateSysSwitchInfo() {
        // This subscribes only when the shared observable exists and the login is not offline.
        // Work runs on the io scheduler, and the result is only logged on the main thread.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {
            ImpParamLoading.observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isUpdate -> {
                        Log.d("xxxxx", "isupdate:" + (SysSwitchRes.getSwitch(SysSwitchType.T219.getV()).getSS_State() == 1));
                    });
        }
    }
}
