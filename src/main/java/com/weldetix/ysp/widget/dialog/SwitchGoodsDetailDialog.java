/*
 * Shows a dialog that summarises a goods exchange on an existing order and submits it in two
 * server calls. On creation it lists the returned and the replacement goods, computes both totals,
 * and from their comparison labels the case as a merchant refund or a customer top-up and fills
 * the payment-way choices. It then posts the exchange to SWITCH_GOODS in the background and keeps
 * the returned report. Confirming posts the payment to SWITCH_PAY_GOODS with that report's GID,
 * the price difference and the chosen way code, then dismisses and hands the response to the
 * caller's InterfaceBack.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The caller's activity, order row, original order lines and new goods are held as given; only the
 * totals, pay-way list, way code and report change while the dialog lives.
 */
public class SwitchGoodsDetailDialog extends Dialog {
  @BindView(R.id.tv_switch_source_goods)
  TextView tvSwitchSource;
  @BindView(R.id.tv_switch_dest_goods)
  TextView tvSwitchDest;
  @BindView(R.id.tv_switch_status)
  TextView tvSwitchStatus;
  @BindView(R.id.tv_switch_price)
  TextView tvSwitchPrice;
  @BindView(R.id.return_pay_way)
  TextView tvReturnPayWay;
  @BindView(R.id.fl_pay_way)
  FrameLayout payWayLayout;
  @BindView(R.id.tv_pay_type)
  TextView tvPayType;
  /**
   * Display names of the payment ways for the current case; refilled by initReturnPayWay or
   * initNormalPayWay and shown in the drop-down.
   */
  private List<String> mPayWaylist = new ArrayList<>();
  /**
   * Server code for the pay way shown in tvReturnPayWay; it stays empty if the pay-way list comes
   * back empty, and that empty value is then sent with the payment.
   */
  private String WayCode="";
  private final ArrayList<OrderDetailBean.DataBean> resultData = new ArrayList<>();
  private final ArrayList<ShopMsg> resultShopMsg = new ArrayList<>();
  /**
   * Value of the goods being returned, set once in initView from getSourceTotal.
   */
  private double sourceTotal = 0;
  /**
   * Value of the replacement goods; initView adds to it, so it relies on starting at zero.
   */
  private double destTotal = 0;

  private final Activity activity;
  /**
   * Lines of the original order; each line's RealReturnNumber is how many of it are being
   * returned.
   */
  private final List<OrderDetailBean.DataBean> dataBeanList;
  private final ArrayList<ShopMsg> saveGoodList;
  private final GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean;
  private final InterfaceBack interfaceBack;

  public SwitchGoodsDetailDialog(Activity activity, GoodsOrderDetailBeanNew.DataBean.DataListBean bean,
                          List<OrderDetailBean.DataBean> dataBeanList, ArrayList<ShopMsg> saveGoodList, InterfaceBack interfaceBack) {
    super(activity);
    this.activity = activity;
    this.dataBeanList = dataBeanList;
    this.saveGoodList = saveGoodList;
    this.dataListBean = bean;
    this.interfaceBack=interfaceBack;
  }

  /**
   * 按回车键时隐藏软键盘
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {// 修改回车键功能
      // Only the key-down half is consumed; the key-up goes on to the default handling.
      if (event.getAction() == KeyEvent.ACTION_UP) {
        return super.dispatchKeyEvent(event);
      }
      // On Enter key-down the soft keyboard is hidden if an input method is active, and returning
      // true stops further handling of the press.
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm.isActive()) {
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      }
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind must follow setContentView so the @BindView ids resolve in the dialog's
    // layout.
    this.setContentView(R.layout.item_switch_goods_detail);
    ButterKnife.bind(this);
    this.setCancelable(true);
    this.setCanceledOnTouchOutside(true);
    Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
    WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
    p.width = (int) (d.getWidth() * 0.60);    //宽度设置为屏幕的0.6
    p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
    this.getWindow().setAttributes(p);     //设置生效
    // Clearing these two flags makes the dialog window focusable and lets it work with the input
    // method, while the next line keeps the keyboard hidden when the dialog opens.
    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
      WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // initView fills mPayWaylist and WayCode before the listener below can open the drop-down.
    initView();
    payWayLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPopupSelect(tvReturnPayWay,mPayWaylist);
      }
    });
    // Runs asynchronously, and reportBean stays null until the response arrives. A confirm before
    // then is refused.
    submitExchange();
  }

  /**
   * Only confirm sends the payment request; the close icon and cancel just dismiss.
   */
  @OnClick({R.id.iv_close, R.id.switch_cancel, R.id.switch_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.switch_confirm:
        submitResultExchange();
        break;
      case R.id.iv_close:
      case R.id.switch_cancel:
        dismiss();
        break;
      default:
        break;
    }
  }

