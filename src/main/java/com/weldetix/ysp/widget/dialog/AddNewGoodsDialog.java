/*
 * A dialog for creating a goods record from four inputs: code, name, category and price. When the
 * dialog is created it requests the category list from the server, and tapping the category field
 * shows that list in a dropdown popup. Barcode key events on the code field go to ScanKeyManager,
 * which reports the scanned value through onScanValue. The dialog then looks up existing goods by
 * that code and prefills the form. Confirm validates the inputs and posts a new product, and the
 * result is broadcast as a Boolean on the default EventBus; updateNewProduct receives it,
 * dismisses the dialog and notifies the caller's listener.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.adapter.ViewHolder;
import com.weldetix.ysp.bean.AddNewGoodsBean;
import com.weldetix.ysp.bean.GoodsTypeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PinyinUtils;
import com.weldetix.ysp.tools.ScanKeyManager;
import com.weldetix.ysp.ui.HomeActivity;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the scan listener for its own ScanKeyManager, so scanned codes arrive through
 * onScanValue.
 */
public class AddNewGoodsDialog extends Dialog implements ScanKeyManager.OnScanValueListener {

    /**
     * Each ll* row pairs with the EditText of the same suffix and is shown while that field is
     * empty, both by the text watchers and by checkProductParam.
     */
    @BindView(R.id.et_create_code)
    EditText etCreateCode;
    @BindView(R.id.et_create_name)
    EditText etCreateName;
    @BindView(R.id.et_create_signal_code)
    EditText etCreateSignalCode;
    @BindView(R.id.et_create_price)
    EditText etCreatePrice;
    @BindView(R.id.ll_input_create_code)
    LinearLayout llCreateCode;
    @BindView(R.id.ll_input_create_name)
    LinearLayout llCreateName;
    @BindView(R.id.ll_input_create_signal_code)
    LinearLayout llCreateSignalCode;
    @BindView(R.id.ll_input_create_price)
    LinearLayout llCreatePrice;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_create_code_image)
    ImageView ivCreateCodeImage;

    private HomeActivity homeActivity;
    /**
     * Filled only when the obtainSignalCode response arrives, and null until then;
     * showSignalCodeView and its click handlers read it by position.
     */
    private List<GoodsTypeBean.DataBean> goodsTypeBeans;
    private SignalCodeAdapter popAdapter;
    private PopupWindow popupWindow;
    /**
     * Category picked from the popup; its GID is sent as PT_ID in addNewProduct, so a category
     * must be picked before confirming.
     */
    private GoodsTypeBean.DataBean selectDataBean;
    /**
     * Registered as this dialog's listener at the end of onCreate and unregistered in dismiss.
     */
    private ScanKeyManager scanKeyManager = new ScanKeyManager();
    /**
     * Initial text for the code field, used by initView only when there is no dataBean.
     */
    private String searchContent = "";
    private UpdateProductListener updateProductListener;
    /**
     * Existing goods to prefill from, given by the constructor or replaced by a scan lookup; when
     * non-null, initView copies its code, name and image, and addNewProduct sends its image.
     */
    private AddNewGoodsBean.DataBean dataBean;

    /**
     * With this constructor, dataBean and updateProductListener stay null, so the form starts from
     * searchContent and a successful add only dismisses the dialog.
     */
    public AddNewGoodsDialog(HomeActivity homeActivity, int i) {
        super(homeActivity, R.style.ActionSheetDialogStyleNew);
        this.homeActivity = homeActivity;
    }

    public AddNewGoodsDialog(HomeActivity homeActivity, AddNewGoodsBean.DataBean dataBean, UpdateProductListener updateProductListener) {
        super(homeActivity, R.style.ActionSheetDialogStyleNew);
        this.homeActivity = homeActivity;
        this.updateProductListener = updateProductListener;
        this.dataBean = dataBean;
    }

    /**
     * Reached through the click listeners set by AddNewGoodsDialog_ViewBinding and also directly
     * from the touch listener on the category field.
     */
    @OnClick({R.id.et_create_signal_code, R.id.iv_close, R.id.iv_content, R.id.tv_create_code, R.id.tv_create_cancel, R.id.tv_create_confirm, R.id.et_create_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_create_cancel:
                dismiss();
                break;
            case R.id.tv_create_confirm:
                if (checkProductParam())
                    addNewProduct();
                break;
            case R.id.tv_create_code:
                // Keeps the last six characters of the generated code; for example, "ABC1234567"
                // becomes "234567".
                String id = CommonUtils.createProCode();
                etCreateCode.setText(id.substring(id.length() - 6));
                break;
            case R.id.et_create_signal_code:
            case R.id.iv_content:
                // Focus moves to the category field first so that hideSoftInputMethod takes the
                // window token from a focused view and the popup opens below the field.
                etCreateSignalCode.requestFocus();
                etCreateSignalCode.requestFocusFromTouch();
                hideSoftInputMethod();
                showSignalCodeView();
                break;
        }
    }

    /**
     * Read only by initView, which runs in onCreate, so this must be called before the dialog is
     * first shown; a later call does not refresh the field.
     */
    public void setContentValue(String content) {
        searchContent = content;
    }


    private void setListener() {
        etCreateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the code hint row while the field is empty and hides it once text is present.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    llCreateCode.setVisibility(View.VISIBLE);
                } else {
                    llCreateCode.setVisibility(View.GONE);
                }
            }
        });
        // Every key event on the code field is passed to scanKeyManager and consumed by returning
        // true. Scanner keystrokes are assembled there into a value for onScanValue instead of
        // being handled by the field's default key processing.
        etCreateCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (scanKeyManager != null) {
                    scanKeyManager.analysisKeyEvent(event);
                    return true;
                }
                return false;
            }

        });

        etCreateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    llCreateName.setVisibility(View.VISIBLE);
                } else {
                    llCreateName.setVisibility(View.GONE);
                }
            }
        });
        etCreateName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter, every action except key-up hides the keyboard and is consumed; the
                // key-up passes through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
                    hideSoftInputMethod();
                    return true;
                }
                return false;
            }
        });

        etCreateSignalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    llCreateSignalCode.setVisibility(View.VISIBLE);
                } else {
                    llCreateSignalCode.setVisibility(View.GONE);
                    // Text appears here only after a category is picked, so closing the popup at
                    // that point ends the selection.
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            }
        });
        // Each touch event on the category field opens the popup through the same path as the icon
        // and is consumed, so the field never gets ordinary touch handling.
        etCreateSignalCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onViewClicked(ivContent);
                return true;
            }
        });


        etCreatePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    llCreatePrice.setVisibility(View.VISIBLE);
                } else {
                    llCreatePrice.setVisibility(View.GONE);
                }
            }
        });

        etCreatePrice.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
                    hideSoftInputMethod();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInputMethod() {
        // The hide request is made only when the input method manager reports it is active.
        InputMethodManager inputMethodManager = (InputMethodManager) homeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = inputMethodManager.isActive();
        if (isOpen) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Views must be bound after setContentView and before setListener and initView, because those
     * methods use the bound fields. The window width is set to 40% of the display width; for
     * example, 1280 px gives 512. The soft keyboard is kept hidden, and the category request
     * starts early so the list can arrive before the first tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_new_goods);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Registration is also attempted in onStart behind an isRegistered guard, so a second show
        // after dismiss receives events again without registering twice.
        EventBus.getDefault().register(this);
        Display d = homeActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.4);
        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        etCreateCode.requestFocus();
        obtainSignalCode();
        setListener();
        initView();
        scanKeyManager.registerOnScanValueListener(this);

    }

    /**
     * For existing goods, the code, name and image are copied and the price is cleared so a new
     * price must be entered; otherwise the code field gets searchContent.
     */
    private void initView() {

        if (dataBean != null) {
            etCreateCode.setText(dataBean.getGID());
            etCreateName.setText(dataBean.getName());
            ImgUrlTools.loadImage(NullUtils.noNullHandle(dataBean.getImage()).toString(), ivCreateCodeImage);
            etCreatePrice.setText("");
        } else {
            etCreateCode.setText(searchContent);
        }

    }

    /**
     * Both listeners are removed so a dismissed dialog no longer handles scans or Boolean events.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        scanKeyManager.unRegisterOnScanValueListener(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 通过条码查询商品
     */
    private void searchGoodsContent(String code) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        AsyncHttpUtils.postHttp(HttpAPI.API().OBTAIN_GOODS_BY_CODE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<AddNewGoodsBean.DataBean>() {
                }.getType();
                dataBean = res.getData(type);
                initView();
            }

            @Override
            public void onErrorResponse(Object error) {
            }
        });
    }


    /**
     * 点击商品类型按钮
     */
    private void showSignalCodeView() {
        //设置contentView
        ListView listView = new ListView(homeActivity);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectDataBean = goodsTypeBeans.get(position);
                etCreateSignalCode.setText(selectDataBean.getPT_Name());

            }
        });

        popAdapter = new SignalCodeAdapter(goodsTypeBeans, homeActivity);
        popAdapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {
            @Override
            public void handlerItemClickListener(View view, int position) {
                selectDataBean = goodsTypeBeans.get(position);
                etCreateSignalCode.setText(selectDataBean.getPT_Name());
            }
        });
        listView.setAdapter(popAdapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(listView, etCreateSignalCode.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(etCreateSignalCode, 0, 0);
        } else {
            popupWindow.setContentView(listView);
            popupWindow.showAsDropDown(etCreateSignalCode, 0, 0);
        }
    }


    /**
     * Called on the main thread for any Boolean posted to the default EventBus, including one
     * posted outside this dialog. Only true dismisses the dialog and then notifies the listener;
     * false is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNewProduct(Boolean productAdded) {
        if (productAdded) {
            dismiss();
            if (updateProductListener != null)
                updateProductListener.updateProductEvent();
        }
    }

    /**
     * 获取二级标签类型
     */
    private void obtainSignalCode() {
        RequestParams params = new RequestParams();
        params.put("IsLoadDefault", "");
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(HttpAPI.API().CREATE_NEW_GOODS_BY_SM_ID, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<GoodsTypeBean.DataBean>>() {
                }.getType();
                goodsTypeBeans = res.getData(type);
                Log.d("xxx", goodsTypeBeans.size() + "");
            }

            @Override
            public void onErrorResponse(Object error) {
            }
        });
    }

    /**
     * 检查添加商品参数
     */
    private boolean checkProductParam() {
        boolean flag = true;
        if (TextUtils.isEmpty(etCreateCode.getText().toString())) {
            llCreateCode.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            llCreateCode.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(etCreateName.getText().toString())) {
            llCreateName.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            llCreateName.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(etCreateSignalCode.getText().toString())) {
            llCreateSignalCode.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            llCreateSignalCode.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(etCreatePrice.getText().toString())) {
            llCreatePrice.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            llCreatePrice.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(etCreateCode.getText().toString()) ||
                TextUtils.isEmpty(etCreateName.getText().toString()) ||
                TextUtils.isEmpty(etCreateSignalCode.getText().toString()) ||
                TextUtils.isEmpty(etCreatePrice.getText().toString())) {
            flag = false;
        }
        return flag;
    }

    /**
     * 添加商品
     */
    private void addNewProduct() {
        RequestParams params = new RequestParams();
        // Uses the existing goods image when it is non-empty, otherwise a default image address.
        if (dataBean != null)
            params.put("PM_BigImg", TextUtils.isEmpty(dataBean.getImage()) ? "https://img.shop.example/gdefault.png" : dataBean.getImage());
        else
            params.put("PM_BigImg", "https://img.shop.example/gdefault.png");
        // These service, discount, points, special-offer and price-sync values are sent as fixed
        // constants, not read from the form.
        params.put("PM_IsService", 0);
        params.put("PM_IsDiscount", 1);
        params.put("PM_IsPoint", 1);
        params.put("PM_SpecialOfferMoney", -1);
        params.put("PriceSynchronization", 0);
        params.put("PM_Code", etCreateCode.getText().toString());
        params.put("PM_Name", etCreateName.getText().toString());
        params.put("PM_SimpleCode", PinyinUtils.getAlpha(etCreateName.getText().toString()));
        params.put("PT_ID", selectDataBean.getGID());
        params.put("PM_UnitPrice", etCreatePrice.getText().toString());
        params.put("PM_Brand", "");
        AsyncHttpUtils.postHttp(HttpAPI.API().ADD_NEW_PRODUCT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("添加成功");
                EventBus.getDefault().post(true);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                EventBus.getDefault().post(false);
            }
        });
    }


    /**
     * 商品分类Adapter
     */
    public class SignalCodeAdapter extends PopupWindowCommonAdapter<GoodsTypeBean.DataBean> {


        public SignalCodeAdapter(List<GoodsTypeBean.DataBean> datas, Context context) {
            super(datas, context);
        }

        @Override
        protected void updateUi(ViewHolder viewHolder, int position) {
            GoodsTypeBean.DataBean goodsType = getItem(position);
            ((TextView) viewHolder.getItemView(R.id.tv_signal_code)).setText(goodsType.getPT_Name());

        }

        @Override
        protected int getLayoutId() {
            return R.layout.popup_signal_code;
        }

    }

    /**
     * A scan is applied only while the code field has focus: the value replaces the code text and
     * starts a lookup of existing goods by that code.
     */
    @Override
    public void onScanValue(String value) {
        //点击输入框扫描
        if (etCreateCode.isFocused()) {
            etCreateCode.setText(value);
            searchGoodsContent(value);
        }
    }


    /**
     * 更新商品
     */
    public interface UpdateProductListener {
        void updateProductEvent();
    }
}
