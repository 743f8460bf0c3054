/*
 * Callback for a click on an item view, given its position.
 */
package com.garrovio.baogtuan.androidapp.util.listener;

import android.view.View;

public interface AdapterItemViewClickListener {
	
	public void itemViewClick(View view, int position);

}
