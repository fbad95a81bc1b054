/*
 * Builds two grids from the logged-in user's menu list: a menu bar of chosen entries that ends in
 * a "设置菜单" entry, and a content grid holding the remaining entries. onCreated runs
 * getAllContentItem first, which splits menu names using a saved "menuconfig" list and turns them
 * into ContentItem records; the two adapters are then built over those lists. Tapping "设置菜单"
 * stores all items under "totalContent" and opens MoreConfigDialog, whose result replaces
 * "menuconfig" and rebuilds both grids. Taps in the content grid are forwarded to the owning
 * ShopFagment along with its matching button.
 */
package com.weldetix.ysp.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.MoreConfigDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The ShopFagment given at construction supplies the context for both adapters and the dialog, and
 * the buttons that content-grid taps are routed to.
 */
public class MoreFragment extends BaseFragment {

    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.fragment_more_content)
    FrameLayout moreLayout;
    @BindView(R.id.menu_config)
    RecyclerView menuConfig;
    @BindView(R.id.content_config)
    RecyclerView contentConfig;

    private MoreContentAdapter contentAdapter;

    private MenuContentAdapter menuConfigAdapter;

    /**
     * Menu-bar items followed by content-grid items, without the "设置菜单" entry; it is cleared and
     * refilled in place on each rebuild, so the same list object is kept.
     */
    private final LinkedList<ContentItem> contentItemList = new LinkedList<>();

    /**
     * getAllContentItem replaces this and contentTitle with new list objects, so after a rebuild
     * the adapters must be handed the new lists through setUpdateData.
     */
    private List<ContentItem> menuTitle = new ArrayList<>();
    private List<ContentItem> contentTitle = new ArrayList<>();
    /**
     * Raw menu names for the menu bar and the content grid, filled by initContentTitle and later
     * turned into ContentItem lists.
     */
    private List<String> titleItems = new ArrayList<>();
    private List<String> contentItems = new ArrayList<>();
    private final ShopFagment mfg;


    @Override
    public int getContentView() {
        return R.layout.fragment_more;
    }

    public MoreFragment(ShopFagment mfg) {
        this.mfg = mfg;
    }

    @Override
    public void onCreated() {
        // Must run before the two init calls, because each adapter is created over menuTitle or
        // contentTitle as this call leaves them.
        getAllContentItem();
        initMenuContent();
        initTotalContent();

    }

    /**
     * Entries with an empty or null parent ID go to titleItems and entries whose parent ID is "19"
     * go to contentItems; all others are dropped. For example, A (no parent), B (parent "19") and
     * C (parent "5") give titleItems [A] and contentItems [B]. A non-empty saved config then
     * overrides that split.
     */
    private void initContentTitle() {
        List<LoginBean.MenuCashListBean> menuCashList = MyApplication.loginBean.getMenuCashList();
        List<String> titles = new ArrayList<>();
        List<ContentItem> configList = uSharedPreferencesUtiles.getDataList(homeActivity, "menuconfig");

        // The method runs again after each dialog save, so earlier names must be cleared first.
        titleItems.clear();
        contentItems.clear();
        if (menuCashList != null && !menuCashList.isEmpty()) {
            for (LoginBean.MenuCashListBean menu : menuCashList) {
                if (TextUtils.isEmpty(menu.getMM_ParentID())) {
                    titleItems.add(menu.getMM_Name());
                }

                if (TextUtils.equals(menu.getMM_ParentID(), "19")) {
                    contentItems.add(menu.getMM_Name());
                }
            }
        }

        // titles holds every name the user's menu list allows, menu-bar names first.
        titles.addAll(titleItems);
        titles.addAll(contentItems);

        // A saved menu configuration decides which items go to the menu bar; the rest go to the content grid
        if (!configList.isEmpty()) {
            {
                // Config entries keep their saved order and any title not in titles is ignored.
                // Example: titles [A, B, C] and config [C, X, A] give titleItems [C, A] and
                // contentItems [B].
                List<String> items = new ArrayList<>();
                for (ContentItem item : configList) {
                    if (titles.contains(item.title)) {
                        items.add(item.title);
                    }
                }
                titleItems = items;
                titles.removeAll(items);
                // contentItems now refers to the local titles list, so it holds whatever allowed
                // names the config did not pick, in their original order.
                contentItems = titles;
            }
        }
    }

    /**
     * Maps each known name to a ContentItem carrying its icon, the given display flag and its
     * index in the input list. Unknown names are skipped without closing the gap, so [A, unknown,
     * B] yields positions 0 and 2.
     */
    private List<ContentItem> initContentItem(@NonNull List<String> list, boolean isDisplay) {
        List<ContentItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case "加油":
                    items.add(new ContentItem("加油", R.mipmap.oil_menu_false, isDisplay, i));
                    break;
                case "营业":
                    items.add(new ContentItem("营业", R.mipmap.room_menu_false, isDisplay, i));
                    break;
                case "预约":
                    items.add(new ContentItem("预约", R.drawable.pre_order, isDisplay, i));
                    break;
                case "配镜":
                    items.add(new ContentItem("配镜", R.mipmap.glass_menu_fase, isDisplay, i));
                    break;
                case "收银":
                    items.add(new ContentItem("收银", R.mipmap.cash_menu, isDisplay, i));
                    break;
                case "会员":
                    items.add(new ContentItem("会员", R.mipmap.vip_member_menu, isDisplay, i));
                    break;
                case "订单":
                    items.add(new ContentItem("订单", R.mipmap.order_menu, isDisplay, i));
                    break;
                case "设置":
                    items.add(new ContentItem("设置", R.mipmap.setting_menu, isDisplay, i));
                    break;
                case "计次消费":
                    items.add(new ContentItem("计次消费", R.drawable.jcxf_change, isDisplay, i));
                    break;
                case "会员充次":
                    items.add(new ContentItem("会员充次", R.drawable.hycc_vip, isDisplay, i));
                    break;
                case "积分兑换":
                    items.add(new ContentItem("积分兑换", R.mipmap.exchange, isDisplay, i));
                    break;
                case "商品寄存":
                    items.add(new ContentItem("商品寄存", R.mipmap.ic_jc, isDisplay, i));
                    break;
                case "快速扣次":
                    items.add(new ContentItem("快速扣次", R.mipmap.ksjc, isDisplay, i));
                    break;
                case "卡券核销":
                    items.add(new ContentItem("卡券核销", R.mipmap.card_destroy_icon, isDisplay, i));
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    /**
     * Rebuilds menuTitle, contentTitle and contentItemList from the user's menu list and the saved
     * config.
     */
    private void getAllContentItem() {

        initContentTitle();

        menuTitle = initContentItem(titleItems, true);
        contentTitle = initContentItem(contentItems, false);

        contentItemList.clear();

        contentItemList.addAll(menuTitle);

        contentItemList.addAll(contentTitle);

        // Appended after contentItemList is filled, so "设置菜单" shows in the menu bar but is not
        // part of the saved "totalContent" list. Its position equals the number of real menu-bar
        // items.
        menuTitle.add(new ContentItem("设置菜单", R.mipmap.manu_plus, true, menuTitle.size()));
    }

    private void initMenuContent() {
        menuConfigAdapter = new MenuContentAdapter(mfg.homeActivity, menuTitle);
        menuConfigAdapter.registerClickListener((t, v) -> {
            if (TextUtils.equals(t.title, "设置菜单")) {
                // The full item list is stored under "totalContent" before the dialog opens.
                uSharedPreferencesUtiles.setDataList(homeActivity, "totalContent", contentItemList);
                new MoreConfigDialog(mfg.homeActivity, (list) -> {
                    // The chosen list is saved before the rebuild because getAllContentItem reads
                    // "menuconfig". The adapters then receive the newly created lists before being
                    // told to redraw.
                    uSharedPreferencesUtiles.setDataList(homeActivity, "menuconfig", list);
                    getAllContentItem();
                    menuConfigAdapter.setUpdateData(menuTitle);
                    contentAdapter.setUpdateData(contentTitle);
                    menuConfigAdapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();
                }).show();
            }
        });
        // Ten equal columns; each cell gets a 10-pixel margin on every side, so neighbouring cells
        // sit 20 pixels apart.
        menuConfig.setLayoutManager(new GridLayoutManager(mfg.homeActivity, 10));
        menuConfig.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(10, 10, 10, 10);
            }
        });
        menuConfig.setAdapter(menuConfigAdapter);
    }

    private void initTotalContent() {
        contentAdapter = new MoreContentAdapter(mfg.homeActivity, contentTitle);
        contentConfig.setLayoutManager(new GridLayoutManager(mfg.homeActivity, 10));
        contentConfig.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(10, 10, 10, 10);
            }
        });
        // Registered before setAdapter so every bound cell gets a click handler. Each title is
        // passed to ShopFagment with its matching button, and unknown titles do nothing.
        contentAdapter.registerClickListener(((t, v) -> {
            String title = t.title;
            switch (title) {
                case "加油":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_oil);
                    break;
                case "营业":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_room);
                    break;
                case "预约":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_pre_order);
                    break;
                case "配镜":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_glasses);
                    break;
                case "收银":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_cashier);
                    break;
                case "会员":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_member);
                    break;
                case "订单":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_sale);
                    break;
                case "设置":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_home_set);
                    break;
                case "计次消费":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_jcxf);
                    break;
                case "会员充次":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_hycc);
                    break;
                case "积分兑换":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_exchange);
                    break;
                case "商品寄存":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_store);
                    break;
                case "快速扣次":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_ksjc);
                    break;
                case "卡券核销":
                    mfg.onItemClickListenerCallBack(t, mfg.btn_card_destory);
                    break;
                default:
                    break;
            }
        }));
        contentConfig.setAdapter(contentAdapter);
    }

    @Override
    protected void updateData() {
        super.updateData();
        reset();

    }

    /**
     * Picks the icon by title, not from the item's imgRes, and also covers the "设置菜单" entry. An
     * unknown title leaves whatever image the reused cell already showed.
     */
    private void updateImageView(@NonNull ImageView iv_headImg, @NonNull ContentItem item) {
        switch (item.title) {
            case "加油":
                iv_headImg.setImageResource(R.mipmap.oil_menu_false);
                break;
            case "营业":
                iv_headImg.setImageResource(R.mipmap.room_menu_false);
                break;
            case "预约":
                iv_headImg.setImageResource(R.drawable.pre_order);
                break;
            case "配镜":
                iv_headImg.setImageResource(R.mipmap.glass_menu_fase);
                break;
            case "收银":
                iv_headImg.setImageResource(R.mipmap.cash_menu);
                break;
            case "会员":
                iv_headImg.setImageResource(R.mipmap.vip_member_menu);
                break;
            case "订单":
                iv_headImg.setImageResource(R.mipmap.order_menu);
                break;
            case "设置":
                iv_headImg.setImageResource(R.mipmap.setting_menu);
                break;
            case "计次消费":
                iv_headImg.setImageResource(R.drawable.jcxf_change);
                break;
            case "会员充次":
                iv_headImg.setImageResource(R.drawable.hycc_vip);
                break;
            case "积分兑换":
                iv_headImg.setImageResource(R.mipmap.exchange);
                break;
            case "商品寄存":
                iv_headImg.setImageResource(R.mipmap.ic_jc);
                break;
            case "设置菜单":
                iv_headImg.setImageResource(R.mipmap.manu_plus);
                break;
            case "快速扣次":
                iv_headImg.setImageResource(R.mipmap.jcxf_fast_icon);
                break;
            case "卡券核销":
                iv_headImg.setImageResource(R.mipmap.card_destroy_icon);
                break;
            default:
                break;
        }

    }

    /**
     * Adapter for the content grid; every cell uses the content_item layout.
     */
    private class MoreContentAdapter extends CommonAdapter<ContentItem> {

        private final Context context;
        private final List<ContentItem> content;

        public MoreContentAdapter(Context context, List<ContentItem> content) {
            super(content, context);
            this.context = context;
            this.content = content;
        }

        @Override
        protected void updateUi(@NonNull CommonViewHolder holder, int position) {
            ContentItem contentItem = getItem(position);
            holder.setVisibility(true);
            ImageView iv_headImg = holder.getItemView(R.id.iv_head_img);
            TextView tv_content_title = holder.getItemView(R.id.tv_content_title);
            updateImageView(iv_headImg, contentItem);
            tv_content_title.setText(contentItem.title);
            View contentView = holder.getContentView();
            if (contentView != null) {
                if (onClickListener != null) {
                    contentView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The item is looked up by position when the tap happens, not when the
                            // cell is bound.
                            onClickListener.onItemClickListenerCallBack(getItem(position), v);
                        }
                    });
                }
            }

        }


        @Override
        protected int getLayoutId(int position) {
            return R.layout.content_item;
        }


    }

    /**
     * Adapter for the menu bar, which gives its last cell a distinct view type and highlighted
     * colours.
     */
    private class MenuContentAdapter extends CommonAdapter<ContentItem> {
        // 1 marks the trailing "设置菜单" entry, which is drawn highlighted
        private int viewType = 0;
        private final Context context;
        private final List<ContentItem> content;

        public MenuContentAdapter(Context context, List<ContentItem> content) {
            super(content, context);
            this.context = context;
            this.content = content;
        }

        @Override
        protected void updateUi(@NonNull CommonViewHolder holder, int position) {
            ContentItem contentItem = getItem(position);
            holder.setVisibility(true);
            View contentView = holder.getContentView();
            ImageView iv_headImg = holder.getItemView(R.id.iv_head_img);
            TextView tv_content_title = holder.getItemView(R.id.tv_content_title);
            tv_content_title.setText(contentItem.title);
            updateImageView(iv_headImg, contentItem);
            // viewType holds the value most recently computed by getItemViewType, which is shared
            // across all positions of this adapter.
            if (viewType == 1) {
                contentView.setBackgroundResource(R.color.oil_tv_color_g);
                tv_content_title.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (contentView != null) {
                if (onClickListener != null) {
                    contentView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            onClickListener.onItemClickListenerCallBack(getItem(position), v);
                        }
                    });
                }
            }

        }

        /**
         * The last position returns 1 and all others return 0; an empty list also gives 1. With
         * four items, index 3 ("设置菜单") returns 1. Separate view types stop RecyclerView from
         * reusing the highlighted cell for an ordinary entry.
         */
        @Override
        public int getItemViewType(int position) {
            if (getItemCount() > 0) {
                if (position == getItemCount() - 1) {
                    viewType = 1;
                } else {
                    viewType = 0;
                }
            } else {
                viewType = 1;
            }
            return viewType;
        }


        @Override
        protected int getLayoutId(int position) {
            return R.layout.content_item;
        }


    }


    /**
     * Record for one grid entry, saved to and read back from shared preferences through
     * uSharedPreferencesUtiles. Position is the index in the source name list. The two-argument
     * constructor leaves isDisplay false and position 0.
     */
    public static class ContentItem {

        private String title;
        private int imgRes;
        private boolean isDisplay;
        private int position;

        public ContentItem(String title, int imgRes, boolean isDisplay, int position) {
            this.title = title;
            this.isDisplay = isDisplay;
            this.imgRes = imgRes;
            this.position = position;
        }

        public ContentItem(String title, int imgRes) {
            this.title = title;
            this.imgRes = imgRes;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isDisplay() {
            return isDisplay;
        }

        public void setDisplay(boolean display) {
            isDisplay = display;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImgRes() {
            return imgRes;
        }

        public void setImgRes(int imgRes) {
            this.imgRes = imgRes;
        }
    }
}
