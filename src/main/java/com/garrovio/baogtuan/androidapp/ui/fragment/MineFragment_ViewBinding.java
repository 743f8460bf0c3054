/*
 * Binds MineFragment's views from an inflated layout root and sends clicks on many of them to the
 * fragment's single OnClick method. The constructor runs the base binding first. It then looks up
 * each view by id, stores typed views into the fragment's fields, and keeps every view that gets a
 * click listener in a private field. unbind reverses this exactly once: it nulls the fragment's
 * fields, detaches and drops each stored listener view, and finally calls the base unbind.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding{
    /**
     * Held only between construction and unbind; nulling it in unbind marks the bindings as
     * cleared, so a second unbind call throws instead of running again.
     */
    private MineFragment target;

    /**
     * Each of these fields holds a view that got a click listener in the constructor. They exist
     * only so unbind can remove that listener and drop the reference.
     */
    private View view7f0803f8;
    private View view7f0803f7;
    private View view7f0803fd;
    private View view7f0803f1;
    private View view7f0803ea;
    private View view7f0803e9;
    private View view7f0803fc;
    private View view7f0803ef;
    private View view7f080119;
    private View view7f080120;
    private View view7f08011d;
    private View view7f08011a;
    private View view7f080124;
    private View view7f080121;
    private View view7f080123;
    private View view7f080126;
    private View view7f0803ed;
    private View view7f080122;
    private View view7f0803fa;

    /**
     * source is the root that is searched for every id. Utils throws if a required id is absent or
     * has the wrong type, and the quoted description string names the field or method in that
     * error.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // Base-class bindings are made before this subclass's, and unbind releases them in the
        // reverse order.
        super(target, source);

        this.target = target;

        // Reused as a temporary for each view that needs both a field assignment and a listener,
        // or a listener alone.
        View view;
        target.discountText = Utils.findRequiredViewAsType(source, R.id.tgt_mine_fragment_discounts_text, "field 'discountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_photo, "field 'userPhoto' and method 'OnClick'");
        // castView checks the type of the view already found, so a single lookup serves both the
        // userPhoto field and its click listener.
        target.userPhoto = Utils.castView(view, R.id.tgt_mine_fragment_photo, "field 'userPhoto'", RoundCornerImageView.class);
        view7f0803f8 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable has been posted back to the main thread, so a fast double tap runs OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same OnClick with the clicked
                // view, so the fragment must tell the sources apart by v's id.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_nickname, "field 'nickNameText' and method 'OnClick'");
        target.nickNameText = Utils.castView(view, R.id.tgt_mine_fragment_nickname, "field 'nickNameText'", TextView.class);
        view7f0803f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_sign, "field 'signText' and method 'OnClick'");
        target.signText = Utils.castView(view, R.id.tgt_mine_fragment_sign, "field 'signText'", TextView.class);
        view7f0803fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_integration, "field 'integrationView' and method 'OnClick'");
        target.integrationView = Utils.castView(view, R.id.tgt_mine_fragment_integration, "field 'integrationView'", RelativeLayout.class);
        view7f0803f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These views only display values and have no listener, so no private reference is kept;
        // unbind just nulls the fragment's field.
        target.btbBalanceText = Utils.findRequiredViewAsType(source, R.id.tgt_mine_fragment_btb_layout_amount, "field 'btbBalanceText'", TextView.class);
        target.integraBalanceText = Utils.findRequiredViewAsType(source, R.id.tgt_mine_fragment_integration_layout_amount, "field 'integraBalanceText'", TextView.class);
        target.gwddCountText = Utils.findRequiredViewAsType(source, R.id.bgt_fragment_function_gwdd_count, "field 'gwddCountText'", TextView.class);
        target.dzjlCountText = Utils.findRequiredViewAsType(source, R.id.bgt_fragment_function_dzjl_count, "field 'dzjlCountText'", TextView.class);
        target.wsxxText = Utils.findRequiredViewAsType(source, R.id.tgt_mine_fragment_integration_amount, "field 'wsxxText'", TextView.class);
        target.yqhyText = Utils.findRequiredViewAsType(source, R.id.bgt_fragment_function_yqhy_title, "field 'yqhyText'", TextView.class);
        target.quanAmountText = Utils.findRequiredViewAsType(source, R.id.tgt_mine_fragment_quan_layout_amount, "field 'quanAmountText'", TextView.class);
        target.kaAmountText = Utils.findRequiredViewAsType(source, R.id.tgt_mine_fragment_ka_layout_amount, "field 'kaAmountText'", TextView.class);
        // From here on, views are bound only for clicks. The fragment gets no field for them, and
        // only the private reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_btb_integration_info, "method 'OnClick'");
        view7f0803ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_btb_amount_info, "method 'OnClick'");
        view7f0803e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_set, "method 'OnClick'");
        view7f0803fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_discounts_layout, "method 'OnClick'");
        view7f0803ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // The bgt_fragment_function_* entries follow the same pattern: look up, remember, and
        // forward the click to OnClick.
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_bzfk, "method 'OnClick'");
        view7f080119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_rwzx, "method 'OnClick'");
        view7f080120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_gwdd, "method 'OnClick'");
        view7f08011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_dzjl, "method 'OnClick'");
        view7f08011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_yqhy, "method 'OnClick'");
        view7f080124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_rzzx, "method 'OnClick'");
        view7f080121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_xqdr, "method 'OnClick'");
        view7f080123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_zxkf, "method 'OnClick'");
        view7f080126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_dhm_layout, "method 'OnClick'");
        view7f0803ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bgt_fragment_function_sqzx, "method 'OnClick'");
        view7f080122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tgt_mine_fragment_quan_layout, "method 'OnClick'");
        view7f0803fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Must be called at most once after construction; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any other work, so a repeated call fails at the check above
        // instead of calling methods on views that were already nulled.
        this.target = null;

        // Dropping the fragment's references lets the old view tree be garbage-collected even if
        // the fragment instance outlives its views.
        target.discountText = null;
        target.userPhoto = null;
        target.nickNameText = null;
        target.signText = null;
        target.integrationView = null;
        target.btbBalanceText = null;
        target.integraBalanceText = null;
        target.gwddCountText = null;
        target.dzjlCountText = null;
        target.wsxxText = null;
        target.yqhyText = null;
        target.quanAmountText = null;
        target.kaAmountText = null;

        // Each anonymous listener captures target. Removing the listener before dropping the view
        // keeps the view from holding the fragment reachable.
        view7f0803f8.setOnClickListener(null);
        view7f0803f8 = null;
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
        view7f0803fd.setOnClickListener(null);
        view7f0803fd = null;
        view7f0803f1.setOnClickListener(null);
        view7f0803f1 = null;
        view7f0803ea.setOnClickListener(null);
        view7f0803ea = null;
        view7f0803e9.setOnClickListener(null);
        view7f0803e9 = null;
        view7f0803fc.setOnClickListener(null);
        view7f0803fc = null;
        view7f0803ef.setOnClickListener(null);
        view7f0803ef = null;
        view7f080119.setOnClickListener(null);
        view7f080119 = null;
        view7f080120.setOnClickListener(null);
        view7f080120 = null;
        view7f08011d.setOnClickListener(null);
        view7f08011d = null;
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f080124.setOnClickListener(null);
        view7f080124 = null;
        view7f080121.setOnClickListener(null);
        view7f080121 = null;
        view7f080123.setOnClickListener(null);
        view7f080123 = null;
        view7f080126.setOnClickListener(null);
        view7f080126 = null;
        view7f0803ed.setOnClickListener(null);
        view7f0803ed = null;
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
        view7f0803fa.setOnClickListener(null);
        view7f0803fa = null;

        // Called last, so the base binding releases its own views after this subclass has released
        // everything it bound.
        super.unbind();
    }
}
