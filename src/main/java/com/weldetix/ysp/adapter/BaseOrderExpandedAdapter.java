/*
 * Drives an ExpandableListView that shows only the first group until a toggle on group 0's row
 * reveals the rest. The constructor stores the context and calls initExpandedAdapter, where a
 * subclass fills keyGroup with one item per group and result with each group's children.
 * obtainGroup turns a group's item into the key for result, and the update*View hooks draw the
 * rows. The header toggle is handled by onClick: it flips isClickExpanded and expandedStatus and
 * calls expanded(). An arrow tap records lastClickPosition and calls expandedByGroup, so only that
 * group's arrow animates on its next redraw.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseOrderExpandedAdapter<T, K>
        extends BaseExpandableListAdapter implements View.OnClickListener {

    /**
     * One item per group in display order. Its size is the group count, and obtainGroup maps each
     * item to the key used to look up result.
     */
    protected List<T> keyGroup = new ArrayList<>();
    /**
     * Children of each group, keyed by what obtainGroup returns. Lookups pass that returned
     * Object, so it has to equal one of these String keys.
     */
    protected HashMap<String, List<T>> result = new HashMap<>();

    /**
     * The group whose arrow was tapped last, or -1 for none. Only this group rotates its arrow
     * when it is redrawn.
     */
    private int lastClickPosition = -1;
    /**
     * While false, every group after index 0 is drawn with the empty placeholder layout.
     */
    private boolean isClickExpanded = false; //设置展开完全展开标示
    /**
     * The label shown in group 0's status view. onClick switches it between "展开" and "收起", and
     * each group redraw copies it back onto the view.
     */
    private String expandedStatus = "展开";
    /**
     * Row container of the last group view that was inflated. Placeholder redraws bind this
     * adapter to it again as its click listener.
     */
    private LinearLayout clickView;
    /**
     * Set only when group 0 is drawn while there is more than one group. onClick reads its text to
     * choose a direction, so until it is set the toggle does nothing.
     */
    private TextView tvStatusCode = null;
    private final Context context;

    /**
     * K为接口层需要的数据
     */
    public BaseOrderExpandedAdapter(K key, Context context) {
        this.context = context;
        // The base class's field initializers have already run at this point, so keyGroup and
        // result exist as empty lists. Fields that a subclass initializes at declaration have not
        // been assigned yet.
        initExpandedAdapter(key);
    }

    @Override
    public int getGroupCount() {
        return keyGroup.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every key that obtainGroup yields must be present in result. For a missing key, get
        // returns null and size() throws NullPointerException.
        return result.get(getGroup(i)).size();
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, and hasStableIds reports false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getGroup(int i) {
        // Returns the subclass's key rather than the stored item, and getChildrenCount and
        // getChild use that key to index result.
        return obtainGroup(keyGroup.get(i));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<T> result = this.result.get(this.getGroup(groupPosition));
        // An empty child list yields null, which getChildView draws as the empty placeholder.
        return !result.isEmpty() ? result.get(childPosition) : null;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view;
        if (groupPosition == 0 || isClickExpanded) { //第一个不用隐藏
            final T t = keyGroup.get(groupPosition);
            // The subclass decides per item between the tc layout, which has a rotating arrow, and
            // the plain group layout.
            if (isShowTcType(t)) {
                // A new view is inflated on every call and convertView is ignored, so nothing
                // carries over from an earlier row.
                view = LayoutInflater.from(context).inflate(R.layout.item_expanded_group_tc, null);
                clickView = view.findViewById(R.id.ll_click_item);
                TextView tvStatusCode = view.findViewById(R.id.tv_expand_status);
                ImageView ivCode = view.findViewById(R.id.iv_expanded_status);

                // Only group 0 carries the toggle label, and only when there are other groups to
                // reveal. With a single group the label is left as the layout sets it.
                if (groupPosition == 0 && getGroupCount() > 1) {
                    this.tvStatusCode = tvStatusCode;
                    this.tvStatusCode.setVisibility(View.VISIBLE);
                    this.tvStatusCode.setText(expandedStatus);
                    if (this.tvStatusCode.getVisibility() == View.VISIBLE) {
                        clickView.setOnClickListener(this);
                    } else {
                        clickView.setOnClickListener(null);
                    }
                }

                // If the arrow was just tapped, it animates 0→90 degrees when the group is now
                // expanded and 90→0 when it is collapsed. Every other group shows the static
                // arrow_down or arrow_right image.
                if (lastClickPosition == groupPosition) {
                    if (isExpanded) {
                        rotateImage(ivCode, true, 300);
                    } else {
                        rotateImage(ivCode, false, 300);
                    }
                } else {
                    if (isExpanded) {
                        ivCode.setImageResource(R.mipmap.arrow_down);
                    } else {
                        ivCode.setImageResource(R.mipmap.arrow_right);
                    }
                }

                // groupPosition and isExpanded are captured when the row is drawn, so the tap
                // requests the opposite of the state the group had then.
                ivCode.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        lastClickPosition = groupPosition;
                        expandedByGroup(!isExpanded, groupPosition);
                    }
                });

                // On Android, setting any click listener, even null, makes the view clickable. The
                // row itself then takes taps, leaving the arrow and the header container as its
                // click targets.
                view.setOnClickListener(null);

                // The subclass fills the row and may return a different view; the returned one is
                // what gets displayed.
                view = updateParentTcView(t, view);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_expanded_group, null);

                clickView = view.findViewById(R.id.ll_click_item);
                TextView tvStatusCode = view.findViewById(R.id.tv_expand_status);

                if (groupPosition == 0 && getGroupCount() > 1) {
                    this.tvStatusCode = tvStatusCode;
                    this.tvStatusCode.setVisibility(View.VISIBLE);
                    this.tvStatusCode.setText(expandedStatus);
                    if (this.tvStatusCode.getVisibility() == View.VISIBLE) {
                        clickView.setOnClickListener(this);
                    } else {
                        clickView.setOnClickListener(null);
                    }
                }
                view = updateParentView(t, view);
            }
        } else {
            // When hidden groups are redrawn, group 0's stored label is refreshed from
            // expandedStatus, and the last container is bound to this listener again.
            if (tvStatusCode != null && tvStatusCode.getVisibility() == View.VISIBLE) {
                tvStatusCode.setText(expandedStatus);
                if (clickView != null) {
                    if (this.tvStatusCode.getVisibility() == View.VISIBLE) {
                        clickView.setOnClickListener(this);
                    } else {
                        clickView.setOnClickListener(null);
                    }
                }
            }
            view = LayoutInflater.from(context).inflate(R.layout.item_expaned_empty, null);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final Object child = getChild(groupPosition, childPosition);
        if (child != null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_expanded_child, null);
            // The unchecked cast relies on result holding values of type T.
            view = updateChildView((T) child, view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_expaned_empty, null);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    protected abstract boolean isShowTcType(T t);

    /**
     * Must fill keyGroup and result from the caller's K. It is called only from the constructor.
     */
    protected abstract void initExpandedAdapter(K k);

    /**
     * Must return the String key under which result stores this item's group.
     */
    protected abstract Object obtainGroup(T t);

    protected abstract View updateChildView(T t, View view);

    protected abstract View updateParentView(T t, View view);

    protected abstract View updateParentTcView(T t, View view);


    /**
     * Called when an arrow is tapped, with the state that one group should take.
     */
    protected abstract void expandedByGroup(boolean expanded, int groupPosition);

    /**
     * Called when the header toggle fires: true shows all groups, false folds them back.
     * groupCount is the current number of groups.
     */
    protected abstract void expanded(boolean expanded, int groupCount);

    @Override
    public void onClick(View view) {
        if (tvStatusCode != null && tvStatusCode.getVisibility() == View.VISIBLE) {
            // The direction comes from the label's current text. "展开" switches to full expansion,
            // and any other text folds back. Clearing lastClickPosition keeps arrows from
            // animating on the redraw that follows.
            if (TextUtils.equals(tvStatusCode.getText(), "展开")) {
                isClickExpanded = true;
                expandedStatus = "收起";
                lastClickPosition = -1;
                expanded(true, getGroupCount());
            } else {
                isClickExpanded = false;
                expandedStatus = "展开";
                lastClickPosition = -1;
                expanded(false, getGroupCount());
            }
        }
    }

    /**
     * Sets the rotation to the start angle and animates it to the end angle over durationMillis,
     * for example 0→90 degrees in 300 ms when expanding.
     */
    private void rotateImage(ImageView iv, boolean isExpand, long durationMillis) {
        ObjectAnimator animator;
        if (isExpand) {
            animator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 90f);
        } else {
            animator = ObjectAnimator.ofFloat(iv, "rotation", 90f, 0f);
        }
        animator.setDuration(durationMillis);
        animator.start();
    }
}
