package com.garrovio.baogtuan.androidapp.util.listener;

import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

/**
 * Receives the entered password, plus the dialog and its text views to update.
 */
public interface PasswordInputListener {
	/***
	 * 
	 * @param s 输入的密码
	 * @param paypasswordEdit 弹出的对话框
	 * @param info 对话框的提示信息
	 * @param forgetTV 忘记密码
	 */
	void inputFinish(String s, MultipurposeDialog paypasswordEdit, TextView info, TextView forgetTV);
}
