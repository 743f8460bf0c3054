/*
 * A dialog base that applies the app's dialogTheme style unless a theme is passed in. It holds an
 * optional confirm and cancel callback for subclasses and offers a text setter that skips null
 * views and empty text.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;

public class BaseDialog extends Dialog {

    /**
     * Set through setClickListener and null until then.
     */
    protected OnClickListener clickListener;

    public BaseDialog(Context context) {
        super(context, R.style.dialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface OnClickListener {
        void onConfim();

        void onCancel();
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void setTextViewText(TextView textView, String text) {
        if (null == textView) {
            return;
        }
        // Null or empty text leaves the view's current text in place rather than clearing it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textView.setText(text);
    }
}
