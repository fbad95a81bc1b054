/*
 * Shows a list of RoomBuildBean items as a three-column grid of checkboxes so the user can tick
 * several. Each box writes its state straight back into its bean, so the list given to the
 * constructor also carries the selection. BaseFragment inflates the layout returned by
 * getContentView, and onCreated then sets up the grid once homeActivity and rcyList are available.
 * updateCheckStatus redraws every cell from the beans' current flags.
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

import java.util.List;

public class RoomMergeFragment extends BaseFragment {

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    private List<RoomBuildBean> roomBuildBeanList;
    private RoomMergeAdapter roomMergeAdapter;


    public RoomMergeFragment(List<RoomBuildBean> roomBuildBeanList){
        this.roomBuildBeanList = roomBuildBeanList;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // homeActivity comes from BaseFragment and serves as the Context for the adapter and the
        // layout manager.
        roomMergeAdapter = new RoomMergeAdapter(roomBuildBeanList,homeActivity);
        rcyList.setLayoutManager(new GridLayoutManager(homeActivity, 3));
        // The second argument matches the grid's span count of 3.
        rcyList.addItemDecoration(new SpaceItemDecoration(5, 3));
        rcyList.setAdapter(roomMergeAdapter);
    }

    /**
     * 更新Ui
     */
    public void updateCheckStatus() {
        // Rebinding every cell re-runs updateUi, which reapplies each bean's isChecked. The
        // adapter only exists after onCreated, so this must not be called earlier.
        roomMergeAdapter.notifyDataSetChanged();
    }

    public class RoomMergeAdapter extends CommonAdapter<RoomBuildBean>{

        public RoomMergeAdapter(List<RoomBuildBean> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            RoomBuildBean roomBean = getItem(position);
            CheckBox checkBox = holder.getItemView(R.id.cb_merge);
            TextView tvContent = holder.getItemView(R.id.tv_merge_content);
            tvContent.setText(roomBean.t.getTM_Name());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A checked cell shows its text in the graeen_botton color and an unchecked
                    // cell in text66.
                    if(isChecked){
                        tvContent.setTextColor(homeActivity.getResources().getColor(R.color.graeen_botton));
                    }else{
                        tvContent.setTextColor(homeActivity.getResources().getColor(R.color.text66));
                    }
                    // This is the only place the selection is recorded; the bean, not the view,
                    // holds the state.
                    roomBean.setChecked(isChecked);
                }
            });

            // Tapping the label toggles the box through performClick, which fires the change
            // listener above. NoDoubleClickListener is meant to drop rapid repeat taps.
            tvContent.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    checkBox.performClick();
                }
            });

            // This runs after the listener is set, so a change in state here also updates the text
            // color and the bean.
            checkBox.setChecked(roomBean.isChecked());


        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_merge_content;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.item_room_merge;
    }
}
