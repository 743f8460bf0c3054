/*
 * Dialog whose text and bar the caller writes download progress into through the public fields.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;

/**
 * Shows the download progress of an app update. The views are set up in the constructor, so
 * progressText and seekBar can be written before the dialog is shown.
 */
public class UpdateProgressDialog extends BaseDialog {

    public TextView progressText;
    public SeekBar seekBar;

    public UpdateProgressDialog(Context context) {
        super(context);
        // The layout goes in first; before it, findViewById would find nothing to return.
        setContentView(R.layout.dialog_update_progress_layout);
        progressText = findViewById(R.id.update_progress_text);
        seekBar = findViewById(R.id.update_progress_bar);
        // The bar works in percent, so setProgress(50) fills half of it.
        seekBar.setMax(100);
        // The bar only reports progress; it does not take drags.
        seekBar.setOnTouchListener((v, event) -> true);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }
}
