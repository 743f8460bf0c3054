/*
 * Shows one help question's title and content, lets the user vote it useful or not useful, and
 * shows the vote already stored for it. initData creates a QuestionDetailPresenter and attaches
 * this activity to it, and onDestroy detaches it. getData and the two vote buttons pass the
 * helperId extra to the presenter, which reports back through blockUsefulStatus and
 * helpfulSuccess. getData and OnClick call mPresenter without a null check, so they rely on
 * initData having run first.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionDetailRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IQuestionDetailView;
import com.garrovio.baogtuan.androidapp.presenter.QuestionDetailPresenter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

public class QuestionDetailActivity extends BaseActivity implements IQuestionDetailView {

    @BindView(R.id.view_title_text)
    TextView pageTitle;
    @BindView(R.id.activity_question_detail_useful)
    TextView usefulBtn;
    @BindView(R.id.activity_question_detail_unuseful)
    TextView unusefulBtn;
    @BindView(R.id.activity_question_detail_name)
    TextView questionTitle;
    @BindView(R.id.activity_question_detail_content)
    TextView questionContent;


    private QuestionDetailPresenter mPresenter;
    /**
     * Read from the launching intent in initView; if the extra is absent it stays null and is
     * passed to the presenter unchanged.
     */
    private String helperId;

    @Override
    public void initData() {
        if (mPresenter == null) {
            mPresenter = new QuestionDetailPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that is destroyed before initData created the
        // presenter.
        if (mPresenter != null) {
            mPresenter.disTachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        pageTitle.setText("问题描述");
        helperId = getIntent().getStringExtra("helperId");
    }

    @Override
    public void getData() {
        // This method does not dismiss the loading overlay it shows.
        LoadingUtil.getInstance().showLoading("加载中...");
        mPresenter.getQuestionUseful(helperId);
    }

    @OnClick({R.id.activity_question_detail_useful, R.id.activity_question_detail_unuseful,R.id.back_rl})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_question_detail_useful:
                LoadingUtil.getInstance().showLoading("加载中...");
                // "1" records a useful vote and "0" a not-useful one, matching the getHelpful() ==
                // 1 test in blockUsefulStatus.
                mPresenter.isUseful(helperId, "1");
                break;
            case R.id.activity_question_detail_unuseful:
                LoadingUtil.getInstance().showLoading("加载中...");
                mPresenter.isUseful(helperId, "0");
                break;
            case R.id.back_rl:
                finish();
            default:
                break;
        }
    }

    @Override
    public void blockUsefulStatus(QuestionDetailRsp.QuestionUsefulBean bean) {
        if (bean != null) {
            questionTitle.setText(bean.getTitle());
            questionContent.setText(bean.getContent());
            // A null value leaves both buttons with their default icons. A value of 1 highlights
            // the useful button, and any other value, such as 0, highlights the not-useful one.
            if (bean.getHelpful() != null) {
                if (bean.getHelpful() == 1) {
                    Drawable drawable = getDrawable(R.mipmap.bgt_question_useful_press);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its minimum size first; without this the icon would have empty
                    // bounds and would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    usefulBtn.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = getDrawable(R.mipmap.bgt_question_unuseful_press);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    unusefulBtn.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
    }

    @Override
    public void helpfulSuccess() {
        // Both vote buttons are hidden once a vote has been submitted, so it cannot be sent again
        // from this screen.
        usefulBtn.setVisibility(View.GONE);
        unusefulBtn.setVisibility(View.GONE);
        ToastUtils.toastCustomText("提交成功\n感谢您的反馈，我们将努力改进，做到更好。");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_question_detail_layout;
    }
}