  private void submitResultExchange() {
    if (reportBean == null) {
      ToastUtils.showLong("换货单提交中，请稍后再试");
      return;
    }
    String url = HttpAPI.HttpAPIOfficial.SWITCH_PAY_GOODS;
    RequestParams requestParams = new RequestParams();
    requestParams.put("Return_GID", dataListBean.getGID());
    // PayMoney is signed: destTotal 50 and sourceTotal 30 send 20, the customer's top-up, while 30
    // and 50 send -20, the refund.
    requestParams.put("PayMoney", Decima2KeeplUtil.doubleTrans(destTotal-sourceTotal));

    requestParams.put("PayWay", WayCode);
    // The GID from the SWITCH_GOODS reply links this payment to that exchange record; Return_GID
    // above is the original order row's GID.
    requestParams.put("GID", reportBean.getGID());
    AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
      @Override
      public void onResponse(BaseRes response) {
        Log.d("xxx", "response:" + response.getData());
        ToastUtils.showLong("换货成功");
        // The dialog is dismissed before the caller's callback runs.
        dismiss();
        interfaceBack.onResponse(response);
      }
    });
  }

  /**
   * Sums returned quantity times unit price over each order line with a non-empty, positive
   * RealReturnNumber, using Decima2KeeplUtil's add and mul; 2 returned at 15.5 plus 1 at 9 gives
   * 40. A non-numeric return number makes parseDouble throw.
   */
  private double getSourceTotal() {
    double total = 0;
    for (OrderDetailBean.DataBean dataBean : dataBeanList) {
      if (!TextUtils.isEmpty(dataBean.getRealReturnNumber()) && Double.compare(Double.parseDouble(dataBean.getRealReturnNumber()), 0) > 0) {
        total = Decima2KeeplUtil.add(total, Decima2KeeplUtil.mul(Double.parseDouble(dataBean.getRealReturnNumber()), dataBean.getPM_UnitPrice()));
      }
    }
    return total;
  }

  /**
   * Exchange record from the SWITCH_GOODS reply; null until that reply arrives and required by
   * submitResultExchange.
   */
  private GoodsOrderReportBean.DataBean.DataListBean reportBean;
  /**
   * Builds one indexed Goods[i][...] form entry per item: the new goods first with isExchange 1,
   * then the kept remainder of the original lines with isExchange 0.
   */
  private void submitExchange() {
    String url = HttpAPI.HttpAPIOfficial.SWITCH_GOODS;
    RequestParams requestParams = new RequestParams();
    requestParams.put("GID", dataListBean.getGID());
    // i is shared by both loops and only advances when an entry is written, so indices stay
    // contiguous: two new goods take 0 and 1, and kept original lines continue from 2 even if
    // earlier lines were skipped.
    int i = 0;
    for (int index = 0; index < saveGoodList.size(); index++) {
      ShopMsg shopMsg = saveGoodList.get(index);
      requestParams.put("Goods[" + i + "][isExchange]", 1);
      // Discount is multiplied by ten, so 0.85 is sent as 8.5.
      requestParams.put("Goods[" + i + "][PM_Discount]", shopMsg.getPD_Discount() * 10.0);
      requestParams.put("Goods[" + i + "][PM_GID]", shopMsg.getGID());
      // A modified exchange amount, when flagged, replaces unit price times quantity.
      requestParams.put("Goods[" + i + "][PM_Money]", shopMsg.isSwitchModify() ? shopMsg.getSwitchModifyMoney() : CommonUtils.mul(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
      requestParams.put("Goods[" + i + "][PM_Name]", shopMsg.getPM_Name());
      requestParams.put("Goods[" + i + "][PM_Number]", shopMsg.getNum());
      requestParams.put("Goods[" + i + "][PM_UnitPrice]", shopMsg.getPM_UnitPrice());
      requestParams.put("Goods[" + i + "][Type]", 0);
      i++;
    }
    for (int index = 0; index < dataBeanList.size(); index++) {
      OrderDetailBean.DataBean dataBean = dataBeanList.get(index);
      // Kept quantity is bought minus returned: 5 bought with 2 returned sends 3, and an empty
      // return number keeps all 5.
      double number = TextUtils.isEmpty(dataBean.getRealReturnNumber()) ? dataBean.getPM_Number() : dataBean.getPM_Number() - Double.parseDouble(dataBean.getRealReturnNumber());
      // Lines returned in full, or beyond their quantity, are left out of the request.
      if (Double.compare(number, 0) > 0) {
        requestParams.put("Goods[" + i + "][isExchange]", 0);
        requestParams.put("Goods[" + i + "][PM_Discount]", dataBean.getPM_Discount() * 10.0);
        requestParams.put("Goods[" + i + "][PM_GID]", dataBean.getPM_GID());
        // PM_Money uses unit price times kept quantity, while PM_UnitPrice below sends the
        // original price.
        requestParams.put("Goods[" + i + "][PM_Money]", dataBean.getPM_UnitPrice() * number);
        requestParams.put("Goods[" + i + "][PM_Name]", dataBean.getPM_Name());
        requestParams.put("Goods[" + i + "][PM_Number]", number);
        requestParams.put("Goods[" + i + "][PM_UnitPrice]", dataBean.getPM_OriginalPrice());
        requestParams.put("Goods[" + i + "][Type]", 0);
        i++;
      }
    }
    AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
      @Override
      public void onResponse(BaseRes response) {
        Log.d("xxx", "response:" + response.getData());
        Type type = new TypeToken<GoodsOrderReportBean.DataBean.DataListBean>() {
        }.getType();
        // Only the parsed report is stored; nothing here updates the dialog's views.
        reportBean = response.getData(type);
      }
    });
  }

  /**
   * Fills both goods summaries and the totals, then picks the case and default pay way from how
   * the totals compare.
   */
  private void initView() {
    StringBuilder builder = new StringBuilder();
    for (int index = 0; index < dataBeanList.size(); index++) {
      OrderDetailBean.DataBean dataBean = dataBeanList.get(index);
      // Only checked lines are listed, each as [name]*quantity, whereas getSourceTotal counts
      // lines by their return number alone.
      if (dataBean.isCheck()) {
        builder.append(String.format("[%s]*%s   ", dataBean.getPM_Name(), Decima2KeeplUtil.convertDoubleToString(dataBean.getRealReturnNumber())));
      }
    }
    sourceTotal = getSourceTotal();
    tvSwitchSource.setText(builder.toString());
    builder = new StringBuilder();
    for (int index = 0; index < saveGoodList.size(); index++) {
      ShopMsg shopMsg = saveGoodList.get(index);
      builder.append(String.format("[%s]*%s   ", shopMsg.getPM_Name(), Decima2KeeplUtil.convertDoubleToString(shopMsg.getNum())));
      if (shopMsg.isSwitchModify()){
        destTotal+=shopMsg.getSwitchModifyMoney();
      }else {
        destTotal += CommonUtils.mul(shopMsg.getPM_UnitPrice(), shopMsg.getNum());
      }

    }
    tvSwitchDest.setText(builder.toString());
    // Equal totals take the refund branch: 40 returned against 40 new shows the refund case with a
    // difference of 0.
    if (Double.compare(sourceTotal, destTotal) >= 0) {
      tvSwitchStatus.setText("商家需要退款");
      tvPayType.setText("退款方式");
      initReturnPayWay();
    } else {
      tvSwitchStatus.setText("客户需要补差价");
      tvPayType.setText("支付方式");
      initNormalPayWay();
    }
    // The shown price is the unsigned difference; the status text carries the direction.
    tvSwitchPrice.setText("￥"+Decima2KeeplUtil.doubleTrans(Math.abs(sourceTotal - destTotal)));
  }

  /**
   * Selects the first return way and its code by default; with an empty list, WayCode and the
   * label keep their previous values.
   */
  private void initReturnPayWay() {
    mPayWaylist.clear();
    mPayWaylist.addAll(CommonUtils.getPayWayReturnList(false,""));
    if (!mPayWaylist.isEmpty()) {
      WayCode=CommonUtils.getPayWayReturnCode(mPayWaylist.get(0));
      tvReturnPayWay.setText(mPayWaylist.get(0));
    }
  }
  /**
   * Same as the refund setup but using the normal payment list and code lookup.
   */
  private void initNormalPayWay() {
    mPayWaylist.clear();
    mPayWaylist.addAll(CommonUtils.getPayWayList(false,"SMZF"));
    if (!mPayWaylist.isEmpty()) {
      WayCode=CommonUtils.getPayWayCode(mPayWaylist.get(0));
      tvReturnPayWay.setText(mPayWaylist.get(0));
    }
  }
  /**
   * Opens a drop-down under the anchor listing the given names; picking one updates the label and
   * WayCode.
   */
  private void showPopupSelect(View v, List<String> list) {
    CommonUtils.closeSoftKeyboard(v);
    ListView listView = new ListView(activity);
    listView.setDividerHeight(1);
    listView.setBackgroundResource(R.drawable.bg_edt_sale);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tvReturnPayWay.setText(list.get(position));
        // The code lookup follows the same totals comparison as initView, so it matches the list
        // the popup was built from.
        WayCode = Double.compare(sourceTotal, destTotal) >= 0 ? CommonUtils.getPayWayReturnCode(list.get(position)) : CommonUtils.getPayWayCode(list.get(position));
        popupWindow.dismiss();
      }
    });
    popAdapter = new PopupWindowSelectAdapter(list);
    listView.setAdapter(popAdapter);
    // The popup takes the anchor's width and wraps its height to the list.
    popupWindow = new PopupWindow(listView, v.getWidth(),
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    // An empty background drawable together with outside-touch and focus enabled lets a touch
    // outside or the back key close the popup.
    BitmapDrawable drawable = new BitmapDrawable();
    popupWindow.setBackgroundDrawable(drawable);
    popupWindow.setFocusable(true);
    popupWindow.showAsDropDown(v, 0, 0);

  }
  /**
   * Both are recreated on every showPopupSelect call; the item listener reads popupWindow to close
   * the current popup.
   */
  private PopupWindowSelectAdapter popAdapter;
  private PopupWindow popupWindow;
}
