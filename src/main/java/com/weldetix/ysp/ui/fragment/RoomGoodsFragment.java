/*
 * Shows a room's goods in a list, with their total quantity and money, and lets the user return or
 * edit a line through dialogs. The constructor keeps the caller's lists and beans, and
 * onViewCreated sums the totals, chooses the empty or list view, and wires the adapter and click
 * handlers. Each dialog callback changes the adapter's rows and then calls editRoomGoodsInfo,
 * which posts the whole current list as JSON. On success it dismisses whichever dialog is still
 * open and asks the host, through RoomInfoCallBack, to reload the room. The money TextView has a
 * watcher that forwards every change of its text to the host as the title money.
 */
package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandleTitleMoneyCallBack;
import com.weldetix.ysp.adapter.GoodsAdapter;
import com.weldetix.ysp.bean.EditGoodsPostBean;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.RoomGoodReturnDialog;
import com.weldetix.ysp.widget.dialog.UpdateRoomGoodByInfoDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Host-supplied data is read in onViewCreated, so the constructor arguments must be set before the
 * view is created.
 */
public class RoomGoodsFragment extends Fragment {
    @BindView(R.id.good_recycler_view)
    RecyclerView goodRecyclerView;
    @BindView(R.id.tv_room_good_num)
    TextView tvRoomGoodsNum;
    @BindView(R.id.tv_room_good_xj)
    TextView tvRoomGoodsXj;
    @BindView(R.id.room_good_empty)
    TextView tvRoomGoodEmpty;
    /**
     * Built in onViewCreated; editRoomGoodsInfo reads its data, so that method must not run before
     * the view exists.
     */
    private GoodsAdapter mGoodsAdapter;
    private RoomInfoCallBack roomInfoCallBack;
    private List<RoomGoodBean> roomGoodBeans;
    /**
     * Kept as a field so the request callback in editRoomGoodsInfo can dismiss it after a
     * successful post.
     */
    private UpdateRoomGoodByInfoDialog updateRoomGoodByInfoDialog;
    private List<GoodsModelBean> allModelList;
    //  核单
    private RoomGoodReturnDialog returnDialog;
    /**
     * Passed to the adapter and reused as the room argument of every edit post and reload request.
     */
    private RoomBean roomBean;
    /**
     * Its GID is sent as TM_GID with each post and is also given to the return dialog.
     */
    private RoomInfoBean.DataBean dataBean;

