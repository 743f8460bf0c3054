/*
 * Keeps a Vector of FragmentsObserver subscribers and pushes integer dialog-state events to them.
 * Most shown states have a negative counterpart for the matching hidden or failed state, for
 * example UPDATE_DIALOG_SHOWED 2 and UPDATE_DIALOG_HIDED -2. Events go either to all subscribers
 * or to a single one, which is subscribed first if it is absent.
 */
package com.garrovio.baogtuan.androidapp.util.obser;

import java.util.Vector;

public class FragmentsObservable {
	
	/*原始状态*/
	public static final int ORIGIN = 1;
	
	/*设备上线弹出对话框事件*/
	public static final int OTHER_LOGIN_DIALOG_SHOWED = 3;
	
	/*版本更新弹出对话框事件*/
	public static final int UPDATE_DIALOG_SHOWED = 2;
	
	/*设备下线对话框消失事件*/
	public static final int OTHER_LOGIN_DIALOG_HIED = -3;
	
	/*版本更新对话框消失事件*/
	public static final int UPDATE_DIALOG_HIDED = -2;
	
	/*下载更新对话框弹出事件*/
	public static final int DOWNLOAD_DIALOG_SHOWED = 4;
	
	/*下载更新对话框消失事件*/
	public static final int DOWNLOAD_DIALOG_HIED = -4;
	
	
	/*请求中*/
	public static final int REQUESTING = 5;
	
	/*请求失败*/
	public static final int REQUESTING_FAILED = -5;
	
	/*订阅者集合*/
	private Vector<FragmentsObserver> obVector = new Vector<FragmentsObserver>();
	
	public void addObserver(FragmentsObserver o) {
		// Duplicates are ignored, so each observer is notified once per broadcast.
		if (obVector.contains(o)) {
			return ;
		}
		
	    obVector.add(o);
	}
	
	public void delObserver(FragmentsObserver o) {
	    obVector.remove(o);
	}
	
	public Vector<FragmentsObserver> getObserver() {
		return obVector;
	}
	
	public void notifyHomeActivityDialog(int event) {
		for (FragmentsObserver o : obVector) {
			o.notifyHomeActivityDialog(event);
	    }
	}
	
	/**
	 * 通知其中一个fragment来刷新
	 * @param event
	 * @param o
	 */
	public void notifySingle(int event,FragmentsObserver o){
		if (!obVector.contains(o)) {
			obVector.add(o);
		}
		o.notifyHomeActivityDialog(event);
	}
}
