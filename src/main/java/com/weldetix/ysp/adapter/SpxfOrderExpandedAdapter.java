/*
 * Adapts one order's goods list to an ExpandableListView, grouping items that share a PC_GID. The
 * first item of each group becomes its header row, kept in keyGroup by group position, and the
 * remaining items become its children in result under that PC_GID. Until the label on group 0 is
 * tapped, only group 0 is drawn and the others render an empty layout. That tap, and the arrow on
 * GOD_Type 10 headers, report to HandlerExpendClick, which performs the actual expand or collapse.
 * lastClickPosition, isClickExpanded and expandedStatus carry state from those click handlers into
 * the next getGroupView pass.
 */
package com.weldetix.ysp.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpxfOrderExpandedAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private Context context;
    /**
     * One header item per group in first-seen order; the list index is the group position.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> keyGroup = new ArrayList<>();
    /**
     * Maps a PC_GID to the group's items after its header, so a group of one item maps to an empty
     * list. HashMap order is never used, because positions come from keyGroup.
     */
    private HashMap<String, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean>> result = new HashMap<>();
    /**
     * Group whose arrow was tapped last, so only that header animates on redraw; -1 means none.
     */
    private int lastClickPosition = -1;
    /**
     * While false, getGroupView draws real content only for group 0.
     */
    private boolean isClickExpanded = false;
    /**
     * Text the toggle label takes on its next redraw; onClick flips it between the two literals.
     */
    private String expandedStatus = "展开";
    /**
     * Toggle label of the most recently drawn group 0 view. It stays null while only one group
     * exists or group 0 has not yet been drawn.
     */
    private TextView tvStatusCode = null;

    /**
     * expanded asks for every group to open or close at once, while expandedByGroup asks for a
     * single group.
     */
    public interface HandlerExpendClick {
        void expanded(boolean isExpanded, int groupCount);

        void expandedByGroup(boolean isExpanded, int groupPosition);
    }

    private HandlerExpendClick handlerExpendClick;

    public SpxfOrderExpandedAdapter(GoodsOrderDetailBeanNew.DataBean.DataListBean order,
                                    Context context, HandlerExpendClick expendedListener) {
        this.context = context;
        this.handlerExpendClick = expendedListener;
        initExpandedAdapter(order);
    }

    // Groups goods by PC_GID; the first item of each group is its header, the rest are its children
    private void initExpandedAdapter(GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean) {
        List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> goodsListBeans = dataListBean.getGoodsList();
        Set<String> groupNames = new LinkedHashSet<>();
        // Null or empty goods leave both collections empty, so the list shows zero groups.
        if (goodsListBeans == null || goodsListBeans.isEmpty()) {
            return;
        }
        // The LinkedHashSet drops repeated ids but keeps first-appearance order. For example,
        // goods A(g1), B(g2), C(g1) give groups g1 then g2.
        for (int i = 0; i < goodsListBeans.size(); i++) {
            groupNames.add(goodsListBeans.get(i).getPC_GID());
        }
        for (String groupName : groupNames) {
            List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> childList = new ArrayList<>();
            for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean goodsListBean : goodsListBeans) {
                if (TextUtils.equals(goodsListBean.getPC_GID(), groupName)) {
                    childList.add(goodsListBean);
                }
            }
            result.put(groupName, childList);
            // Taking item 0 cannot fail, because every name came from at least one item.
            // Continuing the example, result holds g1 to [A, C] and g2 to [B], and keyGroup is [A,
            // B].
            keyGroup.add(childList.get(0));
        }
        // Removing each header from its own list leaves g1 with [C] and g2 empty. remove(Object)
        // takes the first equal element, which is the header at index 0.
        for (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean header : keyGroup) {
            for (Map.Entry<String, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean>> entry : result.entrySet()) {
                if (TextUtils.equals(entry.getKey(), header.getPC_GID())) {
                    entry.getValue().remove(header);
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return keyGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up by the group's PC_GID; a single-item group reports zero children.
        return result.get(getGroup(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keyGroup.get(groupPosition).getPC_GID();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> group = result.get(getGroup(groupPosition));
        // An empty group yields null, which getChildView turns into an empty placeholder view.
        return !group.isEmpty() ? group.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View views;
        // convertView is never reused, so each call inflates a fresh view. Group 0 is always
        // drawn; other groups get real content only after the toggle has switched to expanded.
        if (groupPosition == 0 || isClickExpanded) {
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = keyGroup.get(groupPosition);

            // GOD_Type 10 headers use the layout with an expand arrow. Other types show name,
            // price and count with no arrow.
            if (bean.getGOD_Type() == 10) {
                views = LayoutInflater.from(context).inflate(R.layout.item_expanded_group_tc, null);
                TextView tvGroupName = views.findViewById(R.id.tv_group_name);
                TextView tvExpandStatus = views.findViewById(R.id.tv_expand_status);
                ImageView ivExpandedStatus = views.findViewById(R.id.iv_expanded_status);

                TextView tvGoodsPrice = views.findViewById(R.id.tv_goods_price);
                TextView tvGoodsNumber = views.findViewById(R.id.tv_goods_number);

                tvGoodsPrice.setText("¥" + StringUtil.converDoubleToString(bean.getPM_OriginalPrice()));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(bean.getPM_Number()));

                // The label appears only on group 0 and only when there is more than one group.
                // tvStatusCode is repointed at this newest view so onClick reads the label
                // actually on screen.
                if (groupPosition == 0 && getGroupCount() > 1) {
                    tvStatusCode = tvExpandStatus;
                    tvStatusCode.setVisibility(View.VISIBLE);
                    tvStatusCode.setText(expandedStatus);
                    tvStatusCode.setOnClickListener(this);
                }
                // Only the header whose arrow was just tapped animates, turning 90 degrees toward
                // its new state. The rest are set straight to the down or right icon.
                if (lastClickPosition == groupPosition) {
                    if (isExpanded) {
                        rotateImage(ivExpandedStatus, true, 300);
                    } else {
                        rotateImage(ivExpandedStatus, false, 300);
                    }
                } else {
                    if (isExpanded) {
                        ivExpandedStatus.setImageResource(R.mipmap.arrow_down);
                    } else {
                        ivExpandedStatus.setImageResource(R.mipmap.arrow_right);
                    }
                }
                ivExpandedStatus.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The position is recorded first so that the redraw caused by the listener
                        // animates this arrow. isExpanded is the state captured when this view was
                        // drawn, so the listener is asked for its opposite.
                        lastClickPosition = groupPosition;
                        handlerExpendClick.expandedByGroup(!isExpanded, groupPosition);
                    }
                });
                views.setOnClickListener(null);
                // subabstrackString receives an empty prefix and a limit of 12 here; child rows
                // pass a bullet prefix instead.
                tvGroupName.setText(StringUtil.subabstrackString("", bean.getPM_Name(), 12));
            } else {
                views = LayoutInflater.from(context).inflate(R.layout.item_expanded_group, null);
                TextView tvName = views.findViewById(R.id.tv_name);
                TextView tvGoodsPrice = views.findViewById(R.id.tv_goods_price);
                TextView tvGoodsNumber = views.findViewById(R.id.tv_goods_number);
                TextView tvExpandStatus = views.findViewById(R.id.tv_expand_status);


                if (groupPosition == 0 && getGroupCount() > 1) {
                    tvStatusCode = tvExpandStatus;
                    tvStatusCode.setVisibility(View.VISIBLE);
                    tvStatusCode.setText(expandedStatus);
                    tvStatusCode.setOnClickListener(this);
                }
                tvGoodsPrice.setText("¥" + StringUtil.converDoubleToString(bean.getPM_OriginalPrice()));
                tvGoodsNumber.setText("X" + StringUtil.converDoubleToString(bean.getPM_Number()));

                tvName.setText(StringUtil.subabstrackString("", bean.getPM_Name(), 12));
            }
        } else {
            // Hidden groups still refresh the saved label and its listener, so the label text
            // catches up with expandedStatus even when group 0 itself is not redrawn.
            if (tvStatusCode != null) {
                if (tvStatusCode.getVisibility() == View.VISIBLE) {
                    tvStatusCode.setText(expandedStatus);
                    tvStatusCode.setOnClickListener(this);
                }
            }
            views = LayoutInflater.from(context).inflate(R.layout.item_expaned_empty, null);
        }

        return views;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean child = (GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean) getChild(groupPosition, childPosition);
        View viewChild;
        // A null child, which comes from an empty group, renders the empty layout instead of a
        // goods row.
        if (child != null) {
            viewChild = LayoutInflater.from(context).inflate(R.layout.item_expanded_child, null);
            TextView tvName = viewChild.findViewById(R.id.tv_name);
            TextView tvNumber = viewChild.findViewById(R.id.tv_number);

            tvName.setText(StringUtil.subabstrackString("・ ", child.getPM_Name(), 12));
            tvNumber.setText("X" + StringUtil.converDoubleToString(child.getPM_Number()));
        } else {
            viewChild = LayoutInflater.from(context).inflate(R.layout.item_expaned_empty, null);
        }
        return viewChild;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (tvStatusCode != null && tvStatusCode.getVisibility() == View.VISIBLE) {
            // The branch follows the label text on screen, not isClickExpanded. The label is not
            // changed here; the new expandedStatus reaches it on the next getGroupView call.
            // lastClickPosition is reset so no arrow animates during the change to all groups.
            if (TextUtils.equals(tvStatusCode.getText(), "展开")) {
                isClickExpanded = true;
                expandedStatus = "收起";
                lastClickPosition = -1;
                handlerExpendClick.expanded(true, getGroupCount());
            } else {
                isClickExpanded = false;
                expandedStatus = "展开";
                lastClickPosition = -1;
                handlerExpendClick.expanded(false, getGroupCount());
            }
        }
    }

    /**
     * Animates the image's rotation property from 0 to 90 degrees when opening and from 90 back to
     * 0 when closing, over duration milliseconds.
     */
    private void rotateImage(ImageView img, boolean isExpanded, long duration) {
        ObjectAnimator animator;
        if (isExpanded) {
            animator = ObjectAnimator.ofFloat(img, "rotation", 0F, 90F);
        } else {
            animator = ObjectAnimator.ofFloat(img, "rotation", 90F, 0F);
        }
        animator.setDuration(duration);
        animator.start();
    }
}
