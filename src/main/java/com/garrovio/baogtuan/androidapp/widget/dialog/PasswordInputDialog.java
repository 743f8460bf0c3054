/*
 * Builds a password entry dialog with six boxes, in two variants: one for setting a password and
 * one for checking it. Each variant inflates its layout through MultipurposeDialog and fills in
 * the title and description. It then binds an EditText whose TextWatcher mirrors the typed length
 * as asterisks across six TextView boxes. When the text reaches six characters, the caller's
 * PasswordInputListener receives the text, the dialog and two of its TextViews, so it can check
 * the value and write messages itself. Both variants focus the field and ask for the soft keyboard
 * 300 ms after showing, and both close on the close view.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AppSetActivity;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;

public class PasswordInputDialog {
    /**
     * Variant for entering a new password. The description view is passed to inputFinish as its
     * fourth argument, so the listener can write messages there. The watcher below treats a
     * description that starts with the mismatch text as a signal to restore the prompt.
     */
    public static void showDialog(final Activity activity ,final String title, String des, final PasswordInputListener inputListener){
        final MultipurposeDialog passwordDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_update_pay_password_layout)
                .setActivity(activity)
                .build();
        // Back presses and touches outside both cancel the dialog, and the close view below gives
        // a third way out. None of these calls the listener.
        passwordDialog.setCancelable(true);
        passwordDialog.setCanceledOnTouchOutside(true);
        passwordDialog.show();
        final TextView titleText = (TextView) passwordDialog.findViewById(R.id.dialog_app_password_title);
        final TextView desText = (TextView) passwordDialog.findViewById(R.id.dialog_app_password_des);
        titleText.setText(title);
        desText.setText(des);
        // The six boxes show one asterisk per typed character. The watcher only ever sets "*" or
        // an empty string on them, so the digits themselves are never displayed here.
        final TextView passText1 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_one);
        final TextView passText2 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_two);
        final TextView passText3 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_three);
        final TextView passText4 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_four);
        final TextView passText5 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_five);
        final TextView passText6 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_six);

        // Holds the real input; every change to its text drives the box display through the
        // watcher below.
        final EditText editText = (EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the listener has written the mismatch message (text starting with 两次输入不一致,
                // "the two entries differ"), the next keystroke restores the grey prompt asking
                // for the password again. The error therefore disappears as soon as the user
                // starts retyping.
                if(desText.getText().toString().startsWith("两次输入不一致")){
                    desText.setTextColor(Color.parseColor("#919191"));
                    desText.setText("请再次输入密码");
                }

                // Maps the current length to the boxes: length n fills boxes 1 to n with "*" and
                // clears the rest, so length 3 gives three asterisks and three empty boxes.
                // Deleting characters also passes through here, so the display shrinks with the
                // text. A length above six matches no branch and leaves the boxes as they were.
                if(editText.getText().toString().length() == 0){
                    passText1.setText("");
                    passText2.setText("");
                    passText3.setText("");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 1){
                    passText1.setText("*");
                    passText2.setText("");
                    passText3.setText("");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 2){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 3){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 4){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("*");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 5){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("*");
                    passText5.setText("*");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 6){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("*");
                    passText5.setText("*");
                    passText6.setText("*");

                    // Reached only when the length becomes exactly six. Deleting a character and
                    // typing it again reaches six again and calls the listener a second time. The
                    // listener gets the dialog so it can dismiss it, and the title and description
                    // views so it can rewrite them.
                    inputListener.inputFinish(editText.getText().toString(), passwordDialog, titleText, desText);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // new Handler() binds to the calling thread's looper, so this runs on that thread 300 ms
        // after show() was called. It then makes the field focusable, focuses it and asks the
        // input method manager to show the keyboard for it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //设置可获得焦点
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                //请求获得焦点
                editText.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 1);
            }
        }, 300);
        
        // The close view dismisses the dialog without calling the listener, so no result is
        // delivered.
        passwordDialog.findViewById(R.id.dialog_app_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
    }


    /**
     * Variant for checking an existing password. It uses the same box logic but adds a tips view
     * for feedback and a forget link. Unlike showDialog, typing never resets the description text.
     */
    public static void showCheckDialog(final Activity activity ,final String title, String des, final PasswordInputListener inputListener){
        final MultipurposeDialog passwordDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_check_pay_password_layout)
                .setActivity(activity)
                .build();
        passwordDialog.setCancelable(true);
        passwordDialog.setCanceledOnTouchOutside(true);
        passwordDialog.show();
        final TextView titleText = (TextView) passwordDialog.findViewById(R.id.dialog_app_password_title);
        final TextView desText = (TextView) passwordDialog.findViewById(R.id.dialog_app_password_des);
        final TextView tipText = (TextView) passwordDialog.findViewById(R.id.dialog_app_password_tips);
        // The forget link starts AppSetActivity and then dismisses this dialog, ending the entry
        // without calling the listener.
        final TextView forgetText = (TextView) passwordDialog.findViewById(R.id.dialog_app_password_forget);
        forgetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity,AppSetActivity.class));
                passwordDialog.dismiss();
            }
        });
        titleText.setText(title);
        desText.setText(des);
        final TextView passText1 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_one);
        final TextView passText2 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_two);
        final TextView passText3 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_three);
        final TextView passText4 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_four);
        final TextView passText5 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_five);
        final TextView passText6 = (TextView) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_six);

        final EditText editText = (EditText) passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same length-to-asterisk mapping as in showDialog: n typed characters fill the
                // first n boxes and clear the others.
                if(editText.getText().toString().length() == 0){
                    passText1.setText("");
                    passText2.setText("");
                    passText3.setText("");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 1){
                    passText1.setText("*");
                    passText2.setText("");
                    passText3.setText("");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 2){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 3){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 4){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("*");
                    passText5.setText("");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 5){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("*");
                    passText5.setText("*");
                    passText6.setText("");
                } else if(editText.getText().toString().length() == 6){
                    editText.getText().toString();
                    passText1.setText("*");
                    passText2.setText("*");
                    passText3.setText("*");
                    passText4.setText("*");
                    passText5.setText("*");
                    passText6.setText("*");

                    // Here the fourth argument is the tips view, not the description. Listener
                    // feedback therefore lands in the tips view, while the description keeps the
                    // text the caller passed in.
                    inputListener.inputFinish(editText.getText().toString(), passwordDialog, titleText, tipText);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same delayed focus and keyboard request as in showDialog, run 300 ms after show() on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //设置可获得焦点
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                //请求获得焦点
                editText.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 1);
            }
        }, 300);

        // Dismisses without delivering a result, as in showDialog.
        passwordDialog.findViewById(R.id.dialog_app_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
    }
}
