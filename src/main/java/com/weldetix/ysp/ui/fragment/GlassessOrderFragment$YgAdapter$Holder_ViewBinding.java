/*
 * Binds the views of one prescription row to the fields of a
 * GlassessOrderFragment.YgAdapter.Holder, and later releases them. The constructor finds each view
 * in the inflated row by its resource ID and stores it in the holder field of the same name.
 * unbind sets every one of those fields back to null. It can run only once per binding, because
 * the first call drops the reference to the holder. ButterKnife.bind in the holder's constructor
 * is what creates this binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GlassessOrderFragment$YgAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  private GlassessOrderFragment.YgAdapter.Holder target;

  /**
   * Runs with the row view that the adapter has just inflated. Every lookup goes through source,
   * so each ID must exist inside that row's layout. No lookup is made in the wider screen.
   */
  public GlassessOrderFragment$YgAdapter$Holder_ViewBinding(GlassessOrderFragment.YgAdapter.Holder target,
                                                            View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the ID is missing from source or
    // the view is of another type. The quoted field text goes into that message, so a broken
    // layout fails while the row is created and not later in onBindViewHolder.
    target.yg_order_no = Utils.findRequiredViewAsType(source, R.id.yg_order_no, "field 'yg_order_no'", TextView.class);
    target.yg_order_time = Utils.findRequiredViewAsType(source, R.id.yg_order_time, "field 'yg_order_time'", TextView.class);
    target.yg_order_server = Utils.findRequiredViewAsType(source, R.id.yg_order_server, "field 'yg_order_server'", TextView.class);
    target.yg_vip_name = Utils.findRequiredViewAsType(source, R.id.yg_vip_name, "field 'yg_vip_name'", TextView.class);
    target.yg_vip_phone = Utils.findRequiredViewAsType(source, R.id.yg_vip_phone, "field 'yg_vip_phone'", TextView.class);
    target.yg_vip_card = Utils.findRequiredViewAsType(source, R.id.yg_vip_card, "field 'yg_vip_card'", TextView.class);
    target.yg_order_type = Utils.findRequiredViewAsType(source, R.id.yg_order_type, "field 'yg_order_type'", TextView.class);
    target.yg_info_1 = Utils.findRequiredViewAsType(source, R.id.yg_info_1, "field 'yg_info_1'", TextView.class);
    target.yg_info_2 = Utils.findRequiredViewAsType(source, R.id.yg_info_2, "field 'yg_info_2'", TextView.class);
    target.yg_info_3 = Utils.findRequiredViewAsType(source, R.id.yg_info_3, "field 'yg_info_3'", TextView.class);
    target.yg_info_4 = Utils.findRequiredViewAsType(source, R.id.yg_info_4, "field 'yg_info_4'", TextView.class);
    target.yg_order_remark = Utils.findRequiredViewAsType(source, R.id.yg_order_remark, "field 'yg_order_remark'", TextView.class);
    target.yg_order_sel = Utils.findRequiredViewAsType(source, R.id.yg_order_sel, "field 'yg_order_sel'", TextView.class);
    target.yg_order_del = Utils.findRequiredViewAsType(source, R.id.yg_order_del, "field 'yg_order_del'", TextView.class);
    target.yg_order_print = Utils.findRequiredViewAsType(source, R.id.yg_order_print, "field 'yg_order_print'", TextView.class);
    // These four LinearLayouts are the containers that onBindViewHolder shows or hides in pairs.
    // The two "yx" ones are for type 3 records and the two "pj" ones are for all other types. Only
    // LinearLayout is accepted for these IDs.
    target.ll_pj_l = Utils.findRequiredViewAsType(source, R.id.ll_pj_l, "field 'll_pj_l'", LinearLayout.class);
    target.ll_pj_r = Utils.findRequiredViewAsType(source, R.id.ll_pj_r, "field 'll_pj_r'", LinearLayout.class);
    target.ll_yx_l = Utils.findRequiredViewAsType(source, R.id.ll_yx_l, "field 'll_yx_l'", LinearLayout.class);
    target.ll_yx_r = Utils.findRequiredViewAsType(source, R.id.ll_yx_r, "field 'll_yx_r'", LinearLayout.class);
    // Right-eye and left-eye TextViews used only in the type 3 branch of onBindViewHolder. Left
    // and right are filled from the OP_NLeft and OP_NRight getters.
    target.peijingdushu_r = Utils.findRequiredViewAsType(source, R.id.peijingdushu_r, "field 'peijingdushu_r'", TextView.class);
    target.yanguangdushu_r = Utils.findRequiredViewAsType(source, R.id.yanguangdushu_r, "field 'yanguangdushu_r'", TextView.class);
    target.jihu_r = Utils.findRequiredViewAsType(source, R.id.jihu_r, "field 'jihu_r'", TextView.class);
    target.jingpianjihu_r = Utils.findRequiredViewAsType(source, R.id.jingpianjihu_r, "field 'jingpianjihu_r'", TextView.class);
    target.shipiandushu_r = Utils.findRequiredViewAsType(source, R.id.shipiandushu_r, "field 'shipiandushu_r'", TextView.class);
    target.shupianjihu_r = Utils.findRequiredViewAsType(source, R.id.shupianjihu_r, "field 'shupianjihu_r'", TextView.class);
    target.xy_jiaozhengshili_r = Utils.findRequiredViewAsType(source, R.id.xy_jiaozhengshili_r, "field 'xy_jiaozhengshili_r'", TextView.class);
    target.zhijing_r = Utils.findRequiredViewAsType(source, R.id.zhijing_r, "field 'zhijing_r'", TextView.class);
    target.zhuijiadushu_r = Utils.findRequiredViewAsType(source, R.id.zhuijiadushu_r, "field 'zhuijiadushu_r'", TextView.class);
    target.peijingdushu_l = Utils.findRequiredViewAsType(source, R.id.peijingdushu_l, "field 'peijingdushu_l'", TextView.class);
    target.yanguangdushu_l = Utils.findRequiredViewAsType(source, R.id.yanguangdushu_l, "field 'yanguangdushu_l'", TextView.class);
    target.jihu_l = Utils.findRequiredViewAsType(source, R.id.jihu_l, "field 'jihu_l'", TextView.class);
    target.jingpianjihu_l = Utils.findRequiredViewAsType(source, R.id.jingpianjihu_l, "field 'jingpianjihu_l'", TextView.class);
    target.shipiandushu_l = Utils.findRequiredViewAsType(source, R.id.shipiandushu_l, "field 'shipiandushu_l'", TextView.class);
    target.shupianjihu_l = Utils.findRequiredViewAsType(source, R.id.shupianjihu_l, "field 'shupianjihu_l'", TextView.class);
    target.xy_jiaozhengshili_l = Utils.findRequiredViewAsType(source, R.id.xy_jiaozhengshili_l, "field 'xy_jiaozhengshili_l'", TextView.class);
    target.zhijing_l = Utils.findRequiredViewAsType(source, R.id.zhijing_l, "field 'zhijing_l'", TextView.class);
    target.zhuijiadushu_l = Utils.findRequiredViewAsType(source, R.id.zhuijiadushu_l, "field 'zhuijiadushu_l'", TextView.class);
    // Right-eye and left-eye TextViews used only in the non-type-3 branch. It also fills
    // yuanyongtongju from OP_NFarPD and jinyongtongju from OP_NNearPD.
    target.qiujing_r = Utils.findRequiredViewAsType(source, R.id.qiujing_r, "field 'qiujing_r'", TextView.class);
    target.zhujing_r = Utils.findRequiredViewAsType(source, R.id.zhujing_r, "field 'zhujing_r'", TextView.class);
    target.zhouxiang_r = Utils.findRequiredViewAsType(source, R.id.zhouxiang_r, "field 'zhouxiang_r'", TextView.class);
    target.lengjing_r = Utils.findRequiredViewAsType(source, R.id.lengjing_r, "field 'lengjing_r'", TextView.class);
    target.jidi_r = Utils.findRequiredViewAsType(source, R.id.jidi_r, "field 'jidi_r'", TextView.class);
    target.luoyanshili_r = Utils.findRequiredViewAsType(source, R.id.luoyanshili_r, "field 'luoyanshili_r'", TextView.class);
    target.jiaozhengshili_r = Utils.findRequiredViewAsType(source, R.id.jiaozhengshili_r, "field 'jiaozhengshili_r'", TextView.class);
    target.jiaxiaguang_r = Utils.findRequiredViewAsType(source, R.id.jiaxiaguang_r, "field 'jiaxiaguang_r'", TextView.class);
    target.tonggao_r = Utils.findRequiredViewAsType(source, R.id.tonggao_r, "field 'tonggao_r'", TextView.class);
    target.yuanyongtongju = Utils.findRequiredViewAsType(source, R.id.yuanyongtongju, "field 'yuanyongtongju'", TextView.class);
    target.qiujing_l = Utils.findRequiredViewAsType(source, R.id.qiujing_l, "field 'qiujing_l'", TextView.class);
    target.zhujing_l = Utils.findRequiredViewAsType(source, R.id.zhujing_l, "field 'zhujing_l'", TextView.class);
    target.zhouxiang_l = Utils.findRequiredViewAsType(source, R.id.zhouxiang_l, "field 'zhouxiang_l'", TextView.class);
    target.lengjing_l = Utils.findRequiredViewAsType(source, R.id.lengjing_l, "field 'lengjing_l'", TextView.class);
    target.jidi_l = Utils.findRequiredViewAsType(source, R.id.jidi_l, "field 'jidi_l'", TextView.class);
    target.luoyanshili_l = Utils.findRequiredViewAsType(source, R.id.luoyanshili_l, "field 'luoyanshili_l'", TextView.class);
    target.jiaozhengshili_l = Utils.findRequiredViewAsType(source, R.id.jiaozhengshili_l, "field 'jiaozhengshili_l'", TextView.class);
    target.jiaxiaguang_l = Utils.findRequiredViewAsType(source, R.id.jiaxiaguang_l, "field 'jiaxiaguang_l'", TextView.class);
    target.tonggao_l = Utils.findRequiredViewAsType(source, R.id.tonggao_l, "field 'tonggao_l'", TextView.class);
    target.jinyongtongju = Utils.findRequiredViewAsType(source, R.id.jinyongtongju, "field 'jinyongtongju'", TextView.class);
  }

  @Override
  public void unbind() {
    GlassessOrderFragment.YgAdapter.Holder target = this.target;
    // A second call finds target already null and throws with this message, so calls must not
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind still counts as done.
    this.target = null;

    // Clears the same fields the constructor set, in the same order. If a field is added to
    // Holder, it needs a line here and a line in the constructor.
    target.yg_order_no = null;
    target.yg_order_time = null;
    target.yg_order_server = null;
    target.yg_vip_name = null;
    target.yg_vip_phone = null;
    target.yg_vip_card = null;
    target.yg_order_type = null;
    target.yg_info_1 = null;
    target.yg_info_2 = null;
    target.yg_info_3 = null;
    target.yg_info_4 = null;
    target.yg_order_remark = null;
    target.yg_order_sel = null;
    target.yg_order_del = null;
    target.yg_order_print = null;
    target.ll_pj_l = null;
    target.ll_pj_r = null;
    target.ll_yx_l = null;
    target.ll_yx_r = null;
    target.peijingdushu_r = null;
    target.yanguangdushu_r = null;
    target.jihu_r = null;
    target.jingpianjihu_r = null;
    target.shipiandushu_r = null;
    target.shupianjihu_r = null;
    target.xy_jiaozhengshili_r = null;
    target.zhijing_r = null;
    target.zhuijiadushu_r = null;
    target.peijingdushu_l = null;
    target.yanguangdushu_l = null;
    target.jihu_l = null;
    target.jingpianjihu_l = null;
    target.shipiandushu_l = null;
    target.shupianjihu_l = null;
    target.xy_jiaozhengshili_l = null;
    target.zhijing_l = null;
    target.zhuijiadushu_l = null;
    target.qiujing_r = null;
    target.zhujing_r = null;
    target.zhouxiang_r = null;
    target.lengjing_r = null;
    target.jidi_r = null;
    target.luoyanshili_r = null;
    target.jiaozhengshili_r = null;
    target.jiaxiaguang_r = null;
    target.tonggao_r = null;
    target.yuanyongtongju = null;
    target.qiujing_l = null;
    target.zhujing_l = null;
    target.zhouxiang_l = null;
    target.lengjing_l = null;
    target.jidi_l = null;
    target.luoyanshili_l = null;
    target.jiaozhengshili_l = null;
    target.jiaxiaguang_l = null;
    target.tonggao_l = null;
    target.jinyongtongju = null;
  }
}
