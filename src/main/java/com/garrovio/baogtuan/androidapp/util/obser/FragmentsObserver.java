package com.garrovio.baogtuan.androidapp.util.obser;

/**
 * 观察者--Fragment
 */
public interface FragmentsObserver {
	/**
	 * 收到首页对话框状态事件
	 */
	public void notifyHomeActivityDialog(int event);
}
