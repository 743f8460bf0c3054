/*
 * Builds a configurable dialog from a Builder that records a layout resource, optional view ids,
 * texts, colors, backgrounds, rotation, animation and a full-screen flag, with -1 marking anything
 * left unset. build() passes the Builder to the private constructor, then onCreate applies the
 * window settings, inflates the layout and runs initView, which looks up each configured view,
 * fills it in and wires its clicks to a listener interface with a numeric index.
 * bindSourceEntyView runs last and binds a caller-supplied list of extra view entries. show and
 * dismiss do nothing when the Builder has no context or its activity is finishing or destroyed.
 * The dialog cannot be cancelled by the user, so callers close it from their listener callbacks.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.bean.ComtipDialogSourceEnty;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleNetClickListener;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 通用对话框
 */
public class MultipurposeDialog extends BaseDialog {
    /**
     * Sentinel meaning "not configured" for the Builder's ids, colors, backgrounds and animation.
     * A color int equal to -1, which is opaque white 0xFFFFFFFF, is also treated as unset and
     * leaves the layout's own color in place.
     */
    public static final int DEFAULT_NULL_VALUE = -1;

    /**
     * Single source of configuration, read by onCreate, initView, show, dismiss and the content
     * setters; it is set once in the constructor.
     */
    private Builder mBuilder;

    /**
     * Cached by initView so setmButton1Content and setmButton2Content can restyle the buttons
     * after creation; each stays null until initView runs or when its id is not found in the
     * layout.
     */
    private TextView mButton1;
    private TextView mButton2;

    private RelativeLayout mContainerView;
    private ImageView mDialogBg;
    private ClickButtonListener mClickListener;
    private ClickContentListener mContentListener;
    private ForceCloseDialogListener mForceCloseDialogListener;

    /**
     * Read only when a source entry is clicked, so it can be set before or after the dialog is
     * created.
     */
    private SourceEntyViewListener mSourceEntyListener;

    public void setmSourceEntyListener(SourceEntyViewListener mSourceEntyListener) {
        this.mSourceEntyListener = mSourceEntyListener;
    }

    /**
     * Returns null until initView has bound content 2, which needs both a configured id and
     * non-empty text.
     */
    public TextView getmShowContent2() {
        return mShowContent2;
    }

    private TextView mShowContent2;

    public ImageView getmDialogBg() {
        return mDialogBg;
    }

    private TextView mShowContent1;


    /**
     * Falls back to an empty string when there is no Builder; the Builder's own default tag is
     * also empty.
     */
    public String getDialogTAG() {
        return mBuilder == null ? "" : mBuilder.mDialogTag;
    }

    public void setDialogTAG(String TAG) {
        if (null == mBuilder) {
            return;
        }
        mBuilder.mDialogTag = TAG;
    }

