/*
 * Asks how many units of one ordered item to return: it shows the item's name with a default of 1,
 * and on confirm checks the typed amount against the item's PM_Number. A valid amount is not
 * passed on as such; the callback receives the quantity that remains, so with 5 ordered and 2
 * entered it gets 3.0. Close and cancel just dismiss, while confirm leaves closing to the caller.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

public class RoomGoodReturnDialog extends Dialog {

    @BindView(R.id.iv_chose)
    ImageView ivChose;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_input)
    EditText tv_input;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    private Context context;
    private InterfaceBack mBack;
    private RoomGoodBean mRoomGoodBean;

    private String mTmGid;
    private Dialog loadDialog;

    public RoomGoodReturnDialog(Context context, String tmGid, RoomGoodBean roomGoodBean, InterfaceBack interfaceBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.context = context;
        mBack = interfaceBack;
        mRoomGoodBean = roomGoodBean;
        mTmGid = tmGid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_good_return);
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        initView();
    }

    private void initView() {
        loadDialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (mRoomGoodBean != null) {
            tv_good_name.setText(mRoomGoodBean.getPM_Name());
            // Prefills 1 and puts the cursor after it, so typing appends to the default.
            tv_input.setText("1");
            tv_input.setSelection(tv_input.getText().length());
        }
        ivChose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        btn_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty field is rejected before any parsing.
                if (TextUtils.isEmpty(tv_input.getText().toString())) {
                    ToastUtils.showLong("请输入退单数量");
                    return;
                }
                double maxNumber = mRoomGoodBean.getPM_Number();
                double returnNumber = Double.parseDouble(tv_input.getText().toString());
                // Rejects only amounts above PM_Number; an amount equal to it passes and leaves 0,
                // and the toast shows the limit formatted by Decima2KeeplUtil.doubleTrans.
                if (Double.compare(maxNumber, returnNumber) < 0) {
                    ToastUtils.showLong("最大退单数量为" + Decima2KeeplUtil.doubleTrans(maxNumber));
                    return;
                }
                // The remainder is boxed as a Double, so 5 ordered and 5 entered sends 0.0; the
                // dialog stays open after this call.
                mBack.onResponse(maxNumber - returnNumber);
            }
        });

    }
}
