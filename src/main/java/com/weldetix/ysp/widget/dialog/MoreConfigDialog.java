/*
 * Lets the user pick which menu entries to display. The full ContentItem list is read from shared
 * preferences and shown with one checkbox per row, and the checked items are mirrored in a second
 * list. Each item's display flag drives everything: the row callback keeps selectItemList in step,
 * and a three-state icon shows none, some or all checked. Confirm hands the selection to
 * UpdateLayoutCallBack, or, above eight entries, hands back the entries displayed on open and
 * keeps the dialog open.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.MoreFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MoreConfigDialog extends Dialog {
    @BindView(R.id.all_title_view)
    RecyclerView allTitleView;
    @BindView(R.id.select_title_view)
    RecyclerView selectTitleView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvConfirm;
    @BindView(R.id.cb_select_all_view)
    ImageView cbSelectAllView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private AllMenuAdapter allMenuAdapter;
    private SelectMenuAdapter selectMenuAdapter;
    /**
     * Replaced in initData by the list loaded from preferences; this empty list covers only the
     * time before that.
     */
    private List<MoreFragment.ContentItem> contentItemList = new ArrayList<MoreFragment.ContentItem>();
    /**
     * Checked items in the order they were added; it backs the select adapter directly, so changes
     * show after notifyDataSetChanged.
     */
    private LinkedList<MoreFragment.ContentItem> selectItemList = new LinkedList<MoreFragment.ContentItem>();
    /**
     * Items displayed when the dialog opened; they are the same objects as in contentItemList, so
     * only which items it holds is fixed, not their flags.
     */
    private List<MoreFragment.ContentItem> initSelectItem = new ArrayList<MoreFragment.ContentItem>();
    private Activity context;
    private UpdateLayoutCallBack updateLayoutCallBack;

    public MoreConfigDialog(Activity context, UpdateLayoutCallBack updateLayoutCallBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.context = context;
        this.updateLayoutCallBack = updateLayoutCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_config);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initLayout();
        initData();
        initUpdateAll();
    }

    private void initLayout() {
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width is set, to 40% of the display width (1920 px gives 768); the height stays
        // as the style and layout give it.
        p.width = (int) (d.getWidth() * 0.4);
        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    private void initUpdateAll() {
        cbSelectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is emptied but not refilled here: rebinding after notifyDataSetChanged
                // runs the row callback for each bound row, which adds back every item now
                // flagged.
                selectItemList.clear();
                int selectCount = 0;
                for (MoreFragment.ContentItem contentItem : contentItemList) {
                    if (contentItem.isDisplay()) {
                        selectCount++;
                    }
                }
                //如果所有的都选上了
                if (selectCount == contentItemList.size()) {
                    for (MoreFragment.ContentItem contentItem : contentItemList) {
                        contentItem.setDisplay(false);
                    }
                } else {
                    for (MoreFragment.ContentItem contentItem : contentItemList) {
                        contentItem.setDisplay(true);
                    }
                }
                // selectCount is the count from before the toggle; the row callback on rebind
                // calls checkStatus, which sets the icon again from the new flags.
                updateSelectStatus(selectCount);
                allMenuAdapter.notifyDataSetChanged();
            }
        });

    }


    private void checkStatus() {
        int selectCount = 0;
        for (MoreFragment.ContentItem contentItem : contentItemList) {
            if (contentItem.isDisplay()) {
                selectCount++;
            }
        }
        updateSelectStatus(selectCount);
    }

    private void initData() {
        contentItemList = uSharedPreferencesUtiles.getDataList(context, "totalContent");
        for (MoreFragment.ContentItem contentItem : contentItemList) {
            if (contentItem.isDisplay()) {
                // Records which items were displayed on open, before the user changes anything.
                initSelectItem.add(contentItem);
            }
        }

        // The select adapter is built first because the all-menu row callback notifies it.
        initSelectMenuLayout();
        initAllMenuLayout();
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // More than eight is refused: with nine checked, a toast shows, the dialog stays
                // open, and the caller gets initSelectItem instead of the new choice.
                if (selectItemList.size() > 8) {
                    ToastUtils.showShort("最多设置八个菜单");
                    updateLayoutCallBack.handlerUpdateEvent(initSelectItem);
                } else {
                    dismiss();
                    updateLayoutCallBack.handlerUpdateEvent(selectItemList);
                }
            }
        });

        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }


    private void initSelectMenuLayout() {
        selectMenuAdapter = new SelectMenuAdapter(selectItemList, context);
        selectTitleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        selectTitleView.setAdapter(selectMenuAdapter);
    }

    private void updateSelectStatus(int selectCount) {
        // Zero is tested first, so an empty item list shows the unchecked icon rather than the
        // checked one.
        if (selectCount == 0) {
            cbSelectAllView.setImageResource(R.mipmap.menu_unchecked);
        } else if (selectCount == contentItemList.size()) {
            cbSelectAllView.setImageResource(R.mipmap.menu_checked);
        } else {
            cbSelectAllView.setImageResource(R.mipmap.menu_part_checked);
        }
    }

    private void initAllMenuLayout() {
        allMenuAdapter = new AllMenuAdapter(contentItemList, context);
        allTitleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Runs on user taps and on every row bind. The contains check stops an item from being
        // added twice when its row binds again, and remove does nothing if the item is absent.
        allMenuAdapter.registerClickListener((item, view) -> {
            if (item.isDisplay()) {
                if (!selectItemList.contains(item)) {
                    selectItemList.add(item);
                }
            } else {
                selectItemList.remove(item);
            }
            //根据以后的状态更改全选的状态
            checkStatus();
            selectMenuAdapter.notifyDataSetChanged();
        });
        allTitleView.setAdapter(allMenuAdapter);
    }


    public interface UpdateLayoutCallBack {
        void handlerUpdateEvent(List<MoreFragment.ContentItem> contentItemList);

    }

    /**
     * The checkbox listener is set before setChecked and acts only when buttonView.isPressed() is
     * true, so the setChecked during binding never writes back into the item; a tap sets the flag
     * and then fires the row callback.
     */
    private class AllMenuAdapter extends CommonAdapter<MoreFragment.ContentItem> {
        public AllMenuAdapter(List<MoreFragment.ContentItem> list, Context context) {
            super(list, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            CheckBox checkBox = holder.getItemView(R.id.cb_all_title);
            TextView textView = holder.getItemView(R.id.tv_all_title);
            MoreFragment.ContentItem content = getItem(position);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (onClickListener != null && buttonView.isPressed()) {
                        content.setDisplay(isChecked);
                        onClickListener.onItemClickListenerCallBack(content, buttonView);
                    }
                }
            });

            checkBox.setChecked(content.isDisplay());
            // Every bind also fires the row callback, with the select-all icon as the view; this
            // is how selectItemList is rebuilt after select-all clears it.
            if (onClickListener != null) {
                onClickListener.onItemClickListenerCallBack(content, cbSelectAllView);
            }
            textView.setText(content.getTitle());
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.dialog_item_all_menu;
        }
    }

    /**
     * Shows just the title of each item in selectItemList.
     */
    private class SelectMenuAdapter extends CommonAdapter<MoreFragment.ContentItem> {


        public SelectMenuAdapter(List<MoreFragment.ContentItem> list, Context context) {
            super(list, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            TextView textView = holder.getItemView(R.id.tv_select_title);
            MoreFragment.ContentItem content = getItem(position);
            textView.setText(content.getTitle());
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.dialog_item_select_menu;
        }
    }
}
