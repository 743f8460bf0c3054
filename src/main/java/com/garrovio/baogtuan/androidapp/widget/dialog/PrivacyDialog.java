/*
 * Shows a full-screen consent dialog for the user agreement and the privacy policy that cannot be
 * cancelled. Two text views open web pages through AppUtils.jump2WebActivity. Agreeing stores a
 * flag through SPUtils, notifies the ClickListener and dismisses the dialog. Declining dismisses
 * it and exits the app through ActivityManager.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.util.ActivityManager;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.SPUtils;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Notified only on agreement; declining exits the app without calling it.
     */
    private ClickListener listener;
    private Context context;

    public interface ClickListener{
        void agree();
    }

    public PrivacyDialog(Context context,ClickListener listener) {
        super(context);
        this.context=context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The content view is set before the window attributes change. MATCH_PARENT width and
        // height with centre gravity make the dialog cover the screen, with whatever lies behind
        // it dimmed.
        setContentView(R.layout.dialog_user_protocal_layout);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);

        // Neither back presses nor outside touches close it, so the two buttons are the only ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }
    private void initView() {
        TextView contentView = (TextView) findViewById(R.id.dialog_content_id);
        TextView contentView2 = (TextView) findViewById(R.id.dialog_content2_id);
        TextView button1 = (TextView) findViewById(R.id.dialog_button1_id);
        TextView button2 = (TextView) findViewById(R.id.dialog_button2_id);

        contentView.setOnClickListener(this);
        contentView2.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_content_id:
                AppUtils.jump2WebActivity(context,"https://static.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/index.html");
                break;
            case R.id.dialog_content2_id:
                AppUtils.jump2WebActivity(context,"https://static.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/yszc.html");
                break;
            case R.id.dialog_button2_id:
                // The flag is written before agree() runs, so the stored consent already exists
                // when the listener acts on it.
                SPUtils.putShareValue("privacy_dialog_show_flag", true);
                listener.agree();
                dismiss();
                break;
            case R.id.dialog_button1_id:
                //不同意协议直接退出
                dismiss();
                ActivityManager.getInstance().exitApp();
                break;
        }
    }
}
