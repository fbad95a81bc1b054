/*
 * Lets the user pick an avatar in a dialog that takes 60% of the screen width and 80% of its
 * height. Tapping one of twelve preset thumbnails, or a caller passing a Uri to setImageUrl,
 * replaces the preview in ivSelect. Confirm encodes whatever the preview holds as a PNG data URI,
 * posts it to the upload endpoint and hands the response string to HandlerCallback. The edit
 * button only calls the caller's CallBack with null, so the caller decides what happens next.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;

public class HeaderSelectDialog extends Dialog {

    @BindView(R.id.iv_select)
    ImageView ivSelect;

    private HandlerCallback handlerCallback;

    private Activity mContext;
    /**
     * Used here as a plain signal: the edit button calls it with a null response.
     */
    private CallBack callBack;

    /**
     * Receives the string the upload response carries as its data.
     */
    public interface HandlerCallback {
        void handlerImageSuccess(String url);
    }

    public HeaderSelectDialog(Activity context, CallBack callBack, HandlerCallback handlerCallback) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.callBack = callBack;
        this.handlerCallback = handlerCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_header_select);
        // Binding must follow setContentView; until then ivSelect is null, so setImageUrl and the
        // click handler need onCreate to have run first.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // 获取屏幕宽、高用
        p.width = (int) (d.getWidth() * 0.6);
        p.height = (int) (d.getHeight() * 0.8);
        getWindow().setAttributes(p);     //设置生效
        // Keeps the soft keyboard hidden while the dialog is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }


    @OnClick({R.id.head_cancel, R.id.head_confirm, R.id.head_editor, R.id.iv_close, R.id.iv_one,
            R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven,
            R.id.iv_eight, R.id.iv_nine, R.id.iv_ten, R.id.iv_eleven, R.id.iv_twelve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_cancel:
            case R.id.iv_close:
                dismiss();
                return;
            // uploadImage encodes the preview before dismiss() runs, so the bitmap is read while
            // the view still exists; handlerCallback fires whenever the HTTP callback runs.
            case R.id.head_confirm:
                uploadImage();
                dismiss();
                break;
            case R.id.head_editor:
                // Passes null as the response; no request is made here.
                callBack.onResponse(null);
                break;
            // Each thumbnail only swaps the preview; nothing is uploaded until confirm.
            case R.id.iv_one:
                ivSelect.setImageResource(R.mipmap.hpic_1);
                break;
            case R.id.iv_two:
                ivSelect.setImageResource(R.mipmap.hpic_2);
                break;
            case R.id.iv_three:
                ivSelect.setImageResource(R.mipmap.hpic_3);
                break;
            case R.id.iv_four:
                ivSelect.setImageResource(R.mipmap.hpic_4);
                break;
            case R.id.iv_five:
                ivSelect.setImageResource(R.mipmap.hpic_5);
                break;
            case R.id.iv_six:
                ivSelect.setImageResource(R.mipmap.hpic_6);
                break;
            case R.id.iv_seven:
                ivSelect.setImageResource(R.mipmap.hpic_7);
                break;
            case R.id.iv_eight:
                ivSelect.setImageResource(R.mipmap.hpic_8);
                break;
            case R.id.iv_nine:
                ivSelect.setImageResource(R.mipmap.hpic_9);
                break;
            case R.id.iv_ten:
                ivSelect.setImageResource(R.mipmap.hpic_10);
                break;
            case R.id.iv_eleven:
                ivSelect.setImageResource(R.mipmap.hpic_11);
                break;
            case R.id.iv_twelve:
                ivSelect.setImageResource(R.mipmap.hpic_12);
                break;
            default:
                break;
        }
    }

    public void setImageUrl(Uri uri) {
        ivSelect.setImageURI(uri);
    }

    private String imageToBase64() {
        // The cast needs the preview to hold a BitmapDrawable; any other drawable throws
        // ClassCastException, and an empty view throws NullPointerException at getBitmap.
        BitmapDrawable bd = (BitmapDrawable) ivSelect.getDrawable();
        Bitmap bitmap = bd.getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; Base64.DEFAULT also breaks the
        // output into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    private void uploadImage() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.UPLOAD_IMAGE_BY_BASE64;
        RequestParams params = new RequestParams();
        // Sent as a data URI: a payload P becomes "data:image/png;base64," followed by P.
        params.put("DataBase64", String.format("data:image/png;base64,%s", imageToBase64()));
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // TypeToken asks getData for the data as a String; it is read twice, once for the
                // log and once for the callback.
                Type type = new TypeToken<String>() {
                }.getType();
                Log.d("xxx", "code:" + res.getData(type));
                handlerCallback.handlerImageSuccess(res.getData(type));
            }
        });
    }

}
