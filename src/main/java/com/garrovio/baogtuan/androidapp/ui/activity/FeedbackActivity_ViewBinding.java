/*
 * Binds FeedbackActivity's views with ButterKnife. The constructor looks up each view by id under
 * the source view and stores it in the activity's fields. It routes every clickable view to the
 * activity's single OnClick method through a debouncing listener. References to the clickable
 * views are kept here so unbind() can later remove their listeners. unbind() can run only once,
 * and afterwards the activity's bound fields are null.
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

/***
 * 反馈界面
 * */
public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. unbind() sets it to null and checks it to detect a second call.
     */
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        // The base class binding runs before any field below is assigned.
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'pageTitle'", TextView.class);

        // A view that is both a field and a click target is looked up once and cast for the field.
        // It is also kept in a private member so unbind() can remove its listener.
        View rightTextView = Utils.findRequiredView(source, R.id.view_title_right_text, "field 'rightText' and method 'OnClick'");
        target.rightText = Utils.castView(rightTextView, R.id.view_title_right_text, "field 'rightText'", TextView.class);
        rightTextClickView = rightTextView;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap on submit does not run save() twice.
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View appPlatformView = Utils.findRequiredView(source, R.id.activity_feedback_platform_app, "field 'appPlatformText' and method 'OnClick'");
        target.appPlatformText = Utils.castView(appPlatformView, R.id.activity_feedback_platform_app, "field 'appPlatformText'", TextView.class);
        appPlatformClickView = appPlatformView;
        appPlatformView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View wbPlatformView = Utils.findRequiredView(source, R.id.activity_feedback_platform_wb, "field 'wbPlatformText' and method 'OnClick'");
        target.wbPlatformText = Utils.castView(wbPlatformView, R.id.activity_feedback_platform_wb, "field 'wbPlatformText'", TextView.class);
        wbPlatformClickView = wbPlatformView;
        wbPlatformView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.contentCountText = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content_count, "field 'contentCountText'", TextView.class);

        target.contentEditText = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content_edit, "field 'contentEditText'", EditText.class);

        // The back area has no field, so only its listener is bound.
        View backRLView = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
        backClickView = backRLView;
        backRLView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // The three slot views get their listeners here and are looked up again below for the imgs
        // list, so both refer to the same view objects.
        View imgOneView = Utils.findRequiredView(source, R.id.activity_feedback_img_one, "method 'OnClick'");
        imgOneClickView = imgOneView;
        imgOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View imgTwoView = Utils.findRequiredView(source, R.id.activity_feedback_img_two, "method 'OnClick'");
        imgTwoClickView = imgTwoView;
        imgTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View imgThreeView = Utils.findRequiredView(source, R.id.activity_feedback_img_three, "method 'OnClick'");
        imgThreeClickView = imgThreeView;
        imgThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View imgOneDeleteView = Utils.findRequiredView(source, R.id.activity_feedback_img_one_delete, "method 'OnClick'");
        imgOneDeleteClickView = imgOneDeleteView;
        imgOneDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View imgTwoDeleteView = Utils.findRequiredView(source, R.id.activity_feedback_img_two_delete, "method 'OnClick'");
        imgTwoDeleteClickView = imgTwoDeleteView;
        imgTwoDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View imgThreeDeleteView = Utils.findRequiredView(source, R.id.activity_feedback_img_three_delete, "method 'OnClick'");
        imgThreeDeleteClickView = imgThreeDeleteView;
        imgThreeDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // The activity indexes imgs by slot, so the list must stay in the order one, two, three.
        target.imgs = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_feedback_img_one, "field 'imgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_feedback_img_two, "field 'imgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_feedback_img_three, "field 'imgs'", ImageView.class));

        // Same slot order as imgs, so deletes.get(i) is the delete button for imgs.get(i).
        target.deletes = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_feedback_img_one_delete, "field 'deletes'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_feedback_img_two_delete, "field 'deletes'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_feedback_img_three_delete, "field 'deletes'", ImageView.class));

    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // On a second call the target is already null, so unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later call hit the check above.
        this.target = null;
        target.pageTitle = null;
        target.rightText = null;
        target.appPlatformText = null;
        target.wbPlatformText = null;
        target.contentCountText = null;
        target.contentEditText = null;
        target.imgs = null;
        target.deletes = null;


        // Removing the listeners drops the views' references to the anonymous listeners that call
        // back into the activity.
        rightTextClickView.setOnClickListener(null);
        rightTextClickView = null;
        appPlatformClickView.setOnClickListener(null);
        appPlatformClickView = null;
        wbPlatformClickView.setOnClickListener(null);
        wbPlatformClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        imgOneClickView.setOnClickListener(null);
        imgOneClickView = null;
        imgTwoClickView.setOnClickListener(null);
        imgTwoClickView = null;
        imgThreeClickView.setOnClickListener(null);
        imgThreeClickView = null;
        imgOneDeleteClickView.setOnClickListener(null);
        imgOneDeleteClickView = null;
        imgTwoDeleteClickView.setOnClickListener(null);
        imgTwoDeleteClickView = null;
        imgThreeDeleteClickView.setOnClickListener(null);
        imgThreeDeleteClickView = null;

        // The base class unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }

    /**
     * One entry per clickable view. The constructor sets each one and unbind() clears it after
     * removing its listener.
     */
    private View rightTextClickView;
    private View appPlatformClickView;
    private View wbPlatformClickView;
    private View backClickView;
    private View imgOneClickView;
    private View imgTwoClickView;
    private View imgThreeClickView;
    private View imgOneDeleteClickView;
    private View imgTwoDeleteClickView;
    private View imgThreeDeleteClickView;
}