    public void setmClickListener(ClickButtonListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Must be set before the dialog is created: initView registers the content click handlers only
     * when this listener is already non-null at that moment, so setting it later leaves content
     * views without a click handler.
     */
    public void setClickContentListener(ClickContentListener clickContentListener) {
        this.mContentListener = clickContentListener;
    }

    public void setmForceCloseDialogListener(ForceCloseDialogListener mForceCloseDialogListener) {
        this.mForceCloseDialogListener = mForceCloseDialogListener;
    }

    /**
     * The listener is notified before dismiss, and dismiss may return early (no context, destroyed
     * activity, not showing), so the callback can fire even when nothing is actually dismissed.
     */
    public void forceCloseDialog() {
        if (null != mForceCloseDialogListener) {
            mForceCloseDialogListener.dialogDissByForce();
        }
        dismiss();
    }

    /**
     * Private, so instances come only from Builder.build or Builder.defaultDoubleBtnBuild, which
     * both pass a non-null Builder.
     */
    private MultipurposeDialog(Context context, Builder builder) {
        super(context);
        mBuilder = builder;
    }

    public RelativeLayout getContainerView() {
        return mContainerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

        // The navigation bar is hidden only when full screen is requested and the global Flags
        // report a navigation bar; this happens before setContentView.
        if (mBuilder.mNeedFullScreen && Flags.getInstance().hasNavBar) {
            //屏幕全屏
            ScreenUtils.closeNegavtionBar(window);
        }
        // The layout resource comes from setLayoutView or defaultDoubleBtnBuild; it defaults to 0
        // when neither set it.
        setContentView(mBuilder.mLayoutView);

        if (window != null) {
            // Dims the activity behind the dialog.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;

            //是否全屏
            if (mBuilder.mNeedFullScreen) {
                // Full-screen mode sets the window fullscreen flag and fills both dimensions;
                // otherwise the dialog spans the full width and sizes its height to content.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }


            // Writes the edited gravity and size back so the window applies them.
            window.setAttributes(layoutParams);
            //dialog打开关闭动画
            if (mBuilder.mShowDialogAnim != DEFAULT_NULL_VALUE) {
                // An animation style is applied only when one was given through setShowDialogAnim.
                window.setWindowAnimations(mBuilder.mShowDialogAnim);
            }
        }
        // Touches outside and the back key cannot close the dialog, and no click handler here
        // dismisses it, so closing is left to callers through dismiss or forceCloseDialog, usually
        // inside a listener callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs after setContentView because every findViewById in initView needs the inflated
        // layout.
        initView();
    }

    private void initView() {
        if (mBuilder.mDialogRootViewId != DEFAULT_NULL_VALUE) {
            // The rotation uses only the first value given to setRootViewId; for example
            // setRootViewId(id, 90) rotates the root 90 degrees, while setRootViewId(id) yields an
            // empty array and no rotation.
            View rootView = findViewById(mBuilder.mDialogRootViewId);
            if (mBuilder.mDialogRootViewDegree != null && mBuilder.mDialogRootViewDegree.length > 0 && mBuilder.mDialogRootViewDegree[0] != DEFAULT_NULL_VALUE) {
                rootView.setRotation(mBuilder.mDialogRootViewDegree[0]);
            }
        }

        // Looked up without a -1 check because mButton1Id has no -1 default; the null check below
        // covers layouts that lack the id.
        mButton1 = findViewById(mBuilder.mButton1Id);
        if (mButton1 != null) {

            mButton1.setText(mBuilder.mButton1Content);
            // Reports index 1 to the click listener; the listener is read at click time, so it may
            // be set after creation.
            mButton1.setOnClickListener(v -> {
                if (null != mClickListener) {
                    mClickListener.clickButton(1);
                }
            });
            // Background and text color change only when set through setButton1IdStyle; otherwise
            // the layout's styling stays.
            if (mBuilder.mButton1IdResourceBg != DEFAULT_NULL_VALUE) {
                mButton1.setBackgroundResource(mBuilder.mButton1IdResourceBg);
            }
            if (mBuilder.mButton1TextColor != DEFAULT_NULL_VALUE) {
                mButton1.setTextColor(mBuilder.mButton1TextColor);
            }
        }

        // Only fetched here, to be exposed through getmDialogBg.
        if (mBuilder.mDialogBgId != DEFAULT_NULL_VALUE) {
            mDialogBg = findViewById(mBuilder.mDialogBgId);
        }

        if (mBuilder.mButton2Id != DEFAULT_NULL_VALUE) {
            mButton2 = findViewById(mBuilder.mButton2Id);
            if (mButton2 != null) {
                mButton2.setText(mBuilder.mButton2Content);
                // Reports index 2, the same index the optional button-2 parent layout sends.
                mButton2.setOnClickListener(v -> {
                    if (null != mClickListener) {
                        mClickListener.clickButton(2);
                    }
                });
                if (mBuilder.mButton2IdResourceBg != DEFAULT_NULL_VALUE) {
                    mButton2.setBackgroundResource(mBuilder.mButton2IdResourceBg);
                }

                if (mBuilder.mButton2TextColor != DEFAULT_NULL_VALUE) {
                    mButton2.setTextColor(mBuilder.mButton2TextColor);
                }

            }
        }

        //第三个btn
        if (mBuilder.mButton3Id != DEFAULT_NULL_VALUE) {
            TextView tv = findViewById(mBuilder.mButton3Id);
            if (tv != null) {
                // A null or empty label becomes an empty string.
                tv.setText(TextUtils.isEmpty(mBuilder.mButton3Content) ? "" : mBuilder.mButton3Content);
                tv.setOnClickListener(v -> {
                    if (null != mClickListener) {
                        mClickListener.clickButton(3);
                    }
                });
            }
        }

        // Makes a surrounding layout act as button 2, reporting index 2 through
        // NoDoubleNetClickListener's onNoDoubleClick rather than a plain click listener.
        if (mBuilder.mButton2ParentId != DEFAULT_NULL_VALUE) {
            View view = findViewById(mBuilder.mButton2ParentId);
            if (view != null) {
                view.setOnClickListener(new NoDoubleNetClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (null != mClickListener) {
                            mClickListener.clickButton(2);
                        }
                    }
                });
            }
        }

        if (mBuilder.mDialogCloseId != DEFAULT_NULL_VALUE) {
            ImageView mImgClose = findViewById(mBuilder.mDialogCloseId);
            if (mImgClose != null) {
                // The close view reports index 6 to the button listener; it does not dismiss the
                // dialog itself.
                mImgClose.setOnClickListener(view -> {
                    if (null != mClickListener) {
                        mClickListener.clickButton(6);
                    }
                });
            }
        }

        // Exposed through getContainerView; remains null unless setContainerView was called and
        // the id exists.
        if (mBuilder.mContainerViewResourceId != DEFAULT_NULL_VALUE) {
            mContainerView = findViewById(mBuilder.mContainerViewResourceId);
        }

        if (mBuilder.mImgSignId != DEFAULT_NULL_VALUE) {
            ImageView mImgSign = findViewById(mBuilder.mImgSignId);

        }

        // Content 1 is bound only with both an id and non-empty text; otherwise the layout's own
        // text stays and mShowContent1 stays null, which makes setContent1Tip a no-op.
        if (mBuilder.mDialogContentId1 != DEFAULT_NULL_VALUE && !TextUtils.isEmpty(mBuilder.mDialogContent1)) {
            mShowContent1 = findViewById(mBuilder.mDialogContentId1);
            if (null != mShowContent1) {
                if (mBuilder.mContent1Color != DEFAULT_NULL_VALUE) {
                    mShowContent1.setTextColor(mBuilder.mContent1Color);
                }
                mShowContent1.setText(mBuilder.mDialogContent1);
                // The handler is added only if the content listener is already set; the inner
                // check repeats because the listener field can change before a click.
                if (null != mContentListener) {
                    mShowContent1.setOnClickListener(view -> {
                        if (null != mContentListener) {
                            mContentListener.clickContent(1);
                        }
                    });
                }
            }
        }

        if (mBuilder.mDialogContentId2 != DEFAULT_NULL_VALUE && !TextUtils.isEmpty(mBuilder.mDialogContent2)) {
            mShowContent2 = findViewById(mBuilder.mDialogContentId2);
            if (null != mShowContent2) {
                if (mBuilder.mContent2Color != DEFAULT_NULL_VALUE) {
                    mShowContent2.setTextColor(mBuilder.mContent2Color);
                }
                // Unlike content 1, contents 2 and 3 are forced visible before their text is set.
                mShowContent2.setVisibility(View.VISIBLE);
                mShowContent2.setText(mBuilder.mDialogContent2);
                if (null != mContentListener) {
                    mShowContent2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mContentListener) {
                                mContentListener.clickContent(2);
                            }
                        }
                    });
                }
            }
        }

        if (mBuilder.mDialogContentId3 != DEFAULT_NULL_VALUE && !TextUtils.isEmpty(mBuilder.mDialogContent3)) {
            TextView mShowContent3 = findViewById(mBuilder.mDialogContentId3);
            if (null != mShowContent3) {
                if (mBuilder.mContent3Color != DEFAULT_NULL_VALUE) {
                    mShowContent3.setTextColor(mBuilder.mContent3Color);
                }
                mShowContent3.setVisibility(View.VISIBLE);
                mShowContent3.setText(mBuilder.mDialogContent3);
                if (null != mContentListener) {
                    // Content 3 reports index 3 through NoDoubleNetClickListener, while contents 1
                    // and 2 use plain click listeners.
                    mShowContent3.setOnClickListener(new NoDoubleNetClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (null != mContentListener) {
                                mContentListener.clickContent(3);
                            }
                        }
                    });
                }

            }
        }

        //其他文本视图
        if (mBuilder.extraTextId1 != DEFAULT_NULL_VALUE && !TextUtils.isEmpty(mBuilder.extraTextContent1)) {
            // The extra texts get visibility and text only, with no color or click handling; each
            // needs both an id and non-empty text.
            TextView mExTv1 = findViewById(mBuilder.extraTextId1);
            if (null != mExTv1) {
                mExTv1.setVisibility(View.VISIBLE);
                mExTv1.setText(mBuilder.extraTextContent1);
            }
        }

        if (mBuilder.extraTextId2 != DEFAULT_NULL_VALUE && !TextUtils.isEmpty(mBuilder.extraTextContent2)) {
            TextView mExTv2 = findViewById(mBuilder.extraTextId2);
            if (null != mExTv2) {
                mExTv2.setVisibility(View.VISIBLE);
                mExTv2.setText(mBuilder.extraTextContent2);
            }
        }

        if (mBuilder.extraTextId3 != DEFAULT_NULL_VALUE && !TextUtils.isEmpty(mBuilder.extraTextContent3)) {
            TextView mExTv3 = findViewById(mBuilder.extraTextId3);
            if (null != mExTv3) {
                mExTv3.setVisibility(View.VISIBLE);
                mExTv3.setText(mBuilder.extraTextContent3);
            }
        }

        // Runs last, so an entry that reuses an id bound above replaces that view's click
        // listener, background or text.
        bindSourceEntyView();
    }

    /**
     * Applies each entry of the Builder's list to the view with its id, skipping null entries,
     * entries with id -1 and ids missing from the layout.
     */
    private void bindSourceEntyView() {
        if (null == mBuilder) {
            return;
        }
        if (mBuilder.mDialogSourceEnty == null || mBuilder.mDialogSourceEnty.isEmpty()) {
            return;
        }
        for (ComtipDialogSourceEnty enty : mBuilder.mDialogSourceEnty) {
            if (null == enty || enty.mViewId == DEFAULT_NULL_VALUE) {
                continue;
            }
            View v = this.findViewById(enty.mViewId);
            if (null == v) {
                continue;
            }
            if (enty.mNeedRegisterClick) {
                // The lambda captures this entry, so the listener receives the exact entry whose
                // view was clicked.
                v.setOnClickListener(view -> {
                    if (null != mSourceEntyListener) {
                        mSourceEntyListener.clickSourceEntyView(enty);
                    }
                });
            }
            if (enty.mSourceEntyViewBg != DEFAULT_NULL_VALUE) {
                v.setBackgroundResource(enty.mSourceEntyViewBg);
            }
            // Text is set only on TextView views and only when the entry's text is non-empty;
            // other view types get just the click and background.
            if (v instanceof TextView) {
                if (!TextUtils.isEmpty(enty.mViewTextContent)) {
                    ((TextView) v).setText(enty.mViewTextContent);
                }
            }
        }
    }

    /**
     * Plain lookup in the dialog's content, for views the Builder does not manage.
     */
    public View getTargetView(int resouceId) {
        return this.findViewById(resouceId);
    }

    @Override
    public void show() {
        // Without a Builder context, such as build() called with no setActivity, showing silently
        // does nothing.
        if (null == mBuilder || null == mBuilder.activity) {
            return;
        }
        //当前activity已经被销毁,或销毁中
        if (activityIsDestory(mBuilder.activity)) {
            // Showing a dialog on a finishing or destroyed activity is skipped.
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Uses the same guards as show, plus an isShowing check, so repeated or late dismiss calls
        // return quietly.
        if (null == mBuilder || null == mBuilder.activity) {
            return;
        }
        //当前activity已经近乎被销毁,或销毁中
        if (activityIsDestory(mBuilder.activity)) {
            return;
        }

        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    /**
     * 判断当前activity是否已被销毁或正在结束
     */
    private boolean activityIsDestory(Context context) {
        // A null or non-Activity context is reported as alive, so show and dismiss go ahead.
        if ((null == context || !(context instanceof Activity))) {
            return false;
        }

        // BaseActivity subclasses are judged by their own isActivityDestroyed flag instead of
        // isFinishing and isDestroyed.
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).isActivityDestroyed;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing()
                || activity.isDestroyed();
    }

    /**
     * Stores the text in the Builder under the existing content-1 id; initView reads it there, so
     * it shows only if set before the dialog is created. An id of 0 returns early, and the -1
     * default passes that check.
     */
    public void setDialogContent(String content) {
        if (null == mBuilder) {
            return;
        }
        if (0 == mBuilder.mDialogContentId1) {
            return;
        }
        mBuilder.setDialogContent(mBuilder.mDialogContentId1, content);
    }

    /**
     * Text, background and color change together and only when the button exists and the text is
     * non-empty; a resource id of 0 passed to setBackgroundResource removes the background.
     */
    public void setmButton1Content(String mButton1Content, int resourcseId, int textColor) {
        if (mButton1 != null && !TextUtils.isEmpty(mButton1Content)) {
            mButton1.setText(mButton1Content);
            mButton1.setBackgroundResource(resourcseId);
            mButton1.setTextColor(textColor);
        }
    }

    public void setmButton2Content(String mButton2Content, int resourcseId, int textColor) {
        if (mButton2 != null && !TextUtils.isEmpty(mButton2Content)) {
            mButton2.setText(mButton2Content);
            mButton2.setBackgroundResource(resourcseId);
            mButton2.setTextColor(textColor);
        }
    }

    /**
     * Updates the view directly, so it works only after initView bound content 2; empty tips are
     * ignored.
     */
    public void setContent2Tip(CharSequence tip) {
        if (mShowContent2 != null && !TextUtils.isEmpty(tip)) {
            mShowContent2.setText(tip);
        }
    }

    /**
     * Same rule as setContent2Tip, for content 1.
     */
    public void setContent1Tip(CharSequence tip) {
        if (mShowContent1 != null && !TextUtils.isEmpty(tip)) {
            mShowContent1.setText(tip);
        }
    }

    /**
     * Fluent setters each return this; every id and style defaults to -1 except mButton1Id and
     * mLayoutView, which default to 0.
     */
    public static class Builder {
        private int mButton1Id;
        private int mButton2Id = DEFAULT_NULL_VALUE;
        private int mButton3Id = DEFAULT_NULL_VALUE;

        //点击该layout+事件到下面的button2
        private int mButton2ParentId = DEFAULT_NULL_VALUE;
        //dialog 弹窗中Content
        private int mDialogContentId1 = DEFAULT_NULL_VALUE;
        /**
         * Content ids 2 and 3 pair with the texts and colors below by number.
         */
        private int mDialogContentId2 = DEFAULT_NULL_VALUE;
        private int mDialogContentId3 = DEFAULT_NULL_VALUE;
        private int mDialogCloseId = DEFAULT_NULL_VALUE;
        //content颜色值
        private int mContent1Color = DEFAULT_NULL_VALUE;
        private int mContent2Color = DEFAULT_NULL_VALUE;
        private int mContent3Color = DEFAULT_NULL_VALUE;

        //外部传入可选id
        private int mGameIconId = DEFAULT_NULL_VALUE;
        private int mImgSignId = DEFAULT_NULL_VALUE;
        private int mImgSign = DEFAULT_NULL_VALUE;

        private int mShowDialogAnim = DEFAULT_NULL_VALUE;
        private int mButton1IdResourceBg = DEFAULT_NULL_VALUE;
        private int mButton2IdResourceBg = DEFAULT_NULL_VALUE;

        //button的样式
        private int mButton1TextColor = DEFAULT_NULL_VALUE;
        private int mButton2TextColor = DEFAULT_NULL_VALUE;

        //内容dialog的终极布局
        private int mLayoutView;
        private int mContainerViewResourceId = DEFAULT_NULL_VALUE;

        /**
         * Any Context is accepted; it becomes the dialog's context in build and is what show and
         * dismiss check for a destroyed activity.
         */
        private Context activity;
        private String mButton1Content;
        private String mButton2Content;
        private String mButton3Content;
        //content,按照实际顺序展示
        private CharSequence mDialogContent1;
        private CharSequence mDialogContent2;
        private CharSequence mDialogContent3;

        private int mDialogBgId = DEFAULT_NULL_VALUE;

        private int mDialogRootViewId = DEFAULT_NULL_VALUE;
        /**
         * The varargs array from setRootViewId, kept as given; only index 0 is read.
         */
        private int[] mDialogRootViewDegree;

        private String mDialogTag = "";

        private boolean mNeedFullScreen = false;

        /**
         * Stored as the given list, without copying; entries are read when initView runs.
         */
        private ArrayList<ComtipDialogSourceEnty> mDialogSourceEnty;

        //其他文字，几种备用
        private int extraTextId1 = DEFAULT_NULL_VALUE;
        private int extraTextId2 = DEFAULT_NULL_VALUE;
        private int extraTextId3 = DEFAULT_NULL_VALUE;

        private CharSequence extraTextContent1;
        private CharSequence extraTextContent2;
        private CharSequence extraTextContent3;

        public Builder setDialogTag(String dialogTag) {
            this.mDialogTag = dialogTag;
            return this;
        }

        public Builder setActivity(Context activity) {
            this.activity = activity;
            return this;
        }

        public Builder setGameIconId(int mGameIconId) {
            this.mGameIconId = mGameIconId;
            return this;
        }

        public Builder setLayoutView(int layoutView) {
            this.mLayoutView = layoutView;
            return this;
        }

        //是否需要enable全屏
        public Builder setNeedFullScreen(boolean needFullScreen) {
            this.mNeedFullScreen = needFullScreen;
            return this;
        }

        public Builder setDialogBgViewId(int resourceBgId) {
            this.mDialogBgId = resourceBgId;
            return this;
        }

        //pop 动画，默认可以不传（传入-1）
        public Builder setShowDialogAnim(int showDialogAnim) {
            this.mShowDialogAnim = showDialogAnim;
            return this;
        }

        /**
         * The label may be null; initView passes it straight to setText.
         */
        public Builder setButton1Id(int button1Id, String button1Content) {
            this.mButton1Id = button1Id;
            this.mButton1Content = button1Content;
            return this;
        }

        public Builder setButton2ParentId(int mButton2ParentId) {
            this.mButton2ParentId = mButton2ParentId;
            return this;
        }

        public Builder setButton1IdStyle(int button1IdResourceBg, int button1TextColor) {
            this.mButton1TextColor = button1TextColor;
            this.mButton1IdResourceBg = button1IdResourceBg;
            return this;
        }

        public Builder setContainerView(int containerViewResourceId) {
            this.mContainerViewResourceId = containerViewResourceId;
            return this;
        }

        public Builder setButton2Id(int button2Id, String button2Content) {
            this.mButton2Id = button2Id;
            this.mButton2Content = button2Content;
            return this;
        }

        public Builder setButton3Id(int button3Id, String button3Content) {
            this.mButton3Id = button3Id;
            this.mButton3Content = button3Content;
            return this;
        }

        public Builder setButton2IdStyle(int button2IdResourceBg, int button2TextColor) {
            this.mButton2IdResourceBg = button2IdResourceBg;
            this.mButton2TextColor = button2TextColor;
            return this;
        }

        public Builder setCloseDialogId(int dialogIdId) {
            this.mDialogCloseId = dialogIdId;
            return this;
        }

        public Builder setDialogImgSign(int imgSignId, int imgSignRes) {
            this.mImgSign = imgSignRes;
            this.mImgSignId = imgSignId;
            return this;
        }

        /**
         * The optional varargs carry a text color; only the first value is used, so
         * setDialogContent(id, "Hi", 0xFFFF0000) makes content 1 red and any further values are
         * ignored. With no extra value the previous color stays.
         */
        public Builder setDialogContent(int dialogContentId1, CharSequence dialogContent1, int... ex) {
            this.mDialogContent1 = dialogContent1;
            this.mDialogContentId1 = dialogContentId1;
            if (null != ex && ex.length > 0) {
                //自定义颜色
                this.mContent1Color = ex[0];
            }
            return this;
        }

        public Builder setDialogContent2(int dialogContentId2, CharSequence dialogContent2, int... ex) {
            this.mDialogContent2 = dialogContent2;
            this.mDialogContentId2 = dialogContentId2;
            if (null != ex && ex.length > 0) {
                //自定义颜色
                this.mContent2Color = ex[0];
            }
            return this;
        }

        public Builder setDialogContent3(int dialogContentId3, CharSequence dialogContent3, int... ex) {
            this.mDialogContent3 = dialogContent3;
            this.mDialogContentId3 = dialogContentId3;
            if (null != ex && ex.length > 0) {
                //自定义颜色
                this.mContent3Color = ex[0];
            }
            return this;
        }

        /**
         * The degree values are optional and stored as given; an empty varargs call leaves the
         * rotation unapplied.
         */
        public Builder setRootViewId(int dialogRootViewId, int... degree) {
            this.mDialogRootViewId = dialogRootViewId;
            mDialogRootViewDegree = degree;
            return this;
        }

        /**
         * Each entry supplies its own view id, click flag, background and text, applied by
         * bindSourceEntyView.
         */
        public Builder setComtipDialogSourceEnty(ArrayList<ComtipDialogSourceEnty> dialogSourceEnty) {
            this.mDialogSourceEnty = dialogSourceEnty;
            return this;
        }

        public Builder setDialogExtraContent1(int resourceId, CharSequence content) {
            this.extraTextContent1 = content;
            this.extraTextId1 = resourceId;
            return this;
        }

        public Builder setDialogExtraContent2(int resourceId, CharSequence content) {
            this.extraTextContent2 = content;
            this.extraTextId2 = resourceId;
            return this;
        }

        public Builder setDialogExtraContent3(int resourceId, CharSequence content) {
            this.extraTextContent3 = content;
            this.extraTextId3 = resourceId;
            return this;
        }

        /**
         * 默认的双按钮对话框
         */
        public MultipurposeDialog defaultDoubleBtnBuild(Context context, String content, String noStr, String yesStr) {
            // Builds a fresh Builder, so settings made earlier on the receiving Builder are not
            // used by this dialog.
            Builder builder = new Builder();
            builder.activity = context;
            builder.mLayoutView = R.layout.dialog_double_btntip_layout;
            builder.mButton1Id = R.id.dialog_button1_id;
            builder.mButton2Id = R.id.dialog_button2_id;
            builder.mDialogContentId1 = R.id.dialog_content_id;

            // Empty or null labels fall back to the app's no and yes strings, and empty content
            // becomes an empty string, which initView then skips because content 1 needs non-empty
            // text.
            builder.mButton1Content = TextUtils.isEmpty(noStr)
                    ? context.getString(R.string.no) : noStr;
            builder.mButton2Content = TextUtils.isEmpty(yesStr)
                    ? context.getString(R.string.yes) : yesStr;
            builder.mDialogContent1 = TextUtils.isEmpty(content) ? "" : content;

            return new MultipurposeDialog(context, builder);
        }

        /**
         * Uses the stored activity as the dialog context, so setActivity should be called first;
         * without it show does nothing.
         */
        public MultipurposeDialog build() {
            return new MultipurposeDialog(activity, this);
        }

    }

    /**
     * initView reports 1, 2 or 3 for the buttons (2 also for the button-2 parent) and 6 for the
     * close view.
     */
    public interface ClickButtonListener {
        void clickButton(int buttonIndex);
    }

    /**
     * Receives 1, 2 or 3 for the three content views.
     */
    public interface ClickContentListener {
        void clickContent(int contentIndex);
    }

    /**
     * Called from forceCloseDialog before dismiss.
     */
    public interface ForceCloseDialogListener {
        void dialogDissByForce();
    }

    /**
     * Receives the entry whose view was clicked, only for entries with mNeedRegisterClick set.
     */
    public interface SourceEntyViewListener {
        void clickSourceEntyView(ComtipDialogSourceEnty sourceEnty);
    }


}