    /**
     * Stores the caller's references as they are; nothing is read or validated until
     * onViewCreated.
     */
    public RoomGoodsFragment(List<GoodsModelBean> allModelList,List<RoomGoodBean> roomGoodBeans,RoomBean roomBean, RoomInfoBean.DataBean dataBean,RoomInfoCallBack roomInfoCallBack) {
        this.roomInfoCallBack = roomInfoCallBack;
        this.roomGoodBeans = roomGoodBeans;
        this.allModelList = allModelList;
        this.roomBean = roomBean;
        this.dataBean = dataBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.include_room_goods_layout, container, false);
        // Binding here fills the four annotated view fields before onViewCreated touches them.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Totals are summed as doubles over every row, so two rows with numbers 2 and 1.5 and
        // money 10 and 4.5 give num 3.5 and money 14.5; an empty list leaves both at 0.
        double num = 0;
        double money = 0;
        for (RoomGoodBean g: roomGoodBeans) {
            num += g.getPM_Number();
            money += g.getPM_Money();
        }
        // An empty list hides the RecyclerView and shows the empty-state text instead.
        if (roomGoodBeans.isEmpty()) {
            tvRoomGoodEmpty.setVisibility(View.VISIBLE);
            goodRecyclerView.setVisibility(View.GONE);
        } else {
            tvRoomGoodEmpty.setVisibility(View.GONE);
            goodRecyclerView.setVisibility(View.VISIBLE);
        }
        goodRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The anonymous subclass routes the adapter's own edit requests into editRoomGoodsInfo, so
        // they use the same JSON post as the dialogs.
        mGoodsAdapter = new GoodsAdapter(getActivity(), R.layout.item_room_good, roomGoodBeans,dataBean,roomBean) {
            @Override
            protected void editRoomGoods(RoomBean roomBean,String TM_GID, int Operation) {
                editRoomGoodsInfo(roomBean,TM_GID, Operation);
            }
        };
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row has two clickable children, told apart by view id; other ids are
                // ignored.
                int id = view.getId();
                if (id == R.id.item_room_good_del) {
                    //  商品核单
                    RoomGoodBean item = roomGoodBeans.get(position);
                    // The return dialog reports the remaining quantity as a double through
                    // InterfaceBack.
                    returnDialog = new RoomGoodReturnDialog(getActivity(), dataBean.getGID(), item, new InterfaceBack() {
                        @Override
                        public void onResponse(Object o) {
                            // The callback must pass a Double, or the cast fails. A result of 0 or
                            // below removes the row; a positive result such as 2.0 sets that row's
                            // PM_Number to 2.0.
                            double response = (double)o;
                            if (Double.compare(response,0)<=0){
                                mGoodsAdapter.remove(position);
                            }else {
                                item.setPM_Number(response);
                            }
                            // After the local change, the whole adapter list is posted with
                            // Operation 1 and the room data's GID.
                            editRoomGoodsInfo(roomBean,dataBean.getGID(),1);
                        }
                    });
                    returnDialog.show();
                } else if (id == R.id.item_room_good_update) {
                    //核单编辑
                    RoomGoodBean roomGoodBean = roomGoodBeans.get(position);
                    // The edit dialog gets the full model list to choose from and returns a
                    // replacement RoomGoodBean.
                    updateRoomGoodByInfoDialog = new UpdateRoomGoodByInfoDialog(getActivity(), roomGoodBean,allModelList, new InterfaceBack() {
                        @Override
                        public void onResponse(Object o) {
                            RoomGoodBean response = (RoomGoodBean) o;
                            // The returned bean replaces the row at the clicked position before
                            // the list is posted.
                            mGoodsAdapter.setData(position,response);
                            editRoomGoodsInfo(roomBean,dataBean.getGID(),1);
                        }
                    });
                    updateRoomGoodByInfoDialog.show();
                }
            }
        });
        goodRecyclerView.setAdapter(mGoodsAdapter);
        // Only afterTextChanged acts, forwarding the money text to the host whenever it changes,
        // including the setText at the end of this method.
        tvRoomGoodsXj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (roomInfoCallBack != null) {
                    roomInfoCallBack.updateRoomTitleMoney(s.toString());
                }
            }
        });

        // The totals are turned into strings by concatenation and formatted by Decima2KeeplUtil.
        // Setting the money text last fires the watcher, so the host receives the initial total.
        tvRoomGoodsNum.setText(Decima2KeeplUtil.stringToDecimalNew(num+""));
        tvRoomGoodsXj.setText(Decima2KeeplUtil.stringToDecimalNew(money+""));
    }

    /**
     * The host receives title money through the inherited callback and reload requests through
     * showRoomInformation.
     */
    public interface RoomInfoCallBack extends HandleTitleMoneyCallBack {
        void showRoomInformation(RoomBean roomBean,String TM_GID,int Operation);
    }

    /**
     * Serializes the adapter's current rows, with the operation code and TM_GID, into an
     * EditGoodsPostBean and posts it as JSON asynchronously. The result comes back in the callback
     * below.
     */
    private void editRoomGoodsInfo(RoomBean roomBean,String TM_GID,int Operation) {
        List<RoomGoodBean> list = mGoodsAdapter.getData();
        EditGoodsPostBean postbean = new EditGoodsPostBean();
        postbean.setOperation(Operation);
        postbean.setTM_GID(TM_GID);
        postbean.setTableGoods(list);
        Gson g = new Gson();
        String postJsonString = g.toJson(postbean);
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        // A null login token is sent as an empty user-token header.
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequestType(1)
                .addHead("user-token", MyApplication.loginBean.getUM_Token() == null ? "" : MyApplication.loginBean.getUM_Token())
                .setContentType("application/json")
                .addParamJson(postJsonString)
                .build();
        // The request is issued through the OkHttpUtil instance obtained for this fragment.
        OkHttpUtil.getDefault(this).doPostAsync(
                info,
                new Callback() {
                    @Override
                    public void onFailure(HttpInfo info1) throws IOException {
                        // A failed request is only logged. Dialogs stay open, local changes stay
                        // in the adapter, and no reload is requested.
                        Log.e("zxxx", "editRoomGoods1 onFailure = " + info1.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info1) throws IOException {
                        String retDetail = info1.getRetDetail();
                        Gson g = new Gson();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        // The body is parsed into the generic BaseRes and only its success flag
                        // and message are used.
                        BaseRes bean = g.fromJson(retDetail, type);
                        // On success, any open dialog is dismissed first, then the host is asked
                        // to reload the room with Operation 1, then a toast is shown.
                        if (bean.isSuccess()) {
                            if (returnDialog != null && returnDialog.isShowing()) {
                                returnDialog.dismiss();
                            }
                            if (updateRoomGoodByInfoDialog != null && updateRoomGoodByInfoDialog.isShowing()) {
                                updateRoomGoodByInfoDialog.dismiss();
                            }
                            if (roomInfoCallBack != null) {
                                roomInfoCallBack.showRoomInformation(roomBean,TM_GID,1);
                            }
                            ToastUtils.showLong("操作成功");
                        } else {
                            // A rejected request is only logged; the adapter keeps its edited
                            // rows.
                            Log.e("zxxx", "onSuccess getMsg = " + bean.getMsg());
                        }
                    }
                });
    }

    // Sends the goods list as form parameters instead of JSON
    private void editRoomGoods(RoomBean roomBean,String TM_GID,int Operation) {
        // Every row is flattened into indexed keys such as TableGoods[0][PM_Code], and each
        // employee entry into keys such as TableGoods[0][TM_EMInfo][1][GID].
        List list = mGoodsAdapter.getData();
        Log.e("zxxx", "list size = " + list.size());
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        RequestParams params = new RequestParams();
        params.put("Operation", Operation);
        params.put("TM_GID", TM_GID);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                params.put("TableGoods[" + i + "][PM_Code]", ((RoomGoodBean) list.get(i)).getPM_Code());
                params.put("TableGoods[" + i + "][PM_Discount]", ((RoomGoodBean) list.get(i)).getPM_Discount());
                params.put("TableGoods[" + i + "][PM_GID]", ((RoomGoodBean) list.get(i)).getPM_GID());
                params.put("TableGoods[" + i + "][PM_IsGive]", ((RoomGoodBean) list.get(i)).getPM_IsGive());
                params.put("TableGoods[" + i + "][PM_IsPoint]", ((RoomGoodBean) list.get(i)).getPM_IsPoint());
                params.put("TableGoods[" + i + "][PM_Modle]", ((RoomGoodBean) list.get(i)).getPM_Modle());
                params.put("TableGoods[" + i + "][PM_Money]", ((RoomGoodBean) list.get(i)).getPM_Money());
                params.put("TableGoods[" + i + "][PM_Name]", ((RoomGoodBean) list.get(i)).getPM_Name());
                params.put("TableGoods[" + i + "][PM_Number]", ((RoomGoodBean) list.get(i)).getPM_Number());
                params.put("TableGoods[" + i + "][PM_Point]", ((RoomGoodBean) list.get(i)).getPM_Point());
                params.put("TableGoods[" + i + "][PM_Price]", ((RoomGoodBean) list.get(i)).getPM_Price());
                if (((RoomGoodBean) list.get(i)).getTM_EMInfo() != null && ((RoomGoodBean) list.get(i)).getTM_EMInfo().size() > 0) {
                    for (int j = 0; j < ((RoomGoodBean) list.get(i)).getTM_EMInfo().size(); j++) {
                        params.put("TableGoods[" + i + "][TM_EMInfo][" + j + "][Commission]", ((RoomGoodBean) list.get(i)).getTM_EMInfo().get(j).getCommission());
                        params.put("TableGoods[" + i + "][TM_EMInfo][" + j + "][EM_Name]", ((RoomGoodBean) list.get(i)).getTM_EMInfo().get(j).getEM_Name());
                        params.put("TableGoods[" + i + "][TM_EMInfo][" + j + "][GID]", ((RoomGoodBean) list.get(i)).getTM_EMInfo().get(j).getGID());
                    }
                }
            }
        } else {
            // With no rows, an empty ArrayList is put under TableGoods instead of indexed keys.
            params.put("TableGoods", new ArrayList());
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // onResponse does not read baseRes and always requests a reload and shows the
                // toast.
                if (roomInfoCallBack != null) {
                    roomInfoCallBack.showRoomInformation(roomBean,TM_GID,1);
                }
                ToastUtils.showLong("操作成功");
            }
        });
    }
}
