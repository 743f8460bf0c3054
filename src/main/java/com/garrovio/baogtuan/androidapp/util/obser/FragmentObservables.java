/*
 * Subclass that forwards a dialog event to every registered observer.
 */
package com.garrovio.baogtuan.androidapp.util.obser;

public class FragmentObservables extends FragmentsObservable {
	
	public void notifyHomeActivityDialogAction(int event) {
		 super.notifyHomeActivityDialog(event);
	}

}
