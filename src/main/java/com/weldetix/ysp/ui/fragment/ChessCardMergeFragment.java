/*
 * Shows rooms as a three-column grid of checkboxes and stores each tick on its RoomBuildBean
 * through setChecked. The label colour follows the box, and tapping the label clicks the box.
 * updateCheckStatus redraws all rows from the beans, for when their flags change outside this
 * grid.
 */
package com.weldetix.ysp.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChessCardMergeFragment extends BaseFragment {
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    private List<RoomBuildBean> roomBuildBeanList;
    private RoomMergeAdapter roomMergeAdapter;

    /**
     * The list is kept by reference and passed to the adapter in onCreated.
     */
    public ChessCardMergeFragment(List<RoomBuildBean> mergeChessRoomList) {
        roomBuildBeanList = mergeChessRoomList;
    }

    /**
     * Used by the system when it recreates this fragment. The grid starts with an empty list.
     */
    public ChessCardMergeFragment() {
        roomBuildBeanList = new ArrayList<>();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // Needs homeActivity and rcyList already set; until this runs the adapter is null, so
        // updateCheckStatus must not be called earlier.
        roomMergeAdapter = new RoomMergeAdapter(roomBuildBeanList, homeActivity);
        rcyList.setLayoutManager(new GridLayoutManager(homeActivity, 3));
        rcyList.addItemDecoration(new SpaceItemDecoration(5, 3));
        rcyList.setAdapter(roomMergeAdapter);
    }

    public void updateCheckStatus() {
        roomMergeAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.item_room_merge;
    }

    public class RoomMergeAdapter extends CommonAdapter<RoomBuildBean> {
        public RoomMergeAdapter(List<RoomBuildBean> mDatas, Context mContext) {
            super(mDatas, mContext);
        }

        @Override
        protected void updateUi(CommonViewHolder commonViewHolder, int pos) {
            RoomBuildBean roomBuildBean = getItem(pos);
            CheckBox cb_merge = commonViewHolder.getItemView(R.id.cb_merge);
            TextView tv_merge_content = commonViewHolder.getItemView(R.id.tv_merge_content);
            tv_merge_content.setText(roomBuildBean.t.getTM_Name());
            // Installed before setChecked below so that, on a recycled row, a state change fires
            // this bean's listener rather than the one left from the previous bean.
            cb_merge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tv_merge_content.setTextColor(homeActivity.getResources().getColor(R.color.graeen_botton));
                    } else {
                        tv_merge_content.setTextColor(homeActivity.getResources().getColor(R.color.text66));
                    }
                    // Writes the flag back to the bean, so when setChecked below triggers this, it
                    // stores the value it just read.
                    roomBuildBean.setChecked(isChecked);
                }
            });
            tv_merge_content.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    cb_merge.performClick();
                }
            });
            // Runs last. For example, a recycled row showing checked that is bound to an unchecked
            // bean fires the listener once with false, turning the label to text66.
            cb_merge.setChecked(roomBuildBean.isChecked());
        }


        @Override
        protected int getLayoutId(int pos) {
            return R.layout.item_room_merge_content;
        }
    }
}
