/*
 * Abstract RecyclerView adapter base. Subclasses give a layout id for each view type and fill each
 * row in updateUi, while this class inflates rows into CommonViewHolder and counts the list. The
 * list field is open to subclasses and can be swapped by setUpdateData or emptied by resetUi. The
 * click listener is only stored here, for subclasses to call from their own view code.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context context;//上下文
    protected List<T> currentData = new ArrayList<>();//数据集合
    protected OnItemClickListener<T> onClickListener;//自定义点击事件

    /**
     * 构造方法
     *
     * @param dataList 数据集合
     * @param context  上下文
     */
    public CommonAdapter(List<T> dataList, Context context) {
        // The given list is kept by reference in place of the empty default, so the caller and the
        // adapter share one list.
        this.currentData = dataList;
        this.context = context;
    }

    public void setUpdateData(List<T> dataList) {
        // Only the reference changes; nothing is notified here, so rows already on screen stay as
        // they are until a notify call runs.
        this.currentData = dataList;
    }

    protected abstract int getLayoutId(int itemType);

    protected abstract void updateUi(CommonViewHolder holder, int position);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // it to RecyclerView to attach the row.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        updateUi(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return currentData == null ? 0 : currentData.size();
    }

    protected T getItem(int position) {
        if (currentData != null) {
            return currentData.get(position);
        } else {
            return null;
        }
    }

    /**
     * 清空集合
     */
    public void resetUi() {
        // Clears the list in place, so a list shared with the caller is emptied too, then asks
        // every row to redraw.
        currentData.clear();
        notifyDataSetChanged();
    }

    /**
     * 注册点击事件
     *
     * @param onClickListener
     */
    public void registerClickListener(OnItemClickListener<T> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 自定义点击事件接口
     *
     * @param <V>
     */
    public interface OnItemClickListener<V> {
        void onItemClickListenerCallBack(V data, View view);
    }
}
