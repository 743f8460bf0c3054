/*
 * Lazily created singleton that holds one shared FragmentObservables and the last dialog action.
 * notifyDialogAction stores the action in the static CURRENT_DIALOG_ACTION before broadcasting it.
 * Observers registered later through addObserverAndNotifyAll or addObserverAndNotify are then
 * brought up to date with that stored value. Each instance method creates the observable on first
 * use, so the methods can be called in any order.
 */
package com.garrovio.baogtuan.androidapp.util.obser;

import com.garrovio.baogtuan.androidapp.util.L;

public class FragmentObserverManager {
	private static FragmentObserverManager mObserverManager;
	FragmentObservables mObsers;
	/**
	 * Holds 0 until the first notifyDialogAction, and 0 matches none of the FragmentsObservable
	 * event constants.
	 */
	public static int CURRENT_DIALOG_ACTION = 0;
	
	private FragmentObserverManager(){
	}
	
	public static FragmentObserverManager getInstance(){
		if (mObserverManager == null) {
			synchronized (FragmentObserverManager.class) {
				if (mObserverManager == null) {
					mObserverManager = new FragmentObserverManager();
				}
			}
		}
		return mObserverManager;
	}
	
	public FragmentObservables getFragmentObserver(){
		L.e("sort", "100 getFragmentObserver");
		if (mObsers == null) {
			mObsers = new FragmentObservables();
		}
		return mObsers;
	}
	
	public void notifyDialogAction(int action){
		L.e("sort", "102 notifyDialogAction action = "+ action);
		CURRENT_DIALOG_ACTION = action;
		if (mObsers == null) {
			mObsers = new FragmentObservables();
		}
		mObsers.notifyHomeActivityDialogAction(action);
	} 
	
	/**
	 * 注册并通知已注册的fragment刷新
	 * @param observer
	 */
	public void addObserverAndNotifyAll(FragmentsObserver observer){
		L.e("sort", "103  addObserverAndNotif");
		
		if (mObsers == null) {
			mObsers = new FragmentObservables();
		}
		mObsers.addObserver(observer);
		// Rebroadcasts the stored action to all observers, not just the new one.
		notifyDialogAction(CURRENT_DIALOG_ACTION);
	}
	
	public void addObserverAndNotify(FragmentsObserver observer){
		L.e("sort", "104  addObserverAndNotify");
		
		if (mObsers == null) {
			mObsers = new FragmentObservables();
		}
		mObsers.addObserver(observer);
		// Only the new observer receives the stored action.
		mObsers.notifySingle(CURRENT_DIALOG_ACTION,observer);
	}
	
	public boolean isObservered(FragmentsObserver observer){
		if (mObsers == null) {
			mObsers = new FragmentObservables();
		}
		L.e("sort", "105  isObserver size = "+mObsers.getObserver().size() );
		return (mObsers.getObserver().size()>0&&mObsers.getObserver().contains(observer));
	}

}
