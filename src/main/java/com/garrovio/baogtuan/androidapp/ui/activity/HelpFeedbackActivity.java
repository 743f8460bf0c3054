/*
 * Shows a help and feedback screen filled from two presenter requests. getData asks HelpPresenter
 * for a question list and a feedback list, and the presenter answers through blockQuestionList and
 * blockFeedbackList. Those callbacks fill fixed rows bound by ButterKnife: five question rows and
 * two feedback rows. OnClick routes taps to navigation, a feedback reload, or opening a chat link
 * built from the stored user info. A like tap first saves that row's count text and icon in
 * clickText and clickImg and then calls the presenter, so blockPraise updates exactly the row that
 * was tapped.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.FeedbackListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IHelpView;
import com.garrovio.baogtuan.androidapp.presenter.HelpPresenter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HelpFeedbackActivity extends BaseActivity implements IHelpView {

    @BindView(R.id.view_title_text)
    TextView pageTitle;

    @BindView(R.id.view_title_right_text)
    TextView rightText;

    /**
     * Question rows in id order; index i shows helperList item i in blockQuestionList, so
     * reordering these ids reorders the rows.
     */
    @BindViews({R.id.item_view_help_all_question_sub_one, R.id.item_view_help_all_question_sub_two,
            R.id.item_view_help_all_question_sub_three, R.id.item_view_help_all_question_sub_four,
            R.id.item_view_help_all_question_sub_five})
    List<View> questionList;

    /**
     * Feedback rows in id order; at most two feedback entries are ever shown.
     */
    @BindViews({R.id.item_view_feedback_question_one, R.id.item_view_feedback_question_two})
    List<View> feedbackList;

    private HelpPresenter mPresenter;
    /**
     * Set by a feedback row's like handler and read in blockPraise; together with clickImg it
     * holds the row from the last like tap.
     */
    private TextView clickText;
    private ImageView clickImg;

    @Override
    public void initView() {
        pageTitle.setText("帮助反馈");
        // The right title text is also a click target; OnClick opens FeedbackActivity from it.
        rightText.setTextColor(Color.parseColor("#25A0FE"));
        rightText.setText("互动");
    }

    @Override
    public void initData() {
       // The guard keeps repeated initData calls from creating a second presenter or attaching
       // this view twice.
       if (mPresenter == null) {
           mPresenter = new HelpPresenter();
           mPresenter.addTachView(this);
       }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view that initData attached before the activity is torn down.
        if (mPresenter != null) mPresenter.disTachView();
        super.onDestroy();
    }

    /**
     * Needs initData to have created mPresenter first; both lists are requested together.
     */
    @Override
    public void getData() {
        mPresenter.getQuestionList();
        mPresenter.getFeedbackList();
    }

    @OnClick({R.id.back_rl, R.id.view_title_right_text, R.id.activity_help_question_all_text,
            R.id.item_view_help_all_question_qq, R.id.item_view_feedback_refresh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.view_title_right_text:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.activity_help_question_all_text:
                startActivity(new Intent(this, AllQuestionActivity.class));
                break;
            // Refresh reloads only the feedback rows; the question rows are not requested again.
            case R.id.item_view_feedback_refresh:
                LoadingUtil.getInstance().showLoading("加载中...");
                mPresenter.getFeedbackList();
                break;
            case R.id.item_view_help_all_question_qq:
                // The stored "user_info" JSON is parsed into UserInfo with Gson, and its qq value
                // becomes the uin parameter of the chat URI.
                AuthCodeLoginRsp.UserInfo userInfo = (new Gson()).fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>(){}.getType());
                try{
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userInfo.getQq();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK starts the handling app in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
                break;
        }
    }


    @Override
    public void blockQuestionList(QuestionListRsp.QuestionListBean data) {
        // The loop is bounded by row count, and rows past the data size are left untouched. For
        // example, 3 helpers fill rows 0 to 2, and rows 3 and 4 keep their previous content; a
        // 7-item list fills all five rows and ignores the rest.
        for (int i = 0; i < questionList.size(); i++) {
            if (data.getHelperList().size() > i) {
                View itemView = questionList.get(i);
                // Declared final so the click listener can capture this row's helperId.
                final QuestionListRsp.QuestionItemBean itemBean = data.getHelperList().get(i);
                TextView questionName = itemView.findViewById(R.id.item_view_help_all_question_sub_name);
                questionName.setText(itemBean.getTitle());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HelpFeedbackActivity.this, QuestionDetailActivity.class);
                        intent.putExtra("helperId", itemBean.getHelperId());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void blockFeedbackList(FeedbackListRsp.FeedbackListBean data) {
        // Same pattern as blockQuestionList over two rows; with one entry only row 0 is filled,
        // and with none both rows stay as they were.
        for (int i = 0; i < feedbackList.size(); i++) {
            if (data.getList().size() > i) {
                View itemView = feedbackList.get(i);
                final FeedbackListRsp.FeedbackItemBean itemBean = data.getList().get(i);
                RoundCornerImageView itemUserPhoto = itemView.findViewById(R.id.item_view_feedback_user_photo);
                TextView itemUserName = itemView.findViewById(R.id.item_view_feedback_user_nickname);
                TextView itemUserTime = itemView.findViewById(R.id.item_view_feedback_time);
                TextView itemUserContent = itemView.findViewById(R.id.item_view_feedback_user_content);
                final ImageView itemUserGoodImg = itemView.findViewById(R.id.item_view_feedback_good_icon);
                final TextView itemUserGoodText = itemView.findViewById(R.id.item_view_feedback_good_count);
                LinearLayout itemUserGoodLayout = itemView.findViewById(R.id.item_view_feedback_good);
                // Uses the application context, crops the image to a circle and shows the default
                // photo while loading and on error. The RESOURCE disk strategy caches the
                // transformed image.
                Glide.with(BaseApplication.getInstance().getApplicationContext()).load(itemBean.getAvatarUrl()).circleCrop().error(R.mipmap.bgt_mine_photo_default).placeholder(R.mipmap.bgt_mine_photo_default).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(itemUserPhoto);
                itemUserName.setText(itemBean.getNickname());
                itemUserTime.setText(itemBean.getCreateTime());
                itemUserContent.setText(itemBean.getContent());
                // The count is concatenated into a String because setText(int) would treat a bare
                // int as a resource id; blockPraise later parses this text back to a number.
                itemUserGoodText.setText("" + itemBean.getPraiseNum());
                // A praiseTag of 1 selects the liked styling (dark text, pressed icon); any other
                // value selects the grey text and normal icon.
                itemUserGoodText.setTextColor(Color.parseColor(itemBean.getPraiseTag() == 1 ? "#303030" : "#919191"));
                itemUserGoodImg.setImageResource(itemBean.getPraiseTag() == 1 ? R.mipmap.bgt_question_useful_press : R.mipmap.bgt_question_useful_noraml);
                itemUserGoodLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows already liked (praiseTag 1) send no request and show no loading.
                        if (itemBean.getPraiseTag() == 1) return;
                        LoadingUtil.getInstance().showLoading("加载中...");
                        // Saves this row's views before the request so that blockPraise, called
                        // later, knows which row to update.
                        clickText = itemUserGoodText;
                        clickImg = itemUserGoodImg;
                        mPresenter.praiseFeedback(itemBean.getSuggestionId());
                    }
                });
            }
        }
    }

    @Override
    public void blockPraise() {
        // Increments the displayed count of the saved row, for example "4" becomes "5", and
        // applies the same liked styling that praiseTag 1 gives at bind time.
        int count = Integer.parseInt(clickText.getText().toString());
        clickText.setText("" + (count + 1));
        clickText.setTextColor(Color.parseColor("#303030"));
        clickImg.setImageResource(R.mipmap.bgt_question_useful_press);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_help_feedback_layout;
    }
}
