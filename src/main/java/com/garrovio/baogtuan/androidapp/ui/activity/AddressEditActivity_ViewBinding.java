/*
 * Connects AddressEditActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view, casts it into the matching field and, for the clickable
 * ones, installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all
 * of this once and then delegates to the base binding.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.TitleView;

public class AddressEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only while bound. unbind uses null here to detect a second call.
     */
    private AddressEditActivity target;

    /**
     * Clickable views are kept separately so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View btnNameClearView;
    private View btnPhoneClearView;
    private View btnAddressDetailClearView;
    private View etAreaView;
    private View btnSaveView;

    @UiThread
    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with a message naming the field and
        // method. A layout lacking any of these ids fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btn_name_clear, "field 'btnNameClear' and method 'onViewClicked'");
        target.btnNameClear = Utils.castView(view, R.id.btn_name_clear, "field 'btnNameClear'", ImageView.class);
        btnNameClearView = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // which guards against double submits from btn_save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'onViewClicked'");
        target.btnPhoneClear = Utils.castView(view, R.id.btn_phone_clear, "field 'btnPhoneClear'", ImageView.class);
        btnPhoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_address_detail_clear, "field 'btnAddressDetailClear' and method 'onViewClicked'");
        target.btnAddressDetailClear = Utils.castView(view, R.id.btn_address_detail_clear, "field 'btnAddressDetailClear'", ImageView.class);
        btnAddressDetailClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", TitleView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
        target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", TextView.class);
        etAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        // btn_save has no field in the activity, only a click route, so just the view reference is
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressEditActivity target = this.target;
        // A second unbind is rejected instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNameClear = null;
        target.btnPhoneClear = null;
        target.btnAddressDetailClear = null;
        target.topRel = null;
        target.etName = null;
        target.etPhone = null;
        target.etArea = null;
        target.etAddressDetail = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the target.
        btnNameClearView.setOnClickListener(null);
        btnNameClearView = null;
        btnPhoneClearView.setOnClickListener(null);
        btnPhoneClearView = null;
        btnAddressDetailClearView.setOnClickListener(null);
        btnAddressDetailClearView = null;
        etAreaView.setOnClickListener(null);
        etAreaView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        // The base class's bindings are cleared last, after this subclass's own views.
        super.unbind();
    }
}
